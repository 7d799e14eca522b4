/*
 * Binds MainActivity's fields to views in its inflated layout and sends the clicks of fourteen
 * views to the activity's single onClick method. Each view is looked up by resource id in source.
 * A lookup throws if the id is missing, and a typed lookup also throws if the view has the wrong
 * class, so the layout must contain every id listed here. The quoted description strings feed
 * those error messages. unbind does nothing, so the fields and listeners stay set after it is
 * called.
 */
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
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.widget.PlayerView;
import com.wang.avi.AVLoadingIndicatorView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Must run after the activity's layout exists, since every lookup searches source. This class
   * writes straight into target's fields, so those fields cannot be private.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // findRequiredViewAsType does the lookup and the class check in one call, for fields that need
    // no click listener.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // A view that needs both a field and a listener is first found as a plain View. The same
    // object then gets the cast field and the listener.
    View view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btn_menu' and method 'onClick'");
    target.btn_menu = Utils.castView(view, R.id.btn_menu, "field 'btn_menu'", ImageButton.class);
    // DebouncingOnClickListener drops clicks that follow one another too quickly. Every listener
    // here passes the clicked view on, so onClick must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The id btnSearch is bound to the field mEtSearch and typed as TextView, so the layout view
    // with this id must be a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'mEtSearch' and method 'onClick'");
    target.mEtSearch = Utils.castView(view, R.id.btnSearch, "field 'mEtSearch'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Three RecyclerViews are bound in a row: rv_video_search takes the view with id
    // lst_video_online, rv_recommend takes lst_recommend, and rv_tab takes lst_offline.
    target.rv_video_search = Utils.findRequiredViewAsType(source, R.id.lst_video_online, "field 'rv_video_search'", RecyclerView.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.lst_recommend, "field 'rv_recommend'", RecyclerView.class);
    target.rv_tab = Utils.findRequiredViewAsType(source, R.id.lst_offline, "field 'rv_tab'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.imgError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'imgError'", ImageView.class);
    // mProgressBar is typed as AVLoadingIndicatorView, not as an Android ProgressBar, so the
    // layout view must be of that class.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mProgressBar'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.btnDownLoading, "field 'btnDownLoading' and method 'onClick'");
    target.btnDownLoading = Utils.castView(view, R.id.btnDownLoading, "field 'btnDownLoading'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.viewPlayer = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'viewPlayer'", PlayerView.class);
    target.tv_count_download = Utils.findRequiredViewAsType(source, R.id.tv_count_download, "field 'tv_count_download'", TextView.class);
    target.imgAvt = Utils.findRequiredViewAsType(source, R.id.img_avt, "field 'imgAvt'", ImageView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    // mBanner and mSpinner are only bound; no listener is attached to them here.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BannerLayout.class);
    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.simpleSpinner, "field 'mSpinner'", Spinner.class);
    // From here to the end, each id gets a click listener but no field, so the activity cannot
    // reach these views through its fields.
    view = Utils.findRequiredView(source, R.id.menu_dont_down_ads, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_rate_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_timer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_privacy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_mult_player_tut, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_download_yt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // nav_header_image, icon_pre and nav_version also forward to the same onClick, which must tell
    // apart all fourteen ids routed to it.
    view = Utils.findRequiredView(source, R.id.nav_header_image, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_pre, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_version, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Leaves target's fields and the click listeners in place; nothing is cleared or set to null.
   */
  @Override
  public void unbind() {
  }
}
