package com.music.downloader.mp3.player.other;

import android.app.Activity;

/**
 * Loads the app config at url (the update offer and the more-apps list) into ParseJson, which
 * reads it on a thread of its own.
 */
public class GetDataAppConfig {
    private final Activity activity;
    private final String url;

    public GetDataAppConfig(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    public void execute() {
        ParseJson.pareJSONToObject(url, activity);
    }
}
