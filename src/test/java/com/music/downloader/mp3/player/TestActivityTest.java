package com.music.downloader.mp3.player;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.Catalogue;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    @Test
    public void logsTheResolvedAudioUrlOfItsVideo() {
        AppHost.start();
        Robolectric.buildActivity(TestActivity.class).setup();
        AppHost.idleUntil(() -> !ShadowLog.getLogsForTag("Url").isEmpty() || !ShadowLog.getLogsForTag("Failed").isEmpty());
        assertEquals(Catalogue.audioUrl("AY3eVlZ7Hew"), ShadowLog.getLogsForTag("Url").get(0).msg);
    }
}
