/*
 * Hosts a two-page ViewPager, with DownloadingFragment first and LibaryFragment second, and opens
 * on the page named by the "page" extra. On creation it may show a full-screen ad and then starts
 * ScanningFolderAsync, whose callback replaces the contents of lstFolder. Later, showDialogFolder
 * reads that list through getFolderDownload to choose the Folder that is passed to
 * ListSongActivity. The "noti" extra is read once in init and decides whether back navigation
 * restarts MainActivity or simply leaves this screen.
 */
package com.music.downloader.mp3.player.ui.activity.download;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.kunkun.mp3player.ui.fragment.main.folder_selected.loader.ScanningFolderAsync;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.PagerAdapter;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.listener.IntentInterface;
import com.music.downloader.mp3.player.model.Folder;
import com.music.downloader.mp3.player.ui.activity.ListSongActivity;
import com.music.downloader.mp3.player.ui.activity.main.MainActivity;
import com.music.downloader.mp3.player.ui.fragment.downloading.DownloadingFragment;
import com.music.downloader.mp3.player.ui.fragment.libary.LibaryFragment;
import com.music.downloader.mp3.player.utils.AppUtils;
import com.music.downloader.mp3.player.utils.FanFull;
import com.music.downloader.mp3.player.utils.MusicUtils;
import com.music.downloader.mp3.player.utils.PreferenceUtils;

import java.util.ArrayList;

/**
 * Download manager screen with a "downloading" tab and a tab of the downloaded songs. Back
 * navigation changes when the screen was opened from a notification.
 */
public class DownloadManagerActivity extends BaseActivity implements IntentInterface {

    /**
     * These view fields are assigned by DownloadManagerActivity_ViewBinding when init calls
     * ButterKnife.bind, and they stay null until then.
     */
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    /**
     * The scan is started once per init, and its callback replaces the contents of lstFolder.
     */
    public ScanningFolderAsync mFolderAsync;

    public PagerAdapter adapter;
    /**
     * Set from the "noti" intent extra in init and read only by onBackPressed.
     */
    public boolean openFromNotification = false;
    /**
     * Starts empty and stays empty until the folder scan calls back, so getFolderDownload returns
     * its placeholder if the dialog is opened before the scan finishes.
     */
    public ArrayList<Folder> lstFolder = new ArrayList<>();
    /**
     * Holds the most recent folder dialog so that onDestroy can dismiss it; each call to
     * showDialogFolder replaces it.
     */
    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manager);
        // init must run after setContentView, because binding looks up views in the inflated
        // layout.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing before the activity is destroyed keeps its
        // window from outliving the activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public void init() {
        ButterKnife.bind(this);
        // An ad is attempted only when the caller sets "show_ads". Both listeners ignore the
        // outcome, so the screen finishes setting up either way.
        if (getIntent().getBooleanExtra("show_ads", false)) {
            // A getTypeADs() value of 1 selects the MusicUtils interstitial, and any other value
            // uses FanFull.
            if (PreferenceUtils.getInstance(this).getTypeADs() == 1) {
                MusicUtils.getSharedInstance().showInterstitialAd(new MusicUtils.AdCloseListener() {
                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onAdFailed() {

                    }
                });
            } else {
                FanFull.getSharedInstance().showAds(new FanFull.FanAdsListener() {
                    @Override
                    public void onAdsClose() {

                    }

                    @Override
                    public void onAdsFailed() {

                    }
                });
            }

        }

        openFromNotification = getIntent().getBooleanExtra("noti", false);
        // setSupportActionBar needs the bound toolbar, so this call must follow ButterKnife.bind.
        setSupportActionBar(toolbar);
        setupTab();
        // The callback clears the list before adding, so a repeated result replaces the old
        // folders instead of appending to them.
        mFolderAsync = new ScanningFolderAsync(this, (lst) -> {

            lstFolder.clear();
            lstFolder.addAll(lst);
        });
        mFolderAsync.execute();


    }

    public void setupTab() {
        adapter = new PagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new DownloadingFragment(), getString(R.string.downloading));
        adapter.addFragment(new LibaryFragment(), getString(R.string.downloaded_songs));
        viewPager.setAdapter(adapter);
        // count - 1 keeps every page alive.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        // The page defaults to 0, the downloading tab; a value of 1 opens the downloaded-songs
        // tab.
        int page = getIntent().getIntExtra("page", 0);
        viewPager.setCurrentItem(page);
        // This is called after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        // Toolbar navigation goes through onBackPressed, so the notification case behaves the same
        // as the system back key.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_download_manager, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Only action_folder is handled here; every other item falls through to the
            // superclass.
            case R.id.action_folder:
                showDialogFolder();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("SetTextI18n")
    public void showDialogFolder() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.folder_dialog);
        Window window = dialog.getWindow();

        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        windowAttributes.gravity = Gravity.CENTER;
        // ANDing the flags with the complement of FLAG_BLUR_BEHIND clears only that bit and leaves
        // the other flags unchanged.
        windowAttributes.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;

        // setAttributes applies the changed gravity and flags to the dialog window.
        window.setAttributes(windowAttributes);

        dialog.getWindow().getAttributes().windowAnimations = R.style.AlertDialogCustom;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Because the dialog is not cancelable, only the OK or Cancel button closes it.
        dialog.setCancelable(false);

        TextView txtDecs = dialog.findViewById(R.id.des_text);
        txtDecs.setText(getString(R.string.route_download) + "\n" + AppUtils.outputPath(this));
        // The folder is resolved once, when the dialog opens, so a scan that finishes while the
        // dialog is showing does not change which folder OK passes on.
        Folder folderDownload = getFolderDownload();
        Button btnOK = dialog.findViewById(R.id.ok_button);
        Button btnCancel = dialog.findViewById(R.id.cancel_button);
        btnCancel.setOnClickListener(view -> dialog.dismiss());

        // OK always dismisses the dialog first. Only when the device is online does it show an ad,
        // and either ad outcome opens ListSongActivity with the folder in "folder_extra". When
        // offline, OK just closes the dialog.
        btnOK.setOnClickListener(view -> {
            dialog.dismiss();
            if (AppUtils.isOnline(this)) {

                if (PreferenceUtils.getInstance(this).getTypeADs() == 1) {
                    MusicUtils.getSharedInstance().showInterstitialAd(new MusicUtils.AdCloseListener() {
                        @Override
                        public void onAdClose() {
                            Intent intent = new Intent(DownloadManagerActivity.this, ListSongActivity.class);
                            intent.putExtra("folder_extra", folderDownload);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailed() {
                            Intent intent = new Intent(DownloadManagerActivity.this, ListSongActivity.class);
                            intent.putExtra("folder_extra", folderDownload);
                            startActivity(intent);
                        }
                    });
                } else {
                    FanFull.getSharedInstance().showAds(new FanFull.FanAdsListener() {
                        @Override
                        public void onAdsClose() {
                            Intent intent = new Intent(DownloadManagerActivity.this, ListSongActivity.class);
                            intent.putExtra("folder_extra", folderDownload);
                            startActivity(intent);

                        }

                        @Override
                        public void onAdsFailed() {
                            Intent intent = new Intent(DownloadManagerActivity.this, ListSongActivity.class);
                            intent.putExtra("folder_extra", folderDownload);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    /**
     * Returns the first scanned folder whose path is exactly equal to the download path. The
     * comparison is a plain string match, so a path that differs only by a trailing separator does
     * not match.
     */
    public final Folder getFolderDownload() {
        String file_path = AppUtils.outputPath(this);
        for (int i = 0; i < lstFolder.size(); i++) {
            if (lstFolder.get(i).path.equals(file_path)) {
                return lstFolder.get(i);
            }

        }
        // Placeholder folder when the download path was not among the scanned folders
        return new Folder("Jamendo Song", 0, "", -1);
    }


    @Override
    public void onBackPressed() {
        // When the screen was opened from a notification, back starts MainActivity with a custom
        // transition and finishes this screen instead of popping it off the back stack.
        if (openFromNotification) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.open_translate_main, R.anim.close_translate_main);
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void startActivityIntent(Intent intent) {
        // Fulfils IntentInterface by launching the given intent from this activity.
        startActivity(intent);
    }



}
