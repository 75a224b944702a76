/*
 * A RelativeLayout that inflates a layout holding a WebView and a progress bar, configures the web
 * view and sits between page JavaScript and the host app. The view client shows and hides the bar,
 * injects the font-scale script when a page starts and the message-bridge script when it finishes,
 * and sends non-http URLs to external activities or to AppCallUtil. The chrome client publishes
 * titles through titleData, hands file-chooser callbacks to an OnFileChooseListener, and shows
 * fullscreen video in a black container on the Activity decor view. Native replies go back through
 * toReply, which dispatches a 'message' event that the injected bridge listens for. fontScale is
 * shared state, read from MMKV at construction, changed by setTextSize and written into every
 * font-scale script.
 */
package com.belbevik.core.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.Utils;
import com.belbevik.core.R;
import com.belbevik.core.R2;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.util.AppCallUtil;
import com.belbevik.core.util.DeviceUtil;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

public class LoadingX5WebView extends RelativeLayout {
    @BindView(R2.id.web_view)
    WebView webView;
    @BindView(R2.id.pb_bar)
    ProgressBar pbBar;
    /**
     * Posted from onReceivedTitle with the title of the current back/forward item, so observers
     * get the history entry's title.
     */
    public final UnPeekLiveData<String> titleData = new UnPeekLiveData<>();
    /**
     * Set to true on each string-URL override and to canGoBack() after each history update, so its
     * last value tells observers whether back navigation is possible.
     */
    public final UnPeekLiveData<Boolean> goNext = new UnPeekLiveData<>();
    Context context;

    /**
     * Scale 0 to 3 for Text_Small to Text_Large, inlined into getTexeSizeJs; it stays at its
     * previous value when a style id matches none of the four.
     */
    int fontScale = 1;
    /**
     * Wraps webView through LoadSir; dissmissLoading switches it to the success state.
     */
    private LoadService loadService;

    protected MMKV mmkv;

    public LottieAnimationView animationView;
    public LoadingX5WebView(Context context) {
        this(context, null);
    }

    public LoadingX5WebView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LoadingX5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Because the layout is inflated with a null root, the root's XML layout_ attributes are
        // not applied and addView gives it RelativeLayout's default params.
        addView(LayoutInflater.from(context).inflate(R.layout.core_layout_loading_x5_webview, null));
        // Must run after addView so the @BindView lookups find web_view and pb_bar, and before
        // initWebViewSettings, which uses webView.
        ButterKnife.bind(this);
        initWebViewSettings();
        mmkv = MMKV.defaultMMKV();
        // MMKV returns 0 for a missing key, which matches no style resource id, so fontScale keeps
        // its default of 1.
        int fontTheme = mmkv.decodeInt("fontTheme");
        if (fontTheme == R.style.Text_Small) {
            fontScale = 0;
        } else if (fontTheme == R.style.Text_Normal) {
            fontScale = 1;
        } else if (fontTheme == R.style.Text_Big) {
            fontScale = 2;
        } else if (fontTheme == R.style.Text_Large) {
            fontScale = 3;
        }
        loadService = LoadSir.getDefault().register(webView);
    }

    /**
     * Attaches both clients and sets up the web view: JavaScript, DOM storage, zoom and wide
     * viewport are on, and an app identifier is added to the user agent.
     */
    private void initWebViewSettings() {
        webView.setWebViewClient(client);
        webView.setWebChromeClient(webChromeClient);

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);

        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An https page will not load any http subresources.
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);

        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Page loads go to the network and do not use the HTTP cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setLoadWithOverviewMode(true);
        // Pins text zoom at 100 so the system font setting does not scale pages; page text size is
        // driven by the fontScale script.
        webSetting.setTextZoom(100);
        webSetting.setDefaultTextEncodingName("UTF-8");

        String ua = webSetting.getUserAgentString();
        String clientInfo = "chuangqi.o." + BaseApp.orgid + "/" + DeviceUtil.getVerName();
        String pkgInfo = DeviceUtil.getAppPackageName() + "/" + DeviceUtil.getVerName();
        // For example, a default agent UA becomes "UA chuangqi.o.<orgid>/<ver> <package>/<ver>
        // CQ/2.0.4", so pages can recognise the app and its version.
        webSetting.setUserAgentString(String.join(" ", ua, clientInfo, pkgInfo, "CQ/2.0.4"));
        Log.e("qwh", "mWebSettings.getUserAgentString()" + webSetting.getUserAgentString());

    }

    private WebViewClient client = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("qwh", "onPageStarted");
            pbBar.setVisibility(VISIBLE);

            // Runs at page start so window.currentFontScale exists before page scripts register
            // fontScaleResponse; a handler registered later still gets the value through
            // onScaleChange.
            view.evaluateJavascript(getTexeSizeJs(), new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.e("qwh", "onPageStarted" + value);
                }
            });
            super.onPageStarted(view, url, favicon);
        }



        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Injects the bridge after every page load. The script initialises only while
            // window.__bridge_ready is undefined, so a repeat injection into the same document
            // changes nothing.
            view.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.e("qwh", "onPageStarted" + value);
                }
            });
            pbBar.setVisibility(GONE);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // Called after history changes, so it overrides the true set in
            // shouldOverrideUrlLoading with the real back-navigation state.
            goNext.postValue(view.canGoBack());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Set before any routing, whatever the URL turns out to be.
            goNext.postValue(true);
            // Both http and https URLs pass this test and are handled by super; only other schemes
            // are routed here.
            if(!url.startsWith("http")){
                //不是web地址

                Uri uri = Uri.parse(url);
                String host = uri.getHost();
                String scheme = uri.getScheme();
                // A URL such as "tel:123" has a scheme but no host, so it takes this branch;
                // AppCallUtil gets the current page URL, not the clicked one.
                if(TextUtils.isEmpty(host) || TextUtils.isEmpty(scheme)){
                    AppCallUtil.newInstance(getContext()).jump(null, view.getUrl());
                    return true;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK is needed because getContext() may not be an Activity; CLEAR_TASK
                // clears the target task before the activity starts.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // If no installed activity resolves the URI, this falls back to the same
                // AppCallUtil jump as the hostless case.
                if(isInstall(intent)){
                    getContext().startActivity(intent);
                }else {
                    AppCallUtil.newInstance(getContext()).jump(null, view.getUrl());
                }
                // Returning true stops the web view from trying to load the non-http scheme
                // itself.
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            // This request-based overload does no scheme routing of its own and defers to super.
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // Hides the bar on a load error, because onPageFinished may not be the only callback
            // that ends a failed load.
            pbBar.setVisibility(GONE);
        }

    };

    /**
     * The injected bridge keeps outgoing messages in a cache and flushes them as one JSON array
     * through window's native postMessage object. Requests get rising indexes starting at 2 and
     * api names with a "c2s_" prefix. Incoming 'message' events on window and document carry a
     * JSON array in event.data; each item either resolves a pending callback by index, which is
     * kept if keepAlive is set, or goes to handlers registered under "s2c_" names. At startup it
     * sends "ready" and registers an "exec" handler that evaluates data and replies.
     */
    public String js = "!function(){var msgOffset,msgCache,msgCallbacks,flushTimer,bridges,Message,_post_message,_bridge_flush,_bridge_request,_bridge_on,_receiveMessageHandle_define,_receiveMessageHandle_request_callback,receiveMessageHandle;if(!window.__bridge_ready)return msgOffset=1,msgCache=[],msgCallbacks={},flushTimer=null,bridges={},Message=function(){this.index=++msgOffset,this.params=null,this.data=null,this.api=null,this.callback=null},_post_message=function(a){window.ReactNativeWebView&&window.ReactNativeWebView.postMessage(JSON.stringify(a))},_bridge_flush=function(){var a,b,c,d,e;if(0!=msgCache.length){for(a=msgCache,msgCache=[],b=[],c=0;c<a.length;c++)d=a[c],d instanceof Message?(e={api:d.api,data:d.data,index:d.index},msgCallbacks[d.index]=d):e=d,b.push(e);_post_message(b)}},_bridge_request=function(a,b,c){var d,e,f;if(a=\"c2s_\"+a,\"function\"==typeof b&&(c=b,b=null),d={},b&&\"object\"==typeof b)for(e in b)\"_\"==e.substr(0,1)&&(d[e.substr(1)]=b[e],delete b[e]);return f=new Message,f.data=b,f.api=a,f.params=d,c&&(f.callback=c),msgCache.push(f),_bridge_flush(),f},_bridge_on=function(a,b){a=\"s2c_\"+a,bridges[a]||(bridges[a]=[]),bridges[a].push(b)},_receiveMessageHandle_define=function(a){if(!a.api||!bridges[a.api])return!1;for(var b in bridges[a.api])bridges[a.api][b](a,function(b,c){a.useApi=a.api,delete a.api,a.result=c,a.error=b,msgCache.push(a),_bridge_flush()})},_receiveMessageHandle_request_callback=function(a){if(!a.index||!msgCallbacks[a.index])return!1;var b=msgCallbacks[a.index];return a.keepAlive||delete msgCallbacks[a.index],b.callback&&b.callback(a),!0},receiveMessageHandle=function(a){var b,d,e;try{b=JSON.parse(a.data)}catch(c){return}for(d in b)e=b[d],_receiveMessageHandle_request_callback(e)||_receiveMessageHandle_define(e)},window.addEventListener(\"message\",receiveMessageHandle),document.addEventListener(\"message\",receiveMessageHandle),_bridge_request(\"ready\",0,function(){}),_bridge_on(\"exec\",function(json,cb){_res=eval(\"(function(){try{return \"+json.data+\";}catch(e){};return {error:'error',result:null};})()\"),\"object\"==typeof _res&&\"undefined\"!=typeof _res.error?cb(_res.error,_res.result?_res.result:null):cb(null,_res)}),window.__bridge_ready=function(a){a(function(a,b,c){return\"function\"==typeof b&&(c=b,b=null),_bridge_request(a,b,function(a){\"function\"==typeof c&&c(a.error?a.error:null,a.result)})},function(a,b){_bridge_on(a,function(a,c){b(a.data,function(a,b){\"function\"==typeof c&&c(a,b)})})})},!0}();"
                    + "true;";

    public WebView getWebView() {
        return webView;
    }

    public void dissmissLoading(){
        // Moves the LoadSir wrapper out of its loading or error layout to show the web view.
        loadService.showSuccess();
    }

    /**
     * A null textSize throws a NullPointerException when unboxed in the first comparison; an id
     * that matches none of the four keeps the current scale.
     */
    public void setTextSize(Integer textSize) {
        if (textSize == R.style.Text_Small) {
            fontScale = 0;
        } else if (textSize == R.style.Text_Normal) {
            fontScale = 1;
        } else if (textSize == R.style.Text_Big) {
            fontScale = 2;
        } else if (textSize == R.style.Text_Large) {
            fontScale = 3;
        }

        // Re-runs the font script so a page that has registered fontScaleResponse gets the new
        // scale at once.
        webView.evaluateJavascript(getTexeSizeJs(), null);

    }



    /**
     * Sends file choosers to the listener, keeps the progress bar and title data up to date, and
     * delegates fullscreen video to showCustomView and hideCustomView.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        // This overload and the next two pass a single-URI callback to onChooseFile.
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
            Log.i("test", "openFileChooser 1");
            openSingleFileChooseProcess(uploadFile);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile) {
            Log.i("test", "openFileChooser 2");
            openSingleFileChooseProcess(uploadFile);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            Log.i("test", "openFileChooser 3");
            openSingleFileChooseProcess(uploadMsg);
        }

        // Returns true so the web view waits for filePathCallback, which only the registered
        // listener receives.
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.i("test", "openFileChooser 4:" + filePathCallback.toString());
            openFileChooseProcess(filePathCallback);
            return true;
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Uses the current back/forward item's title instead of the title argument.
            WebHistoryItem currentItem = webView.copyBackForwardList().getCurrentItem();
            if(currentItem != null) {
                titleData.postValue(currentItem.getTitle());
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Progress 100 is not shown; the bar is hidden in onPageFinished instead.
            if(newProgress != 100){
                pbBar.setProgress(newProgress);
            }
        }

        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-width frame serves as the progress view shown while a video loads.
            FrameLayout frameLayout = new FrameLayout(context);
            frameLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            showCustomView(view, customViewCallback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }
    };

    /**
     * Null until setOnFileChooseListener is called; while it is null, both choose-process methods
     * do nothing.
     */
    private OnFileChooseListener mOnFileChooseListener;

    private boolean isInstall(Intent intent) {
        // True when at least one activity matches with MATCH_DEFAULT_ONLY, which needs the
        // activity to accept CATEGORY_DEFAULT.
        return Utils.getApp().getPackageManager().queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Gets the web view's file callbacks; the implementer must pass the chosen URIs, or null, to
     * the callback.
     */
    public interface OnFileChooseListener {
        void onChooseFiles(ValueCallback<Uri[]> filePathCallback);

        void onChooseFile(ValueCallback<Uri> filePathCallback);
    }

    public void setOnFileChooseListener(OnFileChooseListener fileChooseListener) {
        this.mOnFileChooseListener = fileChooseListener;
    }

    private void openFileChooseProcess(ValueCallback<Uri[]> filePathCallback) {
        if (mOnFileChooseListener != null) {
            mOnFileChooseListener.onChooseFiles(filePathCallback);
        }
    }

    private void openSingleFileChooseProcess(ValueCallback<Uri> filePathCallback) {
        if (mOnFileChooseListener != null) {
            mOnFileChooseListener.onChooseFile(filePathCallback);
        }
    }

    /**
     * 回传数据，格式化重复
     */
    public void toReply(JSONObject eventInitDict) {
        Log.e("qwh", "回传eventInitDict: " + eventInitDict.toString());
        // Builds a JS object literal, not JSON: {"a":1} becomes
        // {"data":JSON.stringify([{"a":1}])}, so event.data is a string holding an array, which
        // the bridge parses and walks item by item.
        String rawEventInitDict = "{\"data\":JSON.stringify([" + eventInitDict.toString() + "])}";
        if(rawEventInitDict.contains("\\\\")){
            rawEventInitDict.replaceAll("\\\\", "");
        }
        Log.e("qwh", "传递json: " + rawEventInitDict);
        // Tries the MessageEvent constructor first and falls back to initMessageEvent if it
        // throws; the event is dispatched on document, one of the two targets the bridge listens
        // on.
        String dispatchMessage =
                "(function () {"
                        + "window.aaa="+rawEventInitDict+";"
                        + "var event;"
                        + "var data = "+rawEventInitDict+";"
                        + "try {"
                        + "event = new MessageEvent('message', data);"
                        + "window.a1=1;"
                        + "} catch (e) {"
                        + "event = document.createEvent('MessageEvent');"
                        + "event.initMessageEvent('message', true, true, data.data, data.origin, data.lastEventId, data.source);"
                        + "window.a1=2;"
                        + "}"
                        + "document.dispatchEvent(event);"
                        + "})();";

        webView.evaluateJavascript(dispatchMessage, null);
    }

    public String getTexeSizeJs(){
        // Sets window.currentFontScale; if the page defined fontScaleResponse it is called at
        // once, otherwise onScaleChange is defined once so the page can pass a handler that gets
        // the current scale and becomes fontScaleResponse. With fontScale 2, that handler receives
        // 2.
        return "!function(){"
                + "var a=window;"
                + "return a.currentFontScale="+fontScale+",a.fontScaleResponse?("
                + "a.fontScaleResponse(a.currentFontScale)"
                + ",void 0):(console.log(\"Scale[\",a.currentFontScale,\"] handle not defined!\"),"
                + "a.onScaleChange||(a.onScaleChange=function(b){b(a.currentFontScale),a.fontScaleResponse=b})"
                + ",void 0)}();";
    }

    public void loadDataWithBaseURLAddJs(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        Log.e("qwh", "loadDataWithBaseURLAddJs");
        // Adds the bridge and font scripts in a script tag so they run as part of the page; the
        // later onPageFinished injection then hits the __bridge_ready guard.
        webView.loadDataWithBaseURL(baseUrl, data + "<script>\n"
                + js+ getTexeSizeJs() + "\n</script>", mimeType, encoding, historyUrl);
    }

    public void loadWithUrl(String url) {
        // loadUrl only starts an asynchronous load, so the success state is shown before the page
        // has loaded.
        webView.loadUrl(url);
        dissmissLoading();
    }

    /**
     * Shared by all instances; fills the parent in both directions.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private View customView;
    private FrameLayout fullscreenContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // Only one custom view is shown at a time; a second request is ended right away
            // through its own callback.
            callback.onCustomViewHidden();
            return;
        }
        ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); //横屏


        // Casts context to Activity, so the fullscreen path throws a ClassCastException for a
        // non-Activity context; the decor view is a FrameLayout.
        FrameLayout decor = (FrameLayout)((Activity)context).getWindow().getDecorView();
        fullscreenContainer = new FrameLayout(context);
        fullscreenContainer.setBackgroundColor(context.getResources().getColor(android.R.color.black));
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        // Hides the navigation bar through this view's system UI flags while the video covers the
        // screen.
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Kept so hideCustomView can tell the web view that fullscreen has ended.
        customViewCallback = callback;
    }

    //隐藏视频全屏
    public void hideCustomView() {

        // Returns early when nothing is shown, so a second call does nothing.
        if (customView == null) {
            return;
        }
        ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        FrameLayout decor = (FrameLayout)((Activity)context).getWindow().getDecorView();
        // Removes the container and clears both fields before the callback, so isFullScreen is
        // already false when the web view reacts.
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    //上次是否全屏
    public boolean isFullScreen() {
        // True from showCustomView until hideCustomView runs.
        return (customView == null) ? false : true;
    }

    private void setStatusBarVisibility(boolean visible) {
        // With FLAG_FULLSCREEN as the mask, visible clears the flag and not visible sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        ((Activity)context).getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 调用网页端 JS 桥的回调
     */
    public void clickCallback(Object callbackId) {
        // callbackId is inserted as JS source, so 5 gives invoke(5,[]) and a string id must
        // already be a quoted JS literal.
        webView.evaluateJavascript("window.ijsbridge_callbacks.invoke("+callbackId+",[])", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    public void showLoading(){

    }

}
