package com.music.downloader.mp3.player.ui.activity.song;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.music.downloader.mp3.player.model.Favorite;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.PlayerActivity;
import com.music.downloader.mp3.player.ui.dialog.DialogFavorite;
import com.music.downloader.mp3.player.ui.dialog.DialogFavoriteListener;

import java.util.ArrayList;

/**
 * What a song row does on the song screens (ActivitySong, ListSongActivity): a tap plays the list
 * from that song through the bound MusicPlayerService, as LibaryFragment does; more offers the
 * playlists to add the song to.
 */
public class SongRowActions implements ServiceConnection, DialogFavoriteListener {
    public Activity activity;
    public MusicPlayerService musicPlayerService;
    public DialogFavorite dialogFavorite;

    public SongRowActions(Activity activity) {
        this.activity = activity;
        dialogFavorite = new DialogFavorite(activity, this);
        activity.bindService(new Intent(activity, MusicPlayerService.class), this, Context.BIND_AUTO_CREATE);
    }

    public void play(ArrayList<Song> songs, int position) {
        musicPlayerService.setListMusic(songs, position);
        musicPlayerService.stopSong();
        Intent intent = new Intent(activity, MusicPlayerService.class);
        intent.setAction("com.gspro.musicdownloader.ACTION.SETDATAOFFLINEPLAYER");
        activity.startService(intent);
        activity.startActivity(new Intent(activity, PlayerActivity.class));
    }

    public void unbind() {
        activity.unbindService(this);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        musicPlayerService = ((MusicPlayerService.MusicServiceBinder) service).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    // A song screen shows no playlists, so it has nothing to refresh after these.
    @Override
    public void onCreateNewPlaylist(Favorite playlist) {
    }

    @Override
    public void deletePlaylistDone(int id) {
    }

    @Override
    public void onCreatePlaylistFromDialog(Song song) {
    }

    @Override
    public void onUpdatePlaylist(int id, Favorite playlist) {
    }
}
