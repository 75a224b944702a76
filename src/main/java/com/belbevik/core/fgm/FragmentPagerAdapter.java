/*
 * Turns a list of FrgBean into ViewPager2 pages, building each page's fragment through an ARouter
 * path chosen by the bean's cate_type. Page ids come from the identity of each bean object, so
 * after setItems a page is kept only when the very same bean object is in the new list.
 * containsItem and getItemCount read the list that setItems last stored.
 */
package com.belbevik.core.fgm;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsDepartBean;

import java.util.List;

public class FragmentPagerAdapter extends FragmentStateAdapter {
    private List<FrgBean> items;

    public FragmentPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * The list is kept as given, not copied; every page of a bean not shown before is rebuilt.
     */
    public void setItems(List<FrgBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // url pages open a URL fragment, and live and live_sub both open the live list, each with
        // the bean's param.
        if ("url".equals(items.get(position).getCate_type()))
            fragment = (Fragment) ARouter.getInstance().build("/main/openurl").withString("param", items.get(position).getParam()).navigation();
        else if ("live".equals(items.get(position).getCate_type()))
            fragment = (Fragment) ARouter.getInstance().build("/live/LiveListFragment")
                    .withString("live_subs_id", items.get(position).getParam()).navigation();
        else if ("live_sub".equals(items.get(position).getCate_type()))
            fragment = (Fragment) ARouter.getInstance().build("/live/LiveListFragment")
                    .withString("live_subs_id", items.get(position).getParam()).navigation();
        else if ("govask_sub".equals(items.get(position).getCate_type())) {
            // The department data is copied into a PoliticsDepartBean and passed as a parcelable;
            // HEAD is true only when is_open_policits equals 0.
            PoliticsDepartBean bean = new PoliticsDepartBean();
            bean.setId(items.get(position).getId());
            bean.setAvatar(items.get(position).getAvatar());
            bean.setVerify(items.get(position).getVerify());
            bean.setDepartment(items.get(position).getDepartment());
            fragment = (Fragment) ARouter.getInstance().build("/politics/frag/PoliticsNetFragment")
                    .withString("/politics/frag/PoliticsNetFragment/JID", items.get(position).getId())
                    .withString("/politics/frag/PoliticsNetFragment/MOLD", items.get(position).getMold())
                    .withParcelable("/politics/frag/PoliticsNetFragment/BEAN", bean)
                    .withBoolean("/politics/frag/PoliticsNetFragment/HEAD", items.get(position).getIs_open_policits() == 0)
                    .withString("/politics/frag/PoliticsNetFragment/SEARCH", "govAsk")
                    .navigation();
        } else {
            // source beans open the news list by source alone; article, article_sub and any other
            // cate_type all make the same call with type and param.
            if ("source".equals(items.get(position).getCate_type()))
                fragment = (Fragment) ARouter.getInstance().build("/core/news")
                        .withString("source", items.get(position).getParam()).navigation();
            else if ("article".equals(items.get(position).getCate_type()))
                fragment = (Fragment) ARouter.getInstance().build("/core/news").withString("type", items.get(position).getCate_type())
                        .withString("param", items.get(position).getParam()).navigation();
            else if ("article_sub".equals(items.get(position).getCate_type()))
                fragment = (Fragment) ARouter.getInstance().build("/core/news").withString("type", items.get(position).getCate_type())
                        .withString("param", items.get(position).getParam()).navigation();
            else
                fragment = (Fragment) ARouter.getInstance().build("/core/news").withString("type", items.get(position).getCate_type())
                        .withString("param", items.get(position).getParam()).navigation();
        }
        return fragment;
    }

    /** A page is known by its bean, so a new list's pages are not kept from the old one. */
    @Override
    public long getItemId(int position) {
        // Two beans with equal content still get different ids here, because only object identity
        // counts.
        return System.identityHashCode(items.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // Scans the whole current list; with no list set, every old page id is reported as gone.
        if (items != null) for (FrgBean item : items) if (System.identityHashCode(item) == itemId) return true;
        return false;
    }

    @Override
    public int getItemCount() {
        // Before the first setItems the pager has no pages, so createFragment is never reached
        // with a null list.
        return items == null ? 0 : items.size();
    }
}
