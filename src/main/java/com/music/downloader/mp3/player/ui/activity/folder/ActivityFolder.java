/*
 * Shows the folders that ScanningFolderAsync reports, one row per folder with its song count.
 * Tapping a row opens ListSongActivity with that Folder under the key folder_extra. The scan
 * starts at the end of onCreate, after the adapter is attached. Its callback fills listFolder and
 * the adapter in the same order, so a row position indexes listFolder. Unlike the album and artist
 * screens, this one has no count header.
 */
package com.music.downloader.mp3.player.ui.activity.folder;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gianghv.nativeadsbig.TemplateView;
import com.kunkun.mp3player.ui.fragment.main.folder_selected.loader.ScanningFolderAsync;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.LibraryAdapter;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.model.Folder;
import com.music.downloader.mp3.player.ui.activity.ListSongActivity;

import java.util.ArrayList;

/**
 * The folders that hold songs; a tap opens ListSongActivity for the folder.
 */
public class ActivityFolder extends BaseActivity {
    public RecyclerView rv_folder;
    public Toolbar mToolbar;
    public TemplateView native_view;

    public ArrayList<Folder> listFolder = new ArrayList<>();
    public LibraryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(v -> finish());
        // The second argument is null here, where ActivityPlaylist passes a handler that opens a
        // row's options.
        adapter = new LibraryAdapter(position -> startActivity(new Intent(this, ListSongActivity.class)
                .putExtra("folder_extra", listFolder.get(position))), null);
        rv_folder.setLayoutManager(new LinearLayoutManager(this));
        rv_folder.setAdapter(adapter);
        // Rows are appended without clearing the adapter, because the scan runs once per onCreate.
        new ScanningFolderAsync(this, folders -> {
            listFolder = folders;
            for (Folder folder : folders) {
                adapter.add(folder.name, folder.count + " " + getString(R.string.songs));
            }
            adapter.notifyDataSetChanged();
        }).execute();
    }
}
