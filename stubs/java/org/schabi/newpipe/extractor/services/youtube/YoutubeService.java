package org.schabi.newpipe.extractor.services.youtube;

/** The YouTube service of the NewPipe Extractor replacement. */
public class YoutubeService {
    public YoutubeService(int id) {
    }
}
