/*
 * Drives a sound effects screen with two knobs and a switch: one knob sets bass boost strength,
 * the other sets virtualizer strength, and the switch turns both on or off. init installs the
 * listeners first and then restores the switch and knob positions from PreferenceUtils. Each
 * listener saves the new value and sends an intent to MusicPlayerService. Knob steps are saved and
 * sent multiplied by 100, and each knob's image turns 18 degrees per step.
 */
package com.music.downloader.mp3.player.ui.fragment.bassbosster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.base.BaseFragment;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.utils.PreferenceUtils;
import com.music.downloader.mp3.player.widget.bassview.Croller;

import java.util.Objects;

public class FragmentBassBosster extends BaseFragment {

    public Croller bassSlider;
    public Croller virtualSlider;
    public ImageView style1;
    public ImageView style2;
    public Switch sw_EnableBass;
    public TextView tv_title_effect;

    public PreferenceUtils preferenceUtils;
    /**
     * Last knob step each listener has handled; both start at 0, so a first report of step 0 is
     * dropped before preferences are read.
     */
    public int lastBass = 0, lastVirtuarl = 0;

    public FragmentBassBosster() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bass, container, false);
        init(view);
        return view;
    }


    /**
     * Installs the bass knob listener; it must run after the views are bound, as the listener
     * reads bassSlider and style1.
     */
    public final void setBassSlider() {
        bassSlider.setOnProgressChangedListener(new Croller.onProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress) {
                // The rotation is applied before any early return, so the image follows every
                // report; step 5 turns it 90 degrees.
                style1.setRotation(progress * 18);
                if (lastBass == progress)
                    return;
                lastBass = progress;
                // Skips the save and the intent when the step equals the stored value divided by
                // 100, e.g. stored 700 against step 7.
                if ((preferenceUtils.getBBSlider() / 100) == progress)
                    return;

                // Step 3 is saved and sent as 300; requireNonNull throws if the fragment no longer
                // has a context.
                preferenceUtils.setBBSlider(progress * 100);
                Intent intent = new Intent(getContext(), MusicPlayerService.class);
                intent.setAction("com.gspro.musicdownloader.ACTION.STRENGTH_BASS");
                intent.putExtra("com.gspro.musicdownloader.STRENGTH_BASSBOOSTER", progress * 100);
                Objects.requireNonNull(getContext()).startService(intent);

            }
        });
    }

    /**
     * Same flow as setBassSlider, for the virtualizer knob, its style2 image, its own preference
     * and its own intent action.
     */
    public final void setVirtualSlider() {
        virtualSlider.setOnProgressChangedListener(new Croller.onProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress) {
                style2.setRotation(progress * 18);
                if (lastVirtuarl == progress)
                    return;
                lastVirtuarl = progress;
                if ((preferenceUtils.getVirSlider() / 100) == progress)
                    return;
                preferenceUtils.setVirSlider(progress * 100);
                Intent intent = new Intent(getContext(), MusicPlayerService.class);
                intent.setAction("com.gspro.musicdownloader.ACTION.STRENGTH_VITUARLIZER");
                intent.putExtra("com.gspro.musicdownloader.STRENGTH_VTUARLIZER", progress * 100);
                Objects.requireNonNull(getContext()).startService(intent);

            }
        });
    }

    public void init(View view) {
        // The views must be bound first, since every later step in init reads the bound fields.
        ButterKnife.bind(this, view);

        preferenceUtils = PreferenceUtils.getInstance(getContext());
        setBassSlider();
        setVirtualSlider();
        tv_title_effect.setText(getString(R.string.bass) + " & " + getString(R.string.virtualizer));

        // The switch listener saves and notifies the service only when the new state differs from
        // the stored flag, but it enables or disables both knobs on every call.
        sw_EnableBass.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (preferenceUtils.getBoolean("com.gspro.musicdownloader.PREF_ENABLE_BASSBOSSTER") != isChecked) {
                preferenceUtils.putBoolean("com.gspro.musicdownloader.PREF_ENABLE_BASSBOSSTER", isChecked);

                Intent intent = new Intent(getContext(), MusicPlayerService.class);
                intent.setAction("com.gspro.musicdownloader.PREF_ENABLE_BASSBOSSTER");
                intent.putExtra("com.gspro.musicdownloader.PREF_ENABLE_BASSBOSSTER", isChecked);
                Objects.requireNonNull(getContext()).startService(intent);


            }
            bassSlider.setEnabled(isChecked);
            virtualSlider.setEnabled(isChecked);
        });
        // Restoring after the listeners are installed sends nothing extra: setChecked fires the
        // listener only on a change, and the listener then finds that state already stored. Both
        // knobs stay disabled while the effect is off.
        boolean isBass = preferenceUtils.getBoolean("com.gspro.musicdownloader.PREF_ENABLE_BASSBOSSTER");
        bassSlider.setEnabled(isBass);
        virtualSlider.setEnabled(isBass);
        sw_EnableBass.setChecked(isBass);
        // Stored value back to a knob step; the division truncates, so 750 becomes 7.
        bassSlider.setProgress(preferenceUtils.getBBSlider() / 100);
        virtualSlider.setProgress(preferenceUtils.getVirSlider() / 100);
        // The rotation uses the same truncated step as the knob, so a stored 750 gives 7 steps, or
        // 126 degrees.
        style1.setRotation((preferenceUtils.getBBSlider() / 100) * 18);
        style2.setRotation((preferenceUtils.getVirSlider() / 100) * 18);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
