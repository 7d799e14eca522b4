package org.schabi.newpipe.extractor.services.youtube.extractors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.LinkHandler;
import org.schabi.newpipe.extractor.services.youtube.YoutubeService;
import org.schabi.newpipe.extractor.stream.AudioStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Working replacement for NewPipe Extractor's YouTube stream extractor (served by no registry
 * here), with only what the app calls: fetchPage GETs the watch page of the link, and
 * getAudioStreams reads the audio formats that the page's player response lists, in their order.
 */
public class YoutubeStreamExtractor {
    private static final String PLAYER_RESPONSE = "var ytInitialPlayerResponse = ";

    private final LinkHandler linkHandler;
    private String page;

    public YoutubeStreamExtractor(YoutubeService service, LinkHandler linkHandler) {
        this.linkHandler = linkHandler;
    }

    public void fetchPage() throws IOException, ExtractionException {
        // Unlike NewPipe Extractor, which fetches pages through the Downloader given to
        // NewPipe.init, this stub opens its own HttpURLConnection.
        HttpURLConnection connection = (HttpURLConnection) new URL(linkHandler.getUrl()).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw new ExtractionException("Watch page answered " + code);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            page = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    public List<AudioStream> getAudioStreams() throws ExtractionException {
        if (page == null) {
            throw new ExtractionException("Page not fetched");
        }
        int start = page.indexOf(PLAYER_RESPONSE);
        int end = start < 0 ? -1 : page.indexOf(";</script>", start);
        if (end < 0) {
            throw new ParsingException("No player response in the watch page");
        }
        List<AudioStream> streams = new ArrayList<>();
        try {
            JSONObject response = new JSONObject(page.substring(start + PLAYER_RESPONSE.length(), end));
            JSONObject streamingData = response.optJSONObject("streamingData");
            JSONArray formats = streamingData == null ? null : streamingData.optJSONArray("adaptiveFormats");
            for (int i = 0; formats != null && i < formats.length(); i++) {
                JSONObject format = formats.getJSONObject(i);
                MediaFormat mediaFormat = MediaFormat.fromMimeType(format.optString("mimeType"));
                // Formats without a plain url, such as signature-ciphered ones, are skipped here,
                // while NewPipe Extractor deciphers them, so this stub may return fewer streams or
                // none.
                if (mediaFormat != null && format.has("url")) {
                    streams.add(new AudioStream(format.getString("url"), mediaFormat));
                }
            }
        } catch (JSONException e) {
            throw new ParsingException("Could not parse the player response", e);
        }
        return streams;
    }
}
