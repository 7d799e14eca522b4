/*
 * Startup loading screen: onCreate binds the progress bar and calls requestCheckUpdate. When the
 * device is online and more than an hour has passed since the last check, that method fetches
 * three JSON documents one after another and stores each in PreferenceUtils. The last response is
 * compared with a built-in version code and may open an update dialog. Every other outcome,
 * including errors and being offline, ends in checkFinishPermission, which routes to
 * PermissionActivity or to MainActivity. When online, MainActivity starts only after a 2.5 second
 * progress countdown, and that timer is shared with onPause, which cancels it and closes the
 * screen.
 */
package com.music.downloader.mp3.player.ui.activity.plash;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.base.BaseActivity;
import com.music.downloader.mp3.player.ui.activity.main.MainActivity;
import com.music.downloader.mp3.player.ui.activity.permission.PermissionActivity;
import com.music.downloader.mp3.player.utils.AppConstants;
import com.music.downloader.mp3.player.utils.AppUtils;
import com.music.downloader.mp3.player.utils.MusicUtils;
import com.music.downloader.mp3.player.utils.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingActivity extends BaseActivity {
    /**
     * Filled by ButterKnife through LoadingActivity_ViewBinding when init runs, so it is null
     * before that.
     */
    public NumberProgressBar mNumberProgressBar;

    /**
     * Minimum gap between update checks in milliseconds: 1000 * 60 * 60 = 3,600,000, which is one
     * hour.
     */
    public int MINUTE_UPDATE = 1000 * 60 * 60;

    /**
     * Set only by checkFinishPermission on its online path; onPause uses its non-null state to
     * decide whether to close the screen.
     */
    public CountDownTimer mCountDownTimer;

    public Dialog dialogUpdateVerSion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and setContentView so the window may draw beyond the screen
        // and system bar bounds from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        // init must follow setContentView, because binding looks up npb_loading in the inflated
        // layout.
        init();
        MusicUtils.getSharedInstance().setupInterstitialAd(this);
        // Starts the check-and-navigate chain, which finishes this activity on every path except
        // while the update dialog is open.
        requestCheckUpdate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving its activity window.
        if (dialogUpdateVerSion != null && dialogUpdateVerSion.isShowing()) {
            dialogUpdateVerSion.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer exists only after checkFinishPermission chose the online countdown, so leaving
        // during it cancels the pending MainActivity start and closes this screen; pauses before
        // that leave the activity alone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            finish();
        }
    }

    public final void requestCheckUpdate() {
        if (AppUtils.isOnline(this)) {
            long timeUpdate = PreferenceUtils.getInstance(this).getTimeUpdate();
            long currentTime = System.currentTimeMillis();
            // Example: a last check stored at 1,000,000 and a current time of 4,700,000 give
            // 3,700,000, which is above one hour, so the requests are sent.
            long timeCompare = currentTime - timeUpdate;
            if (timeCompare > MINUTE_UPDATE) {
                // The timestamp is saved before any request is made, so a failed chain is not
                // retried for another hour.
                PreferenceUtils.getInstance(this).putTimeUpdate(System.currentTimeMillis());
                ANRequest.GetRequestBuilder getRequestBuilder = AndroidNetworking.get(AppConstants.URL_CHECK_ADS);
                getRequestBuilder.setTag(this);
                getRequestBuilder.setPriority(Priority.LOW);
                // The three requests are nested: each starts only after the previous one succeeds,
                // and any error skips the rest and moves on to the permission check.
                getRequestBuilder.build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String data = response.toString();
                        PreferenceUtils.getInstance(LoadingActivity.this).putCheckAdsData(data);

                        ANRequest.GetRequestBuilder getRequestBuilder = AndroidNetworking.get(AppConstants.URL_CHECK_PUB);
                        // Inside the listener, this refers to the anonymous listener rather than
                        // the activity, so this request and the next carry different tags from the
                        // first.
                        getRequestBuilder.setTag(this);
                        getRequestBuilder.setPriority(Priority.LOW);
                        getRequestBuilder.build().getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                String data = response.toString();
                                PreferenceUtils.getInstance(LoadingActivity.this).putCheckPubData(data);

                                ANRequest.GetRequestBuilder getRequestBuilder = AndroidNetworking.get("https://updates.example/app/api/get_version.json");
                                getRequestBuilder.setTag(this);
                                getRequestBuilder.setPriority(Priority.LOW);
                                getRequestBuilder.build().getAsJSONObject(new JSONObjectRequestListener() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        try {
                                            String data = response.toString();
                                            // The raw response is stored before its fields are
                                            // read, so it is kept even when parsing fails below.
                                            PreferenceUtils.getInstance(LoadingActivity.this).putUpdateData(data);

                                            // A missing or mistyped key throws JSONException,
                                            // which is handled below by continuing without a
                                            // dialog.
                                            int versionCodeServer = response.getInt("version_code");
                                            String version = response.getString("version");
                                            boolean requireUpdate = response.getBoolean("require_update");
                                            boolean disableOnline = response.getBoolean("disable_online");

                                            // Built-in version code compared with the server's
                                            // value: a server code of 7 shows the dialog, while 6
                                            // or lower continues normally.
                                            int versionCodeLocal = 6;
                                            if (versionCodeLocal < versionCodeServer) {
                                                // For a required update, whether the dialog blocks
                                                // continuing follows disable_online; otherwise the
                                                // dialog always offers Later.
                                                if (requireUpdate) {
                                                    showDialogUpdateVersion(disableOnline, version);
                                                } else {
                                                    showDialogUpdateVersion(false, version);
                                                }
                                            } else {
                                                checkFinishPermission();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            checkFinishPermission();
                                        }

                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        // A failed version request continues silently, unlike the
                                        // two earlier failures, which show server_update_error
                                        // first.
                                        checkFinishPermission();
                                    }
                                });
                            }

                            @Override
                            public void onError(ANError anError) {
                                showMessage(getString(R.string.server_update_error));
                                checkFinishPermission();
                            }
                        });
                    }

                    @Override
                    public void onError(ANError anError) {
                        showMessage(getString(R.string.server_update_error));
                        checkFinishPermission();
                    }
                });
            } else {
                // Within the hour no request is sent; checkTypeAds runs on the saved preferences
                // instead.
                PreferenceUtils.getInstance(this).checkTypeAds();
                checkFinishPermission();
            }
        } else {
            checkFinishPermission();
        }
    }

    public void checkFinishPermission() {
        int permission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        // If either permission is denied, the user is sent to PermissionActivity; both must be
        // granted to reach MainActivity.
        if (permission1 == PackageManager.PERMISSION_DENIED || permission2 == PackageManager.PERMISSION_DENIED) {
            Intent inPermission = new Intent(this, PermissionActivity.class);
            startActivity(inPermission);
            finish();
        } else {
            if (AppUtils.isOnline(this)) {
                // The countdown lasts 2500 ms and asks for a tick every millisecond, though ticks
                // arrive only as often as the main thread allows.
                mCountDownTimer = new CountDownTimer(2500, 1) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Shows elapsed time as progress: with 1000 ms left, the bar shows 1500.
                        mNumberProgressBar.setProgress((int) (2500 - millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        Intent inMain = new Intent(LoadingActivity.this, MainActivity.class);
                        // Only the online path flags MainActivity with show_ads; the offline path
                        // starts it with no extra.
                        inMain.putExtra("show_ads", true);
                        startActivity(inMain);
                        finish();
                    }
                }.start();
            } else {
                Intent inMain = new Intent(LoadingActivity.this, MainActivity.class);
                startActivity(inMain);
                finish();
            }
        }
    }

    /**
     * Builds the update dialog; when require is true, Later is hidden and the dialog cannot be
     * cancelled, so Update is the only way out.
     */
    public void showDialogUpdateVersion(boolean require, String version) {
        dialogUpdateVerSion = new Dialog(this);
        dialogUpdateVerSion.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogUpdateVerSion.setContentView(R.layout.dialog_update_version);
        // A required update offers no "later" and cannot be cancelled.
        dialogUpdateVerSion.setCancelable(!require);
        ((TextView) dialogUpdateVerSion.findViewById(R.id.txt_version)).setText(version);
        dialogUpdateVerSion.findViewById(R.id.btn_update).setOnClickListener(this::onUpdateClick);
        View btnLater = dialogUpdateVerSion.findViewById(R.id.btn_later);
        btnLater.setOnClickListener(this::onLaterClick);
        btnLater.setVisibility(require ? View.GONE : View.VISIBLE);
        dialogUpdateVerSion.show();
    }

    /**
     * Finishes after opening the store, so the user does not continue into the app from this
     * screen.
     */
    private void onUpdateClick(View view) {
        openAppInGooglePlay(getPackageName());
        dialogUpdateVerSion.dismiss();
        finish();
    }

    /**
     * Routing runs before dismiss; checkFinishPermission may finish the activity or start the
     * countdown, and the dialog is closed afterwards.
     */
    private void onLaterClick(View v) {
        checkFinishPermission();
        dialogUpdateVerSion.dismiss();
    }

    /**
     * ButterKnife.bind looks up LoadingActivity_ViewBinding for this class, which fills
     * mNumberProgressBar.
     */
    public void init() {
        ButterKnife.bind(this);
    }
}
