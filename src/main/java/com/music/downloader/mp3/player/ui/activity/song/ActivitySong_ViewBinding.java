/*
 * Wires the song screen's views into an ActivitySong. The constructor looks up each view by id
 * under the given root view and stores it in the matching activity field, so all eight fields are
 * set once construction returns.
 */
package com.music.downloader.mp3.player.ui.activity.song;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gianghv.nativeadsbig.TemplateView;
import com.music.downloader.mp3.player.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ActivitySong_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is missing from the layout or the view is not of the requested
     * class, and the quoted field name appears in that error message.
     */
    public ActivitySong_ViewBinding(ActivitySong activitySong, View view) {
        // Lookups run in this order, so a failing lookup leaves every later field unset.
        activitySong.rv_song = Utils.findRequiredViewAsType(view, R.id.rv_song, "field 'rv_song'", RecyclerView.class);
        activitySong.progressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'progressBar'", AVLoadingIndicatorView.class);
        activitySong.tv_count_song_frgSong = Utils.findRequiredViewAsType(view, R.id.tv_count_song_frgSong, "field 'tv_count_song_frgSong'", TextView.class);
        activitySong.edtSearch = Utils.findRequiredViewAsType(view, R.id.edt_search, "field 'edtSearch'", EditText.class);
        activitySong.rvSearch = Utils.findRequiredViewAsType(view, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
        activitySong.tvEmptySearch = Utils.findRequiredViewAsType(view, R.id.tv_empty_search, "field 'tvEmptySearch'", TextView.class);
        activitySong.btnBack = Utils.findRequiredViewAsType(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        activitySong.native_view = Utils.findRequiredViewAsType(view, R.id.native_view, "field 'native_view'", TemplateView.class);
    }

    // Bound views are not cleared here.
    @Override
    public void unbind() {
    }
}
