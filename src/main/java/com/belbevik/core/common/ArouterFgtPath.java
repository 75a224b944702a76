/*
 * Gathers string constants for fragment screens. Values that start with a slash and end in a
 * screen-like name are screen paths, and the rest are argument keys grouped under the screen they
 * follow. Every member is a public static final String compile-time constant, so Java copies each
 * value into the classes that read it, and a changed value takes effect there only after those
 * classes are recompiled.
 */
package com.belbevik.core.common;

public class ArouterFgtPath {
    //直播
    public static final String FRA_LIVE_AROUTER_PATH = "/live/LiveFragment";
    /**
     * Plain keys without slashes, unlike the path-shaped keys in later groups; a value stored
     * under one of these strings can only be read back with the identical string.
     */
    public static final String FRA_LIVE_AROUTER_ID = "live_id";
    public static final String FRA_LIVE_AROUTER_HEAD = "live_head";
    public static final String FRA_LIVE_SUBS_ID = "live_subs_id";

    //直播列表
    public static final String FRA_LIVE_AROUTER_LIST_PATH = "/live/LiveListFragment";
    //竖版直播列表
    public static final String FRA_VERTICAL_LIVE_AROUTER_PATH = "/live/VerticalLiveListFragment";
    /**
     * The only key in the list groups, and it follows the same plain-word style as the live keys
     * above.
     */
    public static final String FRA_VERTICAL_LIVE_AROUTER_ID = "vertical_live_id";

    //拍客
    public static final String FRA_PAIKE_AROUTER_PATH = "/other/ac/PaikeFragment";
    /**
     * Although these keys look like paths under the same "/other/ac/" prefix as the paike fragment
     * path, they are only ever whole strings, so "/other/ac/param" and "/other/ac/PaikeFragment"
     * never compare equal.
     */
    public static final String FRA_PAIKE_AROUTER_PARAM ="/other/ac/param";
    public static final String FRA_PAIKE_AROUTER_ISMY ="/other/ac/isMine";
    public static final String FRA_PAIKE_AROUTER_THEME ="/other/ac/theme";


    //记者
    public static final String FRA_JOURNA_AROUTER_PATH = "/journa/frag/JournaFragment";

    //问政
    public static final String FRA_POLITICS_AROUTER_PATH = "/politics/frag/PoliticsNetFragment";
    /**
     * Each key is the politics fragment path plus an upper-case suffix, which keeps every key
     * distinct from the others and from the path itself.
     */
    public static final String FRA_POLITICS_AROUTER_BEAN = "/politics/frag/PoliticsNetFragment/BEAN";
    public static final String FRA_POLITICS_AROUTER_MOLD = "/politics/frag/PoliticsNetFragment/MOLD";
    public static final String FRA_POLITICS_AROUTER_TAB = "/politics/frag/PoliticsNetFragment/TAB";
    public static final String FRA_POLITICS_AROUTER_POSITION = "/politics/frag/PoliticsNetFragment/POSITION";
    public static final String FRA_POLITICS_AROUTER_HEAD = "/politics/frag/PoliticsNetFragment/HEAD";
    public static final String FRA_POLITICS_AROUTER_JID = "/politics/frag/PoliticsNetFragment/JID";
    public static final String FRA_POLITICS_AROUTER_SEARCH = "/politics/frag/PoliticsNetFragment/SEARCH";
    public static final String FRA_POLITICS_AROUTER_CATEID = "/politics/frag/PoliticsNetFragment/CATEID";

    //交流讨论
    public static final String FRA_DIS_AROUTER_PATH = "/comm/ac/DiscussFragment";
    /**
     * Same scheme as the politics keys: the discuss fragment path extended by an upper-case suffix
     * per argument.
     */
    public static final String FRA_DIS_AROUTER_DIS = "/comm/ac/DiscussFragment/DIS";
    public static final String FRA_DIS_AROUTER_COLUMNKEY = "/comm/ac/DiscussFragment/COLUMNKEY";
    public static final String FRA_DIS_AROUTER_HEAD = "/comm/ac/DiscussFragment/HEAD";
    public static final String FRA_DIS_AROUTER_ID = "/comm/ac/DiscussFragment/ID";
    public static final String FRA_DIS_AROUTER_CLASSKEY = "/comm/ac/DiscussFragment/CLASSKEY";
    //县情服务
    public static final String FRA_COUNTY_SERVER = "/county/server/CountyServerFgt";
    //广播电视列表
    public static final String FRA_TV_AROUTER_PATH = "/tv_radio/list";

    //Fragment跳转
    public static final String FRA_URL = "/main/openurl";

    //栏目或列表，界面加了TOP_TABS
    public static final String CORE_TOP_INDICATOR = "/core/indicator";
    //单篇文章
    public static final String CORE_SINGLE_NEWS = "/core/news";
    //文章内容页面
    public static final String FRAG_COMMON_ARTICLE = "/main/common_article";
    //文章栏目更多
    public static final String FRAG_ARTICLE_CATES = "/main/articlecates";
    //视频
    public static final String FRAG_SHORT_VIDEOS_PATH = "/short/video";

    //主页曝光台
    public static final String EXPOSE_AROUTER_PATH = "/other/topic/TopicFragment";
    /**
     * Short generic keys "id" and "type" listed after the expose path; they carry no prefix, so
     * any other constant spelled the same way is an equal string.
     */
    public static final String FRA_TVRADIO_AROUTER_ID = "id";
    public static final String FRA_TVRADIO_AROUTER_TYPE = "type";
}
