/*
 * Fetches YouTube pages through AndroidNetworking and turns their embedded JSON into lists of
 * VideoFromSearch. trending and search build a page URL for loadPage, which cuts the ytInitialData
 * object out of the HTML. loadMoreSong fetches a continuation that is plain JSON. Both paths give
 * the parsed tree to readVideos, which fills the list and returns the token that a caller passes
 * back to loadMoreSong for the next page. suggestions stands apart and reads the suggestion
 * service's array.
 */
package com.music.downloader.mp3.player.net;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.music.downloader.mp3.player.listener.LoadMoreListener;
import com.music.downloader.mp3.player.listener.SusguestionListerner;
import com.music.downloader.mp3.player.model.VideoFromSearch;
import com.music.downloader.mp3.player.net.listener.OnSearchResult;
import com.music.downloader.mp3.player.utils.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads YouTube's trending and search pages, and their next pages, into VideoFromSearch lists.
 * Every answer comes on the main thread.
 */
public class SearchUtils {
    private static final String YOUTUBE = "https://www.youtube.com/";

    /**
     * Keeps nothing from context, and instances hold no state.
     */
    public SearchUtils(Context context) {
    }

    /**
     * @param bp the country's "bp=..." query string from AppConstants.getListLocate
     */
    public void trending(OnSearchResult listener, String bp) {
        // bp is appended as given, without encoding, because it is already a query string.
        loadPage(YOUTUBE + "feed/trending?" + bp, listener);
    }

    public void search(OnSearchResult listener, String keyword) {
        // Uri.encode escapes the keyword, so "lo fi" becomes "lo%20fi" and characters such as &
        // cannot split the query.
        loadPage(YOUTUBE + "results?search_query=" + Uri.encode(keyword), listener);
    }

    /**
     * With no token (the last page had none) there is no next page: answers an empty list, no request.
     */
    public static void loadMoreSong(Context context, String token, LoadMoreListener listener) {
        if (token == null) {
            // Posting keeps the empty answer asynchronous and on the main thread, like the network
            // path, so callers get the same timing either way.
            new Handler(Looper.getMainLooper()).post(() -> listener.onLoadMoreSuccess(new ArrayList<>(), null));
            return;
        }
        AndroidNetworking.get(YOUTUBE + "browse_ajax?continuation=" + Uri.encode(token)).build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        ArrayList<VideoFromSearch> list = new ArrayList<>();
                        try {
                            // nextValue returns whatever the body's top-level value is. readVideos
                            // walks objects and arrays, and any other value yields an empty list
                            // and a null token.
                            String next = readVideos(new JSONTokener(response).nextValue(), list);
                            listener.onLoadMoreSuccess(list, next);
                        } catch (JSONException e) {
                            // Any JSONException, including one from a single malformed
                            // videoRenderer, fails the whole batch, and no partial list is
                            // delivered.
                            listener.onLoadMoreFailed();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        listener.onLoadMoreFailed();
                    }
                });
    }

    /**
     * Asks YouTube's suggestion service for completions of text; answers only when it gets them.
     */
    public static void suggestions(String text, SusguestionListerner listener) {
        AndroidNetworking.get("https://suggestqueries.google.com/complete/search?client=firefox&ds=yt&q="
                + Uri.encode(text)).build().getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                try {
                    // The code expects an array whose element 1 is the array of suggestion
                    // strings. Any other shape throws, and nothing is delivered.
                    JSONArray words = new JSONArray(response).getJSONArray(1);
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < words.length(); i++) {
                        list.add(words.getString(i));
                    }
                    listener.sugestionsInterface.onSuccesSearch(list);
                } catch (JSONException ignored) {
                }
            }

            @Override
            public void onError(ANError anError) {
            }
        });
    }

    /**
     * The page carries its data as "var ytInitialData = {...};</script>".
     */
    private void loadPage(String url, OnSearchResult listener) {
        AndroidNetworking.get(url).build().getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                int start = response.indexOf("var ytInitialData = ");
                // The search for the end starts at start, so the first ";</script>" after the data
                // is used, not one that closes an earlier script.
                int end = response.indexOf(";</script>", start);
                ArrayList<VideoFromSearch> list = new ArrayList<>();
                try {
                    // A missing marker is raised as a JSONException so that it takes the same
                    // failure callback, with the message "no ytInitialData".
                    if (start < 0 || end < 0) {
                        throw new JSONException("no ytInitialData");
                    }
                    // start + 20 skips the 20 characters of "var ytInitialData = ", leaving the
                    // text from the opening brace up to end.
                    String next = readVideos(new JSONObject(response.substring(start + 20, end)), list);
                    listener.onSearchSuccessful(list, next);
                } catch (JSONException e) {
                    listener.onSearchFailed(e.getMessage());
                }
            }

            @Override
            public void onError(ANError anError) {
                listener.onSearchFailed(anError.getErrorDetail());
            }
        });
    }

    /**
     * Walks the JSON tree, adds each "videoRenderer" to list in page order and returns the token of
     * the last "continuationCommand" (the next page), or null when there is none.
     */
    private static String readVideos(Object node, ArrayList<VideoFromSearch> list) throws JSONException {
        // Each child's result replaces token only when it is non-null, so the last token found in
        // traversal order wins. Children returning "A", null, "B" give "B", and "A", null gives
        // "A".
        String token = null;
        if (node instanceof JSONArray) {
            JSONArray array = (JSONArray) node;
            for (int i = 0; i < array.length(); i++) {
                String next = readVideos(array.get(i), list);
                token = next != null ? next : token;
            }
        } else if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // A videoRenderer's subtree is not walked further, so nothing nested in it adds a
                // video or yields a token.
                if (key.equals("videoRenderer")) {
                    JSONObject v = object.getJSONObject(key);
                    // Takes the first entry of the thumbnails array. lengthText is optional and
                    // becomes "", but a missing videoId or thumbnail throws.
                    list.add(new VideoFromSearch(0, v.getString("videoId"), text(v, "title"),
                            v.getJSONObject("thumbnail").getJSONArray("thumbnails").getJSONObject(0).getString("url"),
                            "", "", text(v, "ownerText"), "",
                            v.has("lengthText") ? v.getJSONObject("lengthText").getString("simpleText") : "",
                            false, AppConstants.randomThumb()));
                } else if (key.equals("continuationCommand")) {
                    // The continuationCommand subtree is not walked, and its token overrides any
                    // token found earlier in this object.
                    token = object.getJSONObject(key).getString("token");
                } else {
                    String next = readVideos(object.get(key), list);
                    token = next != null ? next : token;
                }
            }
        }
        return token;
    }

    /**
     * The first run's text of {"runs":[{"text":...}]} under key, or "" when v has no such key.
     */
    private static String text(JSONObject v, String key) throws JSONException {
        // Only the first run counts: {"runs":[{"text":"Song"},{"text":" live"}]} gives "Song".
        return v.has(key) ? v.getJSONObject(key).getJSONArray("runs").getJSONObject(0).getString("text") : "";
    }
}
