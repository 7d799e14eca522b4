package com.music.downloader.mp3.player.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class ViewUtils {
    public static void ImageViewAnimatedChange(Context context, ImageView imageView, Bitmap bitmap) {
    }

    public static Bitmap convertDrawableToBitmap(Context context, int drawableRes) {
        return null;
    }
}
