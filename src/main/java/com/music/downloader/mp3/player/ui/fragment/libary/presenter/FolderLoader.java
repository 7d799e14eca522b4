package com.music.downloader.mp3.player.ui.fragment.libary.presenter;

import android.content.Context;

public class FolderLoader {
    public FolderLoader(Context context, String folderPath, FolderOfflineListenner listener) {
    }

    public void loadInBackground() {
    }
}
