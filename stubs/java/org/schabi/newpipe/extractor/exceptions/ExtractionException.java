package org.schabi.newpipe.extractor.exceptions;

/** A page the NewPipe Extractor replacement could not use. */
public class ExtractionException extends Exception {
    public ExtractionException(String message) {
        super(message);
    }

    public ExtractionException(String message, Throwable cause) {
        super(message, cause);
    }
}
