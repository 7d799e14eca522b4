/*
 * Connects a SearchActivity to its inflated layout. The constructor looks up each required view
 * under the source view and stores it in the matching activity field. Clicks on the clear and back
 * buttons both go to the activity's single onClick handler. It must run after the layout exists,
 * since every lookup requires its view.
 */
package com.music.downloader.mp3.player.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.widget.PlayerView;
import com.wang.avi.AVLoadingIndicatorView;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.rv_video_search = Utils.findRequiredViewAsType(source, R.id.rv_video_search, "field 'rv_video_search'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", AVLoadingIndicatorView.class);
    target.rvSearchSuggest = Utils.findRequiredViewAsType(source, R.id.rvSearchSuggest, "field 'rvSearchSuggest'", ListView.class);
    // The view is fetched untyped first so one reference can both fill btnClose and receive a
    // listener.
    View view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_clear, "field 'btnClose'", ImageView.class);
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // released. Both buttons pass the clicked view, so onClick can tell clear from back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchPlayerView = Utils.findRequiredViewAsType(source, R.id.searchPlayerView, "field 'searchPlayerView'", PlayerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", FrameLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bannerContainer, "field 'bannerContainer'", LinearLayout.class);
    // The back button is bound only for clicks, and no field keeps it.
    view = Utils.findRequiredView(source, R.id.btn_back_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
