/*
 * Sends a file through the system share chooser, as the song options dialog does.
 */
package com.music.downloader.mp3.player.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileProviderApp {
    /**
     * Offers the file to other apps through the app's FileProvider.
     */
    public static void share(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        // The authority must match the provider declared in the manifest, and the file must lie
        // under its configured paths, or getUriForFile throws.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.music.downloader.mp3.player.provider", new File(path)));
        // Without this flag, the receiving app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
