package com.music.downloader.mp3.player.other;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Loads the app config at url (the update offer and the more-apps list) into ParseJson, off the
 * main thread.
 */
public class GetDataAppConfig extends AsyncTask<Void, Void, String> {
    private final Activity activity;
    private final String url;

    public GetDataAppConfig(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected String doInBackground(Void... voids) {
        ParseJson.pareJSONToObject(url, activity);
        return url;
    }
}
