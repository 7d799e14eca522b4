/*
 * Fills TrendingActivity's view fields from the inflated layout and sends taps on the reload,
 * back, downloads and search views to its onClick. Each lookup is required, so a missing or
 * wrongly typed view throws during binding instead of leaving a null field.
 */
package com.music.downloader.mp3.player.ui.activity.trending;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.downloader.mp3.player.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TrendingActivity_ViewBinding implements Unbinder {

    public TrendingActivity_ViewBinding(TrendingActivity trendingActivity, View view) {
        trendingActivity.rvTrending = Utils.findRequiredViewAsType(view, R.id.rvTrending, "field 'rvTrending'", RecyclerView.class);
        trendingActivity.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", RelativeLayout.class);
        trendingActivity.rvNation = Utils.findRequiredViewAsType(view, R.id.rvNation, "field 'rvNation'", RecyclerView.class);

        // Looked up once as a plain View so the same object becomes the btnReload field and also
        // gets the click listener; the text names both uses for the error message.
        View reload = Utils.findRequiredView(view, R.id.btnReload, "field 'btnReload' and method 'onClick'");
        trendingActivity.btnReload = Utils.castView(reload, R.id.btnReload, "field 'btnReload'", TextView.class);
        // The debouncing listener drops further taps until the current one has been handled, so a
        // quick double tap on reload sends one request.
        reload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                trendingActivity.onClick(v);
            }
        });

        trendingActivity.loadingView = Utils.findRequiredViewAsType(view, R.id.loadingView, "field 'loadingView'", AVLoadingIndicatorView.class);
        // The back, downloads and search views have no field; only their clicks are wired, all to
        // the shared onClick, which switches on the view id.
        Utils.findRequiredView(view, R.id.ivBack, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                trendingActivity.onClick(v);
            }
        });

        Utils.findRequiredView(view, R.id.ivDownloads, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                trendingActivity.onClick(v);
            }
        });

        Utils.findRequiredView(view, R.id.ivSearch, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                trendingActivity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to release.
    }
}
