/*
 * Binds the nation row holder by looking up its one text view by ID and assigning it to tvNation,
 * and ButterKnife.bind runs this class for that holder. The lookup throws if the view is missing
 * or is not a TextView.
 */
package com.music.downloader.mp3.player.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.downloader.mp3.player.R;

public class NationalTrendingAdapter$NationalTrendingViewHolder_ViewBinding implements Unbinder {
  public NationalTrendingAdapter$NationalTrendingViewHolder_ViewBinding(
      NationalTrendingAdapter.NationalTrendingViewHolder target, View source) {
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tvNation, "field 'tvNation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
