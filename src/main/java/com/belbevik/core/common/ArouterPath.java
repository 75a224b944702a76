/*
 * Gathers string constants that name app screens and content kinds. Values that start with a slash
 * are path-shaped routes; lower-case words without a slash act as type codes, and some codes are
 * named beside a route for the same screen. Several constants share a value with another one here,
 * either a type code equal to a route or two codes spelled alike, so any string comparison treats
 * them as one. Every member is a public static final String compile-time constant, so a changed
 * value reaches the classes that read it only after they are recompiled.
 */
package com.belbevik.core.common;

public class ArouterPath {
    // 首页Tab（新闻政务活动我的）
    public static final String MAIN_NEWS = "/sd/component/main/news";
    public static final String MAIN_GOV = "/sd/component/main/gov";
    public static final String MAIN_LIVE = "";
    public static final String MAIN_TV = "/sd/component/main/tv";
    public static final String MAIN_MINE = "/my/mine";

    public static final String ATY_ARTICLE_CATE = "/article/cate";
    //有顶部TAB的文章
    public static final String CORE_ARTICLE_TABS = "/core/article/tabs";

    /**
     * Personal-center routes that all share the "/my" first segment; each value must stay unique,
     * because two equal strings cannot name different screens.
     */
    public static final String MY_SCORE = "/my/score";//我的积分
    public static final String MY_COLLECT = "/my/collect";//我的收藏
    public static final String MY_WRITE_RECORD = "/my/writeorder";//我的预定
    public static final String MY_CARD = "/my/card";//我的卡包
    public static final String MY_LIVE = "/my/live";//我的直播
    public static final String MY_INFO = "/my/info";//我的本地
    public static final String MY_SUBSCRIBE = "/my/subscribe";//我的订阅号
    public static final String MY_COMMENT = "/my/comment";//我的评论
    public static final String MY_ASK_GOV = "/my/askgov";//我的问政
    public static final String MY_MESSAGE = "/my/message";//我的消息
    public static final String MY_ORDER = "/my/order";//我的订单
    public static final String INVITE_FRIEND = "/my/friend";//邀请好友
    public static final String MY_RED_PACKET = "/my/redpacket";//我的红包
    public static final String FEEDBACK = "/my/feedback";//意见反馈
    /**
     * The only route here under the "/users" prefix.
     */
    public static final String USERS_WEB = "/users/web";//web的路由
    public static final String MY_COMMON_ATY = "/my/commonAty";//个人中心H5

    /**
     * From this point on, most values are type codes without a slash; they match only an identical
     * string, so spelling and case count.
     */
    public static final String ATY_ZW_TYPE = "zw";
    public static final String ATY_ARTICLE_TYPE = "article";
    public static final String ATY_ARTICLE_LIST_TYPE = "article_list";//文章列表界面，如分类文章列表、标签文章列表
    public static final String ATY_PAIKE_TYPE = "snapshot_out_index";//拍客列表
    public static final String PAIKE_TYPE = "snapshot";
    public static final String ATY_SHORTVIDEO_TYPE = "article_video";
    /**
     * "video" is also the value of CATE_VIDEO further down, so an equality check cannot tell these
     * two apart.
     */
    public static final String ATY_SHORTVIDEO_TYPE1 = "video";
    /**
     * "live" is shared with ATY_LIVE_OPENTYPE and API_LIVE.
     */
    public static final String ATY_TAB_LIVE_TYPE = "live";
    /**
     * Both home video constants hold "video_slider", so a lookup by value finds the same entry for
     * either.
     */
    public static final String ATY_HOME_VIDEO_TYPE = "video_slider";
    public static final String ATY_HOME_VIDEO_LIST_TYPE = "video_slider";

    public static final String ATY_LIVE_TYPE = "live_detail";
    /**
     * Despite the _AROUTER_PATH suffix, this value has no slash and reads like a type code, as do
     * ATY_TV_AROUTER_PATH and ATY_OSPS_INDEX_AROUTER_PATH.
     */
    public static final String ATY_LIVE_INDEX_AROUTER_PATH = "live_index";
    public static final String ATY_LIVE_GROUP_TYPE = "live_collection";
    public static final String ATY_LIVE_OPENTYPE = "live";
    /**
     * Path-shaped value that differs from ATY_LIVE_RELEASE_AROUTER_PATH only by the missing "Aty"
     * ending, so the two never compare equal.
     */
    public static final String ATY_LIVE_RELEASE_TYPE = "/live/LiveRelease";

    public static final String ATY_VERTICLA_LIVE_TYPE = "live_vertical_detail";
    public static final String ATY_LIVE_VERTICLA_LIST_TYPE = "live_vertical_list_detail";
    public static final String ATY_VIDEO_PRE_TYPE = "videopre";

    public static final String ATY_WEB_TYPE = "web";
    /**
     * "url" matches API_URL, and "article" above matches API_ARTICLE.
     */
    public static final String ATY_URL_TYPE = "url";
    public static final String ATY_NEWS_TYPE = "news";
    public static final String ATY_DETAIL_TYPE = "detail";

    public static final String ATY_ARTICLE_TABS_TYPE = "article_tabs";
    public static final String ATY_ADD_SUBSCIBE_TYPE = "ga_accounts";
    public static final String ATY_MY_SUBSCIBE_TYPE = "ga_myfollows";
    public static final String ATY_SUBSCIBE_CATE_TYPE = "ga_cate";
    public static final String ATY_SUBSCIBE_INDEX_TYPE = "ga_index";

    public static final String ATY_BIG_DATA_TYPE = "shandong";//大数据中心
    public static final String ATY_AD_TYPE = "ad";//启动页广告
    public static final String ATY_GALLERY_TYPE = "full_image";
    /**
     * Both codes are path-shaped; ATY_DISCUSS_TYPE is the same string as ATY_DISCUSS_AROUTER_PATH.
     */
    public static final String ATY_DISCUSS_TYPE = "/common/DiscussAty";
    public static final String ATY_CITY_TYPE = "/sd/component/main/CityAty";

    /**
     * First segments vary widely ("/live", "/others", "/otherstopic", "/othersdetail"), so routes
     * for related screens do not share one prefix.
     */
    public static final String ATY_LIVE_GROUP_AROUTER_PATH = "/live/LiveGroupAty";//直播组
    public static final String ATY_HOME_VIDEO_AROUTER_PATH = "/live/HomeVideoListAty";//主页视频直播列表界面
    public static final String ATY_HOME_VIDEO_LIST_AROUTER_PATH = "/live/home/video/LiveAty";
    public static final String ATY_PAIKE_AROUTER_PATH = "/others/PaiKeAty";
    public static final String ATY_COLUMN_AROUTER_PATH = "/sd/component/main/ColumnAty";
    public static final String ATY_TV_RADIO_AROUTER_PATH = "/common/tvradio";
    public static final String ATY_THINKTANK_AROUTER_PATH = "/common/ThinkTankListSearchActivity";//智库
    public static final String ATY_EDUCATION_AROUTER_PATH = "/common/EducationAty";//教育栏目
    public static final String ATY_RANK_SUBSCIBE_AROUTER_PATH = "/subscibe/RankSubscibeAty";
    public static final String ATY_SUBSCIBE_AROUTER_PATH = "/subscibe/SubsDetailAty";
    public static final String ATY_ADD_SUBSCIBE_AROUTER_PATH = "/subscibe/AddSubscibeAty";
    public static final String ATY_MY_SUBSCIBE_AROUTER_PATH = "/subscibe/MySubscibeAty";
    public static final String ATY_GALLERY_AROUTER_PATH = "/common/gallery";
    public static final String ATY_DISCUSS_AROUTER_PATH = "/common/DiscussAty";
    /**
     * The theme detail route sits under "/topic", while the other expose routes use
     * "/otherstopic".
     */
    public static final String ATY_EXPOSE_THEME_DETAIL_AROUTER_PATH = "/topic/TopicThemeDetailAty";
    public static final String ATY_EXPOSE_THEME_AROUTER_PATH = "/otherstopic/TopicListAty";
    public static final String ATY_EXPOSE_LIST_AROUTER_PATH = "/otherstopic/EXpostListAty";
    public static final String ATY_EXPOSE_MY_AROUTER_PATH = "/otherstopic/ExposeMyAty";
    public static final String ATY_EXPOSE_DETAIL_AROUTER_PATH = "/otherstopic/ExposeDetailAty";
    public static final String ATY_EXPOSE_IWILL_AROUTER_PATH = "/otherstopic/ExposeIWillAty";
    public static final String ATY_PAIKE_THEME_AROUTER_PATH = "/otherstheme/PaikeThemeAty";
    public static final String ATY_PAIKE_LIVE_AROUTER_PATH = "/otherslive/PaikeLiveAty";
    public static final String ATY_PAIKE_DETAIL_AROUTER_PATH = "/othersdetail/PaikeDetailAty";
    public static final String ATY_PAIKE_IWILL_AROUTER_PATH = "/othersiwill/PaiKeIWillAty";
    public static final String ATY_LOCATION_AROUTER_PATH = "/otherslocation/PaikeLocationAty";
    public static final String ATY_NEWS_AROUTER_PATH = "/news/NewsAty";
    public static final String ATY_NEWS_AD_AROUTER_PATH = "/news/WebAty";
    public static final String ATY_SHORTVIDEO_AROUTER_PATH = "/shortvideo/ShortVideoAty";
    /**
     * Holds "tv_radio_index" without a slash, unlike the routes around it.
     */
    public static final String ATY_TV_AROUTER_PATH = "tv_radio_index";
    public static final String ATY_LIVE_AROUTER_PATH = "/live/LiveAty";//直播界面
    public static final String ATY_LIVE_RELEASE_AROUTER_PATH = "/live/LiveReleaseAty";
    public static final String ATY_VERTICAL_LIVE_AROUTER_PATH = "/live/verticle/LiveAty";//竖版直播界面
    /**
     * Value sits under "/live/aty", a different prefix from the other vertical live route
     * "/live/verticle".
     */
    public static final String AROUTER_LIVE_VERTICLA_LIST_ATY_PATH = "/live/aty/vertical";
    public static final String ATY_VIDEO_PRE_PATH = "/videopre/LiveAty";
    public static final String ATY_OSPS_INDEX_AROUTER_PATH = "osps_index";

    //政务
    public static final String ATY_POLITICS_AROUTER_PATH = "/politics/PoliticsAty";
    public static final String ATY_JOURNA_AROUTER_PATH = "/politics/JournaAty";
    public static final String ATY_JOURNAPERSON_AROUTER_PATH = "/askJourna/JournaPersonsActivity";

    public static final String ATY_POLITICS_ZHIKU_AROUTER_PATH = "/politics/PoliticsZhikAty";
    public static final String ATY_POLITICS_ZHIKUDETAIL_AROUTER_PATH = "/politics/PoliticsZhikDetailAty";
    public static final String ATY_POLITICS_APPLY_AROUTER_PATH = "/askpoliticsapply/PoliticsApplyAty";
    public static final String ATY_POLITICS_CITY_AROUTER_PATH = "/askpoliticscity/PoliticsCitsAty";
    public static final String ATY_POLITICS_LOCATION_AROUTER_PATH = "/askpoliticslocation/PoliticsLocationAty";
    public static final String ATY_POLITICS_DEPART_AROUTER_PATH = "/askpoliticsdepart/PoliticsDepartmentAty";
    public static final String ATY_POLITICS_NETDETAIL_AROUTER_PATH = "/askpoliticsnet/PoliticsNetDetailAty";
    public static final String ATY_POLITICS_DETAIL_AROUTER_PATH = "/askpolitics/PoliticsDetailAty";
    public static final String ATY_POLITICS_REPLY_AROUTER_PATH = "/askpoliticsreply/PoliticsReplyAty";
    public static final String ATY_POLITICS_RANK_AROUTER_PATH = "/askpoliticsrank/PoliticsRankAty";
    public static final String ATY_POLITICS_IWILL_AROUTER_PATH = "/askpoliticsiwill/PoliticsIWillAty";
    /**
     * The media rank and politics search routes share "/politics" with the first government
     * routes, not the "/askpolitics" forms.
     */
    public static final String ATY_MEDIA_RANK_PATH = "/politics/MediaRankAty";
    public static final String ATY_SEARCH_POLITICS_PATH = "/politics/PoliticsSearchAty";
    public static final String ATY_SERVICE = "service";//问政服务界面


    //主页栏目
    public static final String ATY_MAIN_TYPE = "/sd/component/main/MainAty";
    public static final String ATY_MAIN_AROUTER_PATH = "/sd/component/main/MainAty";

    //搜索
    public static final String ATY_SEARCH_TYPE = "/search/SearchAty";
    public static final String ATY_SEARCH_AROUTER_PATH = "/search/SearchAty";

    //栏目
    public static final String ATY_COLUMN_TYPE = "articlecate";
    public static final String ATY_COLUMN_MORE_TYPE = "articlecates";

    /**
     * Two codes are named after screen classes, while ATY_LOCATION_TYPE is a full route equal to
     * ATY_LOCATION_AROUTER_PATH.
     */
    public static final String ATY_EDUCATION_TYPE = "EducationAty";
    public static final String ATY_PAIKE_THEME_TYPE = "PaikeThemeAty";
    public static final String ATY_LOCATION_TYPE = "/otherslocation/PaikeLocationAty";

    //登录
    public static final String LOGIN_AROUTER_PATH = "/login/login";
    public static final String SET_PASSWD = "/login/setpasswd";
    public static final String LOGIN_TYPE = "login";
    public static final String FOREVER_LOGOUT = "/login/logout";

    //智库
    public static final String ATY_THINKTANK_TYPE = "thinktank_list";
    public static final String ATY_THINKTANK_INDEX_TYPE = "thinktank_index";//智库

    /**
     * Codes for government, expose and paike screens. ATY_POLITICS_CITY_TYPE and
     * ATY_POLITICS_LOCATION_TYPE equal their routes, and the expose codes all spell "konck" and
     * must match it letter for letter.
     */
    public static final String ATY_POLITICS_TYPE = "govAsk";
    public static final String ATY_EXPOSE_LIST_TYPE = "konck_out_index";//曝光台列表
    public static final String ATY_PAIKE_TYPE_TWO = "snapshot_detailv2";
    public static final String ATY_PAIKE_TYPE_THREE = "snapshot_cate_list";
    public static final String ATY_POLITICS_DETAIL_TYPE = "govask_view";
    public static final String ATY_POLITICS_REPLY_TYPE = "govask_reply";
    public static final String ATY_JOURNA_TYPE = "govask_reporter";
    public static final String ATY_JOURNAPERSON_TYPE = "reporter_list";
    public static final String ATY_POLITICS_CITY_TYPE = "/askpoliticscity/PoliticsCitsAty";
    public static final String ATY_POLITICS_LOCATION_TYPE = "/askpoliticslocation/PoliticsLocationAty";
    public static final String ATY_POLITICS_DEPART_IWILL_TYPE = "govask_form";
    public static final String ATY_POLITICS_ZHIKU_TYPE = "thinktank_politics";
    public static final String ATY_POLITICS_ZHIKUDETAIL_TYPE = "zhiku_detail";
    public static final String ATY_POLITICS_NETDETAIL_TYPE = "govask_detail";
    public static final String ATY_MEDIA_RANK_TYPE = "media_matrix";

    public static final String ATY_POLITICS_APPLY_TYPE = "apply";

    public static final String ATY_POLITICS_DEPART_TYPE = "department";
    public static final String ATY_POLITICS_IWILL_TYPE = "govask_simple_form";
    public static final String ATY_SUBSCIBE_TYPE = "ospsdetail";
    public static final String ATY_PAIKE_IWILL_TYPE = "snapshot_submit";
    /**
     * The route puts the words under "/my", and the code joins the same words with an underscore.
     */
    public static final String ATY_COUPON_QRCODE_PATH = "/my/coupon_qrcode";//优惠券二维码
    public static final String ATY_COUPON_QRCODE_TYPE = "coupon_qrcode";//优惠券二维码

    public static final String ATY_EXPOSE_THEME_TYPE = "konck_cate_list";
    /**
     * The two expose theme codes hold different strings, so a match on one never hits the other.
     */
    public static final String ATY_EXPOSE_THEME_TYPE2 = "konck_cate_select";
    public static final String ATY_EXPOSE_THEME_DETAIL_TYPE = "expose_themedetail";

    public static final String ATY_EXPOSE_DETAIL_TYPE = "konck_detail";
    public static final String ATY_EXPOSE_MY_TYPE = "konck_my";
    public static final String ATY_EXPOSE_IWILL_TYPE = "add_new_konck";
    public static final String ATY_POLITICS_MY_TYPE = "govask_my";
    public static final String ATY_POLITICS_RANK_TYPE = "govask_rank";
    /**
     * Holds "osps_list", unrelated in spelling to ATY_POLITICS_REPLY_TYPE ("govask_reply").
     */
    public static final String ATY_POLITICS_REPLY_TYPE2 = "osps_list";
    public static final String ATY_PAIKE_DETAIL_TYPE = "snapshot_detail1";
    public static final String ATY_PAIKE_LIVE_TYPE = "snapshot_detail";
    public static final String ATY_REPORTER_TYPE = "govask_reporter_detail";
    public static final String ATY_RADIO_TYPE = "radio";
    public static final String ATY_RANK_SUBSCIBE_TYPE = "subs_rank";

    /**
     * Route under "/main", the prefix also used by FRA_URL and FRAG_COMMON_ARTICLE in
     * ArouterFgtPath.
     */
    public static final String ATY_SPECIAL = "/main/special";
    public static final String LAUNCH_MINI_PROGRAM = "launchminiprogram";


    public static final String ATY_TV_TYPE = "tv";//电视tab
    public static final String ATY_TV_LIVE_TYPE = "tvlive";//电视直播
    public static final String ATY_RADIO_LIVE_TYPE = "radiolive";//广播直播

    /**
     * The API values reuse the strings "live", "article" and "url" from the type codes above, so
     * the two sets cannot be told apart by value.
     */
    public static final String API_LIVE = "live";
    public static final String API_ARTICLE = "article";
    public static final String API_URL = "url";

    /**
     * Codes ending in "_sub"; API_SOURCE is the only one in the group without that ending.
     */
    public static final String API_LIVE_SUB = "live_sub";
    public static final String API_GOVASK_SUB = "govask_sub";
    public static final String API_ARTICLE_SUB = "article_sub";
    public static final String API_SOURCE = "source";
    public static final String TELEPHONE = "linking";//电话拨打

    /**
     * TV and radio codes; TV_RADIO_DETAIL is the only route in the group.
     */
    public static final String TV_TV_DETAIL_ARTICLE = "tv_detail_article";//电视页面
    public static final String TV_RADIO_CATE_ARTICLE = "radio_cate_article";//广播栏目页
    public static final String CATE_VIDEO = "video";//栏目下视频
    public static final String TV_TV_DETAIL_TYPE = "tv_detail";//电视页面
    public static final String TV_RADIO_DETAIL_TYPE = "radio_cate";//广播栏目页
    public static final String TV_RADIO_DETAIL = "/tv_radio/detail";
    /**
     * Spelled as ATY_COLUMN_TYPE plus "_video", yet it is a separate whole string.
     */
    public static final String ARTICLECATE_VIDEO = "articlecate_video";

    //二维码扫描
    public static final String QRCODE_SCAN = "/qrcode/scan";
    /**
     * The verify route uses the "/ticket" prefix, not "/qrcode" like the scan route.
     */
    public static final String QRCODE_TICKET_VERIFY = "/ticket/qrcode_verify";
    public static final String QRCODE_SCAN_TYPE = "scan_code";

    /**
     * "osps" is the start of "osps_index", but as whole strings the two differ.
     */
    public static final String ATY_OSPS = "osps";//osps列表页

    //服务提供者
    public static final String JPUSH_PROVIDER = "/main/jpush";
    public static final String LOGIN_PROVIDER = "/login/provider";
    public static final String PLAY_AUDIO = "/play/audio";


}
