/*
 * Shows the songs of one collection, chosen by whichever intent extra is present. Folders, albums
 * and artists are read by SongLoader with a MediaStore selection, while a playlist is read
 * directly from its own table. Either way, the songs end in onAudioLoadedSuccessful, which keeps
 * the list and fills the adapter and the count label. Taps and play all hand that same list and an
 * index to SongRowActions, which is unbound in onDestroy.
 */
package com.music.downloader.mp3.player.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.LocalSongAdapter;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.database.SongListDao;
import com.music.downloader.mp3.player.database.SongListSqliteHelper;
import com.music.downloader.mp3.player.listener.SongListenner;
import com.music.downloader.mp3.player.model.Album;
import com.music.downloader.mp3.player.model.Artist;
import com.music.downloader.mp3.player.model.Favorite;
import com.music.downloader.mp3.player.model.Folder;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.ui.activity.song.SongLoader;
import com.music.downloader.mp3.player.ui.activity.song.SongRowActions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * The songs of a folder, an album, an artist or a playlist, with its name and song count. A tap
 * plays them from that song, play all from the first.
 */
public class ListSongActivity extends BaseActivity implements SongListenner, LocalSongAdapter.OnSongClickListener {
    /**
     * Filled by ButterKnife.bind in onCreate and null before that.
     */
    public Toolbar mToolbar;
    public TextView tv_title;
    public TextView tv_countSong;
    public RecyclerView rvListSong;
    public TextView btnPlayAll;
    public CircleImageView imgThumb;
    public RelativeLayout root;

    /**
     * Replaced by each load; row positions and play all index into it.
     */
    public ArrayList<Song> listSong = new ArrayList<>();
    public LocalSongAdapter adapter;
    public SongRowActions songRowActions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_song);
        // Binding has to come after setContentView so that the layout's views exist.
        ButterKnife.bind(this);
        mToolbar.setNavigationOnClickListener(v -> finish());
        songRowActions = new SongRowActions(this);
        adapter = new LocalSongAdapter(this, this);
        rvListSong.setLayoutManager(new LinearLayoutManager(this));
        rvListSong.setAdapter(adapter);
        // Runs last, because the results are written into the adapter set up above.
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Releases SongRowActions before the activity is torn down.
        songRowActions.unbind();
        super.onDestroy();
    }

    /**
     * Reads the songs of the "folder_extra" Folder (those directly in its path, so none for an
     * empty path), the "album_extra" Album, the "artist_extra" Artist or the "playlist_extra"
     * playlist.
     */
    public void loadData() {
        Intent intent = getIntent();
        Folder folder = intent.getParcelableExtra("folder_extra");
        Album album = (Album) intent.getSerializableExtra("album_extra");
        Artist artist = (Artist) intent.getSerializableExtra("artist_extra");
        if (folder != null) {
            tv_title.setText(folder.name);
            // For path /music, the first pattern matches /music/a.mp3 and the second excludes
            // /music/sub/b.mp3, so only files directly inside the folder are listed.
            new SongLoader(this, this).execute(MediaStore.Audio.Media.DATA + " LIKE ? AND " + MediaStore.Audio.Media.DATA
                    + " NOT LIKE ?", folder.path + "/%", folder.path + "/%/%");
        } else if (album != null) {
            tv_title.setText(album.name);
            // Album and artist are matched by id, passed as a string selection argument.
            new SongLoader(this, this).execute(MediaStore.Audio.Media.ALBUM_ID + "=?", String.valueOf(album.id));
        } else if (artist != null) {
            tv_title.setText(artist.name);
            new SongLoader(this, this).execute(MediaStore.Audio.Media.ARTIST_ID + "=?", String.valueOf(artist.id));
        } else {
            // Used when none of the other three extras is present; each playlist's songs sit in a
            // table named by its favorite_id.
            Favorite playlist = intent.getParcelableExtra("playlist_extra");
            tv_title.setText(playlist.name);
            onAudioLoadedSuccessful(new SongListDao(new SongListSqliteHelper(this, playlist.favorite_id)).getAllFavoriteSong());
        }
    }

    @Override
    public void onAudioLoadedSuccessful(ArrayList<Song> songs) {
        // The list is kept as delivered, and later taps index into it. For 12 songs, the label
        // reads 12 followed by the songs string.
        listSong = songs;
        adapter.setData(songs);
        tv_countSong.setText(songs.size() + " " + getString(R.string.songs));
    }

    public void onListenAll() {
        // Nothing happens when the list is empty.
        if (!listSong.isEmpty()) {
            songRowActions.play(listSong, 0);
        }
    }

    @Override
    public void onItemSelected(int position) {
        // The adapter shows the same list, so its position indexes listSong directly.
        songRowActions.play(listSong, position);
    }

    @Override
    public void onMoreClick(Song song, View anchor, int position) {
        // The more button only offers adding the song to a playlist.
        songRowActions.dialogFavorite.showAddToPlaylistDialog(song);
    }
}
