/*
 * Wires four views from an ActivityArtist layout into that activity's fields, looking each one up
 * by id in the given root view.
 */
package com.music.downloader.mp3.player.ui.activity.artist;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gianghv.nativeadsbig.TemplateView;
import com.music.downloader.mp3.player.R;

public class ActivityArtist_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is missing or the view has a different type; the quoted string
     * only names the field in that error.
     */
    public ActivityArtist_ViewBinding(ActivityArtist activityArtist, View view) {
        activityArtist.rv_artist = Utils.findRequiredViewAsType(view, R.id.rv_artist, "field 'rv_artist'", RecyclerView.class);
        activityArtist.tv_count_artist = Utils.findRequiredViewAsType(view, R.id.tv_count_artist, "field 'tv_count_artist'", TextView.class);
        activityArtist.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activityArtist.native_view = Utils.findRequiredViewAsType(view, R.id.native_view, "field 'native_view'", TemplateView.class);
    }

    /**
     * Empty, so unbinding leaves all four fields set.
     */
    @Override
    public void unbind() {
    }
}
