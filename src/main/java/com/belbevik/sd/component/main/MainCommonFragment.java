/*
 * Shows one navigation item as a title bar above a child content page. The item's JSON arrives as
 * the "param" argument, and initView reads its title and opentype to pick the child.
 * "article_list" gets a TopFragment on a ChannelData, while "article_video", "webapp" and "url"
 * get ARouter fragments fed the item's param. Any other type leaves the container empty.
 */
package com.belbevik.sd.component.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.view.TitleBar;
import com.belbevik.sd.R;
import com.belbevik.sd.R2;
import com.belbevik.sd.component.main.top.TopFragment;

public class MainCommonFragment extends BaseFragment {

    @BindView(R2.id.title_bar)
    TitleBar titleBar;

    public MainCommonFragment() {
    }

    public MainCommonFragment(String param) {
        setParam(param);
    }

    /**
     * The value is kept in the arguments Bundle so that it survives recreation through the
     * no-argument constructor.
     */
    public void setParam(String param) {
        Bundle arguments = new Bundle();
        arguments.putString("param", param);
        setArguments(arguments);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.frag_main_common;
    }

    @Override
    protected void initView() {
        // With no arguments nothing is built; "title" and "opentype" are read unconditionally once
        // the JSON parses.
        JsonObject jsonObject = getArguments() == null ? null : GsonUtils.fromJson(getArguments().getString("param"), JsonObject.class);
        if (jsonObject != null) {
            titleBar.setLeftGone();
            titleBar.setMiddleTitle(jsonObject.get("title").getAsString());
            Fragment fragment;
            switch (jsonObject.get("opentype").getAsString()) {
                case "article_list":
                    ChannelData channelData = new ChannelData(1, "新闻");
                    // The item's param is carried on the channel as an "article" type.
                    channelData.setType("article");
                    channelData.setParam(jsonObject.get("param").getAsString());

                    fragment = new TopFragment(channelData);
                    break;
                case "article_video":
                    fragment = (Fragment) ARouter.getInstance().build("/short/video").withString("param", jsonObject.get("param").getAsString()).navigation();

                    break;
                case "webapp":
                case "url":
                    fragment = (Fragment) ARouter.getInstance().build("/main/openurl").withString("param", jsonObject.get("param").getAsString()).navigation();
                    break;
                default:
                    return;
            }
            //设置内容页面; a recreated fragment already has its content page back
            if (getChildFragmentManager().findFragmentById(R.id.layout_container) == null) {
                getChildFragmentManager().beginTransaction().add(R.id.layout_container, fragment).commit();
            }
        }

    }


    @Override
    protected void initViewModel() {
    }
}
