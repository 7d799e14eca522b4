package org.schabi.newpipe.extractor.exceptions;

/** A page or link the NewPipe Extractor replacement could not parse. */
public class ParsingException extends ExtractionException {
    public ParsingException(String message) {
        super(message);
    }

    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
