package com.music.downloader.mp3.player.ui.activity.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.library.banner.BannerLayout;
import com.music.downloader.mp3.player.widget.PlayerView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds MainActivity's views by id and sends every clickable view to the single target.onClick,
 * which must tell them apart by the clicked view's id.
 */
public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.drawer = Utils.findRequiredViewAsType(source, 2131362008, "field 'drawer'", DrawerLayout.class);
    // Looked up once, because this view is both stored in btn_menu and given a click listener. A
    // missing id or a wrong type throws, and the message names the field.
    View view = Utils.findRequiredView(source, 2131361935, "field 'btn_menu' and method 'onClick'");
    target.btn_menu = Utils.castView(view, 2131361935, "field 'btn_menu'", ImageButton.class);
    // Debounced: a second click that arrives before the first has been dispatched is dropped, so
    // one tap never calls onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131361945, "field 'mEtSearch' and method 'onClick'");
    // The cast accepts any TextView subclass, so the layout may use a more specific widget here.
    target.mEtSearch = Utils.castView(view, 2131361945, "field 'mEtSearch'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Required lookups: if any of these ids is missing from the layout, binding throws here rather
    // than failing later on first use.
    target.rv_video_search = Utils.findRequiredViewAsType(source, 2131363873, "field 'rv_video_search'", RecyclerView.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, 2131363901, "field 'rv_recommend'", RecyclerView.class);
    target.rv_tab = Utils.findRequiredViewAsType(source, 2131363905, "field 'rv_tab'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, 2131364054, "field 'mTvEmpty'", TextView.class);
    target.imgError = Utils.findRequiredViewAsType(source, 2131362796, "field 'imgError'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, 2131363858, "field 'mProgressBar'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, 2131361931, "field 'btnDownLoading' and method 'onClick'");
    target.btnDownLoading = Utils.castView(view, 2131361931, "field 'btnDownLoading'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewPlayer = Utils.findRequiredViewAsType(source, 2131364423, "field 'viewPlayer'", PlayerView.class);
    target.tv_count_download = Utils.findRequiredViewAsType(source, 2131364049, "field 'tv_count_download'", TextView.class);
    target.imgAvt = Utils.findRequiredViewAsType(source, 2131362802, "field 'imgAvt'", ImageView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, 2131364033, "field 'tvTimer'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, 2131361890, "field 'mBanner'", BannerLayout.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, 2131363951, "field 'mSpinner'", Spinner.class);
    // From here on, views get only a click listener and no field, so the activity holds no
    // reference to them.
    view = Utils.findRequiredView(source, 2131363767, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131363774, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131363777, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131363776, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131363773, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131363771, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131363775, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131363769, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131363827, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131363826, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, 2131363829, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
