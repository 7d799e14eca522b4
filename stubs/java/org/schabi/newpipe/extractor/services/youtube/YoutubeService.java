package org.schabi.newpipe.extractor.services.youtube;

import org.schabi.newpipe.extractor.StreamingService;

/** The YouTube service of the NewPipe Extractor replacement. */
public class YoutubeService extends StreamingService {
    public YoutubeService(int id) {
    }
}
