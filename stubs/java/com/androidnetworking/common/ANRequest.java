/*
 * GET requests run with HttpURLConnection on a cached pool of daemon threads and answer through a
 * main-thread Handler. In this stub, setTag and setPriority return the builder and store nothing,
 * unlike Fast Android Networking, which keeps the tag so that requests can be cancelled by tag and
 * uses the priority to order requests.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A GET request of the networking replacement: the body is fetched on a worker thread and handed
 * to the listener on the main thread, or an ANError when the connection fails, the server answers
 * 400 or more, or the body is not the JSON asked for.
 */
public class ANRequest {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "an-request");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;

    private ANRequest(String url) {
        this.url = url;
    }

    public void getAsString(final StringRequestListener listener) {
        EXECUTOR.execute(() -> {
            try {
                String body = fetch();
                MAIN.post(() -> listener.onResponse(body));
            } catch (ANError error) {
                MAIN.post(() -> listener.onError(error));
            }
        });
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        EXECUTOR.execute(() -> {
            try {
                JSONObject json = new JSONObject(fetch());
                MAIN.post(() -> listener.onResponse(json));
            } catch (ANError error) {
                MAIN.post(() -> listener.onError(error));
            } catch (JSONException e) {
                ANError error = new ANError(null, ANError.PARSE_ERROR, e);
                MAIN.post(() -> listener.onError(error));
            }
        });
    }

    private String fetch() throws ANError {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String body = in == null ? "" : read(in);
            connection.disconnect();
            if (code >= 400) {
                throw new ANError(body, ANError.RESPONSE_FROM_SERVER_ERROR, null);
            }
            return body;
        } catch (IOException e) {
            throw new ANError(null, ANError.CONNECTION_ERROR, e);
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static class GetRequestBuilder {
        private final String url;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder setTag(Object tag) {
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url);
        }
    }
}
