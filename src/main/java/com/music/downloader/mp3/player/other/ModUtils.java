/*
 * Static helpers with no state. They look up resource ids by name at run time, check the network,
 * open store pages, check installed packages, apply an asset font and find the launcher activity
 * class.
 */
package com.music.downloader.mp3.player.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.music.downloader.mp3.player.utils.AppUtils;

/**
 * Helpers of the ad kit, which finds its layouts, views and drawables by resource name.
 */
public class ModUtils {
    public static int getIdLayout(Context context, String name) {
        // getIdentifier returns 0 when no resource of that name and type exists. The name is given
        // without a file extension.
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int findViewId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int getIdDrawable(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static void visibleView(Activity activity, String name) {
        // Resolves the id by name on every call before changing visibility.
        activity.findViewById(findViewId(activity, name)).setVisibility(View.VISIBLE);
    }

    public static boolean isNetworkAvailable(Context context) {
        return AppUtils.isOnline(context);
    }

    /** Opens the store page of packageName. */
    public static void goToMarket(Activity activity, String packageName) {
        // Uses the https store URL, so whichever app handles that link, the store app or a
        // browser, opens it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }

    public static boolean checkInstalled(String packageName, Context context) {
        try {
            // Flags 0 only asks whether the package is present. NameNotFoundException is how the
            // manager reports that it is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void setFontForTextView(Context context, TextView textView) {
        // A new Typeface is created on every call, and the file must exist at
        // assets/fonts/custom_font.ttf.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/custom_font.ttf"));
    }

    /** The activity this app's launcher icon opens. */
    public static Class<?> getLauncherActivity(Context context) {
        try {
            // Follows the package's launch intent to its component's class name, then loads that
            // class. Returns null when the class cannot be loaded.
            return Class.forName(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
