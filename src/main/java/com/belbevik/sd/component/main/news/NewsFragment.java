/*
 * Shows the news home tab: a header with a search box and a server-configured icon, and a strip of
 * channel tabs bound to a pager of channel pages. initView builds the header and pager;
 * initViewModel observes the view model's keyword, base config and channel responses. A channel
 * response is merged with the channels stored through ChannelDao in compareListNew, and the merged
 * locked-plus-liked list becomes mDataList, which the pager adapter and tab navigator both read.
 * When the stored city channel is liked and fine location is granted, a location fix flows through
 * locationChange, getNowCity and flushCity to swap that channel for the located region. MMKV keeps
 * the last channel config version, the chosen province and city, and the raw base config.
 */
package com.belbevik.sd.component.main.news;

import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringDef;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.belbevik.component_users.UsersViewModel;
import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.bean.PopupBean;
import com.belbevik.core.channeldao.AppDatabase;
import com.belbevik.core.channeldao.ChannelDao;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.CustomVPHelper;
import com.belbevik.core.util.JSONUtils;
import com.belbevik.core.util.ListUtil;
import com.belbevik.core.util.LocationUtils;
import com.belbevik.core.util.NoDoubleClickListener;
import com.belbevik.core.view.CommonDialog;
import com.belbevik.core.view.CommonPagerIndicator;
import com.belbevik.core.view.NavigationTitleView;
import com.belbevik.core.view.TitlePopup;
import com.belbevik.core.view.ViewPager2;
import com.belbevik.sd.R;
import com.belbevik.sd.R2;
import com.belbevik.sd.component.city.CityBean;
import com.belbevik.sd.component.city.CityModel;
import com.belbevik.sd.component.city.ProvinceBean;
import com.tencent.mmkv.MMKV;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends BaseFragment implements LocationUtils.LocationUtilsInterface {
    @BindView(R2.id.news_indicator)
    MagicIndicator newsIndicator;
    @BindView(R2.id.news_top)
    RelativeLayout newsTop;
    /**
     * Used instead of newsIndicator when set; it is not bound here, so initView falls back to the
     * common indicator whenever it is null.
     */
    MagicIndicator newsTopIndicator;
    @BindView(R2.id.news_viewpager)
    ViewPager2 newsViewpager;
    @BindView(R2.id.news_channel_edit)
    ImageView newsChannelEdit;
    /**
     * Replaced by a new instance in setChildFragment when the channel set changes, so other code
     * must read this field rather than keep its own reference.
     */
    NewsFragmentAdapter newsFragmentAdapter;
    ChannelDao channelDao;
    /**
     * Page to select on the next setChildFragment call. It is only honoured when it is zero or
     * more and inside the list; setChildFragment sets it to -20 after use so later refreshes keep
     * the current page.
     */
    int position = 1;
    /**
     * Channels shown as tabs and pages. It is shared by both navigator adapters, the pager adapter
     * and the merge logic, and it is replaced or refilled in place by several paths.
     */
    List<ChannelData> mDataList;
    CommonNavigator commonNavigator;
    /**
     * MMKV key for the channel config version last written to the store; compareListNew compares
     * it with the server's version to decide between a full reset and a merge.
     */
    public static final String NAV_VER = "NAV_VER";
    private MMKV mmkv;
    private NewsFgtModel viewModel;
    TextView search;
    @BindView(R2.id.news_rl)
    LinearLayout layout_top;
    int navigaModel;// 模式
    View topView;
    ImageView bgTopNav;
    LinearLayout newsLayout;
    // 城市处理
    private List<ProvinceBean> mCityLists;
    private CityModel cityModel;
    private RelativeLayout layout_icon;
    private RelativeLayout layout_json;
    private ImageView mTopIcon;
    private CardView layoutSearch;
    private ImageView icon_red;
    private LottieAnimationView animationView;
    private ImageView json_red;
    UserEntity user;
    private UsersViewModel usersViewModel;
    ChannelEditDialog dialog;
    int cityPosi = 4;

    @StringDef(value = {
            ImgScaleType.TYPE_STRETCH,
            ImgScaleType.TYPE_CONTAIN,
            ImgScaleType.TYPE_COVER
    })
    @Retention(RetentionPolicy.SOURCE)
    protected @interface ImgScaleType {
        String TYPE_STRETCH = "stretch";//不留白扩展
        String TYPE_CONTAIN = "contain";
        String TYPE_COVER = "cover";//不拉伸居中
    }

    @Override
    protected void initView() {
        // The view model is activity scoped, so the keyword, base config and channel LiveData
        // observed in initViewModel are shared with other fragments of the same activity.
        viewModel = getAtyScopeVM(NewsFgtModel.class);
        viewModel.request("");
        channelDao = AppDatabase.getInstance().ChannelDao();
        mmkv = MMKV.defaultMMKV();
        // Attaching to newsTop puts the header inside it, and the header's own views are then
        // looked up through topView.
        topView = getLayoutInflater().inflate(R.layout.app_layout_news_sdxw, newsTop, true);
        newsLayout = topView.findViewById(R.id.news_layout);
        bgTopNav = topView.findViewById(R.id.bg_top_nav);
        mTopIcon = topView.findViewById(R.id.news_icon);
        icon_red = topView.findViewById(R.id.news_icon_red);
        animationView = topView.findViewById(R.id.news_icon_json);
        json_red = topView.findViewById(R.id.news_icon_json_red);
        layout_icon = topView.findViewById(R.id.news_icon_layout);
        layout_json = topView.findViewById(R.id.news_icon_json_layout);
        layoutSearch = topView.findViewById(R.id.layout_search);
        search = topView.findViewById(R.id.news_search);
        // keyWord is read at click time, so the search screen gets whichever placeholder or hot
        // word arrived last from the two keyword sources in initViewModel.
        layoutSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ARouter.getInstance()
                        .build("/search/SearchAty")
                        .withString("hotword", keyWord)
                        .navigation(getActivity());
            }
        });
        newsFragmentAdapter = new NewsFragmentAdapter(this);
        newsViewpager.setAdapter(newsFragmentAdapter);
        commonNavigator = new CommonNavigator(getActivity());
        // Only one tab style is set up: the top style with image titles, in which case the
        // separate tab row is hidden, or the common style with a drawn indicator.
        if (newsTopIndicator != null) {
            setTopIndicator();
            layout_top.setVisibility(View.GONE);
        } else {
            setCommonIndicator();
        }
        // Keeps one page on each side of the current page alive in memory.
        newsViewpager.setOffscreenPageLimit(1);
        usersViewModel = getFragmentScopeVM(UsersViewModel.class);
        // A null or zero unread count hides both red dots; any positive count shows the dot on the
        // image icon and on the animated icon together.
        usersViewModel.readMyunReadMessage.observe(this, integer -> {
            if (integer != null && integer > 0) {
                icon_red.setVisibility(View.VISIBLE);
                json_red.setVisibility(View.VISIBLE);
            } else {
                icon_red.setVisibility(View.GONE);
                json_red.setVisibility(View.GONE);
            }
        });


    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_news;
    }

    /**
     * Builds tabs from a layout with an image that shows only on the selected tab and text that
     * turns bold when selected. The indicator line is omitted because getIndicator returns null.
     * CustomVPHelper then ties tab selection to pager scrolling.
     */
    private void setTopIndicator() {
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null list yields zero tabs, so the navigator can be refreshed before any
                // channel data has arrived.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(getActivity());
                commonPagerTitleView.setContentView(R.layout.top_pager_title_layout);
                ImageView titleImg = commonPagerTitleView.findViewById(R.id.title_img);
                TextView titleText = commonPagerTitleView.findViewById(R.id.title_text);
                titleText.setText(mDataList.get(index).getCatename());
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.WHITE);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        titleImg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.WHITE);
                        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        titleImg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Smooth scrolling is used only for neighbouring pages. For example, from
                        // page 0 a tap on tab 1 animates (distance 1), while a tap on tab 3 jumps
                        // straight there (distance 3).
                        newsViewpager.setCurrentItem(index, Math.abs(newsViewpager.getCurrentItem() - index) <= 1);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        newsTopIndicator.setNavigator(commonNavigator);
        CustomVPHelper.bind(newsTopIndicator, newsViewpager);
    }

    /**
     * Same wiring as setTopIndicator, but with NavigationTitleView text titles and a
     * CommonPagerIndicator drawn under the selected tab.
     */
    private void setCommonIndicator() {
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                NavigationTitleView simplePagerTitleView = new NavigationTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index).getCatename());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        newsViewpager.setCurrentItem(index, Math.abs(newsViewpager.getCurrentItem() - index) <= 1);
                    }
                });
                return simplePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new CommonPagerIndicator(context);
            }
        });
        newsIndicator.setNavigator(commonNavigator);
        CustomVPHelper.bind(newsIndicator, newsViewpager);

    }

    /**
     * Stores the chosen province and city names under PROVINCE_CODE and CITY_CODE, then maps them
     * to a channel from the cached city list. For 山东省 the match is on the city name before "市"
     * among the children of "山东". For other provinces it is on the province name before "省", or
     * else before "市". If nothing matches, or mCityLists is not yet loaded, the city channel is
     * left as it is.
     */
    private void getNowCity(String selectProvince, String selectCity) {
        // An empty bean works as a "no match" marker: only a match sets its catename, and the
        // check at the end relies on that.
        ProvinceBean provinceBean = new ProvinceBean();
        mmkv.putString("PROVINCE_CODE", selectProvince);
        mmkv.putString("CITY_CODE", selectCity);
        String selectCodeFirst = "";
        if (("山东省").equals(selectProvince)) {
            if (mCityLists != null) {
                // Strips everything from "市" on, so a city such as "济南市" is compared as "济南"
                // against the children of the "山东" entry.
                String newName = selectCity.substring(0, selectCity.indexOf("市"));
                String newCityName = "";
                // The loops do not break, so if several children share the name, the last one
                // fills provinceBean.
                for (int i = 0; i < mCityLists.size(); i++) {
                    String catename = mCityLists.get(i).getCatename();
                    if (("山东").equals(catename)) {
                        List<CityBean> children = mCityLists.get(i).getChildren();
                        if (children != null && children.size() > 0) {
                            for (int j = 0; j < children.size(); j++) {
                                String categoryItemName = children.get(j).getCatename();
                                if (newName.equals(categoryItemName)) {
                                    newCityName = categoryItemName;
                                    selectCodeFirst = children.get(j).getId();

                                    provinceBean.setId(selectCodeFirst);
                                    provinceBean.setCatename(newCityName);
                                }
                            }
                        }

                    }
                }


            }
        } else {
            String provinceName = "";
            // "省" is checked first; a name with neither suffix leaves provinceName empty, so it
            // only matches an entry whose catename is empty.
            if (selectProvince.contains("省")) {
                provinceName = selectProvince.substring(0, selectProvince.indexOf("省"));
            } else if (selectProvince.contains("市")) {
                provinceName = selectProvince.substring(0, selectProvince.indexOf("市"));
            }

            if (mCityLists != null) {
                for (int i = 0; i < mCityLists.size(); i++) {
                    if (provinceName.equals(mCityLists.get(i).getCatename())) {
                        provinceBean.setCatename(mCityLists.get(i).getCatename());
                        provinceBean.setId(mCityLists.get(i).getId());
                    }
                }
            }
        }

        // Reached only when a match was found; flushCity then does nothing further if the stored
        // city channel already has this name.
        if (provinceBean.getCatename() != null) {
            flushCity(provinceBean);
        }
    }

    /**
     * Observes the app-scoped city list and then asks for it. Because the location request starts
     * at the same time, a fix can arrive before the list does, and getNowCity then finds no match.
     */
    private void getCiryList() {
        cityModel = getAppScopeVM(CityModel.class);
        cityModel.mutableLiveData.observe(this, new Observer<List<ProvinceBean>>() {
            @Override
            public void onChanged(List<ProvinceBean> cityLists) {
                // Null or empty emissions keep the previously cached list, so one bad response
                // does not clear a loaded list.
                if (cityLists != null && cityLists.size() > 0) {
                    mCityLists = cityLists;
                }

            }
        });
        cityModel.requestCityList();
    }

    /**
     * isAdd true together with an adapter that already holds data creates a new adapter, so every
     * page is rebuilt for a changed channel set; flushCity passes false and only pushes the new
     * list into the existing adapter.
     */
    private void setChildFragment(boolean isAdd) {
        newsChannelEdit.setVisibility(View.VISIBLE);
        if (newsFragmentAdapter.mDataList != null && isAdd) {
            newsFragmentAdapter = new NewsFragmentAdapter(this);
            newsViewpager.setAdapter(newsFragmentAdapter);
        }
        newsFragmentAdapter.setData(mDataList);
        // The tab navigator is redrawn from mDataList through getCount and getTitleView, so tabs
        // and pages stay in step.
        commonNavigator.notifyDataSetChanged();
        Log.e("qwh", "newsViewpager.getCurrentItem()" + newsViewpager.getCurrentItem());
        if (null != mDataList && mDataList.size() > 0) {
            // A pending position wins. For example, with showIndex 2 and five channels the pager
            // jumps to page 2, and position becomes -20 so the next refresh skips this branch.
            if (position >= 0 && mDataList.size() > position) {
                newsViewpager.setCurrentItem(position, false);
                // A negative value marks the requested page as used.
                position = -20;
                return;
            }
            // Without a pending position, the page is only moved when the current index fell
            // outside a shorter list: page 1 when there are at least two channels, else page 0.
            if (newsViewpager.getCurrentItem() >= mDataList.size()) {
                if (mDataList.size() >= 2) {
                    newsViewpager.setCurrentItem(1, false);
                } else {
                    newsViewpager.setCurrentItem(0, false);
                }
            }
        }

    }

    /**
     * How many leading channels become liked when the list is freshly stored; it is overwritten by
     * each channel response and defaults to 20.
     */
    int displaynum = 20;
    /**
     * Server channel config version from the latest response; 0 until a response is parsed.
     */
    int navigaVersion = 0;
    String keyWord = "";
    /**
     * Tab row visibility flag from the server; 2 hides the row, and any other value, including 0
     * when absent, shows it.
     */
    int topshow = 1;
    /**
     * Server-chosen default page, copied into position by compareListNew; 0 when the field is
     * missing.
     */
    int showIndex = 0;
    /**
     * Set from the server's navigatorIcon config; onResume and the config observer only fetch the
     * unread count when it is true.
     */
    private boolean showMessage;

    /**
     * Refreshes the unread count on each return to the fragment, but only after the config has
     * turned messages on.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (showMessage)
            usersViewModel.getMyunReadMessage();
    }

    /**
     * Registers the observers that drive the whole tab. Config and channel data come from the
     * activity-scoped view model, and region choices made elsewhere arrive through the app-scoped
     * CityModel.
     */
    @Override
    protected void initViewModel() {
        Log.e("qwh", "开启数据请求");
        viewModel.requestConfig();
        // An empty or null hot word falls back to the default search hint, so the box never shows
        // blank text.
        viewModel.keyWordLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null && s.length() > 0) {
                    keyWord = s;
                } else {
                    keyWord = getString(R.string.search_hint);
                }
                search.setText(keyWord);

            }
        });
        // Applies optional server settings for the header. Keys that are missing leave the current
        // look untouched, except the background image, which is hidden, and the top icon, which is
        // hidden when navigatorIcon is absent or not an object.
        viewModel.baseConfigData.observe(this, new Observer<JsonObject>() {
            @Override
            public void onChanged(JsonObject jsonObject) {
                if (jsonObject != null) {
                    // The raw config is kept under "base_config_info" in MMKV before any field is
                    // read, so other readers see it even if a later step throws.
                    MMKV.defaultMMKV().encode("base_config_info", jsonObject.toString());
                    // Only a primitive value is accepted as the image source; an object or array
                    // under this key hides the background.
                    if (jsonObject.has("navigatorBackground") && jsonObject.get("navigatorBackground").isJsonPrimitive()) {
                        bgTopNav.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(jsonObject.get("navigatorBackground").getAsString()).into(bgTopNav);
                    } else {
                        bgTopNav.setVisibility(View.GONE);
                    }
                    // The colour may be #RRGGBB or #RRGGBBAA (see getColorArgb). A parse failure
                    // is only logged, and the card keeps its current colour.
                    if (jsonObject.has("searchColor")) {
                        String searchColor = jsonObject.get("searchColor").getAsString();
                        if (!searchColor.isEmpty()) {
                            try {
                                layoutSearch.setCardBackgroundColor(getColorArgb(searchColor));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // This placeholder also writes keyWord, so it competes with keyWordLiveData;
                    // whichever observer fires last decides the text and the hot word passed to
                    // search.
                    if (jsonObject.has("search_placeholder")) {
                        String placeholderString = jsonObject.get("search_placeholder").getAsString();
                        if (placeholderString != null && placeholderString.length() > 0) {
                            keyWord = placeholderString;
                        } else {
                            keyWord = getString(R.string.search_hint);
                        }
                        search.setText(keyWord);
                    }

                    // The icon block is read in a fixed order: iconType, icon and opentype, then
                    // param only when opentype is set, then showMessage, then children.
                    if (jsonObject.has("navigatorIcon") && jsonObject.get("navigatorIcon").isJsonObject()) {
                        JsonObject navigatorIcon = jsonObject.get("navigatorIcon").getAsJsonObject();
                        // 查看设置过后的一些参数
                        String icon = "";
                        String iconType = "";
                        String opentype;
                        JsonElement elementIconType = navigatorIcon.get("iconType");
                        JsonElement elementIcon = navigatorIcon.get("icon");
                        JsonElement elementOpenType = navigatorIcon.get("opentype");

                        // Without iconType the rest of the icon config is skipped, so click
                        // handlers and the unread request are left as they were.
                        if (elementIconType == null) {
                            return;
                        }
                        iconType = elementIconType.getAsString();
                        icon = elementIcon.getAsString();
                        opentype = elementOpenType.getAsString();
                        // param is a field, so a later config without opentype keeps the earlier
                        // value.
                        if (!TextUtils.isEmpty(opentype)) {
                            param = navigatorIcon.get("param").getAsString();
                        }
                        // Requesting the count here as well as in onResume means the red dots
                        // update as soon as messages are switched on, without waiting for a
                        // resume.
                        showMessage = navigatorIcon.get("showMessage").getAsBoolean();
                        if (showMessage) {
                            usersViewModel.getMyunReadMessage();
                        }
                        // The children array is kept both as JSON text and as a JsonArray;
                        // showPopupView checks the array for emptiness and parses the text into
                        // PopupBean items.
                        String children = navigatorIcon.get("children").toString();
                        JsonArray asJsonArray = navigatorIcon.get("children").getAsJsonArray();
                        if (!TextUtils.isEmpty(icon)) {
                            if ("image".equals(iconType)) {
                                layout_icon.setVisibility(View.VISIBLE);
                                layout_json.setVisibility(View.GONE);
                                Glide.with(getActivity()).load(icon).into(mTopIcon);
                            } else {
                                layout_icon.setVisibility(View.GONE);
                                layout_json.setVisibility(View.VISIBLE);
                                animationView.setAnimationFromUrl(icon);
                            }
                            // The image and the animation share the same rule: a set opentype
                            // navigates straight to AtyIntent with param, otherwise the children
                            // popup (or its fallback) is shown.
                            mTopIcon.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    if (!TextUtils.isEmpty(opentype)) {
                                        AtyIntent.to(opentype, param);
                                    } else {
                                        showPopupView(asJsonArray, children, opentype, navigatorIcon);
                                    }


                                }
                            });
                            animationView.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    if (!TextUtils.isEmpty(opentype)) {
                                        AtyIntent.to(opentype, param);
                                    } else {
                                        showPopupView(asJsonArray, children, opentype, navigatorIcon);
                                    }


                                }
                            });
                        }
                    } else {
                        mTopIcon.setVisibility(View.GONE);
                    }
                }
            }

        });
        // Parses a channel response into a fresh list and then always calls compareListNew. When
        // the response is null, mDataList and the version values from the previous response are
        // used again.
        viewModel.mutableLiveData.observe(this, new Observer<ApiResponse>() {

            @Override
            public void onChanged(ApiResponse apiResponse) {
                List<ChannelData> channels = new ArrayList<>();
                if (apiResponse != null) {
                    Gson gson = new Gson();
                    try {
                        // The response data is serialised with Gson and re-read with org.json, so
                        // the fields below can be read whatever type getData returns.
                        String finalJson = gson.toJson(apiResponse.getData());
                        JSONObject object = new JSONObject(finalJson);
                        JSONArray infos = JSONUtils.filterArray(object, "infos");
                        // displaynum, version and model are read with getInt and throw when
                        // missing; the catch then keeps the channels parsed up to that point,
                        // which may be none.
                        displaynum = object.getInt("displaynum");
                        navigaVersion = object.getInt("version");
                        navigaModel = object.getInt("model");
                        // optInt gives 0 for absent keys, so topshow shows the tab row and
                        // showIndex selects the first page by default.
                        topshow = object.optInt("topshow");
                        showIndex = object.optInt("showIndex"); // 默认第一项，0
                        if (topshow == 2) {
                            layout_top.setVisibility(View.GONE);
                        } else {
                            layout_top.setVisibility(View.VISIBLE);
                        }
                        if (infos != null) {
                            for (int i = 0; i < infos.length(); i++) {
                                // Each channel's position is its index in the server list;
                                // upDateDao later uses it to place new channels among the stored
                                // ones.
                                ChannelData data = gson.fromJson(infos.get(i).toString(), ChannelData.class);
                                data.setPosition(i);
                                channels.add(data);
                            }
                        }
                    } catch (JSONException e) {

                    }
                    // Assigned even when parsing failed part way, so an empty list can replace the
                    // previous channels here.
                    mDataList = channels;

                }
                compareListNew();

            }
        });

        // A region picked elsewhere in the app replaces the city channel in the same way a
        // location fix does.
        getAppScopeVM(CityModel.class).provinceBeanData.observe(this, new Observer<ProvinceBean>() {
            @Override
            public void onChanged(ProvinceBean provinceBean) {
                flushCity(provinceBean);
            }
        });

    }

    /**
     * Gives a child width wrap-content and height either match-parent (isMath) or 30dp. It adds
     * 15dp left and right margins when isMragin is set and weight 1 when isWeight is set, and
     * always centres the child vertically.
     */
    private void setCenterVertical(View linearLayout, boolean isMragin, LinearLayout viewLinear, boolean isWeight, boolean isMath) {
        LinearLayout.LayoutParams layoutParams = null;
        if (isMath) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AutoSizeUtils.dp2px(getContext(), 30));
        }
        if (isMragin) {
            layoutParams.leftMargin = AutoSizeUtils.dp2px(getContext(), 15);
            layoutParams.rightMargin = AutoSizeUtils.dp2px(getContext(), 15);
        }
        if (isWeight) layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        linearLayout.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the stored city channel with one named after the given region. It keeps the old
     * position and lock, marks it liked, and uses the region id as both id and param. Nothing
     * happens when no city channel is stored.
     */
    private void flushCity(ProvinceBean provinceBean) {
        ChannelData city = channelDao.findChannelByType("city");
        if (city != null) {
            // Leaving early when the names already match avoids deleting, inserting and rebuilding
            // the pages for an unchanged region.
            if (TextUtils.equals(city.getCatename(), provinceBean.getCatename())) {
                return;
            }
            // Delete then insert, rather than editing the old row, so the channel's identity
            // fields can change.
            ChannelData channelData = new ChannelData(city.getPosition(), provinceBean.getCatename());
            channelData.setLike(true);
            channelData.setType("city");
            channelData.setId(provinceBean.getId());
            channelData.setParam(provinceBean.getId());
            channelData.setLock(city.getLock());
            channelDao.delete(city);
            channelDao.insertAll(channelData);
            // The reload shows liked channels only, unlike compareListNew, which puts locked
            // channels first.
            mDataList = channelDao.loadAllIsLike(true);
            setChildFragment(false);
        }
    }

    /**
     * Jump parameter for the top icon, set from navigatorIcon.param when an opentype is
     * configured.
     */
    private String param = "";

    /**
     * With no children the icon acts as a direct link using the config's param. Otherwise each
     * PopupBean parsed from children becomes an action in a popup anchored to mTopIcon.
     */
    public void showPopupView(JsonArray asJsonArray, String children, String opentype, JsonObject navigatorIcon) {
        List<PopupBean> popupArray = new ArrayList<>();
        if (asJsonArray == null || asJsonArray.size() <= 0) {
            AtyIntent.to(opentype, navigatorIcon.get("param").getAsString());
            return;
        } else {
            popupArray = GsonUtils.fromJson(children, new TypeToken<List<PopupBean>>() {
            }.getType());
        }
        TitlePopup titlePopup = new TitlePopup(getActivity(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int j = 0; j < popupArray.size(); j++) {
            titlePopup.addAction(popupArray.get(j));
        }
        titlePopup.show(mTopIcon);

    }

    /**
     * Reconciles the server channels with the stored ones, then rebuilds the display list as
     * locked channels followed by liked channels that are not already there. Finally it may start
     * locating for the city channel. This must run after mDataList, displaynum and navigaVersion
     * have been set from the response.
     */
    private void compareListNew() {
        List<ChannelData> channelDoaArray = channelDao.getAll();
        int versionLast = mmkv.getInt(NAV_VER, 0);
        // A newer server version discards every stored channel and stores the server list afresh.
        // For example, a stored version of 3 and a server version of 4 reset the list and store 4,
        // while a server version of 3 or lower goes to the merge path.
        if (navigaVersion > versionLast) {
            if (channelDoaArray != null && channelDoaArray.size() > 0) {
                deleteChannelData(channelDoaArray);
            }
            addChannelData(mDataList, true);
            mmkv.putInt(NAV_VER, navigaVersion);
        } else {
            // With the same or an older version, existing user choices are merged with server
            // data; an empty store is filled as on a first run.
            if (channelDoaArray != null && channelDoaArray.size() > 0) {
                upDateDao(channelDoaArray);
            } else {
                addChannelData(mDataList, true);
            }
        }
        // contains relies on ChannelData equality to drop liked channels that are also locked, so
        // each shows once and locked ones come first.
        List<ChannelData> channelDataLock = channelDao.loadAllIsLock(true);
        List<ChannelData> channelDataLight = channelDao.loadAllIsLike(true);// 点亮的，需要去重显示
        for (int i = 0; i < channelDataLight.size(); i++) {
            if (!channelDataLock.contains(channelDataLight.get(i))) {
                channelDataLock.add(channelDataLight.get(i));
            }
        }
        // Arms setChildFragment to open the server's default page on this rebuild.
        position = showIndex; // 默认页面
        // mDataList is refilled in place with the display list. When the server list was null or
        // empty, nothing is rebuilt and the earlier pages stay.
        if (!ListUtil.isNullOrEmpty(mDataList)) {
            mDataList.clear();
            mDataList.addAll(channelDataLock);
            setChildFragment(true);
        }

        // Locating only starts when the city channel is liked and fine location is already
        // granted; no permission request is made here.
        ChannelData cityData = channelDao.findChannelByType("city");
        if (cityData != null && cityData.isLike()) {
            if (ActivityCompat.checkSelfPermission(getActivity(), permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                getCiryList();
                LocationUtils.startLoaction(getActivity(), NewsFragment.this);
            }
        }

    }

    /**
     * Merges stored channels (deleteList) with the server list. Stored channels keep their order,
     * like flag and position, and take current names, type, lock, param and children from the
     * server by id. Stored channels that the server no longer lists are dropped. New server
     * channels are then inserted, and the store is rewritten from the result.
     */
    private void upDateDao(List<ChannelData> deleteList) {
        // With no server channels the store is left untouched, so a failed response cannot wipe
        // the user's layout.
        if (ListUtil.isNullOrEmpty(mDataList)) return;
        List<ChannelData> dataList = new ArrayList<>();
        for (int i = 0; i < deleteList.size(); i++) {
            ChannelData model = deleteList.get(i);
            String id = model.getId();
            String type = model.getType();
            // The city channel is matched by type rather than id, because its id is the chosen
            // region's id; the stored name, id and param are kept, and only the lock comes from
            // the server.
            if ("city".equals(type)) {
                for (int j = 0; j < mDataList.size(); j++) {
                    if (mDataList.get(j).getType().equals(type)) {
                        ChannelData channelData = new ChannelData(model.getPosition(), model.getCatename());
                        channelData.setId(model.getId());
                        channelData.setType("city");
                        channelData.setParam(model.getParam());
                        channelData.setLock(mDataList.get(j).getLock());
                        channelData.setPosition(model.getPosition());
                        channelData.setLike(model.isLike());
                        dataList.add(channelData);
                    }
                }
            } else {
                // Stored non-city channels that no server entry matches by id are dropped, because
                // only matches go into dataList.
                for (int j = 0; j < mDataList.size(); j++) {
                    if (mDataList.get(j).getId().equals(id)) {
                        model.setCatename(mDataList.get(j).getCatename());
                        model.setType(mDataList.get(j).getType());
                        model.setLock(mDataList.get(j).getLock());
                        model.setParam(mDataList.get(j).getParam());
                        model.setChildren(mDataList.get(j).getChildren());
                        dataList.add(model);
                    }
                }
            }

        }
        // New non-city server channels go at their server position when it fits. For example, with
        // four merged entries, one at position 2 goes in at index 2 and one at position 6 is
        // appended.
        if (dataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                ChannelData model = mDataList.get(i);
                if (!dataList.contains(model) && !model.getType().equals("city")) {
                    int position = model.getPosition();
                    if (dataList.size() > position) {
                        // Only a new locked channel that fits inside the list is made liked; an
                        // appended one keeps the flag it came with.
                        if (model.getLock() == 1) {
                            model.setLike(true);
                        }
                        dataList.add(position, model);
                    } else {
                        dataList.add(model);
                    }

                }
            }
            // Every old row is deleted before the merged rows are inserted, and their own like
            // flags are kept instead of liking the first displaynum.
            deleteChannelData(deleteList);
            addChannelData(dataList, false);
        } else {
            // When no stored channel matched the server, the store is reset as on a first run.
            deleteChannelData(deleteList);
            addChannelData(mDataList, true);
        }
    }

    /**
     * likeFirstDisplaynum = true marks the first displaynum entries as liked before insertion;
     * with false the entries keep their own like flag. A null list inserts nothing.
     */
    private void addChannelData(List<ChannelData> dataList, boolean likeFirstDisplaynum) {
        if (dataList == null) return;
        for (int i = 0; i < dataList.size(); i++) {
            ChannelData model = dataList.get(i);
            if (likeFirstDisplaynum && i < displaynum) {
                model.setLike(true);
            }
            channelDao.insertAll(model);
        }

    }

    /**
     * Deletes each given channel from the store one call at a time; the list must not be null.
     */
    private void deleteChannelData(List<ChannelData> dataList) {
        for (ChannelData model : dataList) {
            channelDao.delete(model);
        }

    }


    /**
     * Opens the channel editor and applies its result when it is closed. The list is rebuilt only
     * when the channel order or contents changed; otherwise the pager just moves to the page
     * picked in the editor.
     */
    @OnClick(R2.id.news_channel_edit)
    public void channelEdit() {
        dialog = new ChannelEditDialog(getContext());
        ImmersionBar.with(getActivity(), dialog).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        // The current page is handed to the dialog so it can mark or return the open channel.
        position = newsViewpager.getCurrentItem();
        dialog.show();
        dialog.posit = position;
        dialog.setOnDissmissInterface(new ChannelEditDialog.OnDissmissInterface() {
            @Override
            public void OnDissmiss(List<ChannelData> mDataListNew, int positionNew) {
                // position is updated even when the returned list is empty, so the next
                // setChildFragment can still use it.
                position = positionNew;
                if (mDataListNew != null && mDataListNew.size() > 0) {
                    // Compared in order with equals. At the first differing index the new list is
                    // taken and the pages are rebuilt, and the loop stops because the rebuild also
                    // applies position.
                    if (mDataList.size() == mDataListNew.size()) {
                        for (int i = 0; i < mDataList.size(); i++) {
                            if (!mDataList.get(i).equals(mDataListNew.get(i))) {
                                mDataList = mDataListNew;
                                setChildFragment(true);
                                break;
                            } else {
                                // Reached only when every entry matched, and then the pager just
                                // moves to the chosen page, with animation.
                                if (i == mDataList.size() - 1) {
                                    if (position >= 0 && mDataList.size() > position) {
                                        newsViewpager.setCurrentItem(position);

                                    }
                                }
                            }

                        }
                    } else {
                        // A different channel count always means a rebuild.
                        mDataList = mDataListNew;
                        setChildFragment(true);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Handles a location fix: error code 0 means success, and any other code is only logged. A fix
     * that differs from the saved region asks before switching, and a first fix with no saved city
     * is applied at once.
     */
    @Override
    public void locationChange(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                Log.e("qwh", "城市：" + amapLocation.getCity());
                String savedProvince = mmkv.getString("PROVINCE_CODE", "");
                String savedCity = mmkv.getString("CITY_CODE", "");
                String province = amapLocation.getProvince();
                String city = amapLocation.getCity();
                CommonDialog commonDialog = new CommonDialog(getActivity());
                // The saved city acts as a first-run marker; an empty value skips the prompt.
                if (!TextUtils.isEmpty(savedCity)) {
                    // Inside 山东省 a change of city is enough to prompt; elsewhere only a change of
                    // province prompts, since getNowCity maps other provinces to a province
                    // channel.
                    if (("山东省").equals(province)) {
                        if (!province.equals(savedProvince) || !city.equals(savedCity)) {
                            commonDialog.setTitle("当前定位城市" + city + ",是否切换到当前城市");
                            commonDialog.show();
                        }
                    } else {
                        if (!province.equals(savedProvince)) {
                            commonDialog.setTitle("当前定位省份" + province + ",是否切换到当前省份");
                            commonDialog.show();
                        }
                    }
                    // The listener is set even when the dialog is not shown; only a positive click
                    // switches the channel via getNowCity.
                    commonDialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {

                        @Override
                        public void onPositiveClick() {
                            getNowCity(province, city);
                            commonDialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick() {
                            commonDialog.dismiss();
                        }

                        @Override
                        public void onDialogDismiss() {
                            commonDialog.dismiss();
                        }

                    });
                } else {
                    getNowCity(province, city);
                }
            } else {
                Log.e("qwh", "定位错误:" + "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }


        }
    }


    /**
     * A null scale type falls back to CENTER_CROP. "stretch" fills the view and adds 5px of right
     * padding, "cover" centres without scaling, and "contain" shares the default CENTER_CROP.
     */
    protected void setImageScaleType(@ImgScaleType String scaleType, ImageView view) {
        if (scaleType == null) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return;
        }

        switch (scaleType) {
            case ImgScaleType.TYPE_STRETCH:
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setPadding(0, 0, 5, 0);
                break;
            case ImgScaleType.TYPE_COVER:
                view.setScaleType(ImageView.ScaleType.CENTER);
                break;
            case ImgScaleType.TYPE_CONTAIN:

            default:
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
        }
    }

    /**
     * Turns a web-style colour into an Android colour. Strings of up to seven characters go
     * straight to Color.parseColor; a nine-character #RRGGBBAA is rearranged into the #AARRGGBB
     * that parseColor expects. Parse failures propagate to the caller.
     */
    public int getColorArgb(String arbColorStr) throws Exception {
        char[] chars = arbColorStr.toCharArray();
        // For example, "#FF0000" (seven characters) is parsed as it is.
        if (chars.length <= 7) {
            return Color.parseColor(arbColorStr);
        }
        // #RRGGBBAA -> #AARRGGBB
        StringBuilder rgbABCode = new StringBuilder();
        // Index 0 keeps '#', indices 1 and 2 take the alpha pair from 7 and 8, and index i from 3
        // takes chars[i - 2]. For example, "#11223344" becomes "#44112233".
        for (int i = 0; i < chars.length; i++) {
            if (i == 0) {
                rgbABCode.append(chars[0]);
            } else if (i == 1) {
                rgbABCode.append(chars[7]);
            } else if (i == 2) {
                rgbABCode.append(chars[8]);
            } else {
                rgbABCode.append(chars[i - 2]);
            }
        }
        return Color.parseColor(rgbABCode.toString());
    }


}
