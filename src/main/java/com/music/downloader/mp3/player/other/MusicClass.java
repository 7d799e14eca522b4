/*
 * Fetches a remote config through Flurry to learn where the app config lives, then passes that
 * address to GetDataAppConfig. It also reads the user's country from the SIM or the network, and
 * wraps AdCenter banner and native ad calls with listeners that only log. The address is kept in
 * the static UrlAppConfig, so later readers see whichever value the last config callback wrote.
 * Every method is static and works against the Activity it is given.
 */
package com.music.downloader.mp3.player.other;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryConfig;
import com.flurry.android.FlurryConfigListener;
import com.music.a.AdCenter;
import com.music.a.BannerGListener;
import com.music.a.NTBNListener;
import com.music.downloader.mp3.player.MusicUtil;
import com.player.oncrash.SecurityUtils;

import java.util.Locale;

public class MusicClass {
    /**
     * Written by the config callbacks: the activate path reads key "url" and uses the built-in
     * address as the default, and the error path uses that same address directly.
     */
    public static String UrlAppConfig;
    /**
     * Log tag shared by the ad listeners below.
     */
    public static String TAG = "";

    /**
     * Builds the Flurry agent with MusicUtil.id_flurry, registers the listener and only then
     * starts the fetch, so no callback arrives before a listener exists. An exception during setup
     * is printed and swallowed, and in that case no app config request is made.
     */
    public static void getAppMore(final Activity activity) {
        try {
            new FlurryAgent.Builder().build(activity, MusicUtil.id_flurry);
            final FlurryConfig config = FlurryConfig.getInstance();
            config.registerListener(new FlurryConfigListener() {
                @Override
                public void onFetchSuccess() {
                    // A fetched config is not readable until it is activated, and activation
                    // reports back through onActivateComplete.
                    config.activateConfig();
                }

                @Override
                public void onActivateComplete(boolean isCache) {
                    // A config without a "url" key still yields the built-in address through the
                    // getString default, so a request is made either way.
                    UrlAppConfig = config.getString("url", "https://config.example/api/json/get/app");
                    Log.d(TAG, UrlAppConfig);
                    new GetDataAppConfig(activity, UrlAppConfig).execute();
                }

                @Override
                public void onFetchNoChange() {
                    // The config activated earlier still holds, so the app config loads from it.
                    onActivateComplete(false);
                }

                @Override
                public void onFetchError(boolean isRetrying) {
                    // On fetch failure the built-in address is used straight away, whether or not
                    // Flurry is retrying.
                    UrlAppConfig = "https://config.example/api/json/get/app";
                    new GetDataAppConfig(activity, UrlAppConfig).execute();
                }
            });
            // Starts the asynchronous fetch, and its results arrive through the listener
            // registered above.
            config.fetchConfig();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when the looked-up country passes the check: offline, it closes the activity and
     * shows a connection message, otherwise it opens the MoreApps screen.
     */
    public static void redirectUser(Activity activity) {
        String country_code = getUserCountry(activity);
        if ("".equalsIgnoreCase(country_code) || "".equalsIgnoreCase(country_code) || "".equalsIgnoreCase(country_code)) {
            if (!ModUtils.isNetworkAvailable(activity)) {
                activity.finish();
                // finish only schedules teardown, so the activity is still usable as the Context
                // for this toast.
                Toast.makeText(activity, "Something went wrong with your connection, please check and try again.", Toast.LENGTH_LONG).show();
            } else {
                MoreApps.showMoreApp(activity, true);
            }
        }
    }

    /**
     * Tries the SIM country first and falls back to the network country, but CDMA phones skip the
     * network lookup. Any exception, such as a missing telephony service, ends in the empty-string
     * fallback.
     */
    public static String getUserCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            // Only a two-letter code is accepted. For example, a SIM code of "GB" returns "gb",
            // while null or another length falls through to the network check.
            if (simCountry != null && simCountry.length() == 2) {
                return simCountry.toLowerCase(Locale.US);
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toLowerCase(Locale.US);
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Registers the same three keys and the same trailing arguments for each placement name, one
     * AdCenter.setDefaultAdsFlurry call per placement.
     */
    public static void setDefaultAds(final Activity activity) {
        String key_ca = SecurityUtils.decode("");
        String key_go = SecurityUtils.decode("");
        String key_ap = SecurityUtils.decode("");

        AdCenter.setDefaultAdsFlurry(activity, "run_app", key_ca, key_go, key_ap, "", 1, 1);
        AdCenter.setDefaultAdsFlurry(activity, "viewer_file", key_ca, key_go, key_ap, "", 1, 1);
        AdCenter.setDefaultAdsFlurry(activity, "back_file", key_ca, key_go, key_ap, "", 1, 1);
        AdCenter.setDefaultAdsFlurry(activity, "back_app", key_ca, key_go, key_ap, "", 1, 1);
        AdCenter.setDefaultAdsFlurry(activity, "", key_ca, key_go, key_ap, "", 1, 1);
    }

    /**
     * Places a banner at main_position through AdCenter.showBannerG. Errors are logged under the
     * "banner" tag, and a successful load does nothing.
     */
    public static void showBannerOverView(String view_name, Activity activity, int main_position) {
        AdCenter.showBannerG(view_name, activity, main_position, new BannerGListener() {
            @Override
            public void onError(String error) {
                Log.e("banner", "Error" + error);
            }

            @Override
            public void onLoaded(String msg) {
            }
        });
    }

    /**
     * The container is looked up by its id name. The result is logged whether or not the banner
     * was displayed.
     */
    public static void showBannerWithNameView(String view_name, Activity activity, String containerId) {
        AdCenter.showBanner(view_name, activity, containerId, new NTBNListener() { // Show banner with view_name, activity, container name
            @Override
            public void onFinish(boolean isDisplay, String info) {
                Log.e(TAG,"showBannerWithNameView" + info);
            }
        });
    }

    /**
     * Same as the name-based version, but with a container view the caller already holds.
     */
    public static void showBannerWithView(String view_name, Activity activity, ViewGroup container) {
        AdCenter.showBanner(view_name, activity, container, new NTBNListener() { // show banner with view_name, activity
            @Override
            public void onFinish(boolean isDisplay, String info) {
                Log.e(TAG,"showBannerWithView" + info);
            }
        });
    }

    /**
     * Native ad counterpart of showBannerWithNameView, with the container found by its id name.
     */
    public static void showNativeWithNameView(String view_name, Activity activity, String containerId) {
        AdCenter.showNative(view_name, activity, containerId, new NTBNListener() { // Show Native with view_name, activity, container name
            @Override
            public void onFinish(boolean isDisplay, String info) {
                Log.e(TAG,"showNativeWithNameView" + info);
            }
        });
    }

    /**
     * Native ad counterpart of showBannerWithView, with the container passed in directly.
     */
    public static void showNativeWithView(String view_name, Activity activity, ViewGroup container) {
        AdCenter.showNative(view_name, activity, container, new NTBNListener() { // Show native with view_name, activity, container
            @Override
            public void onFinish(boolean isDisplay, String info) {
                Log.e(TAG,"showNativeWithView" + info);
            }
        });
    }
}
