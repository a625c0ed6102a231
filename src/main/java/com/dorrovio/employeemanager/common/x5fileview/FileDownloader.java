/*
 * Declares a Retrofit service with a single GET whose URL is given per call, so any absolute
 * address can be fetched through the client that ApiClient builds. download enqueues the request
 * asynchronously and re-posts both outcomes to a main-looper Handler before calling the caller's
 * callback.
 */
package com.dorrovio.employeemanager.common.x5fileview;

import android.os.Handler;
import android.os.Looper;

import com.dorrovio.jiesoneframe.mvpframe.data.net.ApiClient;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Fetches a file by its full URL with the app's HTTP client; the callback gets the whole body on
 * the main thread.
 */
public class FileDownloader {

    interface DownloadService {
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    public static void download(String url, final Callback<ResponseBody> callback) {
        // Retrofit answers on the main thread only on Android's own VM; this makes it so anywhere.
        final Handler main = new Handler(Looper.getMainLooper());
        ApiClient.createService(DownloadService.class).download(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The response body is passed on unread; the receiver consumes and closes it.
                main.post(() -> callback.onResponse(call, response));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                main.post(() -> callback.onFailure(call, t));
            }
        });
    }
}
