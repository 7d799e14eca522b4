package com.music.downloader.mp3.player.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.music.downloader.mp3.player.bus.StopService;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.widget.PlayerView;

public class BaseActivity extends AppCompatActivity implements PlayerView.PlayerListener {
    public Song ringtone;

    public boolean checkListPermission() {
        return true;
    }

    public void changeStatusbarColor(String color) {
    }

    public void showMessage(String message) {
    }

    public void openAppInGooglePlay(String packageName) {
    }

    public void openPubGGPlay(String publisher) {
    }

    public void rateInStore() {
    }

    public void openUrl(String url) {
    }

    public void marginNavigationBar(View view) {
    }

    public void loadBanner(FrameLayout adView) {
    }

    public void loadAds(LinearLayout bannerContainer) {
    }

    public void onStopService(StopService stopService) {
    }

    @Override
    public void onOpenPlayer() {
    }
}
