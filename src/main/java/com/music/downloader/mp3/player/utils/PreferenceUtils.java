/*
 * Gives typed access to the app's default SharedPreferences through one lazily created shared
 * instance. Each setter writes with apply, so later reads through this object see the value at
 * once while the disk write happens in the background. Besides simple settings, it keeps three
 * JSON strings: update info read by isBlockOnline, a pub list read by getCheckPubData, and an ad
 * config from which checkTypeAds derives the ad type. That type is stored under TYPE_ADS and
 * returned by getTypeADs.
 */
package com.music.downloader.mp3.player.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreferenceUtils {
    public static PreferenceUtils sInstance;
    public SharedPreferences mPref;

    public PreferenceUtils(Context context) {
        mPref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PreferenceUtils getInstance(Context context) {
        if (sInstance == null) {
            // Only the first call's context is used; later calls return the same instance,
            // whatever context they pass.
            sInstance = new PreferenceUtils(context.getApplicationContext());
        }

        return sInstance;
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * A missing key reads as false here, as an empty string in getString and as 0 in getInt.
     */
    public final boolean getBoolean(String key) {
        return mPref.getBoolean(key, /*default value*/false);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public final String getString(String key) {
        return mPref.getString(key, "");
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public final int getInt(String key) {
        return mPref.getInt(key, /*default value*/0);
    }

    public void putTrending(String value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString("com.gspro.musicdownloader.TRENDING", value);
        editor.apply();
    }

    public final String getTrending() {
        // Returns the fixed built-in value when nothing has been stored yet.
        return mPref.getString("com.gspro.musicdownloader.TRENDING", "bp=4gIuCggvbS8wNHJsZhIiUExGZ3F1TG5MNTlhbVBud2pLbmNhZUp3MDYzZlU1M3Q0cA%3D%3D");
    }

    public void setFirstTrending(boolean value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean("com.gspro.musicdownloader.FIRST_TRENDING", value);
        editor.apply();
    }

    public boolean getFirstTrending() {
        return mPref.getBoolean("com.gspro.musicdownloader.FIRST_TRENDING", false);
    }

    public void putPositionTrending(int value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt("com.gspro.musicdownloader.POSITION_TRENDING", value);
        editor.apply();
    }

    public final int getPositionTrending() {
        // Defaults to 36 when unset, unlike the other int getters, which default to 0.
        return mPref.getInt("com.gspro.musicdownloader.POSITION_TRENDING", 36);
    }

    /**
     * Stores the current counter plus one; starting from the default of 0, the first call stores
     * 1.
     */
    public void setIDPlaylist() {
        int id = getIDPlaylist() + 1;
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt("PREF_ID_PLAYLIST", id);
        editor.apply();

    }

    public final int getIDPlaylist() {
        return mPref.getInt("PREF_ID_PLAYLIST" , 0);
    }

    public void setSpinnerPos(int position) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt("com.gspro.musicdownloader.SPINER_POSITION", position);
        editor.apply();
    }

    public final int getSpinerPosition() {
        return mPref.getInt("com.gspro.musicdownloader.SPINER_POSITION", 0);
    }

    public void setBBSlider(int postion) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt("com.gspro.musicdownloader.BBSLIDER", postion);
        editor.apply();
    }

    public final int getBBSlider() {
        return mPref.getInt("com.gspro.musicdownloader.BBSLIDER", 0);
    }

    public void setVirSlider(int postion) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt("com.gspro.musicdownloader.VIRSLIDER", postion);
        editor.apply();
    }

    public final int getVirSlider() {
        return mPref.getInt("com.gspro.musicdownloader.VIRSLIDER", 0);
    }

    public void setTimmer(int minute) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt("com.gspro.musicdownloader.TIMER", minute);
        editor.apply();
    }

    public void setIsTimerOff(boolean isOff) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean("com.gspro.musicdownloader.PREF_TIMEOFF", isOff);
        editor.apply();
    }

    public void setShowAds(boolean isShowAds) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean("PREF_SHOWADS_INTRO", isShowAds);
        editor.apply();
    }


    public final String getUpdateData() {
        return mPref.getString("FREF_CHECK_UPDATE", "");
    }

    /**
     * Stored exactly as given and parsed later by isBlockOnline.
     */
    public void putUpdateData(String strUpdate) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString("FREF_CHECK_UPDATE", strUpdate);
        editor.apply();
    }

    /**
     * Expects an object with a "list" array and returns its elements as strings; a missing key
     * (read as an empty string), invalid JSON or a missing "list" yields an empty list.
     */
    public final ArrayList<String> getCheckPubData() {
        ArrayList<String> arr = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(mPref.getString("FREF_DATA_PUB", ""));
            JSONArray jsonArraypub = jsonObject.getJSONArray("list");
            for (int i = 0; i < jsonArraypub.length(); i++) {
                arr.add(jsonArraypub.get(i).toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arr;
    }
    /**
     * Stored raw; its format is only checked when getCheckPubData parses it.
     */
    public void putCheckPubData(String strData) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString("FREF_DATA_PUB", strData);
        editor.apply();
    }

    public void putCheckAdsData(String strData) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString("FREF_DATA_ADS", strData);
        editor.apply();
        // apply updates memory before it returns, so checkTypeAds already reads the new config.
        checkTypeAds();
    }

    // Ad network type: 1 = AdMob, 2 = Facebook
    public void checkTypeAds(){
        JSONObject objData ;
        int percent_AdmobVsFan;
        boolean isAdmobOff =false;
        boolean isFanOff =false;
        int type_Ads= 1;
        try {
            // With no stored config the default JSON applies; its flags are strings, which
            // JSONObject.getBoolean accepts as "true" or "false".
            objData = new JSONObject(mPref.getString("FREF_DATA_ADS", "{\"isOffAdmob\": \"false\",\"isOffFan\":\"false\",\"percent_AdmobVsFan\":50}"));
            isAdmobOff = objData.getBoolean("isOffAdmob");
            isFanOff = objData.getBoolean("isOffFan");
            percent_AdmobVsFan = objData.getInt("percent_AdmobVsFan");
        } catch (JSONException e) {
            e.printStackTrace();
            // Flags read before the failing field keep their values, and percent falls back to 50.
            percent_AdmobVsFan = 50;
        }
        if (isAdmobOff){
            type_Ads = 2;
        }else {
            if(!isFanOff){
                int random = AppUtils.randomAds();
                Log.e("Random", "" + random);
                if (random > percent_AdmobVsFan ){
                    type_Ads = 2;
                }
            }
        }
        putTypeAds(type_Ads);
    }
    public final int getTypeADs() {
        // An unset value reads as type 1, which matches the default in checkTypeAds.
        Log.e("Type", "" + mPref.getInt("TYPE_ADS", 1));
        return mPref.getInt("TYPE_ADS", 1);
    }

    public void putTypeAds(int type) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt("TYPE_ADS", type);
        editor.apply();
    }

    public final long getTimeUpdate() {
        // Returns 0 when no check time has ever been stored.
        return mPref.getLong("FREF_TIME_CHECK_UPDATE", 0);
    }

    public void putTimeUpdate(long time) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putLong("FREF_TIME_CHECK_UPDATE", time);
        editor.apply();
    }


    /**
     * Returns true only when the stored update JSON parses, holds version_code, version,
     * require_update and disable_online, has a version_code above 6 and has disable_online set to
     * true. For example, version_code 7 with disable_online true gives true, while version_code 6
     * gives false. Empty data, or any missing or mistyped field, gives false.
     */
    public boolean isBlockOnline() {
        boolean isBlock = false;
        String dataUpdate = getUpdateData();
        if (dataUpdate.length() > 0) {
            try {
                JSONObject object = new JSONObject(dataUpdate);
                int vCode = object.getInt("version_code");
                // Read to validate that the fields are present
                object.getString("version");
                object.getBoolean("require_update");
                boolean isBlockOnline = object.getBoolean("disable_online");
                if (6 < vCode && isBlockOnline) {
                    isBlock = isBlockOnline;
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return isBlock;
    }
}
