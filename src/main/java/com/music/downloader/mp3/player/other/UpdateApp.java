/*
 * Shows a dialog that prompts the user to install the package described by an AppUpdateInfo.
 * Content is filled in onCreate, which Dialog runs on first show. If the info is null or ModUtils
 * reports the package as installed, the labels stay as the layout defines them and the button gets
 * no listener. A compulsory value of 1 makes the dialog non-cancelable and finishes the host after
 * the button opens the store.
 */
package com.music.downloader.mp3.player.other;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

public class UpdateApp extends Dialog {
    public Activity mActivity;
    public Button btn_update;
    /**
     * Static but set by the instance constructor, so the last constructed dialog's info is used by
     * all.
     */
    public static AppUpdateInfo mAppUpdateInfo;
    public TextView txt_version;
    public TextView text_about1;
    public TextView text_about2;
    public TextView text_about3;

    public UpdateApp(Activity activity, AppUpdateInfo appUpdate) {
        super(activity);
        this.mActivity = activity;
        this.mAppUpdateInfo = appUpdate;
    }


    /**
     * requestWindowFeature must come before setContentView, and the views must be found before
     * setupUpdateApps fills them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ModUtils.getIdLayout(mActivity, "dialog_update"));
        btn_update = findViewById(ModUtils.findViewId(mActivity, "btn_update"));
        txt_version = findViewById(ModUtils.findViewId(mActivity, "txt_version"));
        text_about1 = findViewById(ModUtils.findViewId(mActivity, "txt_about1"));
        text_about2 = findViewById(ModUtils.findViewId(mActivity, "txt_about2"));
        text_about3 = findViewById(ModUtils.findViewId(mActivity, "txt_about3"));
        setupUpdateApps();
    }

    /**
     * Skips dismissing when the host is destroyed (API 17 and later) or finishing (older
     * versions), and otherwise dismisses only if the dialog is showing.
     */
    public void mDismissDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (mActivity.isDestroyed()) {
                return;
            }
        } else {
            if (mActivity.isFinishing()) {
                return;
            }
        }
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    public  void setupUpdateApps() {
        try {
            // Fills the dialog only when info exists and the named package is not already
            // installed.
            if (mAppUpdateInfo != null && !ModUtils.checkInstalled(mAppUpdateInfo.getPkg_name(), mActivity)) {
                FlurryAgent.logEvent("ShowDialogUpdateApp");
                txt_version.setText(mAppUpdateInfo.getVersion());
                text_about1.setText(mAppUpdateInfo.getAbout1());
                text_about2.setText(mAppUpdateInfo.getAbout2());
                text_about3.setText(mAppUpdateInfo.getAbout3());
                // With a value of 1, back and outside taps cannot close the dialog; any other
                // value allows it.
                if (mAppUpdateInfo.getCompulsory() == 1) {
                    setCancelable(false);
                } else {
                    setCancelable(true);
                }

                btn_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the store page for the package named in the update info, not for
                        // this app.
                        ModUtils.goToMarket(mActivity, mAppUpdateInfo.getPkg_name());
                        mDismissDialog();
                        if (mAppUpdateInfo.getCompulsory() == 1) {
                            mActivity.finish();
                        }
                    }
                });
            }

        } catch (Exception e) {
            // Any exception while filling the views is printed, and the dialog shows whatever was
            // set before it.
            e.printStackTrace();
        }
    }

}
