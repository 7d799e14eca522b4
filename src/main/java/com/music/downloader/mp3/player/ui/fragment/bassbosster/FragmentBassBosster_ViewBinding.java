/*
 * Connects a FragmentBassBosster to its layout. The constructor looks up the two knobs, the two
 * rotating images, the enable switch and the title text by resource id and stores each one in the
 * fragment's public field. unbind clears those fields again.
 */
package com.music.downloader.mp3.player.ui.fragment.bassbosster;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.widget.bassview.Croller;

public class FragmentBassBosster_ViewBinding implements Unbinder {
  private FragmentBassBosster target;

  public FragmentBassBosster_ViewBinding(FragmentBassBosster target, View source) {
    this.target = target;

    // Each lookup throws if its view is absent or has another type, so the layout must contain all
    // six ids.
    target.bassSlider = Utils.findRequiredViewAsType(source, R.id.bassSlider, "field 'bassSlider'", Croller.class);
    target.virtualSlider = Utils.findRequiredViewAsType(source, R.id.virtualSlider, "field 'virtualSlider'", Croller.class);
    target.style1 = Utils.findRequiredViewAsType(source, R.id.style1, "field 'style1'", ImageView.class);
    target.style2 = Utils.findRequiredViewAsType(source, R.id.style2, "field 'style2'", ImageView.class);
    // The switch id is sw_Enable_bass, which differs from the field name sw_EnableBass.
    target.sw_EnableBass = Utils.findRequiredViewAsType(source, R.id.sw_Enable_bass, "field 'sw_EnableBass'", Switch.class);
    target.tv_title_effect = Utils.findRequiredViewAsType(source, R.id.tv_title_effect, "field 'tv_title_effect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBassBosster target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bassSlider = null;
    target.virtualSlider = null;
    target.style1 = null;
    target.style2 = null;
    target.sw_EnableBass = null;
    target.tv_title_effect = null;
  }
}
