/*
 * Turns string "open types" from content items and links into page navigations through ARouter,
 * and a few into an external link or a mini program. jumpTo parses a JSON command and handles the
 * types that need extra fields, such as a title or the whole JSON. It passes every other type to
 * to(type, param), which maps the type to a route path and sends param as the "param" extra. Some
 * types build their own postcard with different keys and return early, and some send users who are
 * not logged in to the login page. Another overload opens pages for a result from a given
 * Activity, and no state is kept between calls.
 */
package com.belbevik.core.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.bean.GalleryImage;
import com.belbevik.core.bigdata.BigDataCoreUtil;
import com.belbevik.core.common.TVColumnType;

import java.util.ArrayList;

/**
 * 其它页面跳转
 */
public class AtyIntent {

    /**
     * Most target pages read their argument under INTENT_PARAM, and the TV and radio pages read a
     * TVColumnType under INTENT_TYPR.
     */
    public static final String INTENT_PARAM = "param";
    public static final String INTENT_TYPR = "type";
    /**
     * The shorter overloads pass this empty string as param rather than null.
     */
    private static final String INTENT_DEFAULT_PATH = "";

    public static void to(String openType) {
        to(openType, INTENT_DEFAULT_PATH);
    }

    /**
     * Delegates to the for-result overload with an empty param, so only the types listed in that
     * overload open anything.
     */
    public static void to(String openType, Activity activity, int requestCode) {
        to(openType, INTENT_DEFAULT_PATH, activity, requestCode);
    }

    /**
     * Main dispatch: most cases only choose a path and share the navigation at the end, while
     * cases that need other extra keys navigate themselves and return. A null param is passed
     * along unchanged.
     */
    public static void to(String openType, String param) {
        if (openType == null) return;
        Log.e("qwhh", "openType:" + openType);
        if (param != null){
            Log.e("qwhh", "param:" + param);
        }

        // The path stays empty for unknown types and for "shandong", so those calls end at the
        // isEmpty check without opening a page.
        String path = "";
        // value passed as "param" to the target page; most types pass param through
        String value = param;
        final ARouter router = ARouter.getInstance();
        switch (openType) {
            case "scan_code":
                path = "/qrcode/scan";
                break;
            case "/askpoliticscity/PoliticsCitsAty":
                path = "/askpoliticscity/PoliticsCitsAty";
                break;
            case "/search/SearchAty":
                path = "/search/SearchAty";
                break;
            case "thinktank_politics":
                path = "/politics/PoliticsZhikAty";
                break;
            case "live_detail":
            case "live":
                path = "/live/LiveAty";
                break;
            // Several aliases open the same page, and each passes param through unchanged.
            case "detail":
            case "article":
            case "news":
            case "osps":
                path = "/news/NewsAty";
                break;
            case "govAsk":
                path = "/politics/PoliticsAty";
                break;
            // All four "/my/..." types open one common page, but only param is forwarded, not the
            // openType that was matched.
            case "/my/message":
            case "/my/subscribe":
            case "/my/card":
            case "/my/live":
                path = "/my/commonAty";
                break;
            case "/sd/component/main/CityAty":
                path = "/sd/component/main/CityAty";
                break;
            case "/sd/component/main/MainAty":
                path = "/sd/component/main/MainAty";
                break;
            case "konck_cate_select":
                path = "/otherstopic/TopicListAty";
                break;
            case "govask_simple_form":
                // Login gate: with no user entity this recurses into to("login"), which resolves
                // to "/login/login" with an empty param, and returns so the form page is not
                // opened.
                if (BaseApp.getInstance().getUserEntity() == null) {
                    AtyIntent.to("login");
                    return;
                }
                path = "/askpoliticsiwill/PoliticsIWillAty";
                break;
            case "radiolive":
            case "radio":
                // The TV and radio pages need the TVColumnType extra, so these cases build their
                // own postcard and return instead of reaching the shared navigation at the end.
                router.build("/common/tvradio")
                        .withSerializable(INTENT_TYPR, TVColumnType.RADIO)
                        .withString(INTENT_PARAM, param)
                        .navigation();
                return;
            case "tvlive":
            case "tv":
                router.build("/common/tvradio")
                        .withSerializable(INTENT_TYPR, TVColumnType.TV)
                        .withString(INTENT_PARAM, param)
                        .navigation();
                return;
            case "/askpoliticslocation/PoliticsLocationAty":
                path = "/askpoliticslocation/PoliticsLocationAty";
                break;
            case "snapshot_detailv2":
            case "snapshot_detail1":
            case "snapshot_detail":
                path = "/otherslive/PaikeLiveAty";
                break;
            case "webapp":
            case "ad":
            case "web":
            case "url":
                path = "/news/WebAty";
                break;
            case "konck_detail":
                path = "/otherstopic/ExposeDetailAty";
                break;
            case "shandong":
                // Only passes param to BigDataCoreUtil; the path stays empty, so no page opens.
                BigDataCoreUtil.bindUserMessage(param);
                break;
            case "govask_detail":
                path = "/askpoliticsnet/PoliticsNetDetailAty";
                break;
            case "articlecate_video":
            case "video":
            case "article_video":
                path = "/shortvideo/ShortVideoAty";
                break;
            case "govask_reporter":
                path = "/politics/PoliticsAty";
                break;
            case "govask_reply":
                path = "/askpoliticsreply/PoliticsReplyAty";
                break;
            case "govask_reporter_detail":
            case "ospsdetail":
                path = "/subscibe/SubsDetailAty";
                break;
            case "full_image":
                path = "/common/gallery";
                break;
            case "articlecates":
                // ColumnAty reads a "type" key naming which kind of column to show, so each caller
                // of it sets that key explicitly.
                router.build("/sd/component/main/ColumnAty")
                        .withString("type", "articlecates")
                        .withString(INTENT_PARAM, param)
                        .navigation();
                return;
            case "snapshot_cate_list":
            case "snapshot_out_index":
                path = "/others/PaiKeAty";
                break;
            case "ga_cate":
            case "subs_rank":
            case "ga_index":
                path = "/subscibe/RankSubscibeAty";
                break;
            case "ga_accounts":
                if (BaseApp.getInstance().getUserEntity() == null) {
                    AtyIntent.to("login");
                    return;
                }
                path = "/subscibe/AddSubscibeAty";
                break;
            case "media_matrix":
                path = "/politics/MediaRankAty";
                break;
            case "video_slider":
                path = "/live/home/video/LiveAty";
                break;
            case "radio_cate":
                router.build("/tv_radio/detail")
                        .withSerializable(INTENT_TYPR, TVColumnType.RADIO)
                        .withString("catid", param)
                        .navigation();
                return;
            case "apply":
                path = "/askpoliticsapply/PoliticsApplyAty";
                break;
            case "login":
            case "/login/login":
                path = "/login/login";
                break;
            case "govask_form":
            case "department":
                // The department page receives openType itself under "TYPE", which lets one page
                // serve both the form type and the department type.
                router.build("/askpoliticsdepart/PoliticsDepartmentAty")
                        .withSerializable("TYPE", openType)
                        .withString(INTENT_PARAM, param)
                        .navigation();
                return;
            case "govask_rank":
                path = "/askpoliticsrank/PoliticsRankAty";
                break;
            case "govask_view":
                path = "/askpolitics/PoliticsDetailAty";
                break;
            case "linking":
                // open the link outside the app
                try {
                    // FLAG_ACTIVITY_NEW_TASK is needed because startActivity runs on the
                    // application context, not an Activity. The catch covers runtime failures such
                    // as no installed app handling the URI, so the call simply does nothing.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(param));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Utils.getApp().startActivity(intent);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                return;
            case "reporter_list":
                path = "/askJourna/JournaPersonsActivity";
                break;
            case "snapshot_submit":
                path = "/othersiwill/PaiKeIWillAty";
                break;
            case "konck_my":
                path = "/otherstopic/ExposeMyAty";
                break;
            case "thinktank_index":
                router.build("/sd/component/main/ColumnAty")
                        .withString("type", "thinktank_index")
                        .withString(INTENT_PARAM, param)
                        .navigation();
                return;
            case "zhiku_detail":
                path = "/politics/PoliticsZhikDetailAty";
                break;
            case "tv_radio_index":
                path = "/main/special";
                // The special page gets a fixed tab key instead of the caller's param:
                // to("tv_radio_index", "12") opens "/main/special" with param "radiotv".
                value = "radiotv";
                break;
            case "add_new_konck":
                path = "/otherstopic/ExposeIWillAty";
                break;
            case "articlecate":
                router.build("/sd/component/main/ColumnAty")
                        .withString("type", "articlecate")
                        .withString(INTENT_PARAM, param)
                        .navigation();
                return;
            case "konck_cate_list":
            case "expose_themedetail":
                path = "/topic/TopicThemeDetailAty";
                break;
            case "/common/DiscussAty":
                path = "/common/DiscussAty";
                break;
            case "tv_detail_article":
                router.build("/tv_radio/detail")
                        .withSerializable(INTENT_TYPR, TVColumnType.TV)
                        .withString(INTENT_PARAM, param)
                        .navigation();
                return;
            case "konck_out_index":
                path = "/otherstopic/EXpostListAty";
                break;
            case "ga_myfollows":
                if (BaseApp.getInstance().getUserEntity() == null) {
                    AtyIntent.to("login");
                    return;
                }
                path = "/subscibe/MySubscibeAty";
                break;
            case "videopre":
                path = "/videopre/LiveAty";
                break;
            case "live_index":
                path = "/main/special";
                value = "live";
                break;
            case "live_vertical_detail":
                path = "/live/verticle/LiveAty";
                break;
            case "live_collection":
                path = "/live/LiveGroupAty";
                break;
            case "tv_detail":
                router.build("/tv_radio/detail")
                        .withSerializable(INTENT_TYPR, TVColumnType.TV)
                        .withString("catid", param)
                        .navigation();
                return;
            case "osps_index":
                // The fixed key "osps" selects the tab, and the caller's param travels separately
                // under "CATEID".
                router.build("/main/special")
                        .withString("param", "osps")
                        .withString("CATEID", param)
                        .navigation();
                return;
            case "live_vertical_list_detail":
                path = "/live/aty/vertical";
                break;
            case "service":
                path = "/main/special";
                value = "service";
                break;
            case "/my/askgov":
                path = "/my/askgov";
                break;
            case "radio_cate_article":
                router.build("/tv_radio/detail")
                        .withSerializable(INTENT_TYPR, TVColumnType.RADIO)
                        .withString(INTENT_PARAM, param)
                        .navigation();
                return;
            case "thinktank_list":
                path = "/common/ThinkTankListSearchActivity";
                break;
            default:
                path = "";
                break;
        }
        // An empty path here means the type was unknown or was handled without opening a page.
        if (TextUtils.isEmpty(path)) return;
        // These four paths are opened only by the early-return cases above, with their own extra
        // keys; the check keeps any of them from being opened here with param alone.
        if (!path.equals("/tv_radio/detail")
                && !path.equals("/askpoliticsdepart/PoliticsDepartmentAty")
                && !path.equals("/common/tvradio")
                && !path.equals("/sd/component/main/ColumnAty")) {
            // value equals param unless a case replaced it with a fixed tab key such as "live" or
            // "service".
            router
                    .build(path)
                    .withString(INTENT_PARAM, value)
                    .navigation();
        }

    }

    /**
     * For-result variant: navigation(activity, requestCode) opens the page so that its result
     * comes back to that Activity. openType must be non-null, because a switch on a null String
     * throws.
     */
    public static void to(String openType, String param, Activity activity, int requestCode) {
        String path = "";
        switch (openType) {
            case "/otherslocation/PaikeLocationAty":
                path = "/otherslocation/PaikeLocationAty";
                break;
            case "/askpoliticslocation/PoliticsLocationAty":
                path = "/askpoliticslocation/PoliticsLocationAty";
                break;
            // Here "snapshot_cate_list" and "konck_cate_list" open different pages than the same
            // types do in to(String, String).
            case "snapshot_cate_list":
            case "PaikeThemeAty":
                path = "/otherstheme/PaikeThemeAty";
                break;
            case "url":
            case "web":
                path = "/news/WebAty";
                break;
            case "department":
                path = "/askpoliticsdepart/PoliticsDepartmentAty";
                break;
            case "konck_cate_list":
                path = "/otherstopic/TopicListAty";
                break;
            default:
                path = "";
                break;
        }
        if (TextUtils.isEmpty(path)) return;

        ARouter.getInstance()
                .build(path)
                .withString(INTENT_PARAM, param)
                .navigation(activity, requestCode);
    }


    /**
     * Opens any route path directly, with no extras.
     */
    public static void toAty(String path) {
        ARouter.getInstance()
                .build(path)
                .navigation();
    }

    /**
     * Opens the gallery at position pos among images, under the keys "index" and "images". The
     * "full_image" case of to(String, String) sends only param to the same page.
     */
    public static void to(int pos, ArrayList<GalleryImage> images) {
        String path = "/common/gallery";
        if (TextUtils.isEmpty(path)) return;
        ARouter.getInstance()
                .build(path)
                .withInt("index", pos)
                .withParcelableArrayList("images", images)
                .navigation();
    }

    /**
     * @param id       话题id
     * @param typeName 话题类型
     */
    public static void toDiscuss(String id, String typeName) {
        // The discussion page reads the topic id under "id" and its type under "classifyKey".
        ARouter.getInstance()
                .build("/common/DiscussAty")
                .withString("id", id)
                .withString("classifyKey", typeName)
                .navigation();
    }

    /**
     * Reads "opentype", "param" and "title" from the JSON command, and a null parse result returns
     * at once.
     */
    public static void jumpTo(String json) {
        JsonObject intent = GsonUtils.fromJson(json, JsonObject.class);
        Log.e("json","jumpTo: "+intent);
        if (intent == null) return;
        String type = null;
        // Each field is read only when it is a primitive, so an object or array value becomes
        // null, while a number such as 5 is read as the string "5".
        if (intent.has("opentype") && intent.get("opentype").isJsonPrimitive()) {
            type = intent.get("opentype").getAsString();
        }
        String param = null;
        if (intent.has("param") && intent.get("param").isJsonPrimitive()) {
            param = intent.get("param").getAsString();
        }
        String title = null;
        if (intent.has("title") && intent.get("title").isJsonPrimitive()) {
            title = intent.get("title").getAsString();
        }

        // A command with no usable "opentype" does nothing.
        if (type == null) return;
        ARouter router = ARouter.getInstance();
        String path = "";
        switch (type) {
            case "govask_my":
                path = "/my/askgov";
                // The "my government questions" page receives the command's title as its param,
                // not the command's param.
                router.build(path).withString("param", title).navigation();
                break;
            case "govask_simple_form":
                // Without a logged-in user, the same extras go to the login page instead.
                // "cate_id" must be present, because get returns null for a missing key and
                // getAsString on that null throws.
                path = BaseApp.getInstance().getUserEntity() != null ? "/askpoliticsiwill/PoliticsIWillAty" : "/login/login";
                String dept = intent.get("cate_id").getAsString();
                ARouter
                        .getInstance()
                        .build(path)
                        .withString("TYPE", "govAsk")
                        .withString("MOLD", param)
                        .withString("cateId", dept)
                        .navigation();
                break;
            case "launchminiprogram":
                try {
                    // "path" and "userName" are required; if either is missing the call throws
                    // inside the try, the exception is caught, and nothing opens.
                    String miniProgramPath = intent.get("path").getAsString();
                    String userName = intent.get("userName").getAsString();
                    AppCallUtil.JumpToWX(BaseApp.getAppContext(), userName, miniProgramPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "osps_list":
                path = "/askpoliticsreply/PoliticsReplyAty";
                // The reply page is keyed by department: param goes under "departmentId" along
                // with the title.
                ARouter.getInstance().build(path)
                        .withString("departmentId", param)
                        .withString("title", title)
                        .navigation();
                break;
            case "article_list":
                path = "/sd/component/main/ColumnAty";
                // The whole JSON string is forwarded as param so the column page can read its own
                // fields, whereas to() sends only param for column types.
                router.build(path).withString("type", "articlecate").withString("param", json).navigation();
                break;
            case "article_tabs":
                // The title falls back in order. {"open_name":"A","title":"B"} gives "A",
                // {"title":"B"} gives "B", and neither gives "".
                String tabsTitle = intent.has("open_name") && intent.get("open_name").isJsonPrimitive() ? intent.get("open_name").getAsString() : title != null ? title : "";
                router
                        .build("/core/article/tabs")
                        .withString("title", tabsTitle)
                        .withString("param", param)
                        .navigation();
                break;
            case "articlecates":
                path = "/sd/component/main/ColumnAty";
                router.build(path).withString("type", "articlecates").withString("param", json).navigation();
                break;
            case "ga_cate":
            case "subs_rank":
            case "ga_index":
                path = "/subscibe/RankSubscibeAty";
                ARouter.getInstance().build(path)
                        .withString("title", title)
                        .withString("param", param)
                        .navigation();
                break;
            case "articlecate":
                // In a JSON command, "articlecate" opens "/article/cate" with the full JSON, not
                // the ColumnAty route that to() uses for the same type.
                path = "/article/cate";
                router.build(path).withString("param", json).navigation();
                break;
            case "message":
                path = "/my/commonAty";
                // Messages use the common page, with the fixed key "/my/message" as param.
                router.build(path).withString("param", "/my/message").navigation();
                break;
            default:
                // Every other type falls back to to(type, param), and the title is dropped.
                to(type, param);
        }
    }
}
