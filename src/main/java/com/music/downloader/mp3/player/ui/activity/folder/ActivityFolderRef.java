/*
 * Holds a final reference to one ActivityFolder, passed in at construction, with no accessor.
 */
package com.music.downloader.mp3.player.ui.activity.folder;

public final class ActivityFolderRef {
   private final ActivityFolder activity;

   public ActivityFolderRef(ActivityFolder activity) {
      this.activity = activity;
   }

}
