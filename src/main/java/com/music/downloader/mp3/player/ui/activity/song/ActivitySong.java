/*
 * Lists every song on the device through SongLoader, and searches them by title as the user types.
 * Two adapters are used: rv_song shows the full list and rvSearch shows the matches. Both adapters
 * report taps to this activity, and onItemSelected picks listSearch or listSong by which view is
 * visible, so a position refers to the list on screen. Playing, adding to a playlist and the
 * service binding are handled by SongRowActions, which binds in onCreate and unbinds in onDestroy.
 */
package com.music.downloader.mp3.player.ui.activity.song;

import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gianghv.nativeadsbig.TemplateView;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.LocalSongAdapter;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.listener.SearchListenner;
import com.music.downloader.mp3.player.listener.SongListenner;
import com.music.downloader.mp3.player.model.Song;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * All the songs on the device, with their count; typing searches them by title. A tap plays the
 * list shown from that song.
 */
public class ActivitySong extends BaseActivity implements SongListenner, SearchListenner, LocalSongAdapter.OnSongClickListener {
    public RecyclerView rv_song;
    public AVLoadingIndicatorView progressBar;
    public TextView tv_count_song_frgSong;
    public EditText edtSearch;
    public RecyclerView rvSearch;
    public TextView tvEmptySearch;
    public ImageButton btnBack;
    public TemplateView native_view;

    public ArrayList<Song> listSong = new ArrayList<>();
    public ArrayList<Song> listSearch = new ArrayList<>();
    public LocalSongAdapter songAdapter, searchAdapter;
    public SongRowActions songRowActions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song);
        ButterKnife.bind(this);
        // Created once per onCreate because its constructor binds MusicPlayerService, and
        // onDestroy unbinds it.
        songRowActions = new SongRowActions(this);
        songAdapter = new LocalSongAdapter(this, this);
        rv_song.setLayoutManager(new LinearLayoutManager(this));
        rv_song.setAdapter(songAdapter);
        searchAdapter = new LocalSongAdapter(this, this);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(searchAdapter);
        btnBack.setOnClickListener(v -> finish());
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().trim();
                // A blank box brings back the full list without running a query.
                if (query.isEmpty()) {
                    rv_song.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.GONE);
                    tvEmptySearch.setVisibility(View.GONE);
                } else {
                    // The casts select the SearchListenner constructor, which is needed because
                    // the activity implements both listener types. For "love", the loader selects
                    // rows where IS_MUSIC != 0 AND TITLE LIKE ?, with the argument %love%, so a
                    // match anywhere in the title counts.
                    new SongLoader(ActivitySong.this, (SearchListenner) ActivitySong.this)
                            .execute(MediaStore.Audio.Media.TITLE + " LIKE ?", "%" + query + "%");
                }
            }
        });
        // With no arguments, the loader reads every music row, sorted by title, and reports to
        // onAudioLoadedSuccessful.
        new SongLoader(this, (SongListenner) this).execute();
    }

    @Override
    protected void onDestroy() {
        // Releases the service binding that SongRowActions made in its constructor.
        songRowActions.unbind();
        super.onDestroy();
    }

    @Override
    public void onAudioLoadedSuccessful(ArrayList<Song> songs) {
        listSong = songs;
        songAdapter.setData(songs);
        progressBar.setVisibility(View.GONE);
        tv_count_song_frgSong.setText(songs.size() + " " + getString(R.string.songs));
    }

    @Override
    public void onAudioSearchSuccessful(ArrayList<Song> songs) {
        // A search that ends after the box was cleared no longer counts.
        if (edtSearch.getText().toString().trim().isEmpty()) {
            return;
        }
        // listSearch and the search adapter are set together, so a row position indexes
        // listSearch.
        listSearch = songs;
        searchAdapter.setData(songs);
        rv_song.setVisibility(View.GONE);
        // An empty result hides both lists and shows only the empty message.
        rvSearch.setVisibility(songs.isEmpty() ? View.GONE : View.VISIBLE);
        tvEmptySearch.setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemSelected(int position) {
        // When rvSearch is hidden, the tap came from rv_song, so the position indexes listSong.
        songRowActions.play(rvSearch.getVisibility() == View.VISIBLE ? listSearch : listSong, position);
    }

    @Override
    public void onMoreClick(Song song, View anchor, int position) {
        // The add-to-playlist dialog belongs to SongRowActions, whose playlist callbacks do
        // nothing on this screen.
        songRowActions.dialogFavorite.showAddToPlaylistDialog(song);
    }
}
