package org.schabi.newpipe.extractor;

/** A streaming service of the NewPipe Extractor replacement (see YoutubeStreamExtractor). */
public class StreamingService {
}
