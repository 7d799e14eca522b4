/*
 * View helpers: an animated image swap and a decode from drawable resource to bitmap.
 */
package com.music.downloader.mp3.player.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class ViewUtils {
    /**
     * Fades the image out, swaps in the bitmap, and fades it back in.
     */
    public static void ImageViewAnimatedChange(Context context, ImageView imageView, Bitmap bitmap) {
        Animation fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The bitmap is set only when the fade-out ends, so the change happens while the
                // view is faded out, and the fade-in then reveals it.
                imageView.setImageBitmap(bitmap);
                imageView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
            }
        });
        imageView.startAnimation(fadeOut);
    }

    public static Bitmap convertDrawableToBitmap(Context context, int drawableRes) {
        // BitmapFactory decodes only bitmap resources; for a vector or XML drawable it returns
        // null instead of a bitmap.
        return BitmapFactory.decodeResource(context.getResources(), drawableRes);
    }
}
