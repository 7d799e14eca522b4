/*
 * Resolves a playable audio URL for a search result on a new background thread and reports it to
 * the listener given at construction. It builds a YouTube watch URL and wraps it with a
 * pass-through LinkHandlerFactory. NewPipe's YoutubeStreamExtractor then fetches the page and
 * returns its first audio stream's url. If fetching the page throws, it falls back to
 * VDConvertUtils' scraper and forwards that result. Extractor outcomes are reported on the worker
 * thread, so a listener that touches views must switch threads itself.
 */
package com.music.downloader.mp3.player.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import com.music.downloader.mp3.player.extractY2Mate.VDConvertUtils;
import com.music.downloader.mp3.player.extractY2Mate.Y2MateListener;
import com.music.downloader.mp3.player.model.VideoFromSearch;

import java.io.IOException;
import java.util.List;

import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.LinkHandler;
import org.schabi.newpipe.extractor.linkhandler.LinkHandlerFactory;
import org.schabi.newpipe.extractor.services.youtube.YoutubeService;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;
import org.schabi.newpipe.extractor.stream.AudioStream;

public class GenerateUrlMusicUtils {
    public Context context;
    public GenerateUrlListener listener;

    /**
     * The context is only handed to VDConvertUtils.getInstance on the fallback path.
     */
    public GenerateUrlMusicUtils(Context context, GenerateUrlListener listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * Returns at once; results come only through the listener. Each outcome the code handles ends
     * in one listener call.
     */
    @SuppressLint("StaticFieldLeak")
    public void getUrlAudio(VideoFromSearch videoFromSearch) {
        final Thread thread = new Thread(() -> {
            // StrictMode thread policy is per thread, so permitAll affects only this worker.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            LinkHandlerFactory mUrlIdHandler = new LinkHandlerFactory() {
                @Override
                public String getId(String url) throws ParsingException {
                    return url;
                }

                @Override
                public String getUrl(String id) throws ParsingException {
                    return id;
                }

                @Override
                public boolean onAcceptUrl(String url) throws ParsingException {
                    return true;
                }
            };
            String youtubeUrl = "https://www.youtube.com/watch?v=" + videoFromSearch.videoId;
            YoutubeStreamExtractor extractor = null;
            LinkHandler linkHandler = null;
            try {
                // A ParsingException is swallowed and leaves linkHandler null, which ends in the
                // failure callback further down.
                linkHandler = mUrlIdHandler.fromUrl(youtubeUrl);
            } catch (ParsingException e) {
            }
            if (linkHandler != null) {
                extractor = new YoutubeStreamExtractor(new YoutubeService(0), linkHandler);
            }
            if (extractor != null) {
                try {
                    // fetchPage does network I/O. Its exceptions go to the scraping fallback,
                    // while a failure in getAudioStreams only reports failure.
                    extractor.fetchPage();
                    List<AudioStream> audioStream = null;
                    try {
                        audioStream = extractor.getAudioStreams();

                    } catch (ExtractionException e) {
                        Log.e(GenerateUrlMusicUtils.class.getName(), e.toString());
                    }
                    if (audioStream != null) {
                        if (audioStream.size() > 0) {
                            // Takes the first stream in the extractor's order; no format or
                            // bitrate is chosen.
                            listener.onGenerateUrlSongDone(audioStream.get(0).url);
                        } else {
                            Log.e(GenerateUrlMusicUtils.class.getName(), "size<0");
                            listener.onGenerateUrlSongFailed();
                        }
                    } else {
                        listener.onGenerateUrlSongFailed();
                        Log.e(GenerateUrlMusicUtils.class.getName(), "audioStream null");
                    }

                } catch (ExtractionException | IOException e) {
                    Log.e(GenerateUrlMusicUtils.class.getName(), e.toString());
                    // Fall back to scraping the audio link when direct extraction fails
                    VDConvertUtils.getInstance(context).getAudioUsingNetWorking(videoFromSearch.videoId, new Y2MateListener() {
                        @Override
                        public void onPareAudioDone(String url) {
                            listener.onGenerateUrlSongDone(url);
                        }

                        @Override
                        public void onPareAudioError() {
                            listener.onGenerateUrlSongFailed();
                        }
                    });
                }
            } else {
                listener.onGenerateUrlSongFailed();
                Log.e(GenerateUrlMusicUtils.class.getName(), "extractor null");
            }
        });
        thread.start();
    }
}
