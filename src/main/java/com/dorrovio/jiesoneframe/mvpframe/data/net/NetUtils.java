/*
 * Static helpers around requests. They read the ANDROID_ID, check connectivity, post network
 * changes to EventBus from a broadcast receiver, and serialise key-value pairs with Gson into JSON
 * RequestBody objects.
 */
package com.dorrovio.jiesoneframe.mvpframe.data.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageEvent;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Request helpers: the device id sent with every request, and JSON bodies built from key, value
 * pairs.
 */
public class NetUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isConnected(Context context) {
        // getActiveNetworkInfo is null when no network is active, which counts as not connected.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Registered for CONNECTIVITY_ACTION: tells every screen that the network changed, with
     * MessageEvent(connected, "NetStatus").
     */
    public static class NetWorkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the state again instead of reading the intent, so the event tells whether a
            // network is connected now.
            EventBus.getDefault().post(new MessageEvent(isConnected(context), "NetStatus"));
        }
    }

    /**
     * A JSON object of the given pairs: key, value, key, value...
     */
    public static RequestBody createRequestBody(Object... keyValues) {
        return createRequestBody(new LinkedHashMap<String, Object>(), keyValues);
    }

    /**
     * The map's entries, then the given pairs, as one JSON object.
     */
    public static RequestBody createRequestBody(Map<String, ?> map, Object... keyValues) {
        // Works on a copy, so the caller's map is left unchanged. The LinkedHashMap keeps the
        // map's order, with the pairs after it.
        Map<String, Object> body = new LinkedHashMap<>(map);
        // A key needs a following value, so an odd last key is dropped. Example: ("a", 1, "b")
        // gives {"a":1}. A key already in the map keeps its place and takes the new value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Keys go through String.valueOf, so a key 5 becomes "5" and a null key becomes
            // "null".
            body.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return RequestBody.create(JSON, new Gson().toJson(body));
    }
}
