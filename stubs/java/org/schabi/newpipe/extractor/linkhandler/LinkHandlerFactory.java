package org.schabi.newpipe.extractor.linkhandler;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

/** Turns a URL into a LinkHandler through the subclass's id and URL rules (NewPipe Extractor replacement). */
public abstract class LinkHandlerFactory {
    public abstract String getId(String url) throws ParsingException;

    public abstract String getUrl(String id) throws ParsingException;

    public abstract boolean onAcceptUrl(String url) throws ParsingException;

    public LinkHandler fromUrl(String url) throws ParsingException {
        if (url == null || !onAcceptUrl(url)) {
            throw new ParsingException("URL not accepted: " + url);
        }
        String id = getId(url);
        return new LinkHandler(getUrl(id));
    }
}
