/*
 * Lists the audio files found in the app's output folder and lets the user play them or act on
 * them. Each resume starts a background FolderLoader, which reports back through
 * onLoadFolderSuccessful to fill the list, and binds MusicPlayerService. Detach unbinds the
 * service. Tapping a row gives the whole list and the tapped position to the service and opens
 * PlayerActivity. The more button opens a popup that can set the song as ringtone, share it, show
 * its details, or delete it through a dialog that reports back with the position. A sticky
 * FinishDownload event with isRefresh set triggers a reload.
 */
package com.music.downloader.mp3.player.ui.fragment.libary;

import android.content.ComponentName;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.LocalSongAdapter;
import com.music.downloader.mp3.player.base.BaseFragment;
import com.music.downloader.mp3.player.bus.FinishDownload;
import com.music.downloader.mp3.player.dialog.DialogUtils;
import com.music.downloader.mp3.player.listener.DeleteFileListenner;
import com.music.downloader.mp3.player.listener.IntentInterface;
import com.music.downloader.mp3.player.model.Song;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.ui.activity.PlayerActivity;
import com.music.downloader.mp3.player.ui.fragment.libary.presenter.FolderLoader;
import com.music.downloader.mp3.player.ui.fragment.libary.presenter.FolderOfflineListenner;
import com.music.downloader.mp3.player.utils.AppUtils;
import com.music.downloader.mp3.player.utils.FileProviderApp;
import com.music.downloader.mp3.player.utils.ToastUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LibaryFragment extends BaseFragment implements FolderOfflineListenner, LocalSongAdapter.OnSongClickListener, DeleteFileListenner {

    /**
     * These three views are filled in by LibaryFragment_ViewBinding when ButterKnife.bind runs in
     * init.
     */
    public RecyclerView rv_musicLocal;
    public LinearLayout empy_view;
    public TextView tv_countsong;

    /**
     * This list is what a tap hands to the player service. Each non-empty load replaces it, and
     * deletes remove from it at the same position as from the adapter.
     */
    public ArrayList<Song> lstAudio = new ArrayList<>();

    public LocalSongAdapter adapter;
    public FolderLoader folderLoader;
    /**
     * This stays null until onServiceConnected runs, so onItemSelected ignores taps until the
     * service is connected.
     */
    public MusicPlayerService musicPlayerService;
    /**
     * These hold the elapsed-realtime times of the last accepted song tap and the last accepted
     * more-button tap. They are kept apart so one kind of tap never blocks the other.
     */
    public long mLastClickTime, mLastClickMoreTime;
    public boolean mBound = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_libary, group, false);
        init(view);
        return view;
    }

    public void init(View view) {
        ButterKnife.bind(this, view);
        // The adapter is created here but is attached to the RecyclerView only when a load returns
        // at least one song.
        adapter = new LocalSongAdapter(getContext(), this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Songs are reloaded on every resume, so files added while the fragment was hidden show up
        // when it returns.
        loadData();
        bindService();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unbindServicePlayMusic();
    }


    public final void loadData() {
        // A fresh loader is built for each load, using the app's output path and this fragment as
        // the listener that receives the result.
        folderLoader = new FolderLoader(getContext(), AppUtils.outputPath(getContext()), this);
        folderLoader.loadInBackground();
    }

    public final void showPopupMenu(Song song, int posistion, View view) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, view);
        // Force the popup to show the menu item icons
        try {
            // The popup's private mPopup helper is found through reflection and
            // setForceShowIcon(true) is called on it. The loop stops at the first field with that
            // name, and any failure is printed and ignored, so the menu still opens, just possibly
            // without icons.
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;


                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupMenu.getMenuInflater().inflate(R.menu.menu_song_popup, popupMenu.getMenu());
        // When the service's current song has the same path as this song, the menu item at index 3
        // is hidden. The comparison is by path string, not by object.
        if (musicPlayerService != null && musicPlayerService.getCurentSong() != null && musicPlayerService.getCurentSong().getmSongPath().equals(song.getmSongPath())) {
            popupMenu.getMenu().getItem(3).setVisible(false);
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.menu_ringtone:
                    setRingtone(song);
                    break;
                case R.id.menu_share:
                    FileProviderApp.share(getContext(), song.getmSongPath());
                    break;
                case R.id.menu_detail:
                    DialogUtils.showDialogInfomationSongOffline(getContext(), song);
                    break;
                case R.id.menu_delete:
                    deleteSong(song, posistion);
                    break;
            }
            // Every click, including an item id the switch does not handle, is reported as
            // handled.
            return true;
        });
        popupMenu.show();
    }

    @Override
    public void setRingtone(final Song ringtone) {
        // From API 23 on, changing the system ringtone needs the write-settings grant that
        // canWrite checks. Older versions go straight to setting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(getContext())) {
                setRingoneFunction(ringtone);
            } else {
                onNeedPermisionWriteSetting(ringtone);
            }
        } else {
            setRingoneFunction(ringtone);
        }

    }

    public void onNeedPermisionWriteSetting(Song ringtone) {
        // Opens the system screen where the user can grant this package write-settings access, and
        // keeps the song in the base activity's ringtone field.
        final Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.open_translate, R.anim.close_translate);
        getBaseActivity().ringtone = ringtone;
    }


    @Override
    public void setRingoneFunction(final Song ringtone) {
        // A song with no path is skipped without any message.
        if (ringtone.mSongPath == null) {
            return;
        }

        final File sourceFile = new File(ringtone.mSongPath);

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, sourceFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, ringtone.title);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, ringtone.title);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.MediaColumns.SIZE, sourceFile.length());
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);


        // MediaStore picks the audio content URI that fits the file's path. The query then looks
        // for rows whose DATA column equals the path exactly.
        final Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtone.mSongPath);
        Cursor fileCursor = getContext().getContentResolver().query(uri, null, MediaStore.MediaColumns.DATA + "=?", new String[]{ringtone.mSongPath}, null);

        final String[] ID = new String[1];
        // Only a file already indexed in MediaStore gets updated and set as ringtone. If no row
        // matches, nothing changes and no toast is shown.
        if (fileCursor != null && fileCursor.moveToFirst() && fileCursor.getCount() > 0) {
            // Column 0 of the first matching row is read as the row id.
            ID[0] = fileCursor.getString(0);
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            getContext().getContentResolver().update(uri, values, MediaStore.MediaColumns.DATA + "=?", new String[]{ringtone.mSongPath});
            // The id is appended to the table URI, for example id 42 gives that URI followed by
            // /42, and that URI becomes the default ringtone.
            final Uri ringtoneUri = ContentUris.withAppendedId(uri, Long.valueOf(ID[0]));

            try {
                RingtoneManager.setActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_RINGTONE, ringtoneUri);
                ToastUtils.success(getContext(), getString(R.string.set_ringtone_success));
            } catch (Throwable e) {
                e.printStackTrace();
                ToastUtils.error(getContext(), getString(R.string.error_set_ringtone));
            }
        }
        // The cursor is closed whether or not a row matched.
        if (fileCursor != null) {
            fileCursor.close();
        }
    }


    public final void deleteSong(Song song, final int posistion) {
        // This fragment is passed to the dialog as the delete listener, so the result comes back
        // through onDeleteSuccess or onDeleteFailed with the same position.
        DialogUtils.showDialogDelete(getContext(), song, posistion, this);
    }


    @Override
    public void onItemSelected(int position) {
        // Taps within 1000 ms of the last accepted tap are dropped, and so are taps before the
        // player service has connected. The timestamp is updated only after a tap is accepted,
        // e.g. taps at 0, 400 and 1100 ms start playback at 0 and 1100.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000 || musicPlayerService == null) {
            return;
        }
        // The service gets the full list and the start position and stops the current song. The
        // start intent with this action then tells the running service to pick up the new offline
        // data.
        musicPlayerService.setListMusic(lstAudio, position);
        musicPlayerService.setSongPos(position);
        musicPlayerService.stopSong();
        Intent serviceIntent = new Intent(getContext(), MusicPlayerService.class);
        serviceIntent.setAction("com.gspro.musicdownloader.ACTION.SETDATAOFFLINEPLAYER");
        getContext().startService(serviceIntent);
        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, PlayerActivity.class);
        ((IntentInterface) activity).startActivityIntent(intent);
        mLastClickTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onMoreClick(Song song, View view, int position) {
        // This is the same 1000 ms guard as for song taps. For example, more taps at 0 and 600 ms
        // open one popup, and a third tap at 1200 ms opens another.
        if (SystemClock.elapsedRealtime() - mLastClickMoreTime < 1000) {
            return;
        }
        showPopupMenu(song, position, view);
        mLastClickMoreTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onLoadFolderSuccessful(ArrayList<Song> lstSongOffline) {
        // An empty result keeps the previous lstAudio and adapter contents and only switches to
        // the empty view. The count text always comes from the new list, for example 0 followed by
        // the songs label.
        if (lstSongOffline.size() > 0) {
            // The old list is cleared before the field is pointed at the loader's list.
            lstAudio.clear();
            lstAudio = lstSongOffline;
            rv_musicLocal.setVisibility(View.VISIBLE);
            empy_view.setVisibility(View.GONE);
            adapter.setData(lstAudio);
            // The layout manager, fixed-size flag, adapter and overscroll effect are set again on
            // every non-empty load.
            rv_musicLocal.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_musicLocal.setHasFixedSize(true);
            rv_musicLocal.setAdapter(adapter);
            OverScrollDecoratorHelper.setUpOverScroll(rv_musicLocal, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        } else {
            rv_musicLocal.setVisibility(View.GONE);
            empy_view.setVisibility(View.VISIBLE);
        }
        tv_countsong.setText(lstSongOffline.size() + " " + getString(R.string.songs));
    }

    /**
     * Because the subscription is sticky, an event posted before this fragment subscribed is still
     * delivered, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshData(FinishDownload event) {
        if (event.isRefresh) {
            try {
                // A reload happens only once the views are bound, and any exception from it is
                // swallowed.
                if (rv_musicLocal != null) {
                    loadData();
                }
            } catch (Exception e) {

            }
            // Posting a sticky FinishDownload(false) replaces the stored sticky event. Later
            // subscribers, and the redelivery to this one, then see isRefresh false and do not
            // reload again.
            EventBus.getDefault().postSticky(new FinishDownload(false));
        }
    }

    @Override
    public void onDeleteSuccess(int position) {
        // The adapter and the fragment's list both drop the same position, and the count text is
        // taken from the adapter afterwards.
        adapter.removeAt(position);
        lstAudio.remove(position);
        if (adapter.getItemCount() <= 0) {
            rv_musicLocal.setVisibility(View.GONE);
            empy_view.setVisibility(View.VISIBLE);
        }
        tv_countsong.setText(adapter.getItemCount() + " " + getString(R.string.songs));
    }

    @Override
    public void onDeleteFailed(int position) {

    }

    public final void bindService() {
        Intent bindIntent = new Intent(getContext(), MusicPlayerService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The binder arrives later,
        // asynchronously, through the connection callbacks.
        getContext().bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
    }

    public final void unbindServicePlayMusic() {
        // Unbinding is tried only after a connection was reported, and any exception it throws is
        // ignored.
        if (mBound) {
            try {
                getContext().unbindService(connection);
            } catch (Exception e) {

            }
        }
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to MusicPlayerService.MusicServiceBinder to reach the service
            // object directly.
            MusicPlayerService.MusicServiceBinder binder = (MusicPlayerService.MusicServiceBinder) service;
            musicPlayerService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared here, so musicPlayerService keeps its last value.
            mBound = false;
        }
    };
}
