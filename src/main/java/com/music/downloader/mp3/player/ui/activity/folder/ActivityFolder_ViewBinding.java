/*
 * Assigns ActivityFolder's rv_folder, mToolbar and native_view fields from the views with ids
 * rv_folder, toolbar and my_template found under source.
 */
package com.music.downloader.mp3.player.ui.activity.folder;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gianghv.nativeadsbig.TemplateView;
import com.music.downloader.mp3.player.R;

public class ActivityFolder_ViewBinding implements Unbinder {
    public ActivityFolder_ViewBinding(ActivityFolder target, View source) {

        // Each lookup throws when the id is absent or the view has another type, and the error
        // message names the field.
        target.rv_folder = Utils.findRequiredViewAsType(source, R.id.rv_folder, "field 'rv_folder'", RecyclerView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.native_view = Utils.findRequiredViewAsType(source, R.id.my_template, "field 'native_view'", TemplateView.class);
    }

    /**
     * Leaves all three fields set after unbind.
     */
    @Override
    public void unbind() {
    }

}
