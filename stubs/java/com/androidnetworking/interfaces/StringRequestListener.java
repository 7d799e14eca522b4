package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/** Answer of a text GET of the networking replacement, on the main thread. */
public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
