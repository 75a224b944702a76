/*
 * Names of the events exchanged with web pages over the JS bridge, kept as string constants. Most
 * values start with c2s_ or s2c_, but the field suffix does not follow the prefix: KEYWORD_JS and
 * SHAKE_TOC_JS hold s2c_ names, and AUTHORIZE_JS_OLD holds a bare name.
 */
package com.belbevik.core.js;

public class JsToAndroidRoute {
    public static final String CHECKPERMISSION_JS="c2s_checkPermission";//校验定位权限
    /**
     * Same comment as READY_JS, but this value carries the s2c_ prefix instead of c2s_.
     */
    public static final String READY_ANDROID="s2c_ready";//通知客户端绑定好回调事件
    /**
     * SHOWIMAGEVIEWER_JS names the same action with the c2s_ prefix.
     */
    public static final String SHOWIMAGEVIEWER_ANDROID="s2c_showImageViewer";//查看图片大图
    public static final String REQUEST_ANDROID="s2c_request";
    public static final String KEYWORD_JS="s2c_search";
    public static final String REQUEST_JS="c2s_request";

    public static final String C2S_BACK_JS="c2s_back";
    public static final String C2S_GO_BACK_JS="c2s_goBack";//通知父页面，子页面内 返回按钮的点击
    public static final String C2S_SEND_CODE="c2s_sendVerifyCode";//发送验证码
    public static final String C2S_CHOOSE_IMAGE="c2s_chooseImage";//从相册选择图片上传
    public static final String READY_JS="c2s_ready";//通知客户端绑定好回调事件
    public static final String SHOWTOAST_JS="c2s_showToast";//弹出 Toast
    public static final String ROUTER_JS="c2s_router";//路由跳转
    public static final String HIDELOADING_JS="c2s_hideLoading";//隐藏 Loading
    public static final String SHAKE_JS="c2s_accelerometer";//开始监听摇一摇
    public static final String SHAKE_TOC_JS="s2c_onAccelerometerChange";//监听摇一摇回调
    public static final String SHARE_JS="c2s_share";//分享
    public static final String EXTENDS_SHARE_JS="c2s_extandsShareData";//分享扩展数据
    public static final String GETLOCATIONINFO_JS="c2s_getLoactionInfo";//获取地址
    public static final String FETCH_JS="c2s_fetch";//发送请求
    public static final String SYSINFO_JS="c2s_sysinfo";//获取设备信息
    public static final String SHOWFULLVIDEOPLAYER_JS="c2s_showFullVideoPlayer";//全屏播放视频
    public static final String AUTHORIZE_JS="c2s_authorize";//获取用户授权信息
    /**
     * The only value here without a prefix, kept beside AUTHORIZE_JS.
     */
    public static final String AUTHORIZE_JS_OLD="authorize";//老接口
    public static final String COMMENT_JS="c2s_comment";//写评论
    public static final String GETUSERINFO_JS="c2s_getUserInfo";//获取用户信息
    public static final String AUDIOPLAY_JS="c2s_onPlaying";//广播音频播放状态
    public static final String GETCURRENTPOSITION_JS="c2s_getCurrentPosition";//获取实时位置
    public static final String OPENLINK_JS="c2s_openLink";//外部浏览器打开
    /**
     * A third ready event, alongside READY_ANDROID and READY_JS, each with a different value.
     */
    public static final String DEFINEREADY_JS="c2s_defineReady";//通知客户端绑定好回调事件
    public static final String NAVIGATOR_CONFIG_JS="c2s_navigatorConfig";//标题配置
    public static final String TASK_JS="c2s_task";//记录任务
    public static final String SCAN_CODE_JS="c2s_scanCode";//扫一扫
    public static final String C2S_AUDIORECORD_JS="c2s_audioRecord";//开始录音
    public static final String OPEN_NAV_JS="c2s_openThirdNavigation";//跳转第三方地图
    public static final String NEW_AUDIO_PLAY_JS="c2s_audioPlay";//开始播放
    public static final String SHOWIMAGEVIEWER_JS="c2s_showImageViewer";//查看图片大图

}
