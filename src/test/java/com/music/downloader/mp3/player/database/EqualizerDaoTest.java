/*
 * Follows the preset list through the save order of delete the custom row, insert the new preset,
 * add the custom row back. The custom row sits at index 10 before the save and 11 after, with the
 * new preset at 10 and the slider edited before the save kept.
 */
package com.music.downloader.mp3.player.database;

import com.music.downloader.mp3.player.model.CustomPreset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EqualizerDaoTest {
    /** The fragment's save: the custom row goes out, the new preset in, the custom row back last. */
    @Test
    public void newPresetGoesBeforeTheCustomRowWhichKeepsItsLevels() {
        EqualizerDao dao = new EqualizerDao(new OfflineSqliteHelper(RuntimeEnvironment.getApplication()));
        // In a fresh database Rock is at 9 and the Custom row at 10.
        CustomPreset custom = dao.getAllPreset().get(10);
        custom.setSlider3(-400);
        dao.updatePreset(custom);
        CustomPreset mine = new CustomPreset();
        mine.setPresetName("Mine");
        mine.setSlider1(700);

        dao.deleteCustomPreset();
        dao.insertPreset(mine);
        dao.addCustomPreset();

        ArrayList<CustomPreset> all = dao.getAllPreset();
        assertEquals("Rock", all.get(9).presetName);
        assertEquals(700, all.get(10).getSlider1());
        assertEquals("Custom", all.get(11).presetName);
        assertEquals(-400, all.get(11).getSlider3());
        assertEquals(Collections.singletonList("Mine"), dao.getCustomPreset());
        // Inserting a preset whose name already exists returns -1.
        assertEquals(-1, dao.insertPreset(mine));
    }
}
