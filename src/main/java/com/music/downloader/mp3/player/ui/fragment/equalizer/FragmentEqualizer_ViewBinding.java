/*
 * Connects a FragmentEqualizer to the views of its inflated layout. The constructor looks up each
 * required view by id in the source view and stores it, cast to its widget type, in the matching
 * field of the target. It also attaches a click handler that forwards taps on the save-preset icon
 * to the target's saveCustomPreset method.
 */
package com.music.downloader.mp3.player.ui.fragment.equalizer;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.widget.VerticalSeekBar;

public class FragmentEqualizer_ViewBinding implements Unbinder {
  public FragmentEqualizer_ViewBinding(final FragmentEqualizer target, View source) {
    // Each lookup fails at bind time if the id is missing from the layout or has another widget
    // type, and the quoted field text names the failing binding in that error.
    target.slider1 = Utils.findRequiredViewAsType(source, R.id.slider1, "field 'slider1'", VerticalSeekBar.class);
    target.slider2 = Utils.findRequiredViewAsType(source, R.id.slider2, "field 'slider2'", VerticalSeekBar.class);
    target.slider3 = Utils.findRequiredViewAsType(source, R.id.slider3, "field 'slider3'", VerticalSeekBar.class);
    target.slider4 = Utils.findRequiredViewAsType(source, R.id.slider4, "field 'slider4'", VerticalSeekBar.class);
    target.slider5 = Utils.findRequiredViewAsType(source, R.id.slider5, "field 'slider5'", VerticalSeekBar.class);
    // The save icon is found as a plain View first, so the same reference can be both cast into
    // the field and given a click listener.
    View view = Utils.findRequiredView(source, R.id.img_save_preset, "field 'img_save_preset' and method 'saveCustomPreset'");
    target.img_save_preset = Utils.castView(view, R.id.img_save_preset, "field 'img_save_preset'", ImageView.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // saveCustomPreset only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveCustomPreset();
      }
    });
    target.sw_equalizer = Utils.findRequiredViewAsType(source, R.id.sw_equalizer, "field 'sw_equalizer'", Switch.class);
    target.tv_slider1 = Utils.findRequiredViewAsType(source, R.id.tv_slider1, "field 'tv_slider1'", TextView.class);
    target.tv_slider2 = Utils.findRequiredViewAsType(source, R.id.tv_slider2, "field 'tv_slider2'", TextView.class);
    target.tv_slider3 = Utils.findRequiredViewAsType(source, R.id.tv_slider3, "field 'tv_slider3'", TextView.class);
    target.tv_slider4 = Utils.findRequiredViewAsType(source, R.id.tv_slider4, "field 'tv_slider4'", TextView.class);
    target.tv_slider5 = Utils.findRequiredViewAsType(source, R.id.tv_slider5, "field 'tv_slider5'", TextView.class);
    target.spiner = Utils.findRequiredViewAsType(source, R.id.spiner, "field 'spiner'", Spinner.class);
    target.tooltip_equalizer = Utils.findRequiredViewAsType(source, R.id.tooltip_equalizer, "field 'tooltip_equalizer'", ConstraintLayout.class);
    target.btnKnow = Utils.findRequiredViewAsType(source, R.id.btnKnow, "field 'btnKnow'", TextView.class);
    // The transparent view is kept as a plain View with no cast, because only the View type is
    // asked for.
    target.transparent = Utils.findRequiredView(source, R.id.transparent, "field 'transparent'");
  }

  /**
   * The body is empty, so calling unbind leaves every bound field holding its view.
   */
  @Override
  public void unbind() {
  }
}
