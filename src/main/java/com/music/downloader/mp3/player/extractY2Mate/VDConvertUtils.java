/*
 * Fetches a third-party watch page for a YouTube video id and pulls an m4a download link from its
 * HTML. getInstance hands out one lazily created shared instance. getAudioUsingNetWorking sends an
 * asynchronous GET through AndroidNetworking and runs the response through pareAudioFromVDYTB. A
 * non-empty link goes to onPareAudioDone; an empty link or a network error goes to
 * onPareAudioError. The parser turns every failure into an empty string, so callers only ever see
 * one of those two outcomes.
 */
package com.music.downloader.mp3.player.extractY2Mate;

import android.content.Context;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class VDConvertUtils {
    public static VDConvertUtils y2Mate;
    /**
     * The video id is appended as is, with no encoding.
     */
    public static String BaseVD = "https://www.vdyoutube.com/watch?v=";
    public Y2MateListener mY2MateListener;

    /**
     * The context argument is not used. Every caller gets the same instance.
     */
    public static VDConvertUtils getInstance(Context context) {
        if (y2Mate == null) {
            y2Mate = new VDConvertUtils();
        }
        return y2Mate;
    }

    public VDConvertUtils() {
    }


    /**
     * Each response goes to the listener of its own call, even when a second call comes before the
     * first response. The field keeps the latest listener.
     */
    public void getAudioUsingNetWorking(String videoID, Y2MateListener y2MateListener) {
        this.mY2MateListener = y2MateListener;
        ANRequest.GetRequestBuilder anRequest = AndroidNetworking.get(BaseVD + videoID);
        // Every request from the shared instance carries the same tag, which AndroidNetworking's
        // cancel-by-tag calls match on.
        anRequest.setTag(this);
        anRequest.setPriority(Priority.HIGH);
        // The callbacks below arrive after this method has returned.
        anRequest.build().getAsString(new StringRequestListener() {
            @Override
            public void onResponse(String response) {
                // The parser never returns null and returns an empty string for every failure, so
                // emptiness alone chooses the callback.
                String audioUrl = pareAudioFromVDYTB(response);
                if (audioUrl.isEmpty()) {
                    if (y2MateListener != null) {
                        y2MateListener.onPareAudioError();
                    }
                } else {
                    if (y2MateListener != null) {
                        y2MateListener.onPareAudioDone(audioUrl);
                    }
                }
            }

            @Override
            public void onError(ANError anError) {
                if (y2MateListener != null) {
                    y2MateListener.onPareAudioError();
                }
                Log.e("Error", anError.toString() + anError.getMessage() + "\n" + anError.getErrorBody());
            }
        });
    }

    /**
     * Takes the first tbody inside #container1 and walks its rows in order. The first row whose
     * text contains "m4a" supplies the href of its first link. For example, with rows "mp4 720p
     * Download" and "m4a 128kbps Download", the second row wins. If the table or that link is
     * missing, a null dereference is caught and the result is an empty string.
     */
    public final String pareAudioFromVDYTB(String response) {
        String url = "";
        try {
            Document document = Jsoup.parse(response);
            Element table = document.select("#container1").select("tbody").first();
            Elements tRow = table.select("tr");
            for (Element row : tRow) {
                // The text of the whole row is joined, so "m4a" can match in any cell.
                String type = row.text();
                if (type.contains("m4a")) {
                    Elements link = row.select("a");
                    url = link.first().attr("href");
                    // Drops every "amp;", so an escaped "a?x=1&amp;y=2" becomes "a?x=1&y=2".
                    url = url.replace("amp;", "");
                    break;
                }
            }
            return url;
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
        return "";
    }
}
