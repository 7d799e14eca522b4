/*
 * Shows a five-star rating dialog in which tapping a star sets the rating and redraws the row.
 * Submit sends a rating above three to the store listing and anything lower to an email chooser
 * for feedback. The store path sets a preference flag, which makes showRateLater skip the dialog
 * from then on. When isFinish is set, cancel, submit and back all finish the host activity, and
 * showRateLater finishes it as well when it decides not to show. A static counter shared by all
 * instances picks which showRateLater calls show the dialog.
 */
package com.music.downloader.mp3.player.other;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RateApp extends Dialog {
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    private TextView txt_cancel;
    private TextView txt_submit;
    private LinearLayout llListStar;
    /**
     * Preference key written by openRate and read by showRateLater.
     */
    private static String TAG_SHOW_RATE = "TAG_SHOW_RATE";
    private static String TAG_COUNT_SHOW_RATE = "TAG_COUNT_SHOW_RATE";

    private Activity mActivity;
    private boolean isFinish = false;
    /**
     * Starts at 4, so submitting without touching a star takes the store path.
     */
    private int star = 4;

    /**
     * Static, so it counts calls across all dialogs in the process and resets only when the
     * process restarts.
     */
    static int count;

    /**
     * The layout and view ids are looked up by name through ModUtils. The content must be set
     * before findViews, because lookups before that find no views.
     */
    public RateApp(Activity activity, boolean isFinish) {
        super(activity);
        this.mActivity = activity;
        this.isFinish = isFinish;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ModUtils.getIdLayout(activity, "dialog_5_star"));
        findViews();
    }

    private void findViews() {
        star1 = findViewById(ModUtils.findViewId(mActivity, "star_1"));
        star2 = findViewById(ModUtils.findViewId(mActivity, "star_2"));
        star3 = findViewById(ModUtils.findViewId(mActivity, "star_3"));
        star4 = findViewById(ModUtils.findViewId(mActivity, "star_4"));
        star5 = findViewById(ModUtils.findViewId(mActivity, "star_5"));

        txt_cancel = findViewById(ModUtils.findViewId(mActivity, "txt_cancel"));
        txt_submit = findViewById(ModUtils.findViewId(mActivity, "txt_submit"));

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDismissDialog();
                // The host closes only when the caller asked for it.
                if (isFinish) {
                    mActivity.finish();
                }
            }
        });

        txt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ratings 4 and 5 go to the store, and 1 to 3 go to email feedback.
                if (star > 3) {
                    openRate();
                } else {
                    exitRate();
                }
            }
        });

        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 1;
                // "_star1" marks a selected star and "_star2" an unselected one. Tapping star n
                // fills stars 1 to n; for example, star 3 fills three and clears two.
                star1.setImageResource(ModUtils.getIdDrawable(mActivity, "_star1"));
                star2.setImageResource(ModUtils.getIdDrawable(mActivity, "_star2"));
                star3.setImageResource(ModUtils.getIdDrawable(mActivity, "_star2"));
                star4.setImageResource(ModUtils.getIdDrawable(mActivity, "_star2"));
                star5.setImageResource(ModUtils.getIdDrawable(mActivity, "_star2"));
            }
        });

        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 2;
                star1.setImageResource(ModUtils.getIdDrawable(mActivity, "_star1"));
                star2.setImageResource(ModUtils.getIdDrawable(mActivity, "_star1"));
                star3.setImageResource(ModUtils.getIdDrawable(mActivity, "_star2"));
                star4.setImageResource(ModUtils.getIdDrawable(mActivity, "_star2"));
                star5.setImageResource(ModUtils.getIdDrawable(mActivity, "_star2"));
            }
        });

        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 3;
                star1.setImageResource(ModUtils.getIdDrawable(mActivity, "_star1"));
                star2.setImageResource(ModUtils.getIdDrawable(mActivity, "_star1"));
                star3.setImageResource(ModUtils.getIdDrawable(mActivity, "_star1"));
                star4.setImageResource(ModUtils.getIdDrawable(mActivity, "_star2"));
                star5.setImageResource(ModUtils.getIdDrawable(mActivity, "_star2"));
            }
        });

        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 4;
                star1.setImageResource(ModUtils.getIdDrawable(mActivity, "_star1"));
                star2.setImageResource(ModUtils.getIdDrawable(mActivity, "_star1"));
                star3.setImageResource(ModUtils.getIdDrawable(mActivity, "_star1"));
                star4.setImageResource(ModUtils.getIdDrawable(mActivity, "_star1"));
                star5.setImageResource(ModUtils.getIdDrawable(mActivity, "_star2"));
            }
        });

        star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                star = 5;
                star1.setImageResource(ModUtils.getIdDrawable(mActivity, "_star1"));
                star2.setImageResource(ModUtils.getIdDrawable(mActivity, "_star1"));
                star3.setImageResource(ModUtils.getIdDrawable(mActivity, "_star1"));
                star4.setImageResource(ModUtils.getIdDrawable(mActivity, "_star1"));
                star5.setImageResource(ModUtils.getIdDrawable(mActivity, "_star1"));
            }
        });

    }

    /**
     * Dismisses the dialog first, then opens a chooser for a mailto intent. It does not set
     * TAG_SHOW_RATE, so later showRateLater calls can still show the dialog.
     */
    public void exitRate() {
        mDismissDialog();
        String need = "Review For ";// Name Of App Rate
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@mail.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, need);
        mActivity.startActivity(Intent.createChooser(emailIntent, null));
        if (isFinish) {
            mActivity.finish();
        }
    }

    /**
     * Opens this app's own store page, then sets the flag so that later showRateLater calls skip
     * the dialog.
     */
    public void openRate() {
        ModUtils.goToMarket(mActivity, mActivity.getPackageName());
        SharedPreferencesUtil.setTagEnable(mActivity, TAG_SHOW_RATE, true);
        mDismissDialog();
        if (isFinish) {
            mActivity.finish();
        }
    }

    /**
     * Shows the dialog at once, ignoring both the counter and the flag.
     */
    public static void showRateNow(Activity activity, boolean isFinish) {
        RateApp dialog = new RateApp(activity, isFinish);
        dialog.show();
    }

    /**
     * Three outcomes: the flag is set, so no dialog; the counter hits, so the dialog shows;
     * otherwise no dialog. In both no-dialog cases the host finishes when isFinish is true.
     */
    public static void showRateLater(Activity activity, int countShow, boolean isFinish) {
        if (SharedPreferencesUtil.isTagEnable(activity, TAG_SHOW_RATE, false)) {
            if (isFinish) {
                activity.finish();
            }
        } else if (isShowRate(countShow)) {
            RateApp dialog = new RateApp(activity, isFinish);
            dialog.show();
        } else {
            if (isFinish) {
                activity.finish();
            }
        }
    }


    /**
     * Increments the static count, then tests for a multiple of countShow. With countShow 3, calls
     * 3, 6 and 9 return true. A countShow of zero throws ArithmeticException from the modulo.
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

    /**
     * Returns without dismissing when the host is destroyed (API 17 and later) or finishing (older
     * versions), so a closing window is not touched. Otherwise it dismisses only a dialog that is
     * showing.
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
        if (!mActivity.isFinishing() && mActivity != null) {
            if (this.isShowing()) {
                this.dismiss();
            }
        }
    }


    /**
     * Behaves like cancel: dismiss, then finish the host when requested.
     */
    @Override
    public void onBackPressed() {
        mDismissDialog();
        if (isFinish) {
            mActivity.finish();
        }
    }
}
