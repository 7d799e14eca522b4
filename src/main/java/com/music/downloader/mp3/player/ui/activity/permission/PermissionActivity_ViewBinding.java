/*
 * Binds PermissionActivity's viewPager and tabLayout to the views with the matching ids, throwing
 * if either is missing or has another class; unbind does nothing.
 */
package com.music.downloader.mp3.player.ui.activity.permission;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.widget.SwipeViewPager;

public class PermissionActivity_ViewBinding implements Unbinder {
  public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SwipeViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
  }
}
