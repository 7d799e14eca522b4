/*
 * Checks that two audio lookups through VDConvertUtils answer each caller for its own video:
 * TestActivity starts one and logs its answer under the Url or Failed tag, while the test starts
 * another for the catalogue's first video. Once both have answered, each result is compared with
 * Catalogue.audioUrl for its id.
 */
package com.music.downloader.mp3.player;

import static org.junit.Assert.assertEquals;

import com.music.downloader.mp3.player.extractY2Mate.VDConvertUtils;
import com.music.downloader.mp3.player.extractY2Mate.Y2MateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.Catalogue;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    /** Another lookup, started before the screen's own answers, gets its own video's audio too. */
    @Test
    public void logsTheResolvedAudioUrlOfItsVideo() {
        AppHost.start();
        Robolectric.buildActivity(TestActivity.class).setup();
        String other = AppHost.catalogue().videos.get(0).id;
        List<String> answers = new ArrayList<>();
        VDConvertUtils.getInstance(AppHost.app()).getAudioUsingNetWorking(other, new Y2MateListener() {
            @Override
            public void onPareAudioDone(String urlAudio) {
                answers.add(urlAudio);
            }

            @Override
            public void onPareAudioError() {
                answers.add(null);
            }
        });
        // Callback answers and logs are counted together, so the sum reaches 2 when both lookups
        // have answered, in either order and whether they succeed or fail.
        AppHost.idleUntil(() -> answers.size() + ShadowLog.getLogsForTag("Url").size() + ShadowLog.getLogsForTag("Failed").size() == 2);
        assertEquals(Collections.singletonList(Catalogue.audioUrl(other)), answers);
        assertEquals(Catalogue.audioUrl("AY3eVlZ7Hew"), ShadowLog.getLogsForTag("Url").get(0).msg);
    }
}
