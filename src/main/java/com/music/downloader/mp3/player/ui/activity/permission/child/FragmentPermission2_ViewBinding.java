package com.music.downloader.mp3.player.ui.activity.permission.child;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the same ids as the other permission fragments because they share one layout. btnCheckPer
 * is required, and its debounced clicks go to OnClick.
 */
public class FragmentPermission2_ViewBinding implements Unbinder {
  public FragmentPermission2_ViewBinding(FragmentPermission2 target, View source) {
    target.imgBground = Utils.findRequiredViewAsType(source, 2131362803, "field 'imgBground'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, 2131364047, "field 'tv_content'", TextView.class);
    View view = Utils.findRequiredView(source, 2131361926, "field 'btnCheckPer' and method 'OnClick'");
    target.btnCheckPer = Utils.castView(view, 2131361926, "field 'btnCheckPer'", Button.class);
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
