/*
 * Connects a DownloadingFragment to its layout. The constructor finds each view by resource id and
 * stores it in the fragment's public field. It also gives the stop, pause/resume and refresh
 * buttons click listeners that all call the fragment's onClick. unbind reverses this by nulling
 * the fields and removing those listeners. Several ids differ from their field names: rv_waiting
 * uses rv_waitdownload, img_Thumb uses img_thumb, progressDownload uses downloadProgress,
 * viewLoading uses progressBar, btnRestart uses btnRefresh and tv_no_process uses tvNoProcess.
 */
package com.music.downloader.mp3.player.ui.fragment.downloading;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beardedhen.androidbootstrap.BootstrapProgressBar;
import com.gianghv.nativeadsbig.TemplateView;
import com.music.downloader.mp3.player.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DownloadingFragment_ViewBinding implements Unbinder {
  private DownloadingFragment target;

  /**
   * The three clickable views, kept so unbind can remove their listeners.
   */
  private View view2131361918;

  private View view2131361939;

  private View view2131361944;

  public DownloadingFragment_ViewBinding(DownloadingFragment target, View source) {
    this.target = target;

    View view;
    target.tv_waitting = Utils.findRequiredViewAsType(source, R.id.tv_waitting, "field 'tv_waitting'", TextView.class);
    target.tv_downloading = Utils.findRequiredViewAsType(source, R.id.tv_downloading, "field 'tv_downloading'", TextView.class);
    target.view_downloading = Utils.findRequiredViewAsType(source, R.id.view_downloading, "field 'view_downloading'", ConstraintLayout.class);
    target.rv_waiting = Utils.findRequiredViewAsType(source, R.id.rv_waitdownload, "field 'rv_waiting'", RecyclerView.class);
    target.img_Thumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'img_Thumb'", ImageView.class);
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tv_Title'", TextView.class);
    target.tv_Artist = Utils.findRequiredViewAsType(source, R.id.tv_Artist, "field 'tv_Artist'", TextView.class);
    target.progressDownload = Utils.findRequiredViewAsType(source, R.id.downloadProgress, "field 'progressDownload'", BootstrapProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    // Each button is first found as a plain View, so the same view can be both kept and given a
    // listener. castView then checks its type.
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'onClick'");
    target.btnStop = Utils.castView(view, R.id.btn_stop, "field 'btnStop'", ImageView.class);
    view2131361918 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks. The anonymous class captures the
    // constructor's target parameter, not the field, so clicks keep reaching the fragment until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pause_resume, "field 'btnPauseResume' and method 'onClick'");
    target.btnPauseResume = Utils.castView(view, R.id.btn_pause_resume, "field 'btnPauseResume'", ImageView.class);
    view2131361939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.root_download = Utils.findRequiredViewAsType(source, R.id.root_download, "field 'root_download'", FrameLayout.class);
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'viewLoading'", AVLoadingIndicatorView.class);
    // onClick tests for R.id.btnRefresh to restart a download, while the field that holds this
    // view is btnRestart.
    view = Utils.findRequiredView(source, R.id.btnRefresh, "field 'btnRestart' and method 'onClick'");
    target.btnRestart = Utils.castView(view, R.id.btnRefresh, "field 'btnRestart'", TextView.class);
    view2131361944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_no_process = Utils.findRequiredViewAsType(source, R.id.tvNoProcess, "field 'tv_no_process'", TextView.class);
    target.native_view = Utils.findRequiredViewAsType(source, R.id.native_view, "field 'native_view'", TemplateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadingFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_waitting = null;
    target.tv_downloading = null;
    target.view_downloading = null;
    target.rv_waiting = null;
    target.img_Thumb = null;
    target.tv_Title = null;
    target.tv_Artist = null;
    target.progressDownload = null;
    target.emptyView = null;
    target.btnStop = null;
    target.btnPauseResume = null;
    target.root_download = null;
    target.viewLoading = null;
    target.btnRestart = null;
    target.tv_no_process = null;
    target.native_view = null;

    // Removing the listeners drops the references to the fragment that the views hold through the
    // anonymous classes.
    view2131361918.setOnClickListener(null);
    view2131361918 = null;
    view2131361939.setOnClickListener(null);
    view2131361939 = null;
    view2131361944.setOnClickListener(null);
    view2131361944 = null;
  }
}
