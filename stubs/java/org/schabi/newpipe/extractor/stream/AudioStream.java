package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

/** One audio stream a watch page lists (NewPipe Extractor replacement). */
public class AudioStream {
    public final String url;
    private final MediaFormat format;

    public AudioStream(String url, MediaFormat format) {
        this.url = url;
        this.format = format;
    }

    public MediaFormat getFormat() {
        return format;
    }
}
