package org.schabi.newpipe.extractor;

/** A streaming service of the NewPipe Extractor replacement (see YoutubeStreamExtractor). */
public class StreamingService {
    private final int serviceId;

    public StreamingService(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceId() {
        return serviceId;
    }
}
