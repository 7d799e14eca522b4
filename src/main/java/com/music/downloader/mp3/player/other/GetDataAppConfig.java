package com.music.downloader.mp3.player.other;

import android.app.Activity;
import android.os.AsyncTask;

public class GetDataAppConfig extends AsyncTask<Void, Void, String> {
    public GetDataAppConfig(Activity activity, String url) {
    }

    @Override
    protected String doInBackground(Void... voids) {
        return null;
    }
}
