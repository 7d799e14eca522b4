package standin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The stand-in server's YouTube: every page is computed from the request over the videos of
 * stubs/catalogue.json. A search keeps the videos whose title, channel and tags hold every word of
 * the query, ten a page; a trending parameter orders the catalogue's music (videos tagged "music")
 * by a hash of itself, so each country's chart is its own ten; a video id gives its watch page,
 * converter page and audio bytes.
 */
public final class Catalogue {
    public static final int PAGE_SIZE = 10;

    public static final class Video {
        public final String id;
        public final String title;
        public final String channel;
        public final String duration;
        public final boolean audio;
        final Set<String> words = new LinkedHashSet<>();

        Video(JSONObject json) throws JSONException {
            id = json.getString("id");
            title = json.getString("title");
            channel = json.getString("channel");
            duration = json.getString("duration");
            audio = json.getBoolean("audio");
            words.addAll(words(title + " " + channel));
            JSONArray tags = json.getJSONArray("tags");
            for (int i = 0; i < tags.length(); i++) {
                words.add(tags.getString(i));
            }
        }
    }

    public final List<Video> videos = new ArrayList<>();

    public Catalogue(String json) throws JSONException {
        JSONArray array = new JSONObject(json).getJSONArray("videos");
        for (int i = 0; i < array.length(); i++) {
            videos.add(new Video(array.getJSONObject(i)));
        }
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /** The chart a trending parameter picks: the catalogue's music ordered by a hash of the parameter and id. */
    public List<Video> chart(String bp) {
        List<Video> chart = new ArrayList<>(videos);
        chart.removeIf(v -> !v.words.contains("music"));
        chart.sort(Comparator.comparing(v -> hex(sha256(bp + "|" + v.id))));
        return new ArrayList<>(chart.subList(0, PAGE_SIZE));
    }

    /** The videos whose words hold every word of the query, in catalogue order. */
    public List<Video> search(String query) {
        List<String> wanted = words(query == null ? "" : query);
        List<Video> found = new ArrayList<>();
        for (Video video : videos) {
            if (!wanted.isEmpty() && video.words.containsAll(wanted)) {
                found.add(video);
            }
        }
        return found;
    }

    public Video video(String id) {
        for (Video video : videos) {
            if (video.id.equals(id)) {
                return video;
            }
        }
        return null;
    }

    public String searchPage(String query) {
        List<Video> found = search(query);
        return resultsPage(found.subList(0, Math.min(PAGE_SIZE, found.size())),
                found.size() > PAGE_SIZE ? token(query, PAGE_SIZE) : null);
    }

    /** A results page: ytInitialData with one videoRenderer a video and the next page's token. */
    public String resultsPage(List<Video> page, String token) {
        try {
            JSONArray contents = new JSONArray()
                    .put(new JSONObject().put("itemSectionRenderer", new JSONObject().put("contents", renderers(page))));
            if (token != null) {
                contents.put(continuation(token));
            }
            JSONObject data = new JSONObject().put("contents",
                    new JSONObject().put("sectionListRenderer", new JSONObject().put("contents", contents)));
            return "<!DOCTYPE html><html><body><script>var ytInitialData = " + data + ";</script></body></html>";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The page after the one a token names, as browse_ajax JSON, or null for a token it did not give. */
    public String nextPage(String token) {
        try {
            String[] parts = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8).split("\n", 2);
            int offset = Integer.parseInt(parts[0]);
            List<Video> found = search(parts[1]);
            JSONArray items = renderers(found.subList(Math.min(offset, found.size()), Math.min(offset + PAGE_SIZE, found.size())));
            if (found.size() > offset + PAGE_SIZE) {
                items.put(continuation(token(parts[1], offset + PAGE_SIZE)));
            }
            return new JSONObject().put("onResponseReceivedCommands", new JSONArray().put(new JSONObject()
                    .put("appendContinuationItemsAction", new JSONObject().put("continuationItems", items)))).toString();
        } catch (RuntimeException | JSONException e) {
            return null;
        }
    }

    private static String token(String query, int offset) {
        return Base64.getUrlEncoder().encodeToString((offset + "\n" + query).getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject continuation(String token) throws JSONException {
        return new JSONObject().put("continuationItemRenderer", new JSONObject().put("continuationEndpoint",
                new JSONObject().put("continuationCommand", new JSONObject().put("token", token))));
    }

    private static JSONArray renderers(List<Video> page) throws JSONException {
        JSONArray array = new JSONArray();
        for (Video v : page) {
            array.put(new JSONObject().put("videoRenderer", new JSONObject()
                    .put("videoId", v.id)
                    .put("title", runs(v.title))
                    .put("lengthText", new JSONObject().put("simpleText", v.duration))
                    .put("ownerText", runs(v.channel))
                    .put("thumbnail", new JSONObject().put("thumbnails", new JSONArray()
                            .put(new JSONObject().put("url", "https://i.ytimg.com/vi/" + v.id + "/hqdefault.jpg"))))));
        }
        return array;
    }

    private static JSONObject runs(String text) throws JSONException {
        return new JSONObject().put("runs", new JSONArray().put(new JSONObject().put("text", text)));
    }

    public static String audioUrl(String id) {
        return "https://www.youtube.com/videoplayback?id=" + id + "&itag=140";
    }

    /** The watch page: its player response lists the m4a stream of a video with audio, else none. */
    public String watchPage(String id) {
        Video video = video(id);
        try {
            JSONArray formats = new JSONArray();
            if (video != null && video.audio) {
                formats.put(new JSONObject().put("mimeType", "audio/mp4; codecs=\"mp4a.40.2\"").put("url", audioUrl(id)));
            }
            JSONObject response = new JSONObject().put("streamingData", new JSONObject().put("adaptiveFormats", formats));
            return "<!DOCTYPE html><html><body><script>var ytInitialPlayerResponse = " + response + ";</script></body></html>";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The converter's page: a table with an m4a row linking the audio, or a row saying there is none. */
    public String converterPage(String id) {
        Video video = video(id);
        String row = video != null && video.audio
                ? "<tr><td>m4a</td><td>128 kbps</td><td><a href=\"" + audioUrl(id).replace("&", "&amp;") + "\">Download</a></td></tr>"
                : "<tr><td>No audio found</td></tr>";
        return "<html><body><div id=\"container1\"><table><tbody>" + row + "</tbody></table></div></body></html>";
    }

    /** The audio bytes of a video with audio (100 to 300 KB, the same on every call), else null. */
    public byte[] audio(String id) {
        Video video = video(id);
        if (video == null || !video.audio) {
            return null;
        }
        byte[] seed = sha256(id);
        int size = 100_000 + ((seed[0] & 0xff) << 8 | (seed[1] & 0xff)) % 200_000;
        byte[] audio = new byte[size];
        for (int block = 0; block * 32 < size; block++) {
            byte[] bytes = sha256(id + "#" + block);
            System.arraycopy(bytes, 0, audio, block * 32, Math.min(32, size - block * 32));
        }
        return audio;
    }

    /** Suggestions for typed text: the titles and channels that contain it, as ["text",[...]]. */
    public String suggestions(String text) {
        String typed = text == null ? "" : text.toLowerCase(Locale.ROOT).trim();
        Set<String> found = new LinkedHashSet<>();
        for (Video video : videos) {
            for (String candidate : Arrays.asList(video.title, video.channel)) {
                if (!typed.isEmpty() && found.size() < PAGE_SIZE && candidate.toLowerCase(Locale.ROOT).contains(typed)) {
                    found.add(candidate.toLowerCase(Locale.ROOT));
                }
            }
        }
        return new JSONArray().put(text).put(new JSONArray(found)).toString();
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
