/*
 * Shows the item being downloaded, with its title, duration, thumbnail and progress bar, plus a
 * list of items waiting to download. It turns button presses into start-service intents for
 * DownloadMp3Service. The fragment binds to that service in onAttach and unbinds in onDestroy.
 * Once connected, it hands its views to the service through initViewFrgDownload and keeps the
 * service reference for delete requests from the waiting list. The remaining public methods refill
 * the list, set the current item and its progress, and show or hide the restart button.
 */
package com.music.downloader.mp3.player.ui.fragment.downloading;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.beardedhen.androidbootstrap.BootstrapProgressBar;
import com.gianghv.nativeadsbig.TemplateView;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.DownloadWaittingAdapter;
import com.music.downloader.mp3.player.base.BaseFragment;
import com.music.downloader.mp3.player.base.GlideApp;
import com.music.downloader.mp3.player.model.VideoFromSearch;
import com.music.downloader.mp3.player.service.DownloadMp3Service;
import com.music.downloader.mp3.player.utils.AppUtils;
import com.music.downloader.mp3.player.utils.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class DownloadingFragment extends BaseFragment implements DownloadWaittingAdapter.OnItemWaitDownloadClick {


    public TextView tv_waitting;
    public TextView tv_downloading;

    public ConstraintLayout view_downloading;
    public TemplateView native_view;

    public ImageView btnStop;
    public RecyclerView rv_waiting;
    public ImageView img_Thumb;
    public TextView tv_Title;
    public TextView tv_Artist;
    public BootstrapProgressBar progressDownload;

    public LinearLayout emptyView;
    public TextView tv_no_process;
    public ImageView btnPauseResume;
    public FrameLayout root_download;
    public AVLoadingIndicatorView viewLoading;
    public TextView btnRestart;
    public DownloadWaittingAdapter adapterWaitting;
    /**
     * Set in onServiceConnected; it stays null until the connection arrives.
     */
    public DownloadMp3Service downloadService;
    /**
     * True from a bindService that took the connection until onServiceDisconnected; unbinding
     * depends on it.
     */
    public boolean mBound = false;
    // bind to service
    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {

            // The cast holds only for a binder from a service in this process. The service
            // receives the view fields as they are at this moment, so they should already be
            // bound.
            DownloadMp3Service.DownloadServiceBinder binder = (DownloadMp3Service.DownloadServiceBinder) service;
            downloadService = binder.getService();
            downloadService.initViewFrgDownload(DownloadingFragment.this, view_downloading, progressDownload, emptyView, btnPauseResume, root_download, viewLoading, tv_no_process, btnStop);
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared here; downloadService keeps its last value.
            mBound = false;
        }
    };

    public DownloadingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloading, container, false);
        init(view);
        initNativeAds();
        return view;
    }

    public void initNativeAds() {
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setDataWaiting(ArrayList<VideoFromSearch> data) {
        // Every call builds a new adapter that replaces the previous list, and this fragment
        // receives its delete clicks.
        adapterWaitting = new DownloadWaittingAdapter(getContext(), data, this);
        rv_waiting.setHasFixedSize(true);
        rv_waiting.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_waiting.setAdapter(adapterWaitting);
    }

    public void initNewDataView(VideoFromSearch item) {
        if (item != null) {
            tv_Title.setText(item.title);
            // The second text line shows the item's duration.
            tv_Artist.setText(item.duration);
            // Glide is given the activity, so the thumbnail is skipped while the fragment is
            // detached.
            if (getActivity() != null)
                GlideApp.with(getActivity())
                        .load(item.resourceThumb)
                        .into(img_Thumb);
        }
    }

    public void updateDataViewDownload(final VideoFromSearch item, final float percent, double downloaded, double total) {
        // The update is posted to the main thread, so a background caller can use this method, but
        // getActivity must not be null. The percent is truncated, so 42.9 shows as 42.
        getActivity().runOnUiThread(() -> {
            tv_Title.setText(item.title);
            tv_Artist.setText(item.duration);
            progressDownload.setProgress((int) percent);

        });

    }

    public void visibleRefreshButton(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button leaves no gap in the layout.
        if (visible) {

            btnRestart.setVisibility(View.VISIBLE);
        } else
            btnRestart.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Pairs with unbindDownload in onDestroy.
        bindService();
    }

    @Override
    public void onDestroy() {
        unbindDownload();
        super.onDestroy();
    }

    public void init(View view) {
        ButterKnife.bind(this, view);

    }

    public void onClick(View view) {
        // All three clickable views route here. Pause/resume checks the network at this point,
        // while stop and restart check it inside their own methods; all three show the same error
        // toast when offline.
        switch (view.getId()) {
            case R.id.btn_stop:
                stopDownload();
                break;
            case R.id.btn_pause_resume:
                if (AppUtils.isOnline(getContext())) {
                    pauseResume();
                } else {
                    ToastUtils.error(getContext(), getString(R.string.check_connection_again));
                }
                break;
            case R.id.btnRefresh:
                restartDownload();
                break;
        }
    }

    public void pauseResume() {
        // The intent carries only the action and no extras.
        Intent intent = new Intent(getContext(), DownloadMp3Service.class);
        intent.setAction("com.gspro.musicdownloader.action.pausedownload");
        getContext().startService(intent);
    }

    public void stopDownload() {
        if (AppUtils.isOnline(getContext())) {
            Intent intent = new Intent(getContext(), DownloadMp3Service.class);
            intent.setAction("com.gspro.musicdownloader.action.stopdownload");
            getContext().startService(intent);
        } else {
            ToastUtils.error(getContext(), getString(R.string.check_connection_again));
        }
    }

    public void restartDownload() {
        if (AppUtils.isOnline(getContext())) {
            Intent intent = new Intent(getContext(), DownloadMp3Service.class);
            intent.setAction("com.gspro.musicdownloader.action.restartdownload");
            getContext().startService(intent);
        } else {
            ToastUtils.error(getContext(), getString(R.string.check_connection_again));
        }
    }

    public final void bindService() {
        Intent intent = new Intent(getContext(), DownloadMp3Service.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the result records whether
        // the system accepted the binding.
        mBound = getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public final void unbindDownload() {
        // Unbinds once bindService has taken the connection, even if it was not reported yet.
        if (mBound) {
            // Any exception from unbindService is ignored, such as the IllegalArgumentException
            // thrown for a connection that is not registered.
            try {
                getContext().unbindService(connection);
            } catch (Exception e) {

            }
        }
    }


    @Override
    public void onDeleteClick(final VideoFromSearch item, int position) {
        // Needs the service connection to have arrived; until then downloadService is null.
        downloadService.deleteWaittingSong(item);
    }
}
