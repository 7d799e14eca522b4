package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

/**
 * Working replacement for Fast Android Networking (served by no registry here), with only the GET
 * the app uses: each request runs off the main thread with HttpURLConnection and answers on the
 * main thread (see ANRequest).
 */
public final class AndroidNetworking {
    private AndroidNetworking() {
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }
}
