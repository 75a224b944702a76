/*
 * A web page activity that loads a url from its intent and keeps its title bar in step with the
 * page. Messages from the page arrive on the script thread through PageBridge, are posted to the
 * main thread and handled in dispatch. Fetch messages go to WebViewModel. When the model's map of
 * answers changes, replyFetches sends one reply per answer back into the page, matched by index.
 */
package com.belbevik.core.js;

import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.belbevik.core.R;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.JSONUtils;
import com.belbevik.core.view.TitleBar;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import retrofit2.Response;

/**
 * The web page: routes /news/WebAty (extra "param", from AtyIntent's web types) and /users/web
 * (extra "url", optional "title"). It shows the page's title and answers the page's bridge: the
 * injected script posts its messages through window.ReactNativeWebView.postMessage.
 */
public class WebAty extends BaseAty {

    private TitleBar titleBar;
    private LoadingX5WebView webContent;
    private WebViewModel webViewModel;
    /**
     * Bridge calls arrive on the web view's script thread. Posting through this handler moves them
     * to the UI thread, where views and finish() may be touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getContentViewId() {
        return R.layout.core_activity_web;
    }

    @Override
    protected void init() {
        titleBar = findViewById(R.id.titleBar);
        webContent = findViewById(R.id.web_content);
        String url = getIntent().getStringExtra(AtyIntent.INTENT_PARAM);
        // The "param" extra wins, and "url" is only a fallback. If both are absent, loadWithUrl
        // gets null.
        if (url == null) url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (title != null) titleBar.setMiddleTitle(title);
        // The intent title shows first. Each title the page reports then replaces it.
        webContent.titleData.observe(this, titleBar::setMiddleTitle);

        webViewModel = getAtyScopeVM(WebViewModel.class);
        webViewModel.webJSData.observe(this, this::replyFetches);
        // The page's script finds the bridge under this name, and it is added before the page
        // loads so it exists from the start.
        webContent.getWebView().addJavascriptInterface(new PageBridge(), "ReactNativeWebView");
        webContent.loadWithUrl(url);
    }

    /** The object the page's script posts to; it is called on the web view's script thread. */
    private class PageBridge {
        @JavascriptInterface
        public void postMessage(String message) {
            mainHandler.post(() -> dispatch(message));
        }
    }

    /** A post holds a JSON array of messages {api, data, index}; each goes to its handler. */
    private void dispatch(String message) {
        JSONArray messages;
        try {
            // A post that is not a JSON array is logged and dropped whole.
            messages = new JSONArray(message);
        } catch (JSONException e) {
            Log.e("WebAty", "not a bridge message: " + message);
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            JSONObject item = messages.optJSONObject(i);
            // Items that are not objects are skipped, and the rest still run.
            if (item == null) continue;
            Object data = item.opt("data");
            switch (item.optString("api")) {
                case JsToAndroidRoute.FETCH_JS:
                    // The whole item is converted, not just its data, so the RouteBean keeps the
                    // index the reply must carry.
                    webViewModel.requestWebJs(GsonUtils.fromJson(item.toString(), RouteBean.class));
                    break;
                case JsToAndroidRoute.ROUTER_JS:
                    // Only object data is routed. Its JSON text is what AtyIntent.jumpTo reads.
                    if (data instanceof JSONObject) AtyIntent.jumpTo(data.toString());
                    break;
                case JsToAndroidRoute.SHOWTOAST_JS:
                    // For data {"title":"Saved"} the toast shows "Saved", and for the string
                    // "Saved" it shows the same. For absent data, opt gives null and
                    // String.valueOf turns it into "null".
                    String text = data instanceof JSONObject ? ((JSONObject) data).optString("title") : String.valueOf(data);
                    ToastUtils.showShort(text);
                    break;
                case JsToAndroidRoute.HIDELOADING_JS:
                    webContent.dissmissLoading();
                    break;
                case JsToAndroidRoute.C2S_BACK_JS:
                    finish();
                    break;
                case JsToAndroidRoute.C2S_GO_BACK_JS:
                    WebView webView = webContent.getWebView();
                    // A go-back with no page history closes the activity instead.
                    if (webView.canGoBack()) webView.goBack(); else finish();
                    break;
                // Unknown api names are ignored.
                default:
                    break;
            }
        }
    }

    /** Answers each fetch by its index: the server's answer as result, or the refusal as error. */
    private void replyFetches(ArrayMap<RouteBean, Response> answers) {
        for (int i = 0; i < answers.size(); i++) {
            // A null value means the request got no HTTP answer at all, for example when the
            // network failed.
            Response<?> response = answers.valueAt(i);
            JSONObject reply = new JSONObject();
            try {
                reply.put("index", answers.keyAt(i).getIndex());
                if (response == null) {
                    reply.put("error", "请求失败");
                } else if (response.isSuccessful()) {
                    Object body = response.body();
                    // The body's JSON text is parsed back into an org.json object so it can be
                    // nested in the reply. An empty body becomes JSON null.
                    reply.put("result", body == null ? JSONObject.NULL : new JSONObject(body.toString()));
                } else {
                    reply.put("error", errorText(response));
                }
            } catch (JSONException e) {
                Log.e("WebAty", "cannot answer the fetch", e);
                // A reply that cannot be built is skipped, and the remaining answers are still
                // sent.
                continue;
            }
            webContent.toReply(reply);
        }
    }

    /** The server's msg when its error answer has one, else the HTTP status. */
    private static String errorText(Response<?> response) {
        String msg = null;
        try {
            // string() reads the error body, and filterString picks its "msg" field.
            if (response.errorBody() != null) msg = JSONUtils.filterString(response.errorBody().string(), "msg");
        } catch (IOException e) {
            Log.e("WebAty", "cannot read the error", e);
        }
        // For a 404 whose body has no msg, this gives "HTTP 404".
        return msg != null ? msg : "HTTP " + response.code();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen video, then steps back through page history, and only then
        // closes the activity.
        if (webContent.isFullScreen()) {
            webContent.hideCustomView();
        } else if (webContent.getWebView().canGoBack()) {
            webContent.getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }
}
