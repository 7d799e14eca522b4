package com.music.downloader.mp3.player.ui.activity.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.LibraryAdapter;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.database.SongListDao;
import com.music.downloader.mp3.player.database.SongListSqliteHelper;
import com.music.downloader.mp3.player.model.Favorite;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.ui.activity.ListSongActivity;
import com.music.downloader.mp3.player.ui.dialog.DialogFavorite;
import com.music.downloader.mp3.player.ui.dialog.DialogFavoriteListener;

import java.util.ArrayList;

/**
 * The favourites list and the playlists, each with its song count. The add button creates a
 * playlist; a row's more button renames or deletes it; a tap lists its songs.
 */
public class ActivityPlaylist extends BaseActivity implements DialogFavoriteListener {
    public ConstraintLayout btn_add_new_playlist;
    public RecyclerView rv_favorite;
    public RelativeLayout root;
    public Toolbar mToolbar;

    public ArrayList<Favorite> listPlaylist = new ArrayList<>();
    public LibraryAdapter adapter;
    public DialogFavorite dialogFavorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist);
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(v -> finish());
        dialogFavorite = new DialogFavorite(this, this);
        adapter = new LibraryAdapter(position -> startActivity(new Intent(this, ListSongActivity.class)
                .putExtra("playlist_extra", listPlaylist.get(position))),
                position -> dialogFavorite.showOptionDialog(listPlaylist.get(position)));
        rv_favorite.setLayoutManager(new LinearLayoutManager(this));
        rv_favorite.setAdapter(adapter);
    }

    /**
     * Reloads, since songs may have been added or removed while the screen was hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    public void loadData() {
        listPlaylist = dialogFavorite.getAllPlaylist();
        adapter.clear();
        for (Favorite playlist : listPlaylist) {
            int count = new SongListDao(new SongListSqliteHelper(this, playlist.favorite_id)).getAllFavoriteSong().size();
            adapter.add(playlist.name, count + " " + getString(R.string.songs));
        }
        adapter.notifyDataSetChanged();
    }

    public void onClick() {
        dialogFavorite.showCreateDialog(null);
    }

    @Override
    public void onCreateNewPlaylist(Favorite playlist) {
        loadData();
    }

    @Override
    public void deletePlaylistDone(int id) {
        loadData();
    }

    @Override
    public void onCreatePlaylistFromDialog(Song song) {
        loadData();
    }

    @Override
    public void onUpdatePlaylist(int id, Favorite playlist) {
        loadData();
    }
}
