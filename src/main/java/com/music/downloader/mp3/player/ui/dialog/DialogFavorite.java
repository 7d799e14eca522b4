/*
 * Builds the playlist dialogs on AlertDialog and saves each change through a FavoriteDao, through
 * song databases opened by playlist name, and through PreferenceUtils for new ids.
 * showAddToPlaylistDialog lists getAllPlaylist plus a "new playlist" row, and that row leads to
 * showCreateDialog. The option dialog leads either to a rename through showNameDialog or to
 * showDeleteDialog. showNameDialog is the one text prompt behind both creating and renaming, and
 * it calls back only with a name that is not blank. Songs go in through addSong, which opens the
 * chosen playlist's own song database; the listener hears of creates, renames and deletes, but not
 * of a plain addSong.
 */
package com.music.downloader.mp3.player.ui.dialog;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.database.FavoriteDao;
import com.music.downloader.mp3.player.database.FavoriteSqliteHelper;
import com.music.downloader.mp3.player.database.SongListDao;
import com.music.downloader.mp3.player.database.SongListSqliteHelper;
import com.music.downloader.mp3.player.model.Favorite;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.utils.PreferenceUtils;
import com.music.downloader.mp3.player.utils.ToastUtils;

import java.util.ArrayList;

/**
 * The playlist dialogs: create one by name, rename, delete, and add a song to one. Each change is
 * reported to the DialogFavoriteListener.
 */
public class DialogFavorite {
    public Context context;
    public DialogFavoriteListener listener;
    /**
     * Made once per DialogFavorite in the constructor and shared by every dialog that lists,
     * creates, renames or deletes playlists.
     */
    public FavoriteDao favoriteDao;

    public DialogFavorite(Context context, DialogFavoriteListener listener) {
        this.context = context;
        this.listener = listener;
        favoriteDao = new FavoriteDao(new FavoriteSqliteHelper(context));
    }

    /**
     * The favourites list first, then the playlists.
     */
    public ArrayList<Favorite> getAllPlaylist() {
        ArrayList<Favorite> playlists = favoriteDao.getAllFavorite();
        // The favourites entry is not read from the DAO; it is prepended on each call with id 0,
        // so the returned list has one more entry than the DAO gave.
        playlists.add(0, new Favorite(0, "DEFAULT_FAVORITEDOWNLOAD", context.getString(R.string.favorites)));
        return playlists;
    }

    /**
     * Asks for a name and creates a playlist with the next PreferenceUtils id; with a song, the new
     * playlist takes it.
     */
    public void showCreateDialog(Song song) {
        showNameDialog(R.string.new_playlist, "", name -> {
            PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(context);
            // The id is read back after setIDPlaylist, so the new playlist uses whatever value
            // that call leaves stored; an id of 3, for example, gives the string "PLAYLIST_3".
            preferenceUtils.setIDPlaylist();
            int id = preferenceUtils.getIDPlaylist();
            Favorite playlist = new Favorite(id, "PLAYLIST_" + id, name);
            favoriteDao.insertFavorite(playlist);
            if (song == null) {
                listener.onCreateNewPlaylist(playlist);
            } else {
                // With a song, the listener gets onCreatePlaylistFromDialog instead of
                // onCreateNewPlaylist, and only after the song has been inserted.
                addSong(playlist, song);
                listener.onCreatePlaylistFromDialog(song);
            }
        });
    }

    /**
     * Rename or delete.
     */
    public void showOptionDialog(Favorite playlist) {
        new AlertDialog.Builder(context)
                .setTitle(playlist.name)
                .setItems(new String[]{context.getString(R.string.rename), context.getString(R.string.delete)}, (dialog, which) -> {
                    // Index 0 is the rename row; any other index is the delete row.
                    if (which == 0) {
                        showNameDialog(R.string.rename, playlist.name, name -> {
                            // The same object is changed in place, so callers holding it see the
                            // new name too.
                            playlist.setName(name);
                            favoriteDao.updateFavorite(playlist);
                            listener.onUpdatePlaylist(playlist.id, playlist);
                        });
                    } else {
                        showDeleteDialog(playlist);
                    }
                })
                .show();
    }

    /**
     * After a confirmation, drops the playlist and its songs' database.
     */
    public void showDeleteDialog(Favorite playlist) {
        new AlertDialog.Builder(context)
                .setTitle(playlist.name)
                .setMessage(R.string.delete_playlist_ask)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    favoriteDao.deleteFavorite(playlist);
                    // The playlist's songs sit in a separate database named by favorite_id, so
                    // removing the DAO row alone would leave that database on disk.
                    context.deleteDatabase(playlist.favorite_id);
                    listener.deletePlaylistDone(playlist.id);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Lists the favourites and the playlists, then "New playlist"; the one picked takes the song.
     */
    public void showAddToPlaylistDialog(Song song) {
        ArrayList<Favorite> playlists = getAllPlaylist();
        // One slot more than the playlists, for the trailing "new playlist" row: with the
        // favourites and two playlists, names has 4 entries and which == 3 opens the create
        // dialog.
        String[] names = new String[playlists.size() + 1];
        for (int i = 0; i < playlists.size(); i++) {
            names[i] = playlists.get(i).name;
        }
        names[playlists.size()] = context.getString(R.string.new_playlist);
        new AlertDialog.Builder(context)
                .setTitle(R.string.add_to_playlist)
                .setItems(names, (dialog, which) -> {
                    if (which == playlists.size()) {
                        showCreateDialog(song);
                    } else {
                        addSong(playlists.get(which), song);
                    }
                })
                .show();
    }

    public void addSong(Favorite playlist, Song song) {
        // A new DAO is opened on the playlist's own database on each call; an insert result of -1
        // is taken to mean the song is already there, and the warning toast is shown.
        if (new SongListDao(new SongListSqliteHelper(context, playlist.favorite_id)).insertFavoriteSong(song) == -1) {
            ToastUtils.warning(context, R.string.song_in_playlist);
        } else {
            ToastUtils.success(context, R.string.song_added_to_playlist);
        }
    }

    /**
     * An EditText (id android.R.id.edit) holding text; OK with a name that is not blank hands it on.
     */
    public void showNameDialog(int title, String text, NameListener nameListener) {
        EditText editText = new EditText(context);
        editText.setId(android.R.id.edit);
        editText.setSingleLine();
        editText.setText(text);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The text is trimmed, so a name of only spaces counts as empty; OK then just
                    // closes the dialog and nameListener is never called.
                    String name = editText.getText().toString().trim();
                    if (!name.isEmpty()) {
                        nameListener.onName(name);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public interface NameListener {
        void onName(String name);
    }
}
