package com.belbevik.sd.component.main.news;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.sd.component.main.top.TopFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's channel pages, one per channel: a web page for "url", short video for "video",
 * a source's articles for "source", and the channel's article list for every other type. A
 * channel whose id, type or param changes gets a new page.
 */
public class NewsFragmentAdapter extends FragmentStateAdapter {

    List<ChannelData> mDataList;

    public NewsFragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void setData(List<ChannelData> dataList) {
        // A copy is kept, so changes to the caller's list take effect only through setData.
        mDataList = dataList == null ? null : new ArrayList<>(dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        ChannelData channel = mDataList.get(position);
        String param = channel.getParam();
        // String.valueOf turns a null type into "null", which falls through to the article list
        // instead of throwing in the switch.
        switch (String.valueOf(channel.getType())) {
            case "url":
                return (Fragment) ARouter.getInstance().build("/main/openurl").withString("param", param).navigation();
            case "video":
                return (Fragment) ARouter.getInstance().build("/short/video").withString("param", param).navigation();
            case "source":
                return (Fragment) ARouter.getInstance().build("/core/news").withString("source", param).navigation();
            default:
                // This covers every other type, including null.
                return new TopFragment(channel);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is derived from id, type and param, so changing any of them gives a new id and a
        // freshly built page.
        return key(mDataList.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // With no data no id is kept, so every old page is removed.
        if (mDataList == null) return false;
        for (ChannelData channel : mDataList) {
            if (key(channel) == itemId) return true;
        }
        return false;
    }

    private static long key(ChannelData channel) {
        // The int hash is widened to long; the same three values always give the same id.
        return (channel.getId() + "\n" + channel.getType() + "\n" + channel.getParam()).hashCode();
    }
}
