package org.schabi.newpipe.extractor;

/** The audio formats the NewPipe Extractor replacement recognises, by MIME type. */
public enum MediaFormat {
    /**
     * Only these two audio formats exist here, unlike the library's longer list, so any other MIME
     * type gives null from fromMimeType.
     */
    M4A("m4a", "audio/mp4"),
    WEBMA("webm", "audio/webm");

    public final String suffix;
    public final String mimeType;

    MediaFormat(String suffix, String mimeType) {
        this.suffix = suffix;
        this.mimeType = mimeType;
    }

    public static MediaFormat fromMimeType(String mimeType) {
        for (MediaFormat format : values()) {
            if (mimeType.startsWith(format.mimeType)) {
                return format;
            }
        }
        return null;
    }
}
