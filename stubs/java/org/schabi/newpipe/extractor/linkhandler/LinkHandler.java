package org.schabi.newpipe.extractor.linkhandler;

/** A link of the NewPipe Extractor replacement: the URL of the page to fetch. */
public class LinkHandler {
    protected final String url;

    public LinkHandler(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
