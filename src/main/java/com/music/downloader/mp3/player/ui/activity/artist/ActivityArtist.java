/*
 * Lists the artists that ArtistLoader finds on the device, one row per artist with its song count,
 * and puts the number of artists in the header. The toolbar's navigation button finishes the
 * screen. onCreate attaches the adapter before starting the loader, and onLoadArtistSuccessful
 * fills listArtist and the adapter in the same order. So a tapped row's position picks the
 * matching Artist, which goes to ListSongActivity under the key artist_extra.
 */
package com.music.downloader.mp3.player.ui.activity.artist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gianghv.nativeadsbig.TemplateView;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.LibraryAdapter;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.listener.ArtistListenner;
import com.music.downloader.mp3.player.model.Artist;
import com.music.downloader.mp3.player.ui.activity.ListSongActivity;

import java.util.ArrayList;

/**
 * The device's artists with their count; a tap lists the artist's songs.
 */
public class ActivityArtist extends BaseActivity implements ArtistListenner {
    public RecyclerView rv_artist;
    public TextView tv_count_artist;
    public Toolbar mToolbar;
    public TemplateView native_view;

    public ArrayList<Artist> listArtist = new ArrayList<>();
    public LibraryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(v -> finish());
        // The second argument is null here, where ActivityPlaylist passes a handler that opens a
        // row's options.
        adapter = new LibraryAdapter(position -> startActivity(new Intent(this, ListSongActivity.class)
                .putExtra("artist_extra", listArtist.get(position))), null);
        rv_artist.setLayoutManager(new LinearLayoutManager(this));
        rv_artist.setAdapter(adapter);
        // The activity serves as both the Context and the listener; the loader keeps only the
        // application context.
        new ArtistLoader(this, this).execute();
    }

    @Override
    public void onLoadArtistSuccessful(ArrayList<Artist> artists) {
        listArtist = artists;
        // Rows are appended without clearing, because the load runs once per onCreate.
        for (Artist artist : artists) {
            adapter.add(artist.name, artist.count + " " + getString(R.string.songs));
        }
        adapter.notifyDataSetChanged();
        tv_count_artist.setText(artists.size() + " " + getString(R.string.artists));
    }
}
