/*
 * Binds the player screen's views from the given source view into PlayerActivity's fields, one
 * lookup per resource id, and throws if an id is missing or the view has the wrong type. Eight
 * controls send their clicks to onClickControl(v), and the like button sends its clicks to
 * onAddToFavorite(). Each click goes through its own debouncing listener. All these fields are set
 * only during construction, so the source must already hold the whole inflated layout. The
 * activity must not read them before the binding is built.
 */
package com.music.downloader.mp3.player.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.widget.SwipeViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.wang.avi.AVLoadingIndicatorView;

public class PlayerActivity_ViewBinding implements Unbinder {
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    // The quoted description is used only in the exception message raised when the id is absent or
    // the view is not a SwipeViewPager.
    target.pagerControl = Utils.findRequiredViewAsType(source, R.id.pager_control, "field 'pagerControl'", SwipeViewPager.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    // The local view is reused for each clickable control, because the one found View both fills
    // the typed field and receives the listener.
    View view;
    // Lookup and cast are split so the uncast View can be given a listener. The message names both
    // the field and the method, so a missing id reports what depended on it.
    view = Utils.findRequiredView(source, R.id.btn_priveBig, "field 'btn_priveBig' and method 'onClickControl'");
    target.btn_priveBig = Utils.castView(view, R.id.btn_priveBig, "field 'btn_priveBig'", ImageView.class);
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
    // click's re-enable has run on the main thread. This stops a quick double tap from firing
    // onClickControl twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so onClickControl must tell its eight controls apart by
        // that view's id.
        target.onClickControl(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_NextBig, "field 'btn_NextBig' and method 'onClickControl'");
    target.btn_NextBig = Utils.castView(view, R.id.btn_NextBig, "field 'btn_NextBig'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickControl(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_playPause, "field 'btn_playPause' and method 'onClickControl'");
    target.btn_playPause = Utils.castView(view, R.id.btn_playPause, "field 'btn_playPause'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickControl(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shuffle, "field 'btn_shuffle' and method 'onClickControl'");
    target.btn_shuffle = Utils.castView(view, R.id.btn_shuffle, "field 'btn_shuffle'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickControl(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loop, "field 'btn_loop' and method 'onClickControl'");
    target.btn_loop = Utils.castView(view, R.id.btn_loop, "field 'btn_loop'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickControl(v);
      }
    });
    // The ids tvTimePlaying and tvDuration differ in spelling from their field names. The match
    // rests only on the R.id constants, so renaming a field alone changes nothing here.
    target.tv_timePlaying = Utils.findRequiredViewAsType(source, R.id.tvTimePlaying, "field 'tv_timePlaying'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tv_duration'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_artist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'tv_artist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_now_Playing, "field 'btn_now_Playing' and method 'onClickControl'");
    target.btn_now_Playing = Utils.castView(view, R.id.btn_now_Playing, "field 'btn_now_Playing'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickControl(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btn_more' and method 'onClickControl'");
    target.btn_more = Utils.castView(view, R.id.btn_more, "field 'btn_more'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickControl(v);
      }
    });
    // These two are plain lookups with no listener. Seek handling, if any, must be attached by the
    // activity after binding.
    target.rv_nowPlaying = Utils.findRequiredViewAsType(source, R.id.rv_nowPlaying, "field 'rv_nowPlaying'", RecyclerView.class);
    target.seekBarSmall = Utils.findRequiredViewAsType(source, R.id.seekBarSmall, "field 'seekBarSmall'", AppCompatSeekBar.class);
    // The id btn_backPlayer fills the field btnBack. The same id is also bound in
    // ActivityAlbum_ViewBinding, each time against that screen's own layout.
    view = Utils.findRequiredView(source, R.id.btn_backPlayer, "field 'btnBack' and method 'onClickControl'");
    target.btnBack = Utils.castView(view, R.id.btn_backPlayer, "field 'btnBack'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickControl(v);
      }
    });
    // Unlike the other controls, this handler takes no argument, so onAddToFavorite cannot see
    // which view fired it.
    view = Utils.findRequiredView(source, R.id.btn_liked, "field 'btnFavorite' and method 'onAddToFavorite'");
    target.btnFavorite = Utils.castView(view, R.id.btn_liked, "field 'btnFavorite'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddToFavorite();
      }
    });
    // The remaining views are looked up independently with no listeners, so their order among
    // themselves has no effect on the result.
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'viewLoading'", LinearLayout.class);
    target.bufferView = Utils.findRequiredViewAsType(source, R.id.buffer_View, "field 'bufferView'", AVLoadingIndicatorView.class);
    target.mSliding = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSliding'", SlidingUpPanelLayout.class);
    target.tv_count_download = Utils.findRequiredViewAsType(source, R.id.tv_count_download, "field 'tv_count_download'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
