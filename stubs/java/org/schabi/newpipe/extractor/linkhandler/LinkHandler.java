package org.schabi.newpipe.extractor.linkhandler;

/** A link of the NewPipe Extractor replacement: the URL it was made from, its URL and its id. */
public class LinkHandler {
    protected final String originalUrl;
    protected final String url;
    protected final String id;

    public LinkHandler(String originalUrl, String url, String id) {
        this.originalUrl = originalUrl;
        this.url = url;
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }
}
