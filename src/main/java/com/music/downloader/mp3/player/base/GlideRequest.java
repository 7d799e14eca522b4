/*
 * A RequestBuilder subclass typed by its transcode class. It adds nothing, and its package-private
 * constructor lets only classes in this package create it.
 */
package com.music.downloader.mp3.player.base;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
