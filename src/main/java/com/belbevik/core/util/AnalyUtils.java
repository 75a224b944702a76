/*
 * Turns JSON text from list responses into bean objects and appends them to a list the caller
 * supplies, using one shared Gson instance. analysisList reads the infos array and picks a bean
 * class by each item's type string, with CommonListBean as the fallback. analysPoliticsList and
 * analyNewsList handle fixed-shape arrays and stamp a type on each bean so it lines up with a type
 * that analysisList produces. Every method catches any exception, logs it and returns, leaving
 * whatever was added before the error in the list.
 */
package com.belbevik.core.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.belbevik.core.common.adapter.CommonNewsBean;
import com.belbevik.core.common.adapter.widgets.CommonListBean;
import com.belbevik.core.common.adapter.widgets.ad.ADBean;
import com.belbevik.core.common.adapter.widgets.banner.VideoBean;
import com.belbevik.core.common.adapter.widgets.live.WidgetLiveBean;
import com.belbevik.core.common.adapter.widgets.live.WidgetLiveListBeanParent;
import com.belbevik.core.common.adapter.widgets.livedetail.LiveListDetailBean;
import com.belbevik.core.common.adapter.widgets.medal.MedalBean;
import com.belbevik.core.common.adapter.widgets.nav.WidgetFunctionsList;
import com.belbevik.core.common.adapter.widgets.news.NewsBean;
import com.belbevik.core.common.adapter.widgets.news.TimelineNewsBean;
import com.belbevik.core.common.adapter.widgets.notice.WidgetNoticeList;
import com.belbevik.core.common.adapter.widgets.paike.ExposeBean;
import com.belbevik.core.common.adapter.widgets.paike.QuanziBean;
import com.belbevik.core.common.adapter.widgets.politics.bean.JournaTopBean;
import com.belbevik.core.common.adapter.widgets.politics.bean.JournalistSearchBean;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsListBeanNew;
import com.belbevik.core.common.adapter.widgets.politics.bean.TextMoreBean;
import com.belbevik.core.common.adapter.widgets.project.ProjectGroupBean;
import com.belbevik.core.common.adapter.widgets.sdhcolumn.WidgetSDHBean;
import com.belbevik.core.common.adapter.widgets.time.DateBean;
import com.belbevik.core.common.adapter.widgets.time.TimelineBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnalyUtils {

    /**
     * One Gson instance, reused for every conversion in these static methods.
     */
    static Gson mGson = new Gson();

    /**
     * Appends to Lists rather than replacing it; nothing is cleared, so calling twice with the
     * same text adds the items twice.
     */
    public static void analysisList(String object, List<CommonNewsBean> Lists) {
        try {
            JSONObject jsonObject = new JSONObject(object);
            JSONArray infos = JSONUtils.filterArray(jsonObject,"infos");
            // A missing or empty infos array leaves the list unchanged.
            if (infos == null || infos.length() <= 0) {
                return;
            }
            for (int i = 0; i < infos.length(); i++) {
                JSONObject infoObj = infos.getJSONObject(i);

                // These checks return rather than skip: if the third of five items has a null or
                // empty type, only the first two are added and the rest are dropped.
                if (infoObj == null) return;
                if (infoObj.isNull("type")) return;
                // isNull has already ruled out a missing or JSON-null type, and the value is then
                // read through JSONUtils.filterString on the item's JSON text.
                String type = JSONUtils.filterString(infoObj.toString(), "type");

                if (TextUtils.isEmpty(type)) return;
                // Gson re-parses each item's full JSON text into the class its type maps to; the
                // bean keeps its original type unless a case below changes it.
                switch (type) {
                    case "chuangqi_live":
                        WidgetLiveBean widgetLiveBean = mGson.fromJson(infoObj.toString(), WidgetLiveBean.class);
                        Lists.add(widgetLiveBean);
                        break;
                    case "widget_dayLive":
                        WidgetLiveListBeanParent widgetDayLiveBean = mGson.fromJson(infoObj.toString(), WidgetLiveListBeanParent.class);
                        Lists.add(widgetDayLiveBean);
                        break;
                    case "widget_slide_video":
                        VideoBean videoBean = mGson.fromJson(infoObj.toString(), VideoBean.class);
                        Lists.add(videoBean);
                        break;
                    // The slide image and both ad types share ADBean.
                    case "widget_slide_img"://轮播图
                    case "ad":
                    case "img_ad":
                        ADBean adBean = mGson.fromJson(infoObj.toString(), ADBean.class);
                        Lists.add(adBean);
                        break;
                    case "widget_subjects_group":
                        ProjectGroupBean projectGroupBean = mGson.fromJson(infoObj.toString(), ProjectGroupBean.class);
                        Lists.add(projectGroupBean);
                        break;
                    // The numbered article variants listed here, plus special and video, all
                    // become NewsBean.
                    case "article-0":
                    case "article":
                    case "article-100":
                    case "article-1":
                    case "special":
                    case "article-2":
                    case "article-3":
                    case "article-4":
                    case "article-5":
                    case "article-6":
                    case "video":
                        NewsBean newsBean = mGson.fromJson(infoObj.toString(), NewsBean.class);
                        // Example: an article-2 item with 2 thumbnails, or none, is relabelled
                        // article-0; with 3 or more it stays article-2.
                        if ("article-2".equals(type)){//article-2 缩略图不足3张时改用 article-0 样式
                            if (newsBean.getThumbnails() == null || newsBean.getThumbnails().size() < 3){
                                newsBean.setType("article-0");
                            }
                        }
                        Lists.add(newsBean);
                        break;
                    // Timeline article variants 0 to 5 map to TimelineNewsBean.
                    case "article-timeline-0":
                    case "article-timeline-1":
                    case "article-timeline-2":
                    case "article-timeline-3":
                    case "article-timeline-4":
                    case "article-timeline-5":

                        TimelineNewsBean timelineNewsBean = mGson.fromJson(infoObj.toString(), TimelineNewsBean.class);
                        Lists.add(timelineNewsBean);
                        break;
                    case "widget_govask":
                        PoliticsListBeanNew bean = mGson.fromJson(infoObj.toString(), PoliticsListBeanNew.class);
                        Lists.add(bean);
                        break;
                    case "widget_discussion":
                        JournaTopBean journaTopBean = mGson.fromJson(infoObj.toString(), JournaTopBean.class);
                        Lists.add(journaTopBean);
                        break;
                    case "widget_subs_one":
                        JournalistSearchBean journalistSearchBean = mGson.fromJson(infoObj.toString(), JournalistSearchBean.class);
                        Lists.add(journalistSearchBean);
                        break;
                    case "widget_more":
                        TextMoreBean textMoreBean = mGson.fromJson(infoObj.toString(), TextMoreBean.class);
                        Lists.add(textMoreBean);
                        break;
                    case "widget_bulletin":
                    case "widget_bulletin_two":
                        WidgetNoticeList noticeListBean = mGson.fromJson(infoObj.toString(), WidgetNoticeList.class);
                        Lists.add(noticeListBean);
                        break;
                    case "widget_functions":
                        WidgetFunctionsList functionsListBean = mGson.fromJson(infoObj.toString(), WidgetFunctionsList.class);
                        Lists.add(functionsListBean);
                        break;
                    case "widget_live_vertical":
                        LiveListDetailBean liveListDetailBean = mGson.fromJson(infoObj.toString(), LiveListDetailBean.class);
                        Lists.add(liveListDetailBean);
                        break;
                    case "article-101":
                        //包装成一条 widget_subs_lists 数据
                        CommonListBean subsBean = new CommonListBean();
                        List<Object> items = new ArrayList<>();
                        WidgetSDHBean widgetSDHBean = mGson.fromJson(infoObj.toString(), WidgetSDHBean.class);
                        widgetSDHBean.setType("article");
                        widgetSDHBean.setOpentype("article");
                        widgetSDHBean.setParam(widgetSDHBean.getId());
                        items.add(widgetSDHBean);
                        subsBean.setType("widget_subs_lists");
                        subsBean.setItems(items);

                        Lists.add(subsBean);
                        break;
                        //勋章墙
                    case "widget_medal_list":
                        MedalBean medalBean = mGson.fromJson(infoObj.toString(), MedalBean.class);
                        Lists.add(medalBean);
                        break;
                    //时间
                    case "widget_day":
                        DateBean dateBean = mGson.fromJson(infoObj.toString(), DateBean.class);
                        Lists.add(dateBean);
                        break;
                    //时间轴
                    case "widget_time_line":
                        TimelineBean timelineBean = mGson.fromJson(infoObj.toString(), TimelineBean.class);
                        Lists.add(timelineBean);
                        break;
                    //圈子
                    case "circle":
                        QuanziBean quanziBean = mGson.fromJson(infoObj.toString(), QuanziBean.class);
                        Lists.add(quanziBean);
                        break;
                    case "widget_expose_classify":
                        ExposeBean exposeBean = mGson.fromJson(infoObj.toString(), ExposeBean.class);
                        Lists.add(exposeBean);
                        break;
                    // Any type not listed, unknown ones included, still adds an entry, parsed as
                    // CommonListBean.
                    default:
                        CommonListBean commonListBean = mGson.fromJson(infoObj.toString(), CommonListBean.class);
                        Lists.add(commonListBean);
                        break;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Logged under the tag qwh; String.valueOf turns a null message into the text null.
            Log.e("qwh", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Reads the list array and adds every item as PoliticsListBeanNew with type widget_govask, the
     * same type analysisList gives to its widget_govask items.
     */
    public static void analysPoliticsList(String object, List<CommonNewsBean> Lists){
        try {
            JSONObject jsonObject = new JSONObject(object);
            JSONArray infos = JSONUtils.filterArray(jsonObject,"list");
            // There is no null check on infos here: if filterArray yields null, the length call
            // throws and the catch below logs it without adding anything.
            for (int i = 0; i < infos.length(); i++) {
                JSONObject infoObj = infos.getJSONObject(i);
                // As in analysisList, a null item stops the loop instead of being skipped.
                if (infoObj == null) return;
                PoliticsListBeanNew bean = mGson.fromJson(infoObj.toString(), PoliticsListBeanNew.class);
                // The type is set after parsing, so it replaces whatever type the JSON carried.
                bean.setType("widget_govask");
                Lists.add(bean);
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e("qwh", String.valueOf(e.getMessage()));
        }

    }

    /**
     * Each infos item becomes its own widget_subs_lists wrapper holding one WidgetSDHBean. The
     * wrapper is built as in the article-101 case of analysisList, except that the inner type is
     * set to article-101 instead of article.
     */
    public static void analyNewsList(String object, List<CommonListBean> list){
        try {
            JSONObject jsonObject = new JSONObject(object);
            JSONArray infos = JSONUtils.filterArray(jsonObject,"infos");
            for (int i = 0; i < infos.length(); i++) {
                // get returns the raw element, and its toString text is what Gson parses, so each
                // element has to be a JSON object for the conversion to succeed.
                Object infoObj = infos.get(i);
                CommonListBean subsBean = new CommonListBean();
                List<Object> items = new ArrayList<>();
                WidgetSDHBean widgetSDHBean = mGson.fromJson(infoObj.toString(), WidgetSDHBean.class);
                widgetSDHBean.setType("article-101");
                widgetSDHBean.setOpentype("article");
                // param is copied from the bean's own id, as in analysisList.
                widgetSDHBean.setParam(widgetSDHBean.getId());
                items.add(widgetSDHBean);
                subsBean.setType("widget_subs_lists");
                subsBean.setItems(items);
                list.add(subsBean);
            }
        }catch (Exception e){
            // An error stops at that item and keeps the wrappers added before it.
            e.printStackTrace();
            Log.e("qwh", String.valueOf(e.getMessage()));
        }
    }
}
