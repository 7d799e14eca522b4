/*
 * Lists the albums that AlbumLoader finds on the device, one row per album with its song count,
 * and puts the number of albums in the header. onCreate attaches the adapter first and then starts
 * the loader, whose result comes back on the main thread in onAlbumLoadedSuccessful. That method
 * stores the list in listAlbum and appends the rows to the adapter in the same order. So a tapped
 * row's position picks the matching Album, which goes to ListSongActivity under the key
 * album_extra.
 */
package com.music.downloader.mp3.player.ui.activity.album;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gianghv.nativeadsbig.TemplateView;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.LibraryAdapter;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.listener.AlbumListenner;
import com.music.downloader.mp3.player.model.Album;
import com.music.downloader.mp3.player.ui.activity.ListSongActivity;

import java.util.ArrayList;

/**
 * The device's albums with their count; a tap lists the album's songs.
 */
public class ActivityAlbum extends BaseActivity implements AlbumListenner {
    public RecyclerView rv_album;
    public TextView tv_count_album;
    public ImageButton btnBack;
    public TemplateView native_view;

    public ArrayList<Album> listAlbum = new ArrayList<>();
    public LibraryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        ButterKnife.bind(this);
        btnBack.setOnClickListener(v -> finish());
        // The second argument is null here, where ActivityPlaylist passes a handler that opens a
        // row's options.
        adapter = new LibraryAdapter(position -> startActivity(new Intent(this, ListSongActivity.class)
                .putExtra("album_extra", listAlbum.get(position))), null);
        rv_album.setLayoutManager(new LinearLayoutManager(this));
        rv_album.setAdapter(adapter);
        // The activity serves as both the Context and the listener, but the loader keeps only the
        // application context.
        new AlbumLoader(this, this).execute();
    }

    @Override
    public void onAlbumLoadedSuccessful(ArrayList<Album> albums) {
        listAlbum = albums;
        // Rows are only appended, never cleared, because the load runs once per onCreate.
        for (Album album : albums) {
            adapter.add(album.name, album.count + " " + getString(R.string.songs));
        }
        adapter.notifyDataSetChanged();
        tv_count_album.setText(albums.size() + " " + getString(R.string.albums));
    }
}
