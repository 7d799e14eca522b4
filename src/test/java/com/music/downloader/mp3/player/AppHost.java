package com.music.downloader.mp3.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import com.flurry.android.FlurryConfig;
import com.music.downloader.mp3.player.other.MusicClass;
import com.music.downloader.mp3.player.other.ParseJson;
import com.music.downloader.mp3.player.service.DownloadMp3Service;
import com.music.downloader.mp3.player.utils.AdsOpenAppUtils;
import com.music.downloader.mp3.player.utils.FanFull;
import com.music.downloader.mp3.player.utils.FanOpenApp;
import com.music.downloader.mp3.player.utils.MusicUtils;
import com.music.downloader.mp3.player.utils.PreferenceUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.Catalogue;
import standin.StandInServer;

/**
 * Plays the host's part that Robolectric leaves out, and no more: a fresh process's static state,
 * the services the app starts or binds, the media sources ShadowMediaPlayer plays, a device's free
 * space and media store (MediaStoreStandIn), and the stand-in server for the hosts the app names.
 */
public final class AppHost {
    private static final Map<Class<?>, Service> services = new HashMap<>();
    private static final Map<DataSource, Integer> durations = new HashMap<>();
    private static int startId;

    private AppHost() {
    }

    /** Call first in each test: a new process on a new install, with the stand-in server started. */
    public static void start() {
        newProcess();
        try {
            // Flurry's config keeps what it fetched for the life of the install.
            Field fetched = FlurryConfig.class.getDeclaredField("fetched");
            fetched.setAccessible(true);
            fetched.set(FlurryConfig.getInstance(), false);
            StandInServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        StandInServer.clearFiles();
        services.clear();
        durations.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(duration(source), 0));
        ShadowStatFs.registerStats("/", 1_000_000, 1_000_000, 1_000_000);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /** Resets what a new process of the same install would not have: the app's static state. */
    public static void newProcess() {
        PreferenceUtils.sInstance = null;
        MusicUtils.adsUtils = null;
        AdsOpenAppUtils.adsUtils = null;
        FanFull.adsUtils = null;
        FanOpenApp.adsUtils = null;
        DownloadMp3Service.isServiceRunning = false;
        ParseJson.appMoreInfoArray = null;
        ParseJson.appUpdate = null;
        MusicClass.UrlAppConfig = null;
        try {
            Field eventBus = EventBus.class.getDeclaredField("defaultInstance");
            eventBus.setAccessible(true);
            eventBus.set(null, null);
            // ButterKnife's click debounce re-enables through the main looper, which each test starts afresh.
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.set(null, true);
            // MusicUtil's ad state: no dialog, screen, startup placement or marks carried over.
            for (Field field : MusicUtil.class.getDeclaredFields()) {
                field.setAccessible(true);
                if (field.getType() == StringBuilder.class) {
                    ((StringBuilder) field.get(null)).setLength(0);
                } else if (java.util.Arrays.asList("mDialog", "mCurrentActivity", "param_startapp").contains(field.getName())) {
                    field.set(null, null);
                }
            }
            // Flurry's config keeps its listeners for the life of the process.
            Field listeners = FlurryConfig.class.getDeclaredField("listeners");
            listeners.setAccessible(true);
            ((java.util.List<?>) listeners.get(FlurryConfig.getInstance())).clear();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int duration(DataSource source) {
        Integer known = durations.get(source);
        return known != null ? known : 180_000;
    }

    /** Tells ShadowMediaPlayer how long the audio at this URL or path plays. */
    public static void media(String urlOrPath, int durationMs) {
        durations.put(DataSource.toDataSource(urlOrPath), durationMs);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Creates the service once (as Android would on first start or bind) and lets bindService reach it. */
    public static <T extends Service> T host(Class<T> type) {
        Service service = services.get(type);
        if (service == null) {
            service = Robolectric.buildService(type).create().get();
            services.put(type, service);
            Intent bind = new Intent(app(), type);
            shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(bind,
                    new ComponentName(app(), type), service.onBind(bind));
        }
        return type.cast(service);
    }

    /** Delivers every intent the app passed to startService to its service, then runs the main looper. */
    @SuppressWarnings("unchecked")
    public static void pump() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            ComponentName component = intent.getComponent();
            // Robolectric lists bindService's intents too (this app binds with bare intents and
            // starts with an action or extras); a bind runs no command on Android.
            if (component == null || component.getClassName() == null
                    || intent.getAction() == null && intent.getExtras() == null) {
                continue;
            }
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(component.getClassName());
                host(type).onStartCommand(intent, 0, ++startId);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pumps and lets time pass on the main looper (100 ms a step) while background threads work,
     * until the condition holds; fails after 20 s of real time.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            pump();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 20 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The stand-in server's catalogue, for what a test expects it to serve. */
    public static Catalogue catalogue() {
        try {
            return new Catalogue(new String(java.nio.file.Files.readAllBytes(new java.io.File("stubs/catalogue.json").toPath()),
                    java.nio.charset.StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
