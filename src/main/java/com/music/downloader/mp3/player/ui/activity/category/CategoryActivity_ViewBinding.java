/*
 * Binds the category screen's views into CategoryActivity's fields and routes clicks on four views
 * to its onClick. Every lookup is required, so the layout must contain all eleven ids with the
 * expected types. Each click listener is a ButterKnife DebouncingOnClickListener, which filters
 * rapid repeat clicks before forwarding the view to onClick.
 */
package com.music.downloader.mp3.player.ui.activity.category;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.widget.PlayerView;
import com.wang.avi.AVLoadingIndicatorView;

public class CategoryActivity_ViewBinding implements Unbinder {
    /**
     * The activity is final so that the anonymous listeners below can capture it; each listener
     * keeps a reference to it for as long as its view holds that listener.
     */
    public CategoryActivity_ViewBinding(final CategoryActivity categoryActivity, View view) {
        categoryActivity.rvCategory = Utils.findRequiredViewAsType(view, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
        categoryActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        categoryActivity.playerView = Utils.findRequiredViewAsType(view, R.id.playerView, "field 'playerView'", PlayerView.class);
        categoryActivity.loadingView = Utils.findRequiredViewAsType(view, R.id.loading_view, "field 'loadingView'", AVLoadingIndicatorView.class);
        categoryActivity.errorView = Utils.findRequiredViewAsType(view, R.id.errorView, "field 'errorView'", LinearLayout.class);
        categoryActivity.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", FrameLayout.class);
        categoryActivity.bannerContainer = Utils.findRequiredViewAsType(view, R.id.bannerContainer, "field 'bannerContainer'", LinearLayout.class);

        // The toolbar's clicks reach onClick, but its switch has no case for this id, so they fall
        // to default and are ignored.
        View toolbar = Utils.findRequiredView(view, R.id.category_toolbar, "method 'onClick'");
        toolbar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                categoryActivity.onClick(view);
            }
        });
        // The button's own id is what the activity's switch compares against, so it selects the
        // back branch there.
        View btnBack = Utils.findRequiredView(view, R.id.btnBack, "method 'onClick'");
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                categoryActivity.onClick(view);
            }
        });
        View btnDownload = Utils.findRequiredView(view, R.id.btnDownload, "method 'onClick'");
        btnDownload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                categoryActivity.onClick(view);
            }
        });
        View btnSearch = Utils.findRequiredView(view, R.id.btnSearch, "method 'onClick'");
        btnSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                categoryActivity.onClick(view);
            }
        });
    }

    /**
     * Empty: after unbind, the fields stay assigned and all four click listeners remain attached.
     */
    @Override
    public void unbind() {
    }
}
