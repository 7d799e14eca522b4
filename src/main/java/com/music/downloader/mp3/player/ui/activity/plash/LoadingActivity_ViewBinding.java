/*
 * Sets LoadingActivity's mNumberProgressBar to the npb_loading view found under source, and Utils
 * fails if that view is missing or is not a NumberProgressBar; unbind clears nothing.
 */
package com.music.downloader.mp3.player.ui.activity.plash;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.music.downloader.mp3.player.R;

public class LoadingActivity_ViewBinding implements Unbinder {
  public LoadingActivity_ViewBinding(LoadingActivity target, View source) {
    target.mNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.npb_loading, "field 'mNumberProgressBar'", NumberProgressBar.class);
  }

  @Override
  public void unbind() {
  }
}
