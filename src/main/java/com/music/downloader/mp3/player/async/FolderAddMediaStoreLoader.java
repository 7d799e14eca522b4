package com.music.downloader.mp3.player.async;

import android.content.Context;

public class FolderAddMediaStoreLoader {
    public FolderAddMediaStoreLoader(Context context, String folderPath) {
    }

    public void loadInBackground() {
    }
}
