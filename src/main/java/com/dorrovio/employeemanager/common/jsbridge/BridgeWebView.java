/*
 * Routes messages between Java and the page's bridge script. callHandler stores any callback under
 * a fresh id and sends the JSON through evaluateJavascript. Messages from the page arrive on the
 * NATIVE interface and are posted to the main thread, where receive handles them. receive either
 * resolves a stored callback by responseId or runs the registered handler and sends its answer
 * back as a response.
 */
package com.dorrovio.employeemanager.common.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * An X5 WebView whose page and Java call each other's named handlers. The page sends a message
 * {handlerName, data, callbackId} or an answer {responseId, responseData} through the NATIVE
 * object; Java sends the same through WebViewJavascriptBridge._handleMessageFromNative.
 * BridgeWebViewClient puts the page's side in.
 */
public class BridgeWebView extends WebView {

    /**
     * Name under which the interface object appears in the page's window; BRIDGE_JS calls its send
     * method.
     */
    static final String NATIVE = "WebViewJavascriptBridgeNative";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    /**
     * Pending Java callbacks by id. Each entry is removed when its response arrives; an entry
     * whose answer never comes stays in the map.
     */
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    /**
     * Counter for callback ids, which run java_cb_0, java_cb_1 and so on, apart from the page's
     * cb_ ids.
     */
    private long uid;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            // Called on the WebView's JS thread; handlers run on the main thread.
            @JavascriptInterface
            public void send(final String message) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        receive(new Gson().fromJson(message, JsonObject.class));
                    }
                });
            }
        }, NATIVE);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        // The first callHandler("getUser", "42", cb) sends
        // {"handlerName":"getUser","data":"42","callbackId":"java_cb_0"}; without a callback,
        // callbackId is left out and the page's respond sends nothing back.
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", handlerName);
        message.addProperty("data", data);
        if (callBack != null) {
            String callbackId = "java_cb_" + (uid++);
            callbacks.put(callbackId, callBack);
            message.addProperty("callbackId", callbackId);
        }
        dispatch(message);
    }

    private void receive(JsonObject message) {
        // A message is taken as a response only by the presence of responseId; an unknown or
        // already used id finds no callback and is dropped.
        if (message.has("responseId")) {
            CallBackFunction callBack = callbacks.remove(text(message, "responseId"));
            if (callBack != null) {
                callBack.onCallBack(text(message, "responseData"));
            }
            return;
        }
        BridgeHandler handler = handlers.get(text(message, "handlerName"));
        // Java has no default handler, so a call for an unregistered name gets no answer and the
        // page's callback for it is never called.
        if (handler == null) {
            return;
        }
        // Captured here so the handler can answer later, even asynchronously. A second onCallBack
        // sends a second response, which the page ignores because it already deleted that
        // callback.
        final String callbackId = text(message, "callbackId");
        handler.handler(text(message, "data"), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                // A page call made without a callback gets no answer.
                if (callbackId != null) {
                    JsonObject response = new JsonObject();
                    response.addProperty("responseId", callbackId);
                    response.addProperty("responseData", data);
                    dispatch(response);
                }
            }
        });
    }

    /**
     * A string as it is, any other JSON value as its JSON text, null when absent.
     */
    private static String text(JsonObject message, String key) {
        JsonElement value = message.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        // "hi" gives hi, 5 gives 5 and {"a":1} gives {"a":1}, so data sent as a JSON object
        // reaches handlers as its JSON text.
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private void dispatch(JsonObject message) {
        // message.toString() is already JSON; encoding it again with Gson turns it into a JS
        // string literal, which _handleMessageFromNative parses back. With HTML escaping off,
        // characters such as < and = stay as they are in that literal.
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + new GsonBuilder().disableHtmlEscaping().create().toJson(message.toString()) + ")", null);
    }
}
