/*
 * Reads and writes equalizer presets, one row per name with five slider values, in the preset
 * table of the offline helper. Rows are read ordered by id, and getCustomPreset relies on the
 * built-in presets coming first. The row named customName can be removed and later reinserted; the
 * custom field carries its values between deleteCustomPreset and addCustomPreset.
 */
package com.music.downloader.mp3.player.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.music.downloader.mp3.player.model.CustomPreset;

import java.util.ArrayList;

import static com.music.downloader.mp3.player.database.OfflineSqliteHelper.TABLE_PRESET;

public class EqualizerDao {
    private final OfflineSqliteHelper helper;
    /** The custom row taken out by deleteCustomPreset; addCustomPreset puts it back last. */
    private CustomPreset custom = new CustomPreset();

    public EqualizerDao(OfflineSqliteHelper helper) {
        this.helper = helper;
        // Before any delete, custom holds only the name with a fresh CustomPreset's slider values,
        // so addCustomPreset without an earlier delete inserts those values.
        custom.presetName = helper.customName;
    }

    public ArrayList<String> getAllNamePreset() {
        ArrayList<String> names = new ArrayList<>();
        for (CustomPreset preset : getAllPreset()) {
            names.add(preset.presetName);
        }
        return names;
    }

    public ArrayList<CustomPreset> getAllPreset() {
        ArrayList<CustomPreset> presets = new ArrayList<>();
        // Columns are read by index: 1 is the name and 2 to 6 are the five sliders.
        // Try-with-resources closes the cursor.
        try (Cursor c = helper.getReadableDatabase().query(TABLE_PRESET, null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                CustomPreset preset = new CustomPreset();
                preset.presetName = c.getString(1);
                preset.slider1 = c.getInt(2);
                preset.slider2 = c.getInt(3);
                preset.slider3 = c.getInt(4);
                preset.slider4 = c.getInt(5);
                preset.slider5 = c.getInt(6);
                presets.add(preset);
            }
        }
        return presets;
    }

    /** The names of the user's own presets. */
    public ArrayList<String> getCustomPreset() {
        ArrayList<String> names = getAllNamePreset();
        // customName is removed first so it cannot shift the slice. Example: 3 built-in names,
        // custom, and two user presets make 6 names; dropping custom leaves 5, and the sublist
        // from 3 gives the two user names.
        names.remove(helper.customName);
        // Copied into a new ArrayList because subList is only a view of names.
        return new ArrayList<>(names.subList(OfflineSqliteHelper.BUILT_IN_NAMES.length, names.size()));
    }

    /** Returns -1 when a preset of that name already exists. */
    public long insertPreset(CustomPreset preset) {
        return helper.getWritableDatabase().insert(TABLE_PRESET, null, values(preset));
    }

    public int updatePreset(CustomPreset preset) {
        // The row is matched by presetName; the return is the number of rows changed, 0 when no
        // row has that name.
        return helper.getWritableDatabase().update(TABLE_PRESET, values(preset),
                "name = ?", new String[]{preset.presetName});
    }

    public int deletePreset(String name) {
        return helper.getWritableDatabase().delete(TABLE_PRESET, "name = ?", new String[]{name});
    }

    public void deleteCustomPreset() {
        for (CustomPreset preset : getAllPreset()) {
            // Keeps the stored slider values so the restore brings them back; if no row matches,
            // custom keeps its earlier value.
            if (preset.presetName.equals(helper.customName)) {
                custom = preset;
            }
        }
        deletePreset(helper.customName);
    }

    public void addCustomPreset() {
        // If the name is already present, the insert returns -1 and the table is unchanged.
        insertPreset(custom);
    }

    private static ContentValues values(CustomPreset preset) {
        // Column naming lives in OfflineSqliteHelper.values, used here by both insert and update.
        return OfflineSqliteHelper.values(preset.presetName, preset.slider1, preset.slider2, preset.slider3,
                preset.slider4, preset.slider5);
    }
}
