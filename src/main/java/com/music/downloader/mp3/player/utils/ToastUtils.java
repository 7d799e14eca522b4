/*
 * Shows short Toasty toasts in error, success or warning style, each with the style's icon because
 * the last argument is true.
 */
package com.music.downloader.mp3.player.utils;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class ToastUtils {
    public static void error(Context context, String msg){
        Toasty.error(context, msg, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * The int overloads resolve resId through the context first; an id that is not a string
     * resource makes getString throw Resources.NotFoundException.
     */
    public static void error(Context context, int resId){
        Toasty.error(context, context.getString(resId), Toast.LENGTH_SHORT, true).show();
    }

    public static void success(Context context, String msg){
        Toasty.success(context, msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void success(Context context, int resId){
        Toasty.success(context, context.getString(resId), Toast.LENGTH_SHORT, true).show();
    }

    public static void warning(Context context, String msg){
        Toasty.warning(context, msg, Toast.LENGTH_SHORT, true).show();
    }

    public static void warning(Context context, int resId){
        Toasty.warning(context, context.getString(resId), Toast.LENGTH_SHORT, true).show();
    }
}
