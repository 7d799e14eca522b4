/*
 * Downloads a JSON document from a given URL on a background thread and fills two static fields:
 * appUpdate from the "AppUpdate" object and appMoreInfoArray from the "AppMoreInfo" array. Other
 * code reads these statics once the thread is done, but no callback or lock signals completion. A
 * reader may therefore see an empty or partly filled list. A parse error is logged and stops
 * parsing at the field that failed.
 */
package com.music.downloader.mp3.player.other;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseJson {
    /**
     * Replaced with a new empty list at the start of each run, before the network call. It stays
     * empty while a request is pending, and after a parse error it keeps only the entries added
     * before the failure.
     */
    public static ArrayList<AppMoreInfo> appMoreInfoArray;
    /**
     * Assigned before its fields are read, so a missing field leaves a partly filled object here.
     * On a network failure, or when "AppUpdate" is absent, it keeps its previous value.
     */
    public static AppUpdateInfo appUpdate;

    /**
     * Returns at once and starts a new thread on each call, so two calls can interleave their
     * writes to the static fields.
     */
    public static void pareJSONToObject(final String url, final Activity activity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                appMoreInfoArray = new ArrayList<>();
                HttpHandler sh = new HttpHandler();
                // A null result is treated as no response and only logged.
                String jsonStr = sh.makeServiceCall(url);

                Log.e("TAG::", "Response from url: " + jsonStr);
                if (jsonStr != null) {
                    try {
                        JSONObject jsonAppMoreInfo = new JSONObject(jsonStr);
                        // getJSONObject throws JSONException when the key is absent, which jumps
                        // to the catch below and leaves appUpdate unchanged.
                        JSONObject jsonAppUpdate = jsonAppMoreInfo.getJSONObject("AppUpdate");

                        appUpdate = new AppUpdateInfo();
                        appUpdate.setPkg_name(jsonAppUpdate.getString("pkg_name"));
                        appUpdate.setCompulsory(jsonAppUpdate.getInt("compulsory"));
                        appUpdate.setVersion(jsonAppUpdate.getString("version"));
                        appUpdate.setAbout1(jsonAppUpdate.getString("about1"));
                        appUpdate.setAbout2(jsonAppUpdate.getString("about2"));
                        appUpdate.setAbout3(jsonAppUpdate.getString("about3"));
                        appUpdate.setUpdate(jsonAppUpdate.getInt("update"));

                        // Each array element becomes one AppMoreInfo in order; for example, three
                        // elements give three entries. An element missing any key throws and ends
                        // the loop, keeping the entries already added.
                        JSONArray jsonArray = jsonAppMoreInfo.getJSONArray("AppMoreInfo");
                        for (int i = 0; i < jsonArray.length(); i++) {

                            AppMoreInfo info = new AppMoreInfo();

                            // Every field is read with getString, which throws on a missing key
                            // and turns non-string values, such as numbers, into their string
                            // form.
                            info.setApp_name(jsonArray.getJSONObject(i).getString("app_name"));
                            info.setPkg_name(jsonArray.getJSONObject(i).getString("pkg_name"));
                            info.setDev_name(jsonArray.getJSONObject(i).getString("dev_name"));
                            info.setShort_des(jsonArray.getJSONObject(i).getString("short_des"));
                            info.setUrl_icon(jsonArray.getJSONObject(i).getString("url_icon"));
                            info.setUrl_icon_more(jsonArray.getJSONObject(i).getString("url_icon_more"));
                            info.setUrl_cover(jsonArray.getJSONObject(i).getString("url_cover"));
                            info.setDownload(jsonArray.getJSONObject(i).getString("download"));
                            info.setRating(jsonArray.getJSONObject(i).getString("rating"));
                            info.setVolume_rate(jsonArray.getJSONObject(i).getString("volume_rate"));
                            info.setSize(jsonArray.getJSONObject(i).getString("size"));
                            info.setCategory(jsonArray.getJSONObject(i).getString("category"));
                            info.setWhat_new1(jsonArray.getJSONObject(i).getString("what_new1"));
                            info.setWhat_new2(jsonArray.getJSONObject(i).getString("what_new2"));
                            info.setUrl_ss1(jsonArray.getJSONObject(i).getString("url_ss1"));
                            info.setUrl_ss2(jsonArray.getJSONObject(i).getString("url_ss2"));
                            info.setUrl_ss3(jsonArray.getJSONObject(i).getString("url_ss3"));
                            info.setUrl_ss4(jsonArray.getJSONObject(i).getString("url_ss4"));

                            appMoreInfoArray.add(info);
                        }
                    } catch (final JSONException e) {
                        Log.e("TAG::", "Json parsing error: " + e.getMessage());
                    }
                } else {
                    Log.e("TAG::", "Couldn't get json from server.");
                }
            }
        }).start();
    }
}
