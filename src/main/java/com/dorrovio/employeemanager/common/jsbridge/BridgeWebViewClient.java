/*
 * Injects the page half of the bridge after every page load. BRIDGE_JS defines
 * window.WebViewJavascriptBridge, which uses the same message shapes as BridgeWebView. It stores
 * page callbacks under cb_ ids, sends JSON through the NATIVE interface and answers Java calls
 * through respond. It then dispatches a WebViewJavascriptBridgeReady event carrying the bridge, so
 * page code can wait for it.
 */
package com.dorrovio.employeemanager.common.jsbridge;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Puts window.WebViewJavascriptBridge into each page that finishes loading and fires
 * WebViewJavascriptBridgeReady. Pages call bridge.callHandler(name, data, callback) and
 * bridge.registerHandler(name, function (data, callback) {...}).
 */
public class BridgeWebViewClient extends WebViewClient {

    /**
     * The early return keeps a second onPageFinished for the same page from replacing the bridge
     * and losing pending callbacks. Page callback ids join a counter and the current time in ms,
     * such as cb_0_ followed by the time. A Java call for a name the page never registered falls
     * back to the handler passed to init, if any.
     */
    static final String BRIDGE_JS = "(function () {"
            + "if (window.WebViewJavascriptBridge) return;"
            + "var handlers = {}, callbacks = {}, uid = 0, defaultHandler;"
            + "function send(message, callback) {"
            + " if (callback) { var id = 'cb_' + (uid++) + '_' + new Date().getTime(); callbacks[id] = callback; message.callbackId = id; }"
            + " window." + BridgeWebView.NATIVE + ".send(JSON.stringify(message)); }"
            + "window.WebViewJavascriptBridge = {"
            + " init: function (handler) { defaultHandler = handler; },"
            + " registerHandler: function (name, handler) { handlers[name] = handler; },"
            + " callHandler: function (name, data, callback) { send({handlerName: name, data: data}, callback); },"
            + " _handleMessageFromNative: function (json) {"
            + "  var message = JSON.parse(json);"
            + "  if (message.responseId) { var callback = callbacks[message.responseId]; delete callbacks[message.responseId]; if (callback) callback(message.responseData); return; }"
            + "  var respond = function (data) { if (message.callbackId) send({responseId: message.callbackId, responseData: data}); };"
            + "  var handler = handlers[message.handlerName] || defaultHandler;"
            + "  if (handler) handler(message.data, respond); } };"
            + "var event = document.createEvent('Events'); event.initEvent('WebViewJavascriptBridgeReady');"
            + "event.bridge = window.WebViewJavascriptBridge; document.dispatchEvent(event);"
            + "})();";

    private BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Evaluated on the BridgeWebView given to the constructor, not on view, so this client
        // must be set on that same view.
        webView.evaluateJavascript(BRIDGE_JS, null);
    }
}
