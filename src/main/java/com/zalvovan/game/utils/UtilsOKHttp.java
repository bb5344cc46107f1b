/*
 * Downloads a URL into a file on an OkHttp worker thread and reports progress, success or failure
 * through OKCallback, always posted to the main thread. A single lazily created instance owns one
 * OkHttpClient (15 s connect, 60 s read timeout) and a Handler on the main Looper. downFile
 * validates its input, enqueues the call, streams the body to disk in 8 KB chunks and reports each
 * stage through postProcess, postFail or a posted success Runnable. A null callback is accepted,
 * and its notifications are simply dropped.
 */
package com.zalvovan.game.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * File downloads over OkHttp. Every callback runs on the main thread.
 */
public class UtilsOKHttp {

    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from each
     * building their own client.
     */
    private static UtilsOKHttp instance;

    private final OkHttpClient client;
    /**
     * Every Runnable posted here runs on the UI thread, whichever thread posts it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UtilsOKHttp() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * One shared instance; the context is not kept.
     */
    public static synchronized UtilsOKHttp getInstance(Context context) {
        if (instance == null) {
            instance = new UtilsOKHttp();
        }
        return instance;
    }

    public interface OKCallback {
        /**
         * @param result absolute path of the saved file
         */
        void onSuccess(String result);

        /**
         * @param progress 0-100
         */
        void onProcess(int progress);

        void onFail(String failResult);
    }

    /**
     * Downloads url into the folder dir. The file keeps the url's last path segment as its name
     * (the text after the last "/"), the same name GameDetailsWebViewActivity computes and looks
     * for. Progress is reported whenever the whole percent changes, 100 once the body is written,
     * then onSuccess with the file's path. Any failure deletes the partial file and calls onFail.
     */
    public void downFile(final String url, final String dir, final OKCallback callback) {
        // Even this immediate rejection is posted, so onFail always arrives later on the main
        // thread and never during this call.
        if (url == null || url.length() == 0 || dir == null || dir.length() == 0) {
            postFail(callback, "url or folder is empty");
            return;
        }
        final Request request;
        try {
            // OkHttp throws IllegalArgumentException for a URL it cannot parse, for example one
            // without an http or https scheme.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            postFail(callback, "bad url: " + url);
            return;
        }
        // enqueue returns at once; both methods below run on an OkHttp worker thread, which is why
        // every report goes through mainHandler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFail(callback, e.getMessage() == null ? e.toString() : e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Built before the try so the catch block can delete the partial file.
                File file = new File(dir, fileName(url));
                try {
                    ResponseBody body = response.body();
                    // A non-2xx reply such as 404 gives "HTTP 404". It returns before any file is
                    // opened, and the finally block still closes the response.
                    if (!response.isSuccessful() || body == null) {
                        postFail(callback, "HTTP " + response.code());
                        return;
                    }
                    // The result of mkdirs is not checked; if the folder cannot be made,
                    // FileOutputStream throws and the catch below reports it.
                    File folder = file.getParentFile();
                    if (folder != null && !folder.isDirectory()) {
                        folder.mkdirs();
                    }
                    // contentLength is -1 when the server sends no length; then no intermediate
                    // percent is posted, only the final 100.
                    long total = body.contentLength();
                    long done = 0;
                    // Starting at -1 lets the first 0 percent get through.
                    int lastPercent = -1;
                    byte[] buf = new byte[8192];
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            done += len;
                            if (total > 0) {
                                // Computed with long arithmetic so done*100 cannot overflow.
                                // Example with total 20000: reads of 8192 and 16384 bytes give 40
                                // and 81, while 20000 gives 100, which the next check holds back.
                                int percent = (int) (done * 100 / total);
                                // 100 is reserved for after the streams close, so a listener never
                                // sees 100 before the file is complete.
                                if (percent != lastPercent && percent < 100) {
                                    lastPercent = percent;
                                    postProcess(callback, percent);
                                }
                            }
                        }
                        out.flush();
                    } finally {
                        out.close();
                        in.close();
                    }
                    // Posted before the success Runnable on the same Handler, so onProcess(100)
                    // always reaches the callback ahead of onSuccess.
                    postProcess(callback, 100);
                    final String path = file.getAbsolutePath();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(path);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Also covers a failed read or write partway through, so a truncated file is
                    // not left behind.
                    file.delete();
                    postFail(callback, e.getMessage() == null ? e.toString() : e.getMessage());
                } finally {
                    // Runs on every path, including the early HTTP failure return, releasing the
                    // connection.
                    response.close();
                }
            }
        });
    }

    private static String fileName(String url) {
        // For ".../pkg/game.apk" this gives "game.apk". Any query text after the last slash stays
        // in the name, and a URL with no slash keeps its whole text.
        String name = url.substring(url.lastIndexOf('/') + 1);
        // A URL ending in "/" leaves an empty segment, so a fixed name is used instead.
        return name.length() == 0 ? "download.apk" : name;
    }

    /**
     * The null check happens inside run, so callers may pass a null callback.
     */
    private void postProcess(final OKCallback callback, final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onProcess(percent);
                }
            }
        });
    }

    /**
     * Like postProcess, this only schedules the message; onFail runs later on the main thread.
     */
    private void postFail(final OKCallback callback, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFail(msg);
                }
            }
        });
    }
}
