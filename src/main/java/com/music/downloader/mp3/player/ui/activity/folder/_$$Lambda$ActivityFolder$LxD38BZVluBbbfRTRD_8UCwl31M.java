package com.music.downloader.mp3.player.ui.activity.folder;

/**
 * Holds only the ActivityFolder passed in, and declares no methods that use it.
 */
public final class _$$Lambda$ActivityFolder$LxD38BZVluBbbfRTRD_8UCwl31M {
   private final ActivityFolder activity;

   public _$$Lambda$ActivityFolder$LxD38BZVluBbbfRTRD_8UCwl31M(ActivityFolder activity) {
      this.activity = activity;
   }

}
