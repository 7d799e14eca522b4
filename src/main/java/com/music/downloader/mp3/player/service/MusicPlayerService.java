package com.music.downloader.mp3.player.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.music.downloader.mp3.player.adapter.NowPlayingAdapter;
import com.music.downloader.mp3.player.base.BaseService;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.model.VideoFromSearch;
import com.music.downloader.mp3.player.widget.PlayerView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class MusicPlayerService extends BaseService {
    private final IBinder binder = new MusicServiceBinder();

    public class MusicServiceBinder extends Binder {
        public MusicPlayerService getService() {
            return MusicPlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public ArrayList<Song> getListAudio() {
        return new ArrayList<>();
    }

    public int getSongPos() {
        return 0;
    }

    public void setSongPos(int songPos) {
    }

    public void setListMusic(ArrayList<Song> songs, int position) {
    }

    public void stopSong() {
    }

    public void seekMusic(int position) {
    }

    public boolean isPlayOnline() {
        return false;
    }

    public VideoFromSearch getCurrentOnline() {
        return null;
    }

    public Song getCurentSong() {
        return null;
    }

    public boolean checkLoveSong() {
        return false;
    }

    public void refreshLoveSong() {
    }

    public void addSongToNext(Song song) {
    }

    public void initDataPlayerActivity() {
    }

    public void setUIConTrolPlayerActivity(TextView tvName, TextView tvArtist, ImageView btnPlayPause, TextView tvDuration,
                                           TextView tvTimePlaying, NowPlayingAdapter adapter, RecyclerView rvNowPlaying,
                                           AppCompatSeekBar seekBar, ImageButton btnFavorite, LinearLayout viewLoading,
                                           AVLoadingIndicatorView bufferView) {
    }

    public void initViewMainActivity(PlayerView playerView, TextView tvTimer) {
    }

    public void initDataMain() {
    }

    public void initViewCategory(PlayerView playerView) {
    }
}
