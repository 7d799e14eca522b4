/*
 * Binds DownloadManagerActivity's viewPager, tabLayout and toolbar fields to the views with ids
 * viewpager, tabs and toolbar found under source.
 */
package com.music.downloader.mp3.player.ui.activity.download;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.music.downloader.mp3.player.R;

public class DownloadManagerActivity_ViewBinding implements Unbinder {
    public DownloadManagerActivity_ViewBinding(DownloadManagerActivity target, View source) {
        // findRequiredViewAsType throws if a view is missing or has another type, and the quoted
        // text names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    /**
     * Clears nothing, so the target keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }

}
