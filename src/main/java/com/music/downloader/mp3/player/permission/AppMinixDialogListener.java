/*
 * Callbacks for the dialog's two buttons, each given the clicked dialog.
 */
package com.music.downloader.mp3.player.permission;

import android.app.Dialog;

public interface AppMinixDialogListener {

    void onGrant(Dialog dialog);

    void onLater(Dialog dialog);
}
