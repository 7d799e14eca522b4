/*
 * Runs an Android service, both bound and started, that works through a queue of videos kept in a
 * database. For each queued video it finds an audio stream URL on a background thread, downloads
 * the file with FileDownloader, adds the finished file to MediaStore and then starts the next
 * item. Intents from notifications and other components reach onStartCommand and drive pause and
 * resume, stop, queue additions and connectivity changes; EventBus brings URL results back to the
 * main thread and publishes queue counts, connectivity and completion. Every path reads and resets
 * the same shared state: the flags isDownload and isSuccessFull, curentDownload, mFileOutput and
 * baseDownloadTask. A bound DownloadingFragment hands its views over through initViewFrgDownload,
 * and many view updates sit behind null checks on those views so the queue can run with no
 * fragment attached.
 */
package com.music.downloader.mp3.player.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.IBinder;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.beardedhen.androidbootstrap.BootstrapProgressBar;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.async.FolderAddMediaStoreLoader;
import com.music.downloader.mp3.player.base.BaseService;
import com.music.downloader.mp3.player.bus.CountDownload;
import com.music.downloader.mp3.player.bus.DownloadServiceFailed;
import com.music.downloader.mp3.player.bus.DownloadServiceStart;
import com.music.downloader.mp3.player.bus.FinishDownload;
import com.music.downloader.mp3.player.bus.InternetConection;
import com.music.downloader.mp3.player.bus.NetworkChange;
import com.music.downloader.mp3.player.database.DownloadDao;
import com.music.downloader.mp3.player.database.SqliteDownloadHelper;
import com.music.downloader.mp3.player.extractY2Mate.VDConvertUtils;
import com.music.downloader.mp3.player.extractY2Mate.Y2MateListener;
import com.music.downloader.mp3.player.model.DownloadModel;
import com.music.downloader.mp3.player.model.VideoFromSearch;
import com.music.downloader.mp3.player.receiver.NetworkChangeReceiver;
import com.music.downloader.mp3.player.ui.activity.download.DownloadManagerActivity;
import com.music.downloader.mp3.player.ui.activity.permission.PermissionActivity;
import com.music.downloader.mp3.player.ui.fragment.downloading.DownloadingFragment;
import com.music.downloader.mp3.player.utils.AppUtils;
import com.music.downloader.mp3.player.utils.FileUtils;
import com.music.downloader.mp3.player.utils.PreferenceUtils;
import com.music.downloader.mp3.player.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.linkhandler.LinkHandler;
import org.schabi.newpipe.extractor.linkhandler.LinkHandlerFactory;
import org.schabi.newpipe.extractor.services.youtube.YoutubeService;
import org.schabi.newpipe.extractor.services.youtube.extractors.YoutubeStreamExtractor;
import org.schabi.newpipe.extractor.stream.AudioStream;

/**
 * Works as a single download pipeline: at most one FileDownloader task is held in baseDownloadTask
 * at a time, and the next queued item starts only after removeCurrent or removeError has reset the
 * shared state.
 */
public class DownloadMp3Service extends BaseService {

    /**
     * Returned from onBind; clients cast it to DownloadServiceBinder and call getService to reach
     * this instance directly, for example to call initViewFrgDownload.
     */
    public final IBinder mBinder = new DownloadServiceBinder();

    /**
     * Passed to NotificationChannel as the user-visible name, together with description, when the
     * channel is created on Android O and later.
     */
    public CharSequence name = "Mp3 download v3";
    public String description = "downloadmp3up";

    public NotificationCompat.Builder builder;
    public NotificationManagerCompat notificationManager;
    /**
     * Static, so the value is shared by every instance. showNotification builds the ongoing
     * notification and calls startForeground only while this is false; stopAndCloseNotification
     * and removeError set it back to false so the next item builds a new one.
     */
    public static boolean isServiceRunning = false;
    public DownloadingFragment downloadingFragment;

    /**
     * In-memory copy of the waiting rows in the database. getListQuee rebuilds it in place, and
     * funcCheckDownloadQuee treats element 0 as the next item to download.
     */
    public ArrayList<VideoFromSearch> lstQueeDownload = new ArrayList<>();

    public String dirpath;
    public VideoFromSearch curentDownload;
    /**
     * Download percentage from 0 to 100, updated in progress and completed, so a fragment that
     * binds later can show the current progress straight away.
     */
    public float mPercent = 0;
    /**
     * The video id is appended to this prefix to form the watch URL handed to the stream
     * extractor.
     */
    public String BASE_URL = "https://www.youtube.com/watch?v=";
    public String fileNameSave;

    public File mFileOutput;
    public BaseDownloadTask baseDownloadTask;
    /**
     * The id returned by BaseDownloadTask.start(); FileDownloader's pause and getStatus look the
     * task up by this id.
     */
    public int downloadID;

    /**
     * Set to true only in the progress callback and cleared when an item finishes or fails. While
     * it is true, addToQueeDownload ignores new URLs, funcCheckDownloadQuee does not start the
     * head item, and a reconnect restarts mDownloadModel instead of reading the queue.
     */
    public boolean isDownload = false;
    /**
     * Makes the completed callback handle an item only once; it is reset in removeCurrent's timer
     * and in delete.
     */
    public boolean isSuccessFull = false;

    public BroadcastReceiver mNetworkReceiver;
    public ConstraintLayout view_downloading;
    public BootstrapProgressBar mProgressDownload;
    public FrameLayout root_download;
    public TextView tv_noProcess;
    public ImageView btn_pause_resume;
    public ImageView btnStop;
    public AVLoadingIndicatorView view_Waiting;
    public LinearLayout empty_view;
    public FolderAddMediaStoreLoader asyncLoadOutMedia;
    public DownloadModel mDownloadModel;

    public double oldProgress;
    public SqliteDownloadHelper sqliteHelper;
    public DownloadDao downloadDao;
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        // Registering with EventBus also delivers, at once, any sticky event already posted for
        // the @Subscribe methods below.
        super.onCreate();
        EventBus.getDefault().register(this);

        sqliteHelper = new SqliteDownloadHelper(getApplicationContext());
        downloadDao = new DownloadDao(sqliteHelper);


        setBroadcast();

        // On Android M and later this receiver is registered for CONNECTIVITY_ACTION by the next
        // call; on older versions it is created but never registered.
        mNetworkReceiver = new NetworkChangeReceiver();
        // Register for Android Nougat
        registerNetworkBroadcastForNougat();

    }

    public int getSizeQueeDownload() {
        return lstQueeDownload.size();
    }

    /**
     * Registers only from API 23; unregisterNetworkChanges swallows the IllegalArgumentException
     * that unregisterReceiver throws when nothing was registered.
     */
    public final void registerNetworkBroadcastForNougat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the action carried by each start intent. An intent that is null or has no action
     * does nothing and still returns START_STICKY, so the system recreates the service after it is
     * killed; only the clear-notification action returns START_NOT_STICKY.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "com.gspro.musicdownloader.action.pausedownload":
                    pauseResumeDownload();
                    break;
                case "com.gspro.musicdownloader.action.clearnotificationdownload":
                    stopAndCloseNotification();
                    return START_NOT_STICKY;
                case "com.gspro.musicdownloader.action.restartdownload":
                // Restart and stop share one path: delete drops the current item's files and
                // database row, then removeError waits and moves on to the next queued item.
                case "com.gspro.musicdownloader.action.stopdownload":
                    delete();
                    removeError();
                    break;
                case "com.gspro.musicdownloader.action.addqueedownload":
                    // The sender must put a VideoFromSearch parcelable under "Extra_video"; if the
                    // intent has no extras, getExtras() returns null and this line throws.
                    VideoFromSearch videoFromSearch = intent.getExtras().getParcelable("Extra_video");
                    // Duplicates are found by videoId against lstQueeDownload as it was at the
                    // last getListQuee call. A video that is already queued is not inserted again
                    // and does not trigger a queue check.
                    if (!checkContantItem(videoFromSearch)) {
                        downloadDao.insertWaitingDownload(videoFromSearch);
                        funcCheckDownloadQuee();
                    }

                    break;
                case "com.gspro.musicdownloader.action.noconection":
                    // If the extra is missing, the default false is used and the intent is treated
                    // as a loss of connection.
                    functionChangeConection(intent.getBooleanExtra("IS_CONNECTION", false));
                    break;
            }

        }
        return START_STICKY;
    }

    /**
     * Sticky, so the last NetworkChange posted is delivered as soon as the service registers, and
     * the queue reacts to the current connectivity on startup.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void conTrolBroadcast(NetworkChange networkChange) {
        functionChangeConection(networkChange.isConection);
    }

    /**
     * Linear scan that stops at the first matching videoId; the argument must be non-null because
     * its videoId is dereferenced on each pass.
     */
    public final boolean checkContantItem(VideoFromSearch videoFromSearch) {
        boolean isCheck = false;
        for (int i = 0; i < lstQueeDownload.size(); i++) {
            if (videoFromSearch.videoId.equals(lstQueeDownload.get(i).getVideoId())) {
                isCheck = true;
                break;
            }
        }
        return isCheck;
    }

    /**
     * Deletes the current item's output file and FileDownloader's temp file, clears the library's
     * stored task data, then removes the item's database row and reloads the queue. If
     * curentDownload is null, the exception is swallowed and isDownload and isSuccessFull keep
     * their old values.
     */
    public final void delete() {
        if (baseDownloadTask != null) {
            // mFileOutput is non-null whenever a task exists, because addToQueeDownload sets it
            // before download() creates the task.
            File tempFile = new File(mFileOutput.getPath());
            tempFile.delete();
            // FileDownloadUtils.getTempPath gives the path of the partial file the library writes
            // before it renames the file to the target path, so this removes an unfinished
            // download too.
            tempFile = new File(FileDownloadUtils.getTempPath(mFileOutput.getPath()));
            tempFile.delete();
            FileDownloader.getImpl().clearAllTaskData();
            baseDownloadTask = null;
        }
        // Covers a finished file left on disk after the task reference was cleared, and deletes it
        // through AppUtils.deleteFile.
        if (mFileOutput != null) {
            File file = new File(mFileOutput.getPath());
            if (file.exists()) {
                AppUtils.deleteFile(this, file.getPath());
            }
        }

        try {
            downloadDao.deleteQueeDownload(curentDownload.dbID);
            isSuccessFull = false;
            isDownload = false;
        } catch (Exception e) {
        }
        getListQuee();

    }

    /**
     * Called by the fragment to hand over its views. It stores them, pushes the current item,
     * percentage and waiting list into the fragment, then picks the pause/resume icon from
     * FileDownloader's status: paused, INVALID_STATUS or -1 show the play icon, and any other
     * status shows the pause icon.
     */
    public void initViewFrgDownload(DownloadingFragment downloadingFragment, ConstraintLayout layout, BootstrapProgressBar pb, LinearLayout empty_view, ImageView btn_pause_resume, FrameLayout root_download, AVLoadingIndicatorView view_Waiting, TextView tv_noProcess, ImageView btnStop) {
        this.btnStop = btnStop;
        this.view_downloading = layout;
        this.downloadingFragment = downloadingFragment;
        this.mProgressDownload = pb;
        this.empty_view = empty_view;
        this.root_download = root_download;
        this.btn_pause_resume = btn_pause_resume;

        this.view_Waiting = view_Waiting;
        this.tv_noProcess = tv_noProcess;

        this.downloadingFragment.initNewDataView(getCurrent());
        mProgressDownload.setProgress((int) mPercent);

        this.downloadingFragment.setDataWaiting(getListQuee());

        if (baseDownloadTask != null) {

            Logger.e("Status: " + FileDownloader.getImpl().getStatus(downloadID, mFileOutput.getPath()));

            if (FileDownloader.getImpl().getStatus(downloadID, mFileOutput.getPath()) == FileDownloadStatus.paused) {
                this.btn_pause_resume.setImageResource(R.drawable.ic_play_in_notification);
                Logger.i("pause");
            } else if (FileDownloader.getImpl().getStatus(downloadID, mFileOutput.getPath()) == FileDownloadStatus.INVALID_STATUS) {
                this.btn_pause_resume.setImageResource(R.drawable.ic_play_in_notification);
                Logger.i("invalid");
            } else if (FileDownloader.getImpl().getStatus(downloadID, mFileOutput.getPath()) == -1) {
                this.btn_pause_resume.setImageResource(R.drawable.ic_play_in_notification);
                Logger.i("invalid");
            } else {
                this.btn_pause_resume.setImageResource(R.drawable.ic_pause_in_notification);
                Logger.i("runing");
            }
            layout.setVisibility(View.VISIBLE);
            this.tv_noProcess.setVisibility(View.GONE);
        } else {
            Logger.i("isDownload = false");
            // With no active task, the downloading layout still stays visible when items are
            // waiting, because the next one is about to be resolved.
            if (getListQuee().size() > 0) {

                layout.setVisibility(View.VISIBLE);
                this.tv_noProcess.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.INVISIBLE);
                this.tv_noProcess.setVisibility(View.VISIBLE);
                this.downloadingFragment.visibleRefreshButton(false);
            }

        }

    }

    /**
     * Reloads the queue from the database into the same list object, so callers that kept the
     * reference see fresh data, and posts a sticky CountDownload with the new size; three waiting
     * rows, for example, post CountDownload(3).
     */
    public ArrayList<VideoFromSearch> getListQuee() {
        lstQueeDownload.clear();
        lstQueeDownload.addAll(downloadDao.getAllWaittingDownload());
        EventBus.getDefault().postSticky(new CountDownload(lstQueeDownload.size()));
        return lstQueeDownload;
    }

    /**
     * Undoes the network receiver and EventBus registrations made in onCreate before the base
     * class tears the service down.
     */
    public void onDestroy() {

        unregisterNetworkChanges();
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    public VideoFromSearch getCurrent() {
        return curentDownload;
    }

    /**
     * Does nothing to the notification unless showNotification has run since the last close.
     * Setting notificationManager to null makes later notify calls in the download callbacks skip,
     * and clearing isServiceRunning lets the next item build a new foreground notification.
     */
    public void stopAndCloseNotification() {
        if (notificationManager != null) {
            // A channel whose notification keeps the service in the foreground cannot be deleted.
            stopForeground(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.deleteNotificationChannel("MP3_DOWNLOAD_V3");
            }
            notificationManager.cancel(1911955);
            notificationManager = null;
        }
        isServiceRunning = false;
    }

    public final void setBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.gspro.musicdownloader.action.pausedownload");
        intentFilter.addAction("com.gspro.musicdownloader.action.stopdownload");
        intentFilter.addAction("com.gspro.musicdownloader.action.clearnotificationdownload");
    }

    /**
     * Relies on notificationManager already being set; showNotification assigns it just before
     * calling this. The channel is created with low importance and a green light.
     */
    public final void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel("MP3_DOWNLOAD_V3", name, importance);
            channel.setDescription(description);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Runs from the connected callback of each download. The manager and channel are set up on
     * every call, but the builder, the first notify and startForeground happen only while
     * isServiceRunning is false, so later calls for the same run return early.
     */
    public void showNotification(String textContent) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo_mp3);
        Intent notificationIntent = new Intent(getApplicationContext(), DownloadManagerActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        notificationIntent.putExtra("noti", true);
        // FLAG_UPDATE_CURRENT replaces the extras of any existing PendingIntent with request code
        // 0, so the tap always opens DownloadManagerActivity with "noti" set to true.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Assigned before the early return, so the progress callbacks have a manager to notify
        // even when the notification was already built.
        notificationManager = NotificationManagerCompat.from(this);
        createNotificationChannel();


        if (isServiceRunning)
            return;

        isServiceRunning = true;

        builder = new NotificationCompat.Builder(this, "MP3_DOWNLOAD_V3");

        builder.setContentTitle(textContent);
        builder.setContentText(getString(R.string.downloading));
        builder.setContentTitle(getString(R.string.downloading));

        builder.setSmallIcon(R.drawable.ic_logo_mp3);
        builder.setLargeIcon(bitmap);
        builder.setShowWhen(false);
        builder.setContentIntent(pendingIntent);
        builder.setLights(Color.GREEN, 1000, 1000);
        builder.setCategory(NotificationCompat.CATEGORY_PROGRESS);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setOngoing(true);//khong cho swipe
        builder.setStyle(new NotificationCompat.BigTextStyle());
        notificationManager.notify(1911955, builder.build());

        // Posting the same notification id with startForeground ties the ongoing notification to
        // the service; stopForeground(true) in stopAndCloseNotification and removeError later
        // removes it.
        startForeground(1911955, builder.build());


    }

    /**
     * Reloads the queue and, when no download is running, starts the head item: it resolves the
     * stream URL if FileUtils.getAvailableMemory() is above 500, and otherwise drops the item and
     * reports an error. When the queue is empty, it passes the output folder to the media-store
     * loader, closes the notification and sends itself the clear action.
     */
    public final void funcCheckDownloadQuee() {
        getListQuee();

        if (btn_pause_resume != null) {
            btn_pause_resume.setImageResource(R.drawable.ic_pause_in_notification);
            btn_pause_resume.setVisibility(View.VISIBLE);
            btnStop.setVisibility(View.VISIBLE);
        }
        if (!isDownload) {

            try {
                // Drops the reference to the previous task so that delete and initViewFrgDownload
                // do not treat a finished or failed task as active.
                if (baseDownloadTask != null) {
                    baseDownloadTask = null;
                }
            } catch (Exception e) {

            }

            if (lstQueeDownload.size() > 0) {
                if (empty_view != null) {
                    root_download.setVisibility(View.VISIBLE);
                    empty_view.setVisibility(View.GONE);
                }

                // The head item becomes current before its URL is known, so
                // OnDownloadServiceFailed and delete can find its database row while the lookup
                // runs on another thread.
                curentDownload = lstQueeDownload.get(0);
                if (FileUtils.getAvailableMemory() > 500) {
                    getYoutubeDownloadUrl(curentDownload);
                } else {
                    // Not enough free space: the item's row is deleted and removeError takes the
                    // service on to the next queued item.
                    downloadDao.deleteQueeDownload(curentDownload.dbID);
                    ToastUtils.error(getApplicationContext(), getString(R.string.error_storage_space));
                    removeError();
                    if (lstQueeDownload.isEmpty()) {
                        if (downloadingFragment != null) {
                            empty_view.setVisibility(View.VISIBLE);
                            root_download.setVisibility(View.INVISIBLE);
                            tv_noProcess.setVisibility(View.VISIBLE);
                            downloadingFragment.visibleRefreshButton(false);
                        }
                        // loadInBackground is called directly here, so it runs on the calling
                        // thread and not on a loader thread.
                        asyncLoadOutMedia = new FolderAddMediaStoreLoader(getApplicationContext(), AppUtils.outputPath(getApplicationContext()));
                        asyncLoadOutMedia.loadInBackground();
                        stopAndCloseNotification();
                        endStopDownload();
                    }
                }
            } else {
                if (empty_view != null) {
                    empty_view.setVisibility(View.VISIBLE);
                    root_download.setVisibility(View.INVISIBLE);
                    tv_noProcess.setVisibility(View.VISIBLE);
                    downloadingFragment.visibleRefreshButton(false);
                }
                asyncLoadOutMedia = new FolderAddMediaStoreLoader(getApplicationContext(), AppUtils.outputPath(getApplicationContext()));
                asyncLoadOutMedia.loadInBackground();
                stopAndCloseNotification();
                endStopDownload();

            }
        }

    }

    /**
     * Goes through onStartCommand with the clear action, so the service stops its foreground
     * notification and returns START_NOT_STICKY for that start.
     */
    public void endStopDownload() {
        Intent intentService = new Intent(getApplicationContext(), DownloadMp3Service.class);
        intentService.setAction("com.gspro.musicdownloader.action.clearnotificationdownload");
        getApplicationContext().startService(intentService);
    }

    public final void functionChangeConection(boolean isConection) {
        if (isConection) {
            funcHasConection();
        } else {
            funcNoConection();
        }
    }

    /**
     * When a download was running, it calls download again with the saved mDownloadModel, which
     * creates a new task for the same URL and output path. Otherwise it checks the queue for an
     * item to start. Both branches post a sticky InternetConection with the connected message.
     */
    public void funcHasConection() {
        if (isDownload) {

            download(mDownloadModel);

            if (btn_pause_resume != null) {
                btn_pause_resume.setImageResource(R.drawable.ic_pause_in_notification);
                root_download.setVisibility(View.VISIBLE);
            }
            if (builder != null) {
                builder.setSubText(getString(R.string.downloading));
                if (notificationManager != null)
                    notificationManager.notify(1911955, builder.build());
            }
        } else {
            funcCheckDownloadQuee();
        }
        if (tv_noProcess != null)
            tv_noProcess.setVisibility(View.GONE);
        EventBus.getDefault().postSticky(new InternetConection(true, getString(R.string.internet_conection)));
    }

    /**
     * Pauses the running task and shows the pausing state in the fragment and the notification.
     * The posted InternetConection carries true as in funcHasConection, so only its message string
     * tells the two cases apart.
     */
    public void funcNoConection() {
        if (isDownload) {
            if (baseDownloadTask != null) {
                FileDownloader.getImpl().pause(downloadID);
            }
            if (btn_pause_resume != null) {
                btn_pause_resume.setImageResource(R.drawable.ic_play_in_notification);
            }
            if (builder != null) {
                builder.setSubText(getString(R.string.pausing));
                if (notificationManager != null)
                    notificationManager.notify(1911955, builder.build());
            }
        } else {
            if (root_download != null) {
                root_download.setVisibility(View.INVISIBLE);
                tv_noProcess.setVisibility(View.VISIBLE);
            }
        }

        EventBus.getDefault().postSticky(new InternetConection(true, getString(R.string.no_conection)));
    }

    /**
     * Toggles using FileDownloader's status for downloadID and the output path: a paused task is
     * restarted through downloadNew, and any other status is paused. With no output file yet it
     * also calls downloadNew.
     */
    public final void pauseResumeDownload() {

        if (mFileOutput != null) {
            if (FileDownloader.getImpl().getStatus(downloadID, mFileOutput.getPath()) == FileDownloadStatus.paused) {
                downloadNew();
            } else {
                if (btn_pause_resume != null) {
                    btn_pause_resume.setImageResource(R.drawable.ic_play_in_notification);
                }
                if (builder != null) {
                    builder.setSubText(getString(R.string.pausing));
                    if (notificationManager != null)
                        notificationManager.notify(1911955, builder.build());
                } else {
                    Log.e("Builder", "null");
                }
                FileDownloader.getImpl().pause(downloadID);
            }
        } else
            downloadNew();

    }

    /**
     * Restarts mDownloadModel with a new task and switches the UI back to the downloading state.
     * Any exception from download is swallowed, including the one thrown when no model or output
     * file exists yet.
     */
    public void downloadNew() {
        if (btn_pause_resume != null) {
            btn_pause_resume.setImageResource(R.drawable.ic_pause_in_notification);
        }
        if (builder != null) {
            builder.setSubText(getString(R.string.downloading));
            if (notificationManager != null)
                notificationManager.notify(1911955, builder.build());
        } else {
            Log.e("Builder", "null");
        }

        try {
            download(mDownloadModel);
        } catch (Exception e) {
        }
    }

    /**
     * Called on the main thread when a stream URL has been resolved. It builds the output file
     * name from the video title, stores the DownloadModel and starts the task. While isDownload is
     * true the URL is dropped and only logged.
     */
    public final void addToQueeDownload(VideoFromSearch videoFromSearch, String downloadUrl, String mimeType) {

        if (tv_noProcess != null)
            tv_noProcess.setVisibility(View.GONE);
        if (!isDownload) {
            Logger.e("addToQueeDownload: isDownload = false");

            dirpath = AppUtils.outputPath(getApplicationContext());

            fileNameSave = videoFromSearch.title.replaceAll("\\/", "").
                    replaceAll("\\\\", "").
                    replaceAll("\\*", "").
                    replaceAll("\\?", "").
                    replaceAll("\\\"", "").
                    replaceAll("<", "").
                    replaceAll("\\(", "").
                    replaceAll("\\)", "").
                    replaceAll(">", "").
                    replaceAll("\\|", "").
                    replaceAll("|", "").
                    replaceAll("#", "").replaceAll("\\#", "").
                    replaceAll("\\.", "").replaceAll("\\:", "");

            // A second pass also removes '%'. The extension comes only from mimeType, because all
            // dots in the title were removed above.
            fileNameSave = "Jmd-" + fileNameSave.replaceAll("[\\\\><\"|*?%:#/]", "")  + "." + mimeType;

            // dirpath is read again for each item, so a change to the output location applies to
            // the next download.
            mFileOutput = new File(dirpath + "/" + fileNameSave);

            // strip backslashes from the stream url
            downloadUrl = downloadUrl.replaceAll("\\\\", "");

            mDownloadModel = new DownloadModel(videoFromSearch, downloadUrl);

            download(mDownloadModel);
        } else {
            Logger.e("addToQueeDownload: isDownload = true");
        }

    }

    /**
     * Creates and starts a FileDownloader task from downloadModel.url into mFileOutput; it must
     * run after addToQueeDownload has set mFileOutput. The false argument to setPath marks the
     * path as a target file rather than a directory. The listener drives the progress UI, the
     * notification and the move to the next item.
     */
    public void download(DownloadModel downloadModel) {

        BaseDownloadTask task = FileDownloader.getImpl().create(downloadModel.url)
                .setPath(mFileOutput.getPath(), false);
        // Caps the total number of progress callbacks over the whole download at 1000; the minimum
        // interval set below spaces them further apart.
        task.setCallbackProgressTimes(1000);
        //这个参数每秒算法一次当前的下载speed
        task.setMinIntervalUpdateSpeed(1000);
        // progress callback at most every 1500 ms
        task.setCallbackProgressMinInterval(1500);


        task.setTag(downloadModel.url)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        Log.e("MP3DOWNLOAD-V3", "completed");

                        // Together with isSuccessFull, this makes a repeated completed callback
                        // for the same item do nothing until the flag is reset in removeCurrent's
                        // timer.
                        if (!isSuccessFull) {
                            mPercent = 100;
                            if (mProgressDownload != null) {
                                mProgressDownload.setProgress(100);
                                // Uses the pause and stop buttons without their own null check;
                                // initViewFrgDownload stores them together with mProgressDownload.
                                btn_pause_resume.setVisibility(View.INVISIBLE);
                                btnStop.setVisibility(View.INVISIBLE);

                            }
                            oldProgress = 0;
                            isSuccessFull = true;
                            if (builder != null) {
                                builder.setContentText(getString(R.string.complete));
                                builder.setSubText(getString(R.string.downloading) + ": " + 100 + "%");
                                builder.setProgress(100, 100, false);
                                if (notificationManager != null)
                                    notificationManager.notify(1911955, builder.build());
                            } else {
                                Log.e("Builder", "null");
                            }

                            // Deletes the finished item's database row and, after a five-second
                            // timer, registers the file and starts the next item.
                            removeCurrent();
                        }

                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        Log.e("MP3DOWNLOAD-V3", "connected");
                        if (downloadingFragment != null) {
                            downloadingFragment.initNewDataView(getCurrent());
                            visibleView();
                        }
                        showNotification(downloadModel.video.title);
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                        Log.e("MP3DOWNLOAD-V3", "paused");
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.pending(task, soFarBytes, totalBytes);
                        Log.e("MP3DOWNLOAD-V3", "pending");
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        // isDownload becomes true only here, so between start() and the first
                        // progress callback the service still counts as idle for addToQueeDownload
                        // and funcCheckDownloadQuee.
                        isDownload = true;
                        if (btn_pause_resume != null) {
                            btn_pause_resume.setVisibility(View.VISIBLE);

                        }
                        try {
                            // Sizes are converted to megabytes with two decimals before the
                            // percentage is taken. For example, 3,145,728 of 10,485,760 bytes
                            // gives 3.0 of 10.0 MB and mPercent 30; the notification bar then uses
                            // the whole numbers, max 10 and progress 3.
                            double processCM = AppUtils.round(((double) soFarBytes / (1024 * 1024)), 2);
                            double sizeFileDownload = AppUtils.round(((double) totalBytes / (1024 * 1024)), 2);

                            mPercent = (float) ((processCM / sizeFileDownload) * 100);

                            if (builder != null) {
                                builder.setSubText(getString(R.string.downloading) + ": " + processCM + "/" + sizeFileDownload + " Mb");
                                builder.setContentText(getString(R.string.downloading));
                                builder.setProgress((int) sizeFileDownload, (int) processCM, false);
                                if (notificationManager != null)
                                    notificationManager.notify(1911955, builder.build());
                            } else {
                                Log.e("Builder", "null");
                            }

                            if (downloadingFragment != null) {
                                downloadingFragment.updateDataViewDownload(getCurrent(), mPercent, processCM, sizeFileDownload);
                                view_downloading.setVisibility(View.VISIBLE);
                                tv_noProcess.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);

                        Log.e("MP3DOWNLOAD-V3", "error");
                        if (builder != null) {
                            builder.setSubText(getString(R.string.pausing));
                            if (notificationManager != null)
                                notificationManager.notify(1911955, builder.build());
                        } else {
                            Log.e("Builder", "null");
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                        Log.e("MP3DOWNLOAD-V3", "warn");
                    }
                });
        baseDownloadTask = task;
        // The id is kept so that pause, getStatus and the status checks in initViewFrgDownload can
        // refer to this task.
        downloadID = baseDownloadTask.start();


    }

    /**
     * Finishes the current item: deletes its database row, resets the percentage and drops the
     * foreground notification straight away. The remaining clean-up runs when a five-second
     * CountDownTimer ends, on the thread that created the timer.
     */
    public void removeCurrent() {

        if (curentDownload != null) {
            downloadDao.deleteQueeDownload(curentDownload.dbID);
        }

        mPercent = 0;

        // The next item's showNotification builds its own notification and enters the foreground.
        stopAndCloseNotification();

        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {


                // The block runs only while an output file is set; if mFileOutput is null when the
                // timer ends, no state is reset and no next item is started from here.
                if (mFileOutput != null) {
                    // Must run before mFileOutput is cleared on the next line, because
                    // addSongToMediaStore reads the path and the name from the shared fields.
                    addSongToMediaStore();
                    // Registered: no error path of a later item may delete this song.
                    mFileOutput = null;
                    baseDownloadTask = null;
                    EventBus.getDefault().postSticky(new FinishDownload(true));
                    isDownload = false;
                    isSuccessFull = false;
                    if (view_downloading != null) {

                        downloadingFragment.setDataWaiting(getListQuee());
                        view_Waiting.setVisibility(View.VISIBLE);

                        mProgressDownload.setProgress(0);

                    }

                    if (builder != null) {

                        builder.setContentText(getString(R.string.complete));
                        builder.setSubText(getString(R.string.downloading) + ": 100" + "%");
                        builder.setOngoing(true);//khong cho swipe
                        builder.setAutoCancel(true);//cho xoa
                        builder.setProgress(100, 99, false);
                        if (notificationManager != null)
                            notificationManager.notify(1911955, builder.build());
                    } else {
                        Log.e("Builder", "null");
                    }
                    goneView();
                    mPercent = 0;
                    // When offline, the queue pauses here; the next connectivity event goes
                    // through funcHasConection, which calls funcCheckDownloadQuee because
                    // isDownload is now false.
                    if (AppUtils.isOnline(getApplicationContext())) {
                        funcCheckDownloadQuee();
                    }

                }
            }
        }.start();

    }

    /**
     * Drops the current item's partial files and moves on. When AppUtils.isOnline reports a
     * connection, it deletes the output and temp files, resets the views, leaves the foreground
     * and tries the queue again after five seconds. Offline, it only resets the views. It does not
     * delete the database row; callers such as OnDownloadServiceFailed and funcCheckDownloadQuee
     * do that first.
     */
    public void removeError() {

        mPercent = 0;
        if (AppUtils.isOnline(getApplicationContext())) {
            Logger.e("removeError: hasConection");

            // The catch also covers a null mFileOutput, as when an item fails before any URL was
            // resolved.
            try {
                File tempFile = new File(mFileOutput.getPath());
                tempFile.delete();
                tempFile = new File(FileDownloadUtils.getTempPath(mFileOutput.getPath()));
                tempFile.delete();
            } catch (Exception e) {

            }

            if (view_downloading != null) {
                tv_noProcess.setVisibility(View.GONE);
                downloadingFragment.setDataWaiting(getListQuee());
                mProgressDownload.setProgress(100);
                goneView();
                view_Waiting.setVisibility(View.VISIBLE);
            }

            getListQuee();
            // Same teardown as stopAndCloseNotification, except that notificationManager is kept.
            if (notificationManager != null) {
                // A channel whose notification keeps the service in the foreground cannot be deleted.
                stopForeground(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.deleteNotificationChannel("MP3_DOWNLOAD_V3");
                }
                notificationManager.cancel(1911955);
            }
            isServiceRunning = false;


            new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (mProgressDownload != null) {
                        mProgressDownload.setProgress(0);
                    }
                    if (AppUtils.isInternetAvailable(getApplicationContext())) {
                        // Cleared just before the queue check so that funcCheckDownloadQuee starts
                        // the head item even if a progress callback of the failed task had set the
                        // flag.
                        isDownload = false;
                        funcCheckDownloadQuee();
                    } else {
                        ToastUtils.error(getApplicationContext(), getString(R.string.error_download_failed));
                        if (empty_view != null) {
                            root_download.setVisibility(View.INVISIBLE);
                            tv_noProcess.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }.start();


        } else {
            Logger.e("removeError: Noconection");
            if (view_downloading != null) {
                downloadingFragment.setDataWaiting(getListQuee());
                mProgressDownload.setProgress(100);
                view_downloading.setVisibility(View.INVISIBLE);
                view_Waiting.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Removes a waiting item by its database id and refreshes the fragment's list; a fragment must
     * already be bound through initViewFrgDownload.
     */
    public void deleteWaittingSong(VideoFromSearch videoFromSearch) {
        downloadDao.deleteQueeDownload(videoFromSearch.dbID);
        downloadingFragment.setDataWaiting(getListQuee());
    }

    /**
     * Shows the active download in place of the waiting indicator; it does nothing until
     * initViewFrgDownload has supplied the views.
     */
    public final void visibleView() {
        if (view_Waiting != null) {
            view_Waiting.setVisibility(View.GONE);
            view_downloading.setVisibility(View.VISIBLE);
            tv_noProcess.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reverses visibleView, going back to the waiting indicator between items.
     */
    public final void goneView() {
        if (view_Waiting != null) {
            view_Waiting.setVisibility(View.VISIBLE);
            view_downloading.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void getYoutubeDownloadUrl(VideoFromSearch video) {
        new Thread(() -> {
            // The relaxed StrictMode policy applies only to this new thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // The anonymous factory returns its input unchanged from getUrl and getId and accepts
            // any URL, so the handler carries the full watch URL as both URL and id.
            LinkHandlerFactory mLinkHandlerFactory = new LinkHandlerFactory() {
                @Override
                public String getUrl(String id) {
                    return id;
                }

                @Override
                public String getId(String url) {
                    return url;
                }

                @Override
                public boolean onAcceptUrl(String url) {
                    return true;
                }
            };

            LinkHandler linkHandler = null;

            try {
                linkHandler = mLinkHandlerFactory.fromUrl(BASE_URL + video.videoId);

            } catch (ParsingException e) {
            }

            if (checkListPermission()) {
                YoutubeStreamExtractor extractor = null;
                if (linkHandler != null) {
                    // YoutubeService is created with service id 0.
                    extractor = new YoutubeStreamExtractor(new YoutubeService(0), linkHandler);
                }
                if (extractor != null) {

                    try {
                        extractor.fetchPage();

                        List<AudioStream> audioStreams = extractor.getAudioStreams();

                        if (audioStreams != null) {
                            if (audioStreams.size() > 0) {
                                // Takes the first stream in the extractor's order, with no choice
                                // by bitrate or format; the event is handled on the main thread by
                                // OnDownloadServiceStart.
                                EventBus.getDefault().postSticky(new DownloadServiceStart(video, audioStreams.get(0).url, audioStreams.get(0).getFormat().suffix));
                            } else {
                                EventBus.getDefault().postSticky(new DownloadServiceFailed(true));
                            }
                        } else {
                            EventBus.getDefault().postSticky(new DownloadServiceFailed(true));
                        }
                    } catch (ExtractionException | IOException e) {
                        // fall back to the converter when extraction fails
                        VDConvertUtils.getInstance(DownloadMp3Service.this).getAudioUsingNetWorking(video.videoId, new Y2MateListener() {

                            @Override
                            public void onPareAudioDone(String url) {
                                EventBus.getDefault().postSticky(new DownloadServiceStart(video, url, "m4a"));
                            }

                            @Override
                            public void onPareAudioError() {
                                EventBus.getDefault().postSticky(new DownloadServiceFailed(true));
                            }
                        });

                    }
                }
            }

        }).start();


    }

    /**
     * Returns true only when both WRITE_EXTERNAL_STORAGE and READ_PHONE_STATE are granted.
     * Otherwise it opens PermissionActivity, which needs FLAG_ACTIVITY_NEW_TASK when started from
     * a service, sends stop_music to MusicPlayerService and to this service, and returns false.
     */
    public boolean checkListPermission() {
        //write
        int writeExternalStoragePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //accessphone
        int accessPhonePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE);

        if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED
                || accessPhonePermission != PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

            Intent intent = new Intent(this, MusicPlayerService.class);
            intent.setAction("com.gspro.musicdownloader.action.stop_music");
            startService(intent);

            Intent downloadServiceIntent = new Intent(this, DownloadMp3Service.class);
            downloadServiceIntent.setAction("com.gspro.musicdownloader.action.stop_music");
            startService(downloadServiceIntent);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Inserts a MediaStore audio row for the finished file, titled with the saved file name and
     * with the duration from getDuration. It does nothing if the file is gone, and a failing
     * insert is swallowed.
     */
    public void addSongToMediaStore() {
        if (mFileOutput.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.TITLE, fileNameSave);
            values.put(MediaStore.Audio.Media.IS_MUSIC, true);
            values.put(MediaStore.Audio.Media.DATE_ADDED, AppUtils.getCurrentMillisecond());
            values.put(MediaStore.Audio.Media.DATA, mFileOutput.getPath());
            values.put(MediaStore.Audio.Media.DURATION, getDuration(mFileOutput.getPath()));
            try {
                getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reads the duration in milliseconds from the file's metadata. It keeps the 600000 default
     * when the file is missing, the path is empty or setDataSource throws, and falls back to
     * convertDuration when the metadata has no duration key.
     */
    public int getDuration(String path) {
        String duration = "600000";
        File file = new File(path);
        if (file.exists()) {
            String songPath = Uri.fromFile(file).getPath();
            if (!TextUtils.isEmpty(songPath)) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(songPath);
                    duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        if (duration != null) {
            return Integer.valueOf(duration);
        } else {
            return convertDuration();
        }
    }

    /**
     * Parses curentDownload.duration, which must be set, as seconds, minutes:seconds or
     * hours:minutes:seconds. For example "3:25" gives 3*60000 + 25*1000 = 205000 and "1:02:03"
     * gives 3723000; four or more parts give 600000.
     */
    public int convertDuration() {
        String[] split = curentDownload.duration.split(":");
        if (split.length == 1) {
            return Integer.valueOf(split[0].trim()) * 1000;
        } else if (split.length == 2) {
            return (Integer.valueOf(split[0].trim()) * 60000) + (Integer.valueOf(split[1].trim()) * 1000);
        } else if (split.length == 3) {
            return (Integer.valueOf(split[0].trim()) * 3600000) + (Integer.valueOf(split[1].trim()) * 60000) + (Integer.valueOf(split[2].trim()) * 1000);
        } else {
            return 600000;
        }
    }

    /**
     * Sticky delivery also hands over an event posted while no service was registered. Each event
     * is taken out once handled, so a service created later does not act on it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnDownloadServiceStart(DownloadServiceStart downloadServiceStart) {
        EventBus.getDefault().removeStickyEvent(downloadServiceStart);
        // If a download is already running, addToQueeDownload drops this URL and only logs it.
        addToQueeDownload(downloadServiceStart.mVideo, downloadServiceStart.url, downloadServiceStart.mimeType);

    }

    /**
     * Posted by getYoutubeDownloadUrl when no audio stream URL could be found for curentDownload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OnDownloadServiceFailed(DownloadServiceFailed downloadServiceFailed) {
        EventBus.getDefault().removeStickyEvent(downloadServiceFailed);
        // Online, the item is dropped and removeError goes on with the queue after 5 s. Offline,
        // clearing isDownload lets the next reconnect pick the queue head.
        if (AppUtils.isInternetAvailable(this)) {
            if (curentDownload != null) {
                downloadDao.deleteQueeDownload(curentDownload.dbID);
            }
            removeError();

        } else {
            ToastUtils.error(getApplicationContext(), getString(R.string.error_download_failed));
            if (empty_view != null) {
                root_download.setVisibility(View.INVISIBLE);
                tv_noProcess.setVisibility(View.VISIBLE);
            }
            isDownload = false;
        }


    }

    @Override
    public void changeSDCard() {
        String sdCardAppFolder = FileUtils.getStorageSDDirectories(this) + "/Android/data/" + this.getPackageName() + "/files";

        if (PreferenceUtils.getInstance(this).getString("PREF_LOCATION_DOWNLOAD").contains(sdCardAppFolder)) {
            removeCurrent();
            String defaultLocationDownload = Environment.getExternalStorageDirectory().toString() + File.separator + "Jamendo Song";
            PreferenceUtils.getInstance(this).putString("PREF_LOCATION_DOWNLOAD", defaultLocationDownload);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(FinishDownload finishDownload) {
    }

    /**
     * Binder for clients in the same process; getService returns this running instance, so the
     * caller works on its fields and methods directly.
     */
    public class DownloadServiceBinder extends Binder {
        public DownloadMp3Service getService() {
            return DownloadMp3Service.this;
        }
    }

}
