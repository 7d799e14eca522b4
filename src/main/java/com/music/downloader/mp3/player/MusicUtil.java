/*
 * Runs the app's ad flow from static state. start builds a table that maps Activity class names to
 * ad params, shows a blocking loading dialog and initialises AdCenter. AdCenter's listener
 * callbacks then move each param through loading, loaded, run, showing and error buffers. Screen
 * callbacks record the current Activity and, when its class is in the table, mark that param so
 * the next onScreenStart loads and runs it. checkTimeRunning posts a timeout that clears a param
 * and closes the dialog if the ad never arrives, and a stored purchase flag under key a suppresses
 * ads and the dialog.
 */
package com.music.downloader.mp3.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.facebook.ads.AdSettings;
import com.music.a.AdCenter;
import com.music.a.AdsListener;
import com.music.a.NTBNListener;
import com.music.a.RequestListener;
import com.music.downloader.mp3.player.other.ModUtils;
import com.music.downloader.mp3.player.other.MusicClass;

import java.util.HashMap;
import java.util.Map;

/**
 * All fields and most methods are static, so every Activity shares one dialog, one pending timeout
 * runnable and one set of ad-state buffers.
 */
public class MusicUtil {
    /**
     * Passed as the second argument to AdCenter.init in initAdsNetwork.
     */
    public static String id_flurry = "YOUR_FLURRY_API_KEY";
    private static final String TAG = "AdsUtil";
    /**
     * The single loading dialog: showDialog replaces it when its owner Activity differs, and only
     * DismissTask or showDialog's cancel closes it.
     */
    private static Dialog mDialog;
    /**
     * The most recent dismissal request; dismissDialog cancels any earlier one before starting a
     * new one.
     */
    private static DismissTask mDismissTask;

    // Ad states, each kept as the concatenated params currently in that state
    private static StringBuilder adsLoaded = new StringBuilder();
    private static StringBuilder adsError = new StringBuilder();
    private static StringBuilder adsLoading = new StringBuilder();
    private static StringBuilder adsShowed = new StringBuilder();
    /**
     * Params a caller is waiting to display; onLoaded checks this to decide whether to show the ad
     * the moment it loads.
     */
    private static StringBuilder runAds = new StringBuilder();
    /**
     * Params requested through loadAndRunads; onLoaded skips its own showAds for these, and the
     * timeout treats them as pending until clear removes them.
     */
    private static StringBuilder loadandrunads = new StringBuilder();
    /**
     * Registered with AdSettings.addTestDevice in start.
     */
    private static String hased_id = "YOUR_TEST_DEVICE_HASH";
    /**
     * Set false in start when the purchase flag is stored; it gates loading, showing and the ad
     * paths that open the dialog.
     */
    private static boolean isShowads = true;
    /**
     * The timeout currently posted on handler; checkTimeRunning removes the previous one first, so
     * at most one timeout is pending.
     */
    private static Runnable mRunnable;
    private static Handler handler = new Handler();
    /**
     * Updated by start, loadAndRunads, runAds and both screen callbacks; onLoaded shows ads on
     * this Activity, which may differ from the one that asked.
     */
    private static Activity mCurrentActivity;
    /**
     * Set once init succeeds with ads enabled; after that changeScreen no longer schedules the
     * main-screen param.
     */
    private static boolean isDataLoaded = false;
    /**
     * Main-screen param waiting for init; onFinish consumes it and sets it back to null. While it
     * equals a param, that param gets the longer 15 s timeout.
     */
    private static String param_startapp = null;
    /**
     * Maps a key to {param, fully qualified Activity class name}; key 0 is the main screen and
     * gets special handling in changeScreen and onFinish.
     */
    private static HashMap<Integer, String[]> listParamAds;
    /**
     * Set when the exit_app param reports loaded.
     */
    public static boolean isLoadedBackExitAds = false;
    /**
     * Read from AdCenter.isIron after init; when true, dismissal empties every loaded mark and
     * clear leaves adsLoaded alone.
     */
    private static boolean iron = false;
    /**
     * True between a load and its dismissal in iron mode; while true, loadAds may request again
     * even though the param is already marked loaded.
     */
    private static boolean iron_loaded = false;
    /**
     * Handoff from changeScreen (via onScreenCreated) to onScreenStart: the chosen param is loaded
     * and run on start, then the flag resets whether or not it was used.
     */
    private static boolean isloadAndShowAds = false;
    private static String param_current = "";

    /**
     * The ad listener is registered inside the init callback, so ad events are handled only after
     * init has answered; any setup exception is printed and swallowed.
     */
    private static void initAdsNetwork(final Activity context) {
        try {
            Log.d(TAG, "initAdsNetwork");
            AdCenter.init(context, id_flurry, 10, new RequestListener() {
                @Override
                public void onFinish(int status, String response) {
                    Log.d(TAG, "status=" + status);
                    AdCenter.setAdListener(new AdsListener() {
                        @Override
                        public void onDismissed(String param) {
                            Log.d(TAG, "onDismissed  " + param + " ");
                            dismissDialog();
                            // Resets every buffer for the param so the next request for it starts
                            // from nothing.
                            clear(param);
                            if (param.equals("exit_app")) {
                                exit_app();
                            }
                            // deleteAdsLoaded empties the whole loaded buffer when iron is true,
                            // not just this param.
                            if (iron) {
                                iron_loaded = false;
                                deleteAdsLoaded(param);
                            }
                        }

                        @Override
                        public void onError(String param, String msg) {
                            Log.d(TAG, "onError " + param + ": " + msg);
                            // Recording the error first makes a later runAds for this param take
                            // its error branch.
                            setAdsError(param);

                            if (param.equals("exit_app")) {
                                exit_app();
                            }

                            // If the ad was on screen, or a caller is waiting on the load, the
                            // param is reset and the dialog closed; a failed background preload
                            // only drops its loading mark and keeps the error recorded.
                            if (isAdsShowing(param)) {
                                clear(param);
                                dismissDialog();
                            } else if (isAdsLoading(param) && isRunAds(param)) {
                                clear(param);
                                dismissDialog();
                            } else if (isAdsLoading(param)) {
                                deleteAdsLoading(param);
                            }
                        }

                        @Override
                        public void onLoaded(String param) {
                            Log.d(TAG, "onLoaded  " + param + " run ads=" + isRunAds(param) + " " + isAdsLoading(param));
                            if (iron) {
                                iron_loaded = true;
                            }
                            // Moves the param from loading to loaded before deciding whether to
                            // display it.
                            setAdsLoaded(param);
                            deleteAdsLoading(param);
                            // Displays at once only when a caller is waiting, ads are enabled and
                            // the param was not requested through loadAndRunads.
                            if (isRunAds(param) && isShowads && !isAdsLoadAndRun(param)) {
                                showAds(mCurrentActivity, param);
                            }
                            if (param.equals("exit_app")) {
                                isLoadedBackExitAds = true;
                            }
                        }

                        @Override
                        public void onStartLoad(String param) {
                            Log.e("", "onStartLoad " + param);
                        }

                        @Override
                        public void onAdOpened(String param) {
                            Log.e("", "onAdOpened " + param);
                            // The dialog stays up for 2 seconds after the ad opens, then is
                            // dismissed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                }
                            }, 2000);
                        }


                    });
                    iron = AdCenter.isIron(context);
                    // A status of 1 counts as success; any other status, or ads being off, just
                    // closes the dialog that start opened.
                    if (status == 1 && isShowads) {
                        isDataLoaded = true;

                        boolean isShowMain = false;
                        // The start param runs only if the current Activity is the class
                        // registered under key 0; otherwise the dialog is dismissed and
                        // param_startapp stays set.
                        if (listParamAds != null && listParamAds.get(0) != null) {
                            String myClassStr = mCurrentActivity.getClass().getName();
                            if (myClassStr.equalsIgnoreCase(listParamAds.get(0)[1])) {
                                isShowMain = true;
                            }
                        }
                        if (param_startapp != null && isShowMain) {
                            // param_startapp is still set here, so this posts a 15 s timeout;
                            // loadAndRunads may post it again, which replaces this one, and only
                            // then is param_startapp cleared.
                            checkTimeRunning(param_startapp);
                            loadAndRunads(mCurrentActivity, param_startapp);
                            param_startapp = null;
                        } else {
                            dismissDialog();
                        }

                    } else {
                        dismissDialog();
                    }
                }

                @Override
                public void onScreenCreated(Object screen) {
                    // Only Activity screens update mCurrentActivity; changeScreen still runs for
                    // any screen object.
                    if (screen instanceof Activity) {
                        mCurrentActivity = (Activity) screen;
                        Log.d(TAG, mCurrentActivity.toString());
                    }
                    changeScreen(screen);
                }

                @Override
                public void onScreenStart(Object screen) {
                    if (screen instanceof Activity) {
                        mCurrentActivity = (Activity) screen;
                    }
                    // runAds after loadAds shows the dialog while the request is pending, or shows
                    // the ad at once if it was already loaded.
                    if (isloadAndShowAds && !param_current.equals("")) {
                        loadAds(mCurrentActivity, param_current);
                        runAds(mCurrentActivity, param_current);
                    }
                    isloadAndShowAds = false;
                }

                @Override
                public void onUpdate(boolean isForceUpdate) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void exit_app() {
        try {
            Log.d(TAG, "exit_app");
            // With a MainActivity instance, the exit image view is made visible and the Activity
            // finishes after 1.5 s; without one, or on any exception, the process ends through
            // System.exit.
            final Activity activity = MainActivity.getInstance();
            if (activity != null) {
                ModUtils.visibleView(activity, "img_exit");
                new CountDownTimer(1500, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        activity.finish();
                        Log.d(TAG, "exit_app");
                    }
                }.start();
            } else
                System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(0);
        }
    }


    /**
     * The only instance method here; the native ad is skipped once the purchase flag is stored.
     */
    public void createNative(Activity activity, ViewGroup layout, NTBNListener nativeListener) {
        if (!isBuy(activity, "a")) {
            AdCenter.showNative("native", activity, layout, nativeListener);
        }
    }


    /**
     * Starts MainActivity and finishes the caller after a 1 s delay on a new Handler.
     */
    private static void intentToMain(final Activity activity) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }, 1000);
    }

    /**
     * Turns off the transition animation for Activities, then compares the screen's class name
     * case-insensitively with the table and marks the first match to run at onScreenStart.
     */
    public static void changeScreen(final Object screen) {
        try {
            if (screen instanceof Activity) {
                ((Activity) screen).overridePendingTransition(0, 0);
            }
            final String myClassStr = screen.getClass().getName();
            // Nothing is scheduled before start has built the table or while offline.
            if (listParamAds == null)
                return;
            if (!isNetworkAvailable(mCurrentActivity))
                return;

            for (Map.Entry<Integer, String[]> entry : listParamAds.entrySet()) {
                try {
                    if (myClassStr.equalsIgnoreCase(entry.getValue()[1])) {
                        // The main screen is scheduled only before init has succeeded and only
                        // once. If param_startapp is already pending, the method returns without
                        // marking, so onFinish runs it; on the first visit it sets param_startapp
                        // and also marks it for onScreenStart.
                        if (entry.getKey() == 0) {
                            if (isDataLoaded)
                                return;
                            if (param_startapp != null)
                                return;
                            if (param_startapp == null)
                                param_startapp = listParamAds.get(0)[0];
                        }
                        Log.d(TAG, " entry" + entry.getValue()[0] + " ");
                        isloadAndShowAds = true;
                        param_current = entry.getValue()[0];

                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void putData(int key, String param, String aClass) {
        listParamAds.put(key, new String[]{param, aClass});
    }

    /**
     * Allocates listParamAds and sets isShowads, which the other methods read, so it needs to run
     * before them; changeScreen returns early while the table is null.
     */
    public static void start(final Activity activity) {

        MusicClass.getAppMore(activity);
        Log.d(TAG, "START");
        mCurrentActivity = activity;
        listParamAds = new HashMap<>();
        // Key 3 is not used, so keys are not contiguous; lookups go through entries or key 0 only.
        putData(0, "run_app", "com.music.downloader.mp3.player.ui.activity.main.MainActivity");
        putData(1, "CategoryActivity", "com.music.downloader.mp3.player.ui.activity.category.CategoryActivity");
        putData(2, "PlayerActivity", "com.music.downloader.mp3.player.ui.activity.PlayerActivity");
        putData(4, "ListSongActivity", "com.music.downloader.mp3.player.ui.activity.ListSongActivity");
        putData(5, "DownloadManagerActivity", "com.music.downloader.mp3.player.ui.activity.download.DownloadManagerActivity");


        isShowads = !isBuy(activity, "a");
        AdSettings.addTestDevice(hased_id);

        // Resetting this on each start lets a new start schedule the main-screen param again.
        isDataLoaded = false;
        if (isNetworkAvailable(mCurrentActivity)) {
            if (isShowads) {
                // The dialog opens right away when entry 0 exists; onFinish closes it unless it
                // runs the start param.
                if (listParamAds.get(0) != null && param_startapp == null)
                    param_startapp = listParamAds.get(0)[0];
                if (param_startapp != null || listParamAds.get(0) != null)
                    showDialog(mCurrentActivity);
            }

            // Offline, AdCenter is not initialised and no listener is registered.
            initAdsNetwork(activity);
        }
    }


    /**
     * Does nothing while the param is already loading, so repeated calls do not stack requests.
     * Offline or with ads off, it resets the param, closes the dialog and, for exit_app, exits at
     * once.
     */
    public static void loadAndRunads(Activity activity, String param) {
        mCurrentActivity = activity;
        if (isShowads && isNetworkAvailable(activity)) {
            if (!isAdsLoading(param)) {
                showDialog(activity);
                setRunAds(param);
                setAdsLoadAndRun(param);
                loadAndShowAds(activity, param);
                checkTimeRunning(param);
            }
        } else {
            if (param.equals("exit_app"))
                exit_app();
            clear(param);
            dismissDialog();

        }
    }

    /**
     * Marking the param loading before the call lets onLoaded and onError find it; a param already
     * loaded or loading is not requested again.
     */
    private static void loadAndShowAds(Activity activity, String param) {

        try {
            if (!isAdsLoaded(param) && !isAdsLoading(param) && isShowads) {
                setAdsLoading(param);
                AdCenter.loadAndShow(activity, param);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Each buffer helper tests membership with indexOf on the concatenated string, and a delete
     * removes the first occurrence of the param's characters.
     */
    private static void setAdsLoadAndRun(String param) {
        try {
            if (loadandrunads.indexOf(param) == -1) {
                loadandrunads.append(param);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static boolean isAdsLoadAndRun(String param) {
        return loadandrunads.indexOf(param) != -1;
    }

    private static void deleteLoadAndRunAds(String param) {
        try {
            int index = loadandrunads.indexOf(param);
            if (index >= 0) {
                loadandrunads.delete(index, index + param.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the param as wanted, then takes one case: loaded shows it now; error resets it
     * (keeping loaded state in iron mode) and closes the dialog; loading restarts the timeout and
     * shows the dialog; otherwise nothing is pending, so it is cleared.
     */
    public static void runAds(Activity activity, String param) {
        mCurrentActivity = activity;
        setRunAds(param);
        Log.d(TAG, "start runAds " + isAdsLoaded(param) + " " + isAdsLoading(param) + " " + activity.toString());
        if (isAdsLoaded(param) && isShowads && isNetworkAvailable(activity)) {
            Log.d(TAG, "start runAds1 " + isAdsLoaded(param) + " " + isAdsLoading(param) + " " + activity.toString());
            showAds(activity, param);
            Log.d(TAG, "runAds ok");
            return;
        } else if (isAdsError(param)) {
            if (!iron)
                clear(param);
            dismissDialog();
            return;
        } else if (isAdsLoading(param) && isNetworkAvailable(activity)) {
            checkTimeRunning(param);
            if (isNetworkAvailable(activity) && isShowads) {
                Log.d(TAG, "loading now");
                showDialog(activity);
            }
        } else {
            clear(param);
            dismissDialog();
            return;
        }
    }

    public static void setBanner(Activity activity) {
        if (!isBuy(activity, "a")) {
            AdCenter.showBanner("iron_banner", activity, "native_banner", null);

        }

    }

    /**
     * The container is the view whose id ModUtils.findViewId returns for native_banner, cast to
     * RelativeLayout, so that view has to be a RelativeLayout.
     */
    public static void setBanner(Activity activity, View view) {
        if (!isBuy(activity, "a")) {
            AdCenter.showBanner("iron_banner", activity, (RelativeLayout) view.findViewById(ModUtils.findViewId(activity, "native_banner")), null);

        }

    }


    /**
     * Reads the flag from the private preferences file pref_a; a missing key counts as not bought.
     */
    public static boolean isBuy(Context context, String product_id) {
        SharedPreferences pref = context.getSharedPreferences("pref_a", 0);
        return pref.getBoolean(product_id, false);
    }

    private static void setBuy(Context context, String product_id, boolean value) {
        SharedPreferences pref = context.getSharedPreferences("pref_a", 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(product_id, value);
        editor.apply();
    }

    /**
     * Only true has an effect: it empties the state buffers, disables ads in AdCenter and stores
     * the flag; passing false never removes a stored purchase.
     */
    public static void setBilling(Context context, boolean isbilling) {
        if (isbilling) {
            clearAll();
            AdCenter.setEnableAds(false);
            setBuy(context, "a", isbilling);
        }
    }

    /**
     * Builds a near-full-screen dialog with a centred spinner and a label, and returns quietly for
     * a null or finishing Activity or once the purchase flag is stored.
     */
    public static void showDialog(Activity activity) {
        Log.d(TAG, "showDialog 1" + (activity != null && activity.isFinishing()));

        if (activity == null)
            return;

        try {
            if (activity.isFinishing())
                return;

            try {
                if (isBuy(activity, "a"))
                    return;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An existing dialog is kept only if it is showing and belongs to this Activity.
            // Otherwise it is replaced, because a dialog tied to another window cannot be reused.
            if (mDialog != null) {
                if (mDialog.isShowing() && activity.equals(mDialog.getOwnerActivity()))
                    return;
                else {
                    mDialog.cancel();
                    mDialog.dismiss();
                    mDialog = null;
                    Log.d(TAG, "showDialog remove");
                }
            }

            Log.d(TAG, "showDialog 2");
            DisplayMetrics displaymetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            mDialog = new Dialog(activity);
            mDialog.setOwnerActivity(activity);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            RelativeLayout rltContent = new RelativeLayout(activity);
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.parseColor("#EFF0F1")); // Changes this drawbale to use a single color instead of a gradient
            gd.setCornerRadius(10);
            gd.setStroke(2, Color.WHITE);
            rltContent.setBackground(gd);
            mDialog.setContentView(rltContent);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(mDialog.getWindow().getAttributes());
            // For a 1080x1920 display this gives 1047x1881 (97% and 98%, truncated); the same size
            // is applied again through setLayout.
            lp.width = (int) (displaymetrics.widthPixels * 0.97);
            lp.height = (int) (displaymetrics.heightPixels * 0.98);
            mDialog.getWindow().setAttributes(lp);
            // A transparent window background leaves only the rounded content drawable visible.
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mDialog.getWindow().setLayout((int) (displaymetrics.widthPixels * 0.97), (int) (displaymetrics.heightPixels * 0.98));


            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    150, 150);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

            ProgressBar progressBar_backup = new ProgressBar(activity);
            // A generated id is needed so the label's BELOW rule can refer to the progress bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                progressBar_backup.setId(View.generateViewId());
            else
                progressBar_backup.setId(ViewCompat.generateViewId());
            progressBar_backup.setLayoutParams(
                    params);
            rltContent.addView(progressBar_backup);

            params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.BELOW, progressBar_backup.getId());
            TextView txtDes = new TextView(activity);
            txtDes.setText("Ads Loading...");
            txtDes.setTextColor(Color.BLACK);
            txtDes.setLayoutParams(params);
            rltContent.addView(txtDes);

            // The user cannot close it by touch or back; only dismissDialog or a later showDialog
            // removes it.
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);
            // show is posted to the UI thread, so showDialog can be called from a listener
            // callback.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "showDialog 3");
                    mDialog.show();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing when no dialog is showing. Otherwise the dismissal runs in the task's
     * onPostExecute on the main thread, and any earlier task is cancelled so its onPostExecute
     * does not run.
     */
    public static void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            if (mDismissTask != null) {
                if (!mDismissTask.isCancelled())
                    mDismissTask.cancel(true);
                mDismissTask = null;
            }

            mDismissTask = new DismissTask();
            mDismissTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }


    /**
     * Refuses when the param is already showing, the Activity is null or ads are off, clearing the
     * param; otherwise it asks AdCenter to display and marks the param showing, so a second call
     * before dismissal is refused.
     */
    public static void showAds(final Activity activity, final String param) {

        Log.d(TAG, "show ads " + param + " " + isAdsShowing(param) + " " + isShowads + " " + (activity != null && activity.isFinishing()));
        if (isAdsShowing(param) || activity == null || !isShowads) {
            clear(param);
            dismissDialog();
            return;
        } else {
            Log.d(TAG, "show ads1 " + param);
            AdCenter.showAds(activity, param);
            setAdsShowing(param);
            return;
        }
    }

    public static void loadAds(Activity activity, String param) {
        try {
            Log.d(TAG, "start loadAds: " + param + " " + isAdsLoaded(param) + " " + isAdsLoading(param) + " " + isShowads + " " + iron);
            // Loads when the param is not yet loaded, or in iron mode after a load; for example
            // with iron and iron_loaded both true, a param already in adsLoaded is requested again
            // if it is not loading.
            if ((!isAdsLoaded(param) || iron && iron_loaded) && !isAdsLoading(param) && isShowads && isNetworkAvailable(activity)) {
                Log.d(TAG, "start loadAds1: " + param + " " + isAdsLoaded(param) + " " + isAdsLoading(param) + " " + isShowads);
                setAdsLoading(param);
                AdCenter.loadAds(activity, param);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Only appends when absent, so calling a setter twice leaves a single copy of the param.
     */
    private static void setRunAds(String param) {
        try {
            if (runAds.indexOf(param) == -1) {
                runAds.append(param);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setAdsLoaded(String param) {
        try {
            if (adsLoaded.indexOf(param) == -1) {
                adsLoaded.append(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setAdsError(String param) {
        try {
            if (adsError.indexOf(param) == -1) {
                adsError.append(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setAdsShowing(String param) {
        try {
            if (adsShowed.indexOf(param) == -1) {
                adsShowed.append(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setAdsLoading(String param) {
        if (adsLoading.indexOf(param) == -1) {
            adsLoading.append(param);
        }
    }

    private static boolean isAdsLoaded(String param) {
        return adsLoaded.indexOf(param) != -1;
    }

    private static boolean isAdsError(String param) {
        try {
            if (adsError.indexOf(param) != -1) {
                return true;
            } else
                return false;


        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static boolean isAdsLoading(String param) {
        return adsLoading.indexOf(param) != -1;
    }

    private static boolean isRunAds(String param) {
        return runAds.indexOf(param) != -1;
    }


    /**
     * In iron mode every param's loaded mark is dropped at once; otherwise only this param's
     * characters are removed.
     */
    private static void deleteAdsLoaded(String param) {
        try {
            if (iron) {
                adsLoaded.setLength(0);
            } else {
                int index = adsLoaded.indexOf(param);
                if (index >= 0) {
                    adsLoaded.delete(index, index + param.length());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    private static void deleteRunAds(String param) {
        try {
            int index = runAds.indexOf(param);
            if (index >= 0) {
                runAds.delete(index, index + param.length());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Replaces any pending timeout with a new one: 8 s normally, 15 s when the param equals
     * param_startapp at the time of the call.
     */
    private static void checkTimeRunning(final String param) {
        try {
            if (handler != null && mRunnable != null) {
                handler.removeCallbacks(mRunnable);
                mRunnable = null;
            }
            int milisecond = 8000;
            if (param_startapp != null && param.equals(param_startapp))
                milisecond = 15000;
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    // The timeout acts only while the param is still wanted but not loaded, or
                    // still marked by loadAndRunads; once clear has run after dismissal or error,
                    // neither holds and it does nothing.
                    if (mCurrentActivity != null && (isRunAds(param) && !isAdsLoaded(param) ||
                            isAdsLoadAndRun(param))) {
                        Log.d(TAG, "Timeout: " + param);
                        if (param.equals("start_app")) {

                        } else if (param.equals("click_btn_search")) {

                        } else if (param.equals("click_btn_gridview")) {

                        }
                        // exit_app is triggered before clearing, so a stalled exit ad still closes
                        // the app.
                        if (param.equals("exit_app"))
                            exit_app();
                        clear(param);
                        dismissDialog();
                    }
                }
            };

            if (handler != null)
                handler.postDelayed(mRunnable, milisecond);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the loaded, error, loading and run buffers; adsShowed and loadandrunads keep their
     * contents.
     */
    private static void clearAll() {
        try {
            if (adsLoaded != null)
                adsLoaded.setLength(0);
            if (adsError != null)
                adsError.setLength(0);
            if (adsLoading != null)
                adsLoading.setLength(0);
            if (runAds != null)
                runAds.setLength(0);
        } catch (Exception e) {
            e.printStackTrace();


        }
    }

    /**
     * Resets a param in every buffer; in iron mode its loaded mark survives, so a later runAds can
     * still find it loaded.
     */
    public static void clear(String param) {
        if (!iron)
            deleteAdsLoaded(param);
        deleteAdsError(param);
        deleteAdsLoading(param);
        deleteAdsShowing(param);
        deleteRunAds(param);
        deleteLoadAndRunAds(param);
    }

    private static void deleteAdsShowing(String param) {
        try {
            int index = adsShowed.indexOf(param);
            if (index >= 0) {
                adsShowed.delete(index, index + param.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void deleteAdsError(String param) {
        try {
            int index = adsError.indexOf(param);
            if (index >= 0) {
                adsError.delete(index, index + param.length());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void deleteAdsLoading(String param) {
        try {
            int index = adsLoading.indexOf(param);
            if (index >= 0) {
                adsLoading.delete(index, index + param.length());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static boolean isAdsShowing(String param) {
        return adsShowed.indexOf(param) != -1;
    }

    /**
     * A null connectivity manager or no active network counts as offline.
     */
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager != null ? connectivityManager
                .getActiveNetworkInfo() : null;
        return info != null && info.isConnected();

    }


    /**
     * doInBackground does no work; the task exists so that onPostExecute dismisses the dialog on
     * the main thread, checking again that it is still showing.
     */
    private static class DismissTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (mDialog != null && mDialog.isShowing()) {
                    Log.d(TAG, "DissmissDialog");
                    mDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void[] params) {
            return null;
        }
    }

}
