/*
 * One shared DialogPickerListener, reached through INSTANCE. The private constructor stops other
 * instances from being made, and onTimeSet has an empty body.
 */
package com.music.downloader.mp3.player.ui.activity.main;

import com.music.downloader.mp3.player.ui.dialog.timer.DialogPickerListener;

public final class MainActivityDialogPickerListener implements DialogPickerListener {
   public static final MainActivityDialogPickerListener INSTANCE = new MainActivityDialogPickerListener();

   private MainActivityDialogPickerListener() {}

   @Override
   public void onTimeSet(int minutes) {
   }
}
