/*
 * Runs one MediaPlayer for the app and builds an Equalizer, BassBoost and Virtualizer on its audio
 * session. Started intents (onStartCommand) and Control events on EventBus drive it; any action
 * onStartCommand does not know is passed on to onControl. playSong resets the player, startPlayer
 * prepares it asynchronously, and onPrepared applies the saved effects and starts playback. After
 * each change, updateAll writes the state into whatever views the activities have handed over, and
 * showNotification reposts the foreground notification. playOnline picks which list songPos
 * indexes, and prepared and loading track the player's state between those calls.
 */
package com.music.downloader.mp3.player.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.NowPlayingAdapter;
import com.music.downloader.mp3.player.base.BaseService;
import com.music.downloader.mp3.player.bus.AddToLoveSong;
import com.music.downloader.mp3.player.bus.Control;
import com.music.downloader.mp3.player.bus.EndSong;
import com.music.downloader.mp3.player.bus.StopService;
import com.music.downloader.mp3.player.database.EqualizerDao;
import com.music.downloader.mp3.player.database.OfflineSqliteHelper;
import com.music.downloader.mp3.player.database.SongListDao;
import com.music.downloader.mp3.player.database.SongListSqliteHelper;
import com.music.downloader.mp3.player.listener.GenerateUrlListener;
import com.music.downloader.mp3.player.listener.GenerateUrlMusicUtils;
import com.music.downloader.mp3.player.model.CustomPreset;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.model.VideoFromSearch;
import com.music.downloader.mp3.player.receiver.BroadcastControl;
import com.music.downloader.mp3.player.ui.activity.PlayerActivity;
import com.music.downloader.mp3.player.utils.AppUtils;
import com.music.downloader.mp3.player.utils.PreferenceUtils;
import com.music.downloader.mp3.player.utils.ToastUtils;
import com.music.downloader.mp3.player.widget.PlayerView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Plays the offline list (setListMusic + SETDATAOFFLINEPLAYER) or online items (SETDATAONLINEPLAYER,
 * whose audio URL GenerateUrlMusicUtils finds), keeps the notification, the player screen, the mini
 * players and the sleep timer up to date, and applies the equalizer, bass boost and virtualizer.
 */
public class MusicPlayerService extends BaseService implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * onBind returns this binder; getService hands callers the service itself, so bound screens
     * call its public methods directly.
     */
    private final IBinder binder = new MusicServiceBinder();
    /**
     * Created once in onCreate and reused for every song through reset in stopSong, so the effects
     * built on its session id stay attached.
     */
    public MediaPlayer mediaPlayer;
    /**
     * The effects are created in onCreate with priority 0 on the player's session, and released in
     * onDestroy.
     */
    public Equalizer equalizer;
    public BassBoost bassBoost;
    public Virtualizer virtualizer;
    public PreferenceUtils preferenceUtils;
    public SongListDao songListDao;
    public EqualizerDao equalizerDao;
    /**
     * Favourites of the default table, reloaded by refreshLoveSong; checkLoveSong matches against
     * it by file path.
     */
    public ArrayList<Song> lstLoveSong = new ArrayList<>();
    /**
     * Offline queue; setListMusic replaces it with a copy, and addSongToNext inserts into it.
     */
    public ArrayList<Song> listAudio = new ArrayList<>();
    /**
     * Online items played this session; SETDATAONLINEPLAYER appends an item only when its videoId
     * is not already present.
     */
    public ArrayList<VideoFromSearch> listOnline = new ArrayList<>();
    /** Index of the current song in listOnline when playing online, else in listAudio. */
    public int songPos;
    /**
     * prepared is true from onPrepared until the next stopSong, and only then may the player start
     * or seek; loading is true from playSong until onPrepared or stopSong.
     */
    public boolean playOnline, prepared, loading;
    /**
     * Used by nextPos under shuffle.
     */
    public Random random = new Random();
    /**
     * Main-thread handler: the progress loop and the audio URL callbacks run here, where the views
     * and the player are touched.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Sleep timer; startTimer cancels the running one before making a new one.
     */
    public CountDownTimer countDownTimer;
    /**
     * All of these stay null until an activity hands them over; the update methods check for null
     * before writing to them.
     */
    public TextView tvName, tvArtist, tvDuration, tvTimePlaying, tvTimer;
    public ImageView btnPlayPause;
    public ImageButton btnFavorite;
    public NowPlayingAdapter adapter;
    public AppCompatSeekBar seekBar;
    public LinearLayout viewLoading;
    public AVLoadingIndicatorView bufferView;
    /**
     * Mini players of the main and category screens, refreshed by initDataMain.
     */
    public PlayerView playerViewMain, playerViewCategory;
    /** Moves the time label and seek bar once a second while a song plays. */
    public Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Only tvTimePlaying is checked, because setUIConTrolPlayerActivity sets seekBar
            // together with it.
            if (mediaPlayer.isPlaying() && tvTimePlaying != null) {
                tvTimePlaying.setText(AppUtils.convertDuration(mediaPlayer.getCurrentPosition()));
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
            }
            // Reposts itself whether or not anything is playing, so the loop runs from onCreate
            // until onDestroy removes the handler's callbacks.
            handler.postDelayed(this, 1000);
        }
    };

    public class MusicServiceBinder extends Binder {
        public MusicPlayerService getService() {
            return MusicPlayerService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferenceUtils = PreferenceUtils.getInstance(this);
        // The favourites table named DEFAULT_FAVORITEDOWNLOAD decides the heart icon and the
        // AddToLoveSong flag.
        songListDao = new SongListDao(new SongListSqliteHelper(this, "DEFAULT_FAVORITEDOWNLOAD"));
        refreshLoveSong();
        equalizerDao = new EqualizerDao(new OfflineSqliteHelper(this));
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        // The effects need the player's audio session id, so they can only be built after the
        // player exists.
        equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
        bassBoost = new BassBoost(0, mediaPlayer.getAudioSessionId());
        virtualizer = new Virtualizer(0, mediaPlayer.getAudioSessionId());
        // Registers for the Control events sent by the notification and the mini players.
        EventBus.getDefault().register(this);
        // Starts the once-a-second progress loop.
        handler.post(progress);
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no Control event can reach the player after it is released
        // below.
        EventBus.getDefault().unregister(this);
        // Stops the progress loop and drops any URL results still queued on the handler.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) countDownTimer.cancel();
        // An audio URL that arrives later finds no current item and starts nothing.
        listOnline.clear();
        mediaPlayer.release();
        equalizer.release();
        bassBoost.release();
        virtualizer.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Each action carries its own extras; the value extras are cast to short before being passed
     * to the effects.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        switch (action) {
            // Plays listAudio at songPos, so setListMusic must have been called before this intent
            // is sent.
            case "com.gspro.musicdownloader.ACTION.SETDATAOFFLINEPLAYER":
                playOnline = false;
                playSong();
                break;
            // The item is read from an extra whose key is the action string itself.
            case "com.gspro.musicdownloader.ACTION.SETDATAONLINEPLAYER":
                VideoFromSearch video = intent.getParcelableExtra(action);
                songPos = -1;
                // Scans the whole list, so the last item with the same videoId wins. For example,
                // with [A, B] and B arriving, songPos becomes 1; with C arriving, C is appended
                // and songPos becomes 2.
                for (int i = 0; i < listOnline.size(); i++) {
                    if (listOnline.get(i).videoId.equals(video.videoId)) songPos = i;
                }
                if (songPos == -1) {
                    listOnline.add(video);
                    songPos = listOnline.size() - 1;
                }
                playOnline = true;
                playSong();
                break;
            // The number of minutes comes from preferences, not from the intent.
            case "com.gspro.musicdownloader.action.timer":
                startTimer();
                break;
            case "com.gspro.musicdownloader.PREF_ENABLE_EQUALIZER":
                equalizer.setEnabled(intent.getBooleanExtra(action, false));
                break;
            case "com.gspro.musicdownloader.ACTION.CHANGEPRESET":
                setBands(intent.getParcelableExtra("com.gspro.musicdownloader.PRESET_CUSTOM"));
                break;
            case "com.gspro.musicdownloader.ACTION.SLIDER1":
            case "com.gspro.musicdownloader.ACTION.SLIDER2":
            case "com.gspro.musicdownloader.ACTION.SLIDER3":
            case "com.gspro.musicdownloader.ACTION.SLIDER4":
            case "com.gspro.musicdownloader.ACTION.SLIDER5":
                // The band comes from the action's last digit: for SLIDER3, '3' - '1' = 2, so
                // SLIDER1 to SLIDER5 set bands 0 to 4. The level comes from the STRENGTH_EQUALIZER
                // extra and defaults to 0.
                equalizer.setBandLevel((short) (action.charAt(action.length() - 1) - '1'), (short) intent.getIntExtra("com.gspro.musicdownloader.STRENGTH_EQUALIZER", 0));
                break;
            case "com.gspro.musicdownloader.PREF_ENABLE_BASSBOSSTER":
                // One switch turns bass boost and the virtualizer on or off together, as
                // applyEffects also does.
                bassBoost.setEnabled(intent.getBooleanExtra(action, false));
                virtualizer.setEnabled(intent.getBooleanExtra(action, false));
                break;
            case "com.gspro.musicdownloader.ACTION.STRENGTH_BASS":
                bassBoost.setStrength((short) intent.getIntExtra("com.gspro.musicdownloader.STRENGTH_BASSBOOSTER", 0));
                break;
            case "com.gspro.musicdownloader.ACTION.STRENGTH_VITUARLIZER":
                virtualizer.setStrength((short) intent.getIntExtra("com.gspro.musicdownloader.STRENGTH_VTUARLIZER", 0));
                break;
            default:
                // play/pause, next, previous and stop can therefore also arrive as intents; any
                // other action matches nothing in onControl and does nothing.
                onControl(new Control(action));
        }
        // The system does not recreate the service with an intent after it has been killed.
        return START_NOT_STICKY;
    }

    /**
     * The player screen, the notification (through BroadcastControl) and the mini players send
     * these four actions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onControl(Control control) {
        switch (control.event) {
            case "com.gspro.musicdownloader.action.playpause":
                // Pauses if playing, resumes if prepared (paused or finished), and otherwise
                // reloads the current song, for example after an error or while nothing is loaded.
                // While a load is under way, it only refreshes the display.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else if (prepared) {
                    mediaPlayer.start();
                } else if (!loading) {
                    playSong();
                }
                updateAll();
                showNotification();
                break;
            case "com.gspro.musicdownloader.action.next":
                // moveTo ignores the -1 that nextPos returns for an empty list.
                moveTo(nextPos(true));
                break;
            case "com.gspro.musicdownloader.action.prive":
                moveTo(nextPos(false));
                break;
            case "com.gspro.musicdownloader.action.stop_music":
                stopSong();
                // Clearing both lists makes getCurentSong and getCurrentOnline return null, so
                // initDataMain hides the mini players and showNotification returns early.
                listAudio.clear();
                listOnline.clear();
                playOnline = false;
                stopForeground(true);
                updateAll();
                // The sticky StopService tells other screens that the player has closed; the next
                // playSong removes it.
                EventBus.getDefault().postSticky(new StopService(true));
                stopSelf();
                break;
        }
    }

    /**
     * The song after (forward) or before the current one: under shuffle a random other song,
     * otherwise the neighbour, wrapping round the list; -1 when the list is empty.
     */
    public int nextPos(boolean forward) {
        // Uses the size of whichever list playOnline selects, because songPos indexes that list.
        int size = playOnline ? listOnline.size() : listAudio.size();
        if (size == 0) return -1;
        if (preferenceUtils.getBoolean("com.gspro.musicdownloader.SHUFFLE_MUSIC") && size > 1) {
            // Draws from size - 1 values and skips songPos, so the current song is never picked.
            // For size 5 and songPos 2, nextInt(4) gives 0 to 3, and 2 and 3 become 3 and 4, so
            // the result is one of 0, 1, 3 or 4, in either direction.
            int pos = random.nextInt(size - 1);
            return pos >= songPos ? pos + 1 : pos;
        }
        // Adding size - 1 steps back one place without going negative. For size 5, going back from
        // 0 gives (0 + 4) % 5 = 4, and going forward from 4 gives 5 % 5 = 0. With size 1 it
        // returns 0 again, so the same song replays.
        return (songPos + (forward ? 1 : size - 1)) % size;
    }

    public void moveTo(int pos) {
        if (pos >= 0) {
            songPos = pos;
            playSong();
        }
    }

    /**
     * Loads the current song: a local file at once, an online item once its audio URL is found.
     */
    public void playSong() {
        // Does nothing when the active list is empty, so songPos is never used against an empty
        // list.
        if (playOnline ? listOnline.isEmpty() : listAudio.isEmpty()) return;
        // Resetting the player returns it to the idle state, where setDataSource is allowed.
        stopSong();
        // Removing the sticky StopService keeps screens that register later from seeing a stop
        // that is already over.
        EventBus.getDefault().removeStickyEvent(StopService.class);
        // While loading is true, play/pause neither starts a second load nor shows a play icon.
        loading = true;
        if (playOnline) {
            // The item is captured now so the URL result can be checked against whatever is
            // current when it arrives.
            VideoFromSearch video = getCurrentOnline();
            new GenerateUrlMusicUtils(this, new GenerateUrlListener() {
                @Override
                public void onGenerateUrlSongDone(String url) {
                    handler.post(() -> {
                        // A reference check: if the user has moved to another item in the
                        // meantime, the late URL is dropped and does not start the wrong song.
                        if (video == getCurrentOnline()) startPlayer(url);
                    });
                }

                @Override
                public void onGenerateUrlSongFailed() {
                    handler.post(() -> {
                        // A failure is reported only for the item still current; onError then
                        // shows the toast and clears loading.
                        if (video == getCurrentOnline()) onError(mediaPlayer, 0, 0);
                    });
                }
            }).getUrlAudio(video);
            EventBus.getDefault().postSticky(new EndSong(true));
        } else {
            startPlayer(getCurentSong().mSongPath);
            // The sticky flag lets the player screen show whether this local song is a favourite.
            EventBus.getDefault().postSticky(new AddToLoveSong(checkLoveSong()));
        }
        // Refreshes at once, so the screens show the loading state before the player is prepared.
        updateAll();
        showNotification();
    }

    public void startPlayer(String source) {
        try {
            // prepareAsync returns at once; onPrepared or onError follows later on the player's
            // callback.
            mediaPlayer.setDataSource(source);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            onError(mediaPlayer, 0, 0);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        loading = false;
        // Reapplies the saved equalizer, preset and bass settings before every song starts.
        applyEffects();
        mp.start();
        updateAll();
        showNotification();
    }

    /**
     * Repeat one (1) plays the song again; with repeat off (0) and no shuffle the last song ends
     * the list; otherwise the next song follows, wrapping round under repeat all (999).
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        int loop = preferenceUtils.getInt("com.gspro.musicdownloader.action.loop_music");
        int size = playOnline ? listOnline.size() : listAudio.size();
        // Repeat-one restarts the prepared player from 0 without loading again. Loop values other
        // than 0 and 1 take the last branch, like 999.
        if (loop == 1) {
            mp.seekTo(0);
            mp.start();
        } else if (loop == 0 && songPos == size - 1 && !preferenceUtils.getBoolean("com.gspro.musicdownloader.SHUFFLE_MUSIC")) {
            // The player stays prepared, so a later play/pause starts the finished song again. For
            // example, with loop 0, size 3 and songPos 1, the else branch moves to 2 instead.
            updateAll();
            showNotification();
        } else {
            moveTo(nextPos(true));
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Resetting clears prepared and loading, so the next play/pause calls playSong again.
        stopSong();
        ToastUtils.error(this, getString(R.string.error_play_song));
        updateAll();
        showNotification();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    public void applyEffects() {
        equalizer.setEnabled(preferenceUtils.getBoolean("com.gspro.musicdownloader.PREF_ENABLE_EQUALIZER"));
        ArrayList<CustomPreset> presets = equalizerDao.getAllPreset();
        // The saved spinner position picks a preset only when it is within range; otherwise the
        // bands stay as they are.
        if (preferenceUtils.getSpinerPosition() < presets.size()) {
            setBands(presets.get(preferenceUtils.getSpinerPosition()));
        }
        boolean bass = preferenceUtils.getBoolean("com.gspro.musicdownloader.PREF_ENABLE_BASSBOSSTER");
        bassBoost.setEnabled(bass);
        // The strengths come from the saved slider values, cast to short.
        bassBoost.setStrength((short) preferenceUtils.getBBSlider());
        virtualizer.setEnabled(bass);
        virtualizer.setStrength((short) preferenceUtils.getVirSlider());
    }

    /** Sets the five bands to the preset's levels (millibels). */
    public void setBands(CustomPreset preset) {
        int[] levels = {preset.slider1, preset.slider2, preset.slider3, preset.slider4, preset.slider5};
        // Stops at whichever is smaller, five or the device's band count: with 3 bands, only
        // slider1 to slider3 are applied.
        for (short band = 0; band < levels.length && band < equalizer.getNumberOfBands(); band++) {
            equalizer.setBandLevel(band, (short) levels[band]);
        }
    }

    /**
     * Counts down the minutes DialogTimePicker stored, shows the time left in the main screen's
     * timer label, then pauses playback.
     */
    public void startTimer() {
        // Only one countdown runs at a time; starting again restarts it from the full length.
        if (countDownTimer != null) countDownTimer.cancel();
        // Minutes become milliseconds, for example 15 × 60000 = 900000 ms, with a tick every 1000
        // ms.
        countDownTimer = new CountDownTimer(preferenceUtils.getInt("com.gspro.musicdownloader.TIMER") * 60000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvTimer != null) tvTimer.setText(AppUtils.convertDuration(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Puts the label back to the sleep-timer text once the countdown ends.
                if (tvTimer != null) tvTimer.setText(R.string.sleep_timer);
                // It pauses rather than stops, so the song stays loaded and play/pause resumes it.
                if (mediaPlayer.isPlaying()) mediaPlayer.pause();
                preferenceUtils.setIsTimerOff(true);
                updateAll();
                showNotification();
            }
        }.start();
    }

    public void showNotification() {
        // Also guards the title lookups below, which would get null from an empty list.
        if (playOnline ? listOnline.isEmpty() : listAudio.isEmpty()) return;
        // Android O and later need a channel before the notification is posted; creating it again
        // with the same id is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("MUSIC_PLAYER", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        Intent open = new Intent(this, PlayerActivity.class).putExtra("notify", "notify").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // While loading, the button shows pause, matching play/pause, which does not start a
        // second load in that state.
        boolean playing = mediaPlayer.isPlaying() || loading;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "MUSIC_PLAYER")
                .setSmallIcon(R.drawable.ic_musicplayer)
                .setContentTitle(playOnline ? getCurrentOnline().title : getCurentSong().title)
                .setContentText(playOnline ? getCurrentOnline().channelTitle : getCurentSong().artist)
                .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT))
                .addAction(R.drawable.ic_skip_previous, getString(R.string.action_previous), control("com.gspro.musicdownloader.action.prive"))
                .addAction(playing ? R.drawable.ic_pause_in_notification : R.drawable.ic_play_in_notification,
                        getString(playing ? R.string.action_pause : R.string.action_play), control("com.gspro.musicdownloader.action.playpause"))
                .addAction(R.drawable.ic_skip_next, getString(R.string.action_next), control("com.gspro.musicdownloader.action.next"))
                .addAction(R.drawable.ic_close_player, getString(R.string.action_close), control("com.gspro.musicdownloader.action.stop_music"));
        // Every call reposts under id 1, so the one notification is updated in place and the
        // service stays in the foreground.
        startForeground(1, builder.build());
    }

    public PendingIntent control(String action) {
        // All four buttons use request code 0, but their actions differ, so each PendingIntent
        // stays separate.
        Intent intent = new Intent(this, BroadcastControl.class).setAction(action);
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void updateAll() {
        initDataPlayerActivity();
        initDataMain();
    }

    public ArrayList<Song> getListAudio() {
        return listAudio;
    }

    public int getSongPos() {
        return songPos;
    }

    public void setSongPos(int songPos) {
        this.songPos = songPos;
    }

    public void setListMusic(ArrayList<Song> songs, int position) {
        // Copies the list, so later changes to the caller's list do not touch the queue; playback
        // starts only with SETDATAOFFLINEPLAYER.
        listAudio = new ArrayList<>(songs);
        songPos = position;
    }

    /** Drops the loaded song; the list and position stay. */
    public void stopSong() {
        mediaPlayer.reset();
        prepared = false;
        loading = false;
    }

    public void seekMusic(int position) {
        // A seek before prepare is ignored.
        if (prepared) mediaPlayer.seekTo(position);
    }

    public boolean isPlayOnline() {
        return playOnline;
    }

    public VideoFromSearch getCurrentOnline() {
        // Returns null when playing offline or when songPos is past the end, for example after the
        // list is cleared.
        return playOnline && songPos < listOnline.size() ? listOnline.get(songPos) : null;
    }

    public Song getCurentSong() {
        // Returns null when playing online or when songPos is past the end.
        return !playOnline && songPos < listAudio.size() ? listAudio.get(songPos) : null;
    }

    public boolean checkLoveSong() {
        for (Song song : lstLoveSong) {
            // Matches by file path, and is false whenever no local song is current.
            if (getCurentSong() != null && song.mSongPath.equals(getCurentSong().mSongPath)) return true;
        }
        return false;
    }

    public void refreshLoveSong() {
        // Must be called again after the favourites change, or the heart icon and the
        // AddToLoveSong flag stay stale.
        lstLoveSong = songListDao.getAllFavoriteSong();
    }

    public void addSongToNext(Song song) {
        // Inserts right after the current song and shifts the rest along; songPos does not change,
        // so the current song stays the same.
        listAudio.add(songPos + 1, song);
        initDataPlayerActivity();
    }

    /** Shows the current song and the player's state on the views PlayerActivity handed over. */
    public void initDataPlayerActivity() {
        // tvName stands for all the views from setUIConTrolPlayerActivity, which are set together.
        if (tvName == null) return;
        if (playOnline) {
            adapter.setListOnline(listOnline);
        } else {
            adapter.setListOffline(listAudio);
        }
        // The online item is checked first; the favourite button is only updated for local songs.
        if (getCurrentOnline() != null) {
            tvName.setText(getCurrentOnline().title);
            tvArtist.setText(getCurrentOnline().channelTitle);
        } else if (getCurentSong() != null) {
            tvName.setText(getCurentSong().title);
            tvArtist.setText(getCurentSong().artist);
            btnFavorite.setImageResource(checkLoveSong() ? R.drawable.favorite_on : R.drawable.favorite_off);
        }
        btnPlayPause.setImageResource(mediaPlayer.isPlaying() ? R.drawable.ic_pause_in_notification : R.drawable.ic_play_in_notification);
        btnPlayPause.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        bufferView.setVisibility(loading ? View.VISIBLE : View.GONE);
        viewLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Until the player is prepared, for example while loading, the seek bar and both times
        // show 0.
        seekBar.setMax(prepared ? mediaPlayer.getDuration() : 0);
        seekBar.setProgress(prepared ? mediaPlayer.getCurrentPosition() : 0);
        tvDuration.setText(AppUtils.convertDuration(prepared ? mediaPlayer.getDuration() : 0));
        tvTimePlaying.setText(AppUtils.convertDuration(prepared ? mediaPlayer.getCurrentPosition() : 0));
    }

    public void setUIConTrolPlayerActivity(TextView tvName, TextView tvArtist, ImageView btnPlayPause, TextView tvDuration,
                                           TextView tvTimePlaying, NowPlayingAdapter adapter, RecyclerView rvNowPlaying,
                                           AppCompatSeekBar seekBar, ImageButton btnFavorite, LinearLayout viewLoading,
                                           AVLoadingIndicatorView bufferView) {
        this.tvName = tvName;
        this.tvArtist = tvArtist;
        this.btnPlayPause = btnPlayPause;
        this.tvDuration = tvDuration;
        this.tvTimePlaying = tvTimePlaying;
        this.adapter = adapter;
        this.seekBar = seekBar;
        this.btnFavorite = btnFavorite;
        this.viewLoading = viewLoading;
        this.bufferView = bufferView;
    }

    /**
     * Unlike initViewCategory, this does not refresh the new view by itself.
     */
    public void initViewMainActivity(PlayerView playerView, TextView tvTimer) {
        playerViewMain = playerView;
        this.tvTimer = tvTimer;
    }

    /** Shows the current song on the mini players, or hides them when nothing is loaded. */
    public void initDataMain() {
        for (PlayerView playerView : new PlayerView[]{playerViewMain, playerViewCategory}) {
            if (playerView == null) continue;
            if (getCurrentOnline() != null) {
                playerView.setData(getCurrentOnline().title, getCurrentOnline().channelTitle, mediaPlayer.isPlaying());
            } else if (getCurentSong() != null) {
                playerView.setData(getCurentSong().title, getCurentSong().artist, mediaPlayer.isPlaying());
            } else {
                // Hides a mini player when neither list has a current item.
                playerView.setVisibility(View.GONE);
            }
        }
    }

    public void initViewCategory(PlayerView playerView) {
        playerViewCategory = playerView;
        // Refreshes straight away, so the category screen shows the current song as soon as it
        // hands over its view.
        initDataMain();
    }
}
