/*
 * Base for the app's screens. A screen registers with EventBus only while started, and only when a
 * subclass declares an @Subscribe method. Ringtone requests that lack the system write-settings
 * right wait in the ringtone field and are finished in onResume once the right is granted. The
 * class also gives helpers for permissions, the status bar, store pages, navigation-bar margins
 * and banner ads, and answers PlayerView's open request by starting PlayerActivity.
 */
package com.music.downloader.mp3.player.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.bus.StopService;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.other.ModUtils;
import com.music.downloader.mp3.player.ui.activity.PlayerActivity;
import com.music.downloader.mp3.player.ui.activity.permission.PermissionActivity;
import com.music.downloader.mp3.player.utils.ToastUtils;
import com.music.downloader.mp3.player.widget.PlayerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

public class BaseActivity extends AppCompatActivity implements PlayerView.PlayerListener {
    /** The song waiting for the write-settings right; onResume makes it the ringtone once given. */
    public Song ringtone;

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus rejects registering an object that has no @Subscribe methods, so this
        // reflective check keeps subclasses without handlers from failing here.
        if (hasSubscriber(this, BaseActivity.class)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // isRegistered covers the case where onStart skipped registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Settings.System.canWrite exists from API 23 (M), so the version test comes first; below
        // M a waiting song is never applied here.
        if (ringtone != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.System.canWrite(this)) {
            setRingoneFunction(ringtone);
            // Cleared so the ringtone is set once, not again on every later resume.
            ringtone = null;
        }
    }

    /** True when a class of subscriber below base declares an @Subscribe method. */
    static boolean hasSubscriber(Object subscriber, Class<?> base) {
        // Walks from the runtime class up to base but not into it, so methods declared on base or
        // above are not counted; the subscriber's class must be base or a descendant of it.
        // Example: for A extends BaseActivity, only A's own methods are checked.
        for (Class<?> c = subscriber.getClass(); c != base; c = c.getSuperclass()) {
            // getDeclaredMethods includes private methods but not inherited ones; the outer loop
            // supplies the inherited levels.
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Makes the song's MediaStore row the default ringtone. */
    public void setRingoneFunction(Song song) {
        try {
            // The ringtone is the song's MediaStore row, found by appending its numeric id to the
            // external audio content URI.
            Uri uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, String.valueOf(song.id));
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
            ToastUtils.success(this, getString(R.string.set_ringtone_success));
        } catch (Throwable e) {
            ToastUtils.error(this, getString(R.string.error_set_ringtone));
        }
    }

    /** False, with PermissionActivity opened, while storage or phone-state access is missing. */
    public boolean checkListPermission() {
        // Missing either permission sends the user to PermissionActivity; on false, callers should
        // not go on with work that needs these rights.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, PermissionActivity.class));
            return false;
        }
        return true;
    }

    public void changeStatusbarColor(String color) {
        // The flag is needed for setStatusBarColor to take effect. The color string must be in a
        // form Color.parseColor accepts, such as #RRGGBB, or it throws IllegalArgumentException.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.parseColor(color));
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void openAppInGooglePlay(String packageName) {
        ModUtils.goToMarket(this, packageName);
    }

    public void openPubGGPlay(String publisher) {
        openUrl("https://play.google.com/store/apps/developer?id=" + publisher);
    }

    public void rateInStore() {
        openAppInGooglePlay(getPackageName());
    }

    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Keeps the view clear of the navigation bar of a window that draws under it. */
    public void marginNavigationBar(View view) {
        // Looks up the platform's own navigation_bar_height dimension by name; an id of 0 means
        // none exists, and the margin becomes 0.
        int id = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // The view's layout params must be MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }

    /** AdMob banner into adView; the frame hides when no ad fills. */
    public void loadBanner(final FrameLayout adView) {
        // Each call makes a new banner; removeAllViews below drops any earlier one before the new
        // one is added.
        AdView banner = new AdView(this);
        banner.setAdSize(AdSize.BANNER);
        banner.setAdUnitId("YOUR_ADMOB_BANNER_ID");
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The frame is shown only once an ad loads, so callers may start with it hidden.
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });
        adView.removeAllViews();
        adView.addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }

    /** Facebook banner into bannerContainer; the container hides when no ad fills. */
    public void loadAds(final LinearLayout bannerContainer) {
        com.facebook.ads.AdView banner = new com.facebook.ads.AdView(this, "YOUR_FAN_BANNER_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        banner.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On any error the whole container hides, so no empty strip stays on screen.
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Clears any banner from an earlier call so only one stays in the container.
        bannerContainer.removeAllViews();
        bannerContainer.addView(banner);
        banner.loadAd();
    }

    /** PlayerActivity subscribes it to close itself on StopService(true). */
    public void onStopService(StopService stopService) {
    }

    /**
     * PlayerView calls this through PlayerListener; it opens the full player as a new screen on
     * top.
     */
    @Override
    public void onOpenPlayer() {
        startActivity(new Intent(this, PlayerActivity.class));
    }
}
