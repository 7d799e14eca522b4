/*
 * Drives a five-band equalizer screen: a spinner of presets read through EqualizerDao, five
 * vertical sliders with dB labels, an on/off switch and a dialog for saving slider levels under a
 * name. Choosing a preset or dragging a slider sends an Intent to MusicPlayerService, and choosing
 * a preset also animates the sliders to that preset's stored levels. The spinner's name list and
 * the preset list are kept parallel, so a spinner position indexes lstCustomPreset directly. The
 * field customPreset is the preset the sliders currently reflect; a user slider move first
 * switches the spinner to its last row, then stores that row through the DAO. onPause and
 * onDestroy write customPreset back again when its name equals the custom string.
 */
package com.music.downloader.mp3.player.ui.fragment.equalizer;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.music.downloader.mp3.player.R;
import com.music.downloader.mp3.player.adapter.PresetNameAdapter;
import com.music.downloader.mp3.player.adapter.SpinnerAdapter;
import com.music.downloader.mp3.player.base.BaseFragment;
import com.music.downloader.mp3.player.database.EqualizerDao;
import com.music.downloader.mp3.player.database.OfflineSqliteHelper;
import com.music.downloader.mp3.player.model.CustomPreset;
import com.music.downloader.mp3.player.service.MusicPlayerService;
import com.music.downloader.mp3.player.utils.PreferenceUtils;
import com.music.downloader.mp3.player.utils.ToastUtils;
import com.music.downloader.mp3.player.widget.VerticalSeekBar;

import java.util.ArrayList;

public class FragmentEqualizer extends BaseFragment {
    public Spinner spiner;
    /**
     * Presets in spinner order; a spinner position is used directly as an index here, so it must
     * stay aligned with lstSpinner.
     */
    public ArrayList<CustomPreset> lstCustomPreset;
    /**
     * Names shown by the spinner, rebuilt in place by getAllCustomPreset from the presets' names
     * in the same order.
     */
    public ArrayList<String> lstSpinner;
    public TextView tv_slider1, tv_slider2, tv_slider3, tv_slider4, tv_slider5;
    public VerticalSeekBar slider1, slider2, slider3, slider4, slider5;
    public SpinnerAdapter spinnerAdapter;
    public EqualizerDao equalizerDao;
    /**
     * Preset whose levels the sliders reflect; replaced on every spinner selection and edited by
     * the slider listeners.
     */
    public CustomPreset customPreset;
    public OfflineSqliteHelper sqliteHelper;
    /**
     * dialog_save is the save dialog and dialog the add-name dialog opened from it; both are
     * dismissed in onDestroy if still showing.
     */
    public Dialog dialog, dialog_save;
    public Switch sw_equalizer;
    public ImageView img_save_preset;
    public View transparent;
    public ConstraintLayout tooltip_equalizer;
    public TextView btnKnow;

    public FragmentEqualizer() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_equalizer, container, false);
        init(view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Custom levels are stored before teardown, and open dialogs are closed so neither is left
        // showing once the fragment is gone.
        updateCustomPreset();
        if (dialog_save != null && dialog_save.isShowing()) {
            dialog_save.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Persists slider edits to the custom row whenever the screen leaves the foreground.
        updateCustomPreset();
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void checkTooltipEqualizer() {
        // The tooltip shows until its button has been pressed once; while it shows, the switch is
        // hidden and a transparent overlay is shown instead.
        if (!PreferenceUtils.getInstance(getContext()).getBoolean("PREP_TOOLTIP_EQ")) {
            sw_equalizer.setVisibility(View.GONE);
            transparent.setVisibility(View.VISIBLE);
            tooltip_equalizer.setVisibility(View.VISIBLE);
            // Stores the flag first, so later calls take the else branch and skip the tooltip.
            btnKnow.setOnClickListener(v -> {
                PreferenceUtils.getInstance(getContext()).putBoolean("PREP_TOOLTIP_EQ", true);
                tooltip_equalizer.setVisibility(View.GONE);
                sw_equalizer.setVisibility(View.VISIBLE);
                transparent.setVisibility(View.GONE);
            });
        } else {
            tooltip_equalizer.setVisibility(View.GONE);
            sw_equalizer.setVisibility(View.VISIBLE);
            transparent.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the screen state after inflation. Both preset lists are loaded before
     * setSpinnerClick, which indexes lstCustomPreset with the stored spinner position, and
     * setSwitchControl applies the saved enabled state to the sliders and spinner. Thumb offset
     * and padding are cleared on every slider.
     */
    public void init(View view) {
        ButterKnife.bind(this, view);
        customPreset = new CustomPreset();
        sqliteHelper = new OfflineSqliteHelper(getContext());
        equalizerDao = new EqualizerDao(sqliteHelper);
        lstSpinner = equalizerDao.getAllNamePreset();
        lstCustomPreset = equalizerDao.getAllPreset();
        setSpinnerClick();
        setSwitchControl();
        checkTooltipEqualizer();
        slider1.setThumbOffset(0);
        slider2.setThumbOffset(0);
        slider3.setThumbOffset(0);
        slider4.setThumbOffset(0);
        slider5.setThumbOffset(0);
        slider1.setPadding(0, 0, 0, 0);
        slider2.setPadding(0, 0, 0, 0);
        slider3.setPadding(0, 0, 0, 0);
        slider4.setPadding(0, 0, 0, 0);
        slider5.setPadding(0, 0, 0, 0);
    }

    /**
     * Snapshots the five slider positions as dB-scaled values, using the same conversion as the
     * labels, and opens the save dialog with that snapshot.
     */
    public void saveCustomPreset() {
        CustomPreset preset = new CustomPreset();
        preset.setSlider1(convertProgress(slider1.getProgress()));
        preset.setSlider2(convertProgress(slider2.getProgress()));
        preset.setSlider3(convertProgress(slider3.getProgress()));
        preset.setSlider4(convertProgress(slider4.getProgress()));
        preset.setSlider5(convertProgress(slider5.getProgress()));
        savePreset(preset);
    }

    /**
     * Shows a dialog listing saved custom names, with a button to add a new one. The customPreset
     * used inside the listeners is this parameter, which shadows the field, so the snapshot from
     * saveCustomPreset is what gets stored. Saving an existing name updates that preset and
     * reselects it; saving a new name inserts it. Either way the custom row is removed first and
     * re-added by the helper.
     */
    public final void savePreset(CustomPreset customPreset) {
        dialog_save = new Dialog(getContext());
        dialog_save.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_save.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog_save.setContentView(R.layout.dialog_save_custom_preset);
        Window window = dialog_save.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog_save.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rv_preset = dialog_save.findViewById(R.id.rv_preset);
        // lstAllNameFirst and lstAllName are loaded separately; lstAllNameFirst stays untouched
        // and serves as the set of stored names for the duplicate and update checks.
        final ArrayList<String> lstCustom = equalizerDao.getCustomPreset();
        final ArrayList<String> lstAllNameFirst = equalizerDao.getAllNamePreset();
        final ArrayList<String> lstAllName = equalizerDao.getAllNamePreset();
        TextView tvEmpty = dialog_save.findViewById(R.id.tvEmpty);
        // Default selection is the first stored name, replaced by the first custom name when any
        // exist; single-element arrays let the inner listeners change these values.
        final String[] selectedName = {lstAllName.get(0)};
        if (lstAllName != null && lstCustom.size() > 0) {
            selectedName[0] = lstCustom.get(0);
        }
        // position is the selected row's index in lstCustom, starting at 0 until a row is clicked.
        final int[] position = {1};
        position[0] = 0;
        TextView btn_Save = dialog_save.findViewById(R.id.btn_Save);
        ImageView img_close = dialog_save.findViewById(R.id.btnClose);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_save.dismiss();
            }
        });

        // Clicking a row records its trimmed name and index, and relabels the button to show
        // whether saving will overwrite an existing preset or create one.
        PresetNameAdapter adapter = new PresetNameAdapter(getContext(), equalizerDao, lstCustom, new PresetNameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String preset_name) {
                selectedName[0] = preset_name.trim();
                position[0] = lstCustom.indexOf(selectedName[0]);

                if (lstAllNameFirst.contains(preset_name.trim())) {
                    btn_Save.setText(getString(R.string.save_changes));
                } else {
                    btn_Save.setText(getString(R.string.str_save));
                }
            }
        }, new PresetNameAdapter.OnDeletePresetListener() {
            @Override
            public void onItemDelete(int postition) {
                // The spinner is reloaded, then falls back to the custom row. The stored position
                // is moved off that row first, so onItemSelected sends it to the service.
                getAllCustomPreset();
                preferenceUtils.setSpinnerPos(0);
                spiner.setSelection(spiner.getCount() - 1);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The empty-state label is shown only when there are no custom names yet.
        if (lstCustom.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        rv_preset.setAdapter(adapter);
        rv_preset.setHasFixedSize(true);
        rv_preset.setLayoutManager(linearLayoutManager);
        rv_preset.setAdapter(adapter);
        TextView tv_plus = dialog_save.findViewById(R.id.tv_plus);
        tv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a second, non-cancelable dialog for typing a new name; it only adds the
                // name to the list in memory, and nothing is stored until Save is pressed.
                dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_addpreset);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                Window window = dialog.getWindow();
                dialog.setCancelable(false);
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                window.setAttributes(wlp);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                EditText name_preset = dialog.findViewById(R.id.edt_preset);
                name_preset.requestFocus();
                name_preset.setHint(getString(R.string.preset_name));
                TextView tv_continue = dialog.findViewById(R.id.tv_confirm);
                tv_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A blank or all-space name keeps the dialog open with a warning; the
                        // other outcomes below close it.
                        if (name_preset.getText().toString().trim().isEmpty()) {
                            ToastUtils.warning(getContext(), getString(R.string.preset_name));
                        } else {
                            String new_preset = name_preset.getText().toString();
                            // A listed name, or a stored one (built-in presets and custom
                            // included), is a duplicate; the selection keeps the trimmed name.
                            if (lstCustom.contains(new_preset) || lstAllNameFirst.contains(new_preset.trim())) {
                                ToastUtils.warning(getContext(), getString(R.string.duplicate_name));
                            } else {
                                btn_Save.setText(getString(R.string.str_save));
                                // The untrimmed text is listed and highlighted as the last row,
                                // while the trimmed form becomes the selected name.
                                lstCustom.add(new_preset);
                                adapter.setRowIndex(lstCustom.size() - 1);
                                rv_preset.scrollToPosition(lstCustom.size() - 1);
                                selectedName[0] = new_preset.trim();
                                tvEmpty.setVisibility(View.GONE);
                                ToastUtils.success(getContext(), getString(R.string.success));

                            }

                            // Runs for a duplicate name too, so a rejected name also closes the
                            // dialog.
                            hideKeyboard(name_preset);
                            dialog.dismiss();
                        }
                    }
                });
                TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideKeyboard(name_preset);
                        dialog.dismiss();
                    }
                });
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.show();
            }
        });

        btn_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selected name is rejected with a warning.
                if (selectedName[0].equals("")) {
                    ToastUtils.warning(getContext(), R.string.choose_preset_name);
                } else if (lstCustom.size() > 0) {
                    // Names already stored are updated in place; others are inserted. When
                    // lstCustom is empty the dialog just closes without storing anything.
                    if (lstAllNameFirst.contains(selectedName[0])) {
                        equalizerDao.deleteCustomPreset();
                        // The spinner row is the list index plus 10; for example, clicking custom
                        // row 2 reselects spinner row 12.
                        updatePreset(dialog_save, customPreset, selectedName[0], position[0] + 10);
                    } else {
                        equalizerDao.deleteCustomPreset();
                        addNewPreset(dialog_save, customPreset, selectedName[0]);
                    }
                } else {
                    dialog_save.dismiss();
                }
            }
        });
        dialog_save.show();
        dialog_save.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Inserts the snapshot under the given name and, on success, reloads the spinner and selects
     * the new preset.
     */
    public void addNewPreset(Dialog dialog, CustomPreset customPreset, String name) {
        customPreset.setPresetName(name);
        // A result of -1 is reported as a duplicate name, the custom row taken out before is put
        // back, and the dialog stays open so another name can be chosen.
        if (equalizerDao.insertPreset(customPreset) == -1) {
            ToastUtils.warning(getContext(), R.string.duplicate_name);
            equalizerDao.addCustomPreset();
        } else {
            dialog.dismiss();
            ToastUtils.success(getContext(), R.string.preset_saved);
            equalizerDao.addCustomPreset();
            getAllCustomPreset();
            // Selects the row just above the last, for example row 10 of 12, since the custom row
            // has just been re-added.
            spiner.setSelection(spiner.getCount() - 2);
        }
    }

    /**
     * Updates the preset stored under the given name and, on success, reloads the spinner and
     * selects the given row.
     */
    public void updatePreset(Dialog dialog, CustomPreset customPreset, String name, int position) {
        customPreset.setPresetName(name);
        // On failure the custom row is put back, the dialog stays open and nothing is reselected.
        if (equalizerDao.updatePreset(customPreset) == -1) {
            ToastUtils.error(getContext(), R.string.error_save);
            equalizerDao.addCustomPreset();
        } else {
            dialog.dismiss();
            ToastUtils.success(getContext(), R.string.preset_updated);
            equalizerDao.addCustomPreset();
            getAllCustomPreset();
            // Selecting a row runs onItemSelected, which sends the preset to the service when the
            // stored position differs and animates the sliders.
            spiner.setSelection(position);
        }
    }

    /**
     * Reloads both lists from the DAO and gives the spinner a fresh adapter. Names are rebuilt
     * from the presets in order, so positions in both lists still match.
     */
    public void getAllCustomPreset() {
        // Reset Spinner
        lstCustomPreset.clear();
        lstSpinner.clear();
        // lstCustomPreset is replaced by a new list from the DAO, while lstSpinner keeps its
        // identity and is refilled.
        lstCustomPreset = equalizerDao.getAllPreset();
        for (int i = 0; i < lstCustomPreset.size(); i++) {
            lstSpinner.add(lstCustomPreset.get(i).presetName);
        }
        spinnerAdapter = new SpinnerAdapter(getContext(), lstSpinner);
        spiner.setAdapter(spinnerAdapter);
        spinnerAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches the preset spinner, restoring the stored position. Its selection listener is the
     * single place that sends a preset change to the service and moves the sliders to a preset.
     */
    public void setSpinnerClick() {
        spinnerAdapter = new SpinnerAdapter(getContext(), lstSpinner);
        spiner.setAdapter(spinnerAdapter);
        spiner.setSelection(preferenceUtils.getSpinerPosition());
        spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // A preset change is sent only when the row differs from the stored position, so a
                // reselection of the stored row only refreshes sliders and customPreset.
                if (preferenceUtils.getSpinerPosition() != position) {
                    Intent intent = new Intent(getContext(), MusicPlayerService.class);
                    intent.setAction("com.gspro.musicdownloader.ACTION.CHANGEPRESET");
                    intent.putExtra("com.gspro.musicdownloader.NUMBER_PRESET", position);
                    intent.putExtra("com.gspro.musicdownloader.PRESET_CUSTOM", lstCustomPreset.get(position));
                    getContext().startService(intent);
                }
                // The position is stored before the sliders move; the animation reports its
                // changes as not from the user, so the slider listeners send no intents for it.
                preferenceUtils.setSpinnerPos(position);
                customPreset = lstCustomPreset.get(position);
                scrollSlider(lstCustomPreset.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Sets customPreset at once from the stored position, so it is never the empty preset
        // created in init.
        customPreset = lstCustomPreset.get(preferenceUtils.getSpinerPosition());
    }

    /**
     * Animates each slider to the matching level of the given preset.
     */
    public void scrollSlider(CustomPreset customPreset) {
        convertCustomPreset(slider1, customPreset.getSlider1());
        convertCustomPreset(slider2, customPreset.getSlider2());
        convertCustomPreset(slider3, customPreset.getSlider3());
        convertCustomPreset(slider4, customPreset.getSlider4());
        convertCustomPreset(slider5, customPreset.getSlider5());
    }

    /**
     * Maps a stored level to slider progress by adding the 1500 center; for example, level -300
     * gives progress 1200 and level 0 gives 1500.
     */
    public final void convertCustomPreset(VerticalSeekBar slider, int sliderValue) {
        int progress;
        if (sliderValue != 0) {
            progress = 1500 + sliderValue;
        } else {
            progress = 1500;
        }
        animateProgression(slider, progress);
    }

    /**
     * Animates the seek bar's progress property from its current value to the target over one
     * second, slowing near the end.
     */
    public final void animateProgression(SeekBar seekBar, int progressionTo) {
        ObjectAnimator animation = ObjectAnimator.ofInt(seekBar, "progress", seekBar.getProgress(), progressionTo);
        animation.setDuration(1000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
        seekBar.clearAnimation();
    }

    /**
     * Sends one band's new level to the service. If the spinner is not on its last row, it first
     * moves there and copies every slider's current level into that row's preset, so the other
     * bands keep their positions. Every call also stores customPreset through the DAO, so each
     * user-driven progress change is written.
     */
    public void sendStrengthEqualizer(String action, int strength) {
        // The stored position is set to the last row together with the selection, so when
        // onItemSelected runs for it the positions match and no preset change is sent.
        if (spiner.getSelectedItemPosition() != lstSpinner.size() - 1) {
            spiner.setSelection(lstSpinner.size() - 1);
            preferenceUtils.setSpinnerPos(lstSpinner.size() - 1);
            // The custom row takes over the levels in use, so the sliders stay where they are.
            customPreset = lstCustomPreset.get(lstSpinner.size() - 1);
            customPreset.setSlider1(convertProgress(slider1.getProgress()));
            customPreset.setSlider2(convertProgress(slider2.getProgress()));
            customPreset.setSlider3(convertProgress(slider3.getProgress()));
            customPreset.setSlider4(convertProgress(slider4.getProgress()));
            customPreset.setSlider5(convertProgress(slider5.getProgress()));
        }
        // The intent carries both the changed band's level and the whole preset.
        Intent intent = new Intent(getContext(), MusicPlayerService.class);
        intent.setAction(action);
        intent.putExtra("com.gspro.musicdownloader.STRENGTH_EQUALIZER", strength);
        intent.putExtra("com.gspro.musicdownloader.PRESET_CUSTOM", customPreset);
        getContext().startService(intent);
        equalizerDao.updatePreset(customPreset);
    }


    /**
     * Wires the enable switch and all five slider listeners, then applies the saved enabled state.
     */
    public void setSwitchControl() {
        sw_equalizer.setOnCheckedChangeListener((compoundButton, b) -> {
            // The service is told only when the switch differs from the stored flag; slider state
            // is refreshed in every case.
            if (preferenceUtils.getBoolean("com.gspro.musicdownloader.PREF_ENABLE_EQUALIZER") != b) {
                preferenceUtils.putBoolean("com.gspro.musicdownloader.PREF_ENABLE_EQUALIZER", b);
                Intent intent = new Intent(getContext(), MusicPlayerService.class);
                intent.setAction("com.gspro.musicdownloader.PREF_ENABLE_EQUALIZER");
                intent.putExtra("com.gspro.musicdownloader.PREF_ENABLE_EQUALIZER", b);
                getContext().startService(intent);
            }
            enableSlider(b);
        });

        // Each slider follows the same pattern: every change updates its dB label, only user
        // changes reach the service, and releasing the thumb writes the band's level into
        // customPreset.
        slider1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress 2000 gives value 500, shown as 5db; integer division truncates, so
                // value -550 is shown as -5db.
                int value = convertProgress(i);
                tv_slider1.setText((value / 100) + "db");
                if (b) {
                    sendStrengthEqualizer("com.gspro.musicdownloader.ACTION.SLIDER1", value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Writes the released level into whichever preset is current; after a user drag that
            // is the last row set by sendStrengthEqualizer.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int value = convertProgress(seekBar.getProgress());
                customPreset.setSlider1(value);
            }

        });

        slider2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                int value = convertProgress(i);
                tv_slider2.setText((value / 100) + "db");
                if (b) {
                    sendStrengthEqualizer("com.gspro.musicdownloader.ACTION.SLIDER2", value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int value = convertProgress(seekBar.getProgress());
                customPreset.setSlider2(value);
            }
        });

        slider3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                int value = convertProgress(i);
                tv_slider3.setText((value / 100) + "db");
                if (b) {
                    sendStrengthEqualizer("com.gspro.musicdownloader.ACTION.SLIDER3", value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int value = convertProgress(seekBar.getProgress());
                customPreset.setSlider3(value);
            }
        });

        slider4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                int value = convertProgress(i);
                tv_slider4.setText((value / 100) + "db");
                if (b) {
                    sendStrengthEqualizer("com.gspro.musicdownloader.ACTION.SLIDER4", value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int value = convertProgress(seekBar.getProgress());
                customPreset.setSlider4(value);
            }
        });

        slider5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                int value = convertProgress(i);
                tv_slider5.setText((value / 100) + "db");
                if (b) {
                    sendStrengthEqualizer("com.gspro.musicdownloader.ACTION.SLIDER5", value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int value = convertProgress(seekBar.getProgress());
                customPreset.setSlider5(value);

            }
        });

        // setChecked fires the listener only when the state actually changes; then the stored flag
        // already matches, so no intent is sent.
        sw_equalizer.setChecked(preferenceUtils.getBoolean("com.gspro.musicdownloader.PREF_ENABLE_EQUALIZER"));
        // Called directly because the switch listener does not run when the stored state equals
        // the switch's current state.
        enableSlider(preferenceUtils.getBoolean("com.gspro.musicdownloader.PREF_ENABLE_EQUALIZER"));
    }

    /**
     * Stores customPreset only when its name equals the localized custom string; other presets are
     * left as stored.
     */
    public final void updateCustomPreset() {
        if (customPreset.presetName.equals(getString(R.string.custom))) {
            equalizerDao.updatePreset(customPreset);
        }
    }

    /**
     * Enables or disables all sliders, the spinner and the save button together, tinting the
     * sliders' progress layer to match.
     */
    public final void enableSlider(boolean enable) {
        if (enable) {
            slider1.setEnabled(true);
            slider2.setEnabled(true);
            slider3.setEnabled(true);
            slider4.setEnabled(true);
            slider5.setEnabled(true);
            setProgressBarColor(slider1, Color.parseColor("#0262f2"));
            setProgressBarColor(slider2, Color.parseColor("#0262f2"));
            setProgressBarColor(slider3, Color.parseColor("#0262f2"));
            setProgressBarColor(slider4, Color.parseColor("#0262f2"));
            setProgressBarColor(slider5, Color.parseColor("#0262f2"));
            spiner.setEnabled(true);
            img_save_preset.setEnabled(true);
        } else {
            slider1.setEnabled(false);
            slider2.setEnabled(false);
            slider3.setEnabled(false);
            slider4.setEnabled(false);
            slider5.setEnabled(false);
            setProgressBarColor(slider1, Color.parseColor("#8d9dcf"));
            setProgressBarColor(slider2, Color.parseColor("#8d9dcf"));
            setProgressBarColor(slider3, Color.parseColor("#8d9dcf"));
            setProgressBarColor(slider4, Color.parseColor("#8d9dcf"));
            setProgressBarColor(slider5, Color.parseColor("#8d9dcf"));
            spiner.setEnabled(false);
            img_save_preset.setEnabled(false);
        }
    }

    /**
     * Requires a LayerDrawable progress drawable whose layer with id progress is a ClipDrawable;
     * SRC_IN recolors that layer while keeping its alpha.
     */
    public void setProgressBarColor(SeekBar seekBar, int color) {
        LayerDrawable progress = (LayerDrawable) seekBar.getProgressDrawable();
        ClipDrawable clip = (ClipDrawable) progress.findDrawableByLayerId(R.id.progress);
        clip.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Turns slider progress into a level centered on 1500. Both the above-center and below-center
     * branches reduce to progress minus 1500; for example, 2000 gives 3000 - 2000 = 1000, then
     * 1500 - 1000 = 500, and 1000 gives -500. Progress 1500 stays at 0, and -1500 is returned
     * unchanged.
     */
    public int convertProgress(int progress) {
        int value = 0;
        if (progress == -1500) {
            value = -1500;
        } else if (progress > 1500) {
            value = 3000 - progress;
            value = 1500 - value;
        } else if (progress < 1500) {
            value = progress - 1500;
        }
        return value;
    }


}
