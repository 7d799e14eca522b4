package com.kunkun.mp3player.ui.fragment.main.folder_selected.loader;

import android.content.Context;
import android.os.AsyncTask;

import com.music.downloader.mp3.player.model.Folder;

import java.util.ArrayList;

public class ScanningFolderAsync extends AsyncTask<Void, Void, ArrayList<Folder>> {
    public interface OnScanFolderListener {
        void onScanFolderDone(ArrayList<Folder> folders);
    }

    public ScanningFolderAsync(Context context, OnScanFolderListener listener) {
    }

    @Override
    protected ArrayList<Folder> doInBackground(Void... voids) {
        return new ArrayList<>();
    }
}
