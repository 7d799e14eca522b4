/*
 * Shows a one-button rating dialog that opens this app's store listing and records a preference
 * flag. showRateLater shows it on every countShow-th call while the flag is clear, and sets the
 * flag as soon as the dialog shows. The counter path therefore shows it at most once until the
 * preference is cleared. The host activity and the finish flag are static, so the values from the
 * last constructed dialog apply to every instance.
 */
package com.music.downloader.mp3.player.other;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class RateApp2 extends Dialog {
    /**
     * Static and overwritten by each constructor, so an older dialog acts on the newest activity.
     */
    private static Activity mActivity;
    private Button btn_rate;
    private static String TAG_SHOW_RATE = "TAG_SHOW_RATE";
    private static String TAG_COUNT_SHOW_RATE = "TAG_COUNT_SHOW_RATE";

    static int count;
    /**
     * Also static, so the last constructor call decides whether every dialog finishes its host.
     */
    private static boolean mFinish = false;

    public RateApp2(Activity activity, boolean isFinish) {
        super(activity);
        mActivity = activity;
        mFinish = isFinish;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ModUtils.getIdLayout(activity, "dialog_rate2"));
        findViews();
    }


    private void findViews() {
        btn_rate = findViewById(ModUtils.findViewId(mActivity, "btn_rate_us"));
        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRate();
            }
        });
    }

    public void openRate() {
        ModUtils.goToMarket(mActivity, mActivity.getPackageName());
        SharedPreferencesUtil.setTagEnable(mActivity, TAG_SHOW_RATE, true);
        mDismissDialog();
        if (mFinish) {
            mActivity.finish();
        }
    }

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
        if (!mActivity.isFinishing() && mActivity != null) {
            if (this.isShowing()) {
                this.dismiss();
            }
        }
    }

    public static void showRateNow(Activity activity, boolean isFinish) {
        RateApp2 dialog = new RateApp2(activity, isFinish);
        dialog.show();
    }

    /**
     * Unlike RateApp, this never finishes the activity when the dialog is skipped.
     */
    public static void showRateLater(Activity activity, int countShow, boolean isFinish) {
        if (!SharedPreferencesUtil.isTagEnable(activity, TAG_SHOW_RATE, false)) {
            if (isShowRate(countShow)) {
                RateApp2 dialog = new RateApp2(activity, isFinish);
                dialog.show();
                // The flag is set when the dialog shows, not when the button is tapped, so
                // dismissing with back also stops later prompts.
                SharedPreferencesUtil.setTagEnable(activity, TAG_SHOW_RATE, true);
            }
        }
    }

    /**
     * With countShow 2, calls 2 and 4 return true. A countShow of zero throws ArithmeticException.
     */
    private static boolean isShowRate(int countShow) {
        count++;
        if (count == countShow) {
            return true;
        }
        if (count % countShow == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        mDismissDialog();
        if (mFinish) {
            mActivity.finish();
        }
    }
}
