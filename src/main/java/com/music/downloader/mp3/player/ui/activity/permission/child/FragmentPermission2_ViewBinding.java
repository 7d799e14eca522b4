/*
 * Binds FragmentPermission2's picture, text and button from the given view and sends button clicks
 * to OnClick, dropping clicks that come too quickly after one another. Each lookup throws if its
 * id is missing or the view has another class. unbind leaves every field and listener in place.
 */
package com.music.downloader.mp3.player.ui.activity.permission.child;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.downloader.mp3.player.R;

public class FragmentPermission2_ViewBinding implements Unbinder {
  public FragmentPermission2_ViewBinding(FragmentPermission2 target, View source) {
    target.imgBground = Utils.findRequiredViewAsType(source, R.id.imgBground, "field 'imgBground'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btnCheckPer, "field 'btnCheckPer' and method 'OnClick'");
    target.btnCheckPer = Utils.castView(view, R.id.btnCheckPer, "field 'btnCheckPer'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
