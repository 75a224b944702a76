/*
 * Builds the feed list from one provider per view type. getItemType picks the view type for each
 * item, first by the bean's class and then by its type string. Anything unmatched goes to
 * ArticleProvider.
 */
package com.belbevik.core.common.adapter;

import androidx.annotation.NonNull;

import com.belbevik.core.common.adapter.widgets.CommonListBean;
import com.belbevik.core.common.adapter.widgets.live.WidgetLiveBean;
import com.belbevik.core.common.adapter.widgets.live.WidgetLiveListBeanParent;
import com.belbevik.core.common.adapter.widgets.live.WidgetLiveListProvider;
import com.belbevik.core.common.adapter.widgets.live.WidgetLiveProvider;
import com.belbevik.core.common.adapter.widgets.nav.WidgetFunctionsList;
import com.belbevik.core.common.adapter.widgets.nav.WidgetFunctionsProvider;
import com.belbevik.core.common.adapter.widgets.notice.WidgetNoticeList;
import com.belbevik.core.common.adapter.widgets.notice.WidgetNoticeProvider;
import com.belbevik.core.common.adapter.widgets.notice.WidgetTwoLinesNoticeProvider;
import com.belbevik.core.common.adapter.widgets.project.ProjectGroupBean;
import com.belbevik.core.common.adapter.widgets.project.WidgetProjectGroupProvider;
import com.belbevik.core.common.adapter.widgets.project.WidgetProjectProvider;
import com.belbevik.core.common.adapter.widgets.project.WidgetProjectVerticlProvider;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

/**
 * The feed: each item is shown by the provider of its widget; every other item (articles and the
 * widgets with no provider) by the plain ArticleProvider.
 */
public class CommonNewsAdapter extends BaseProviderMultiAdapter<CommonNewsBean> {

    /**
     * The generic providers are added through raw casts because they are typed on subclasses of
     * CommonNewsBean.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CommonNewsAdapter() {
        // null starts the adapter with no data. Items are set later through the adapter's data
        // methods.
        super(null);
        addItemProvider(new ArticleProvider());
        addItemProvider((BaseItemProvider) new WidgetNoticeProvider());
        addItemProvider((BaseItemProvider) new WidgetTwoLinesNoticeProvider());
        addItemProvider((BaseItemProvider) new WidgetLiveProvider());
        addItemProvider((BaseItemProvider) new WidgetLiveListProvider());
        addItemProvider((BaseItemProvider) new WidgetProjectProvider());
        addItemProvider((BaseItemProvider) new WidgetProjectVerticlProvider());
        addItemProvider((BaseItemProvider) new WidgetProjectGroupProvider());
        addItemProvider((BaseItemProvider) new WidgetFunctionsProvider());
    }

    /**
     * The class checks run in a set order. Any number returned must be the view type of a provider
     * added in the constructor.
     */
    @Override
    protected int getItemType(@NonNull List<? extends CommonNewsBean> data, int position) {
        CommonNewsBean bean = data.get(position);
        String type = bean.getType();
        // A bulletin whose type is widget_bulletin_two gets 40, and any other bulletin gets 14.
        // The constant goes first in equals, so a null type counts as "any other".
        if (bean instanceof WidgetNoticeList) return "widget_bulletin_two".equals(type) ? 40 : 14;
        if (bean instanceof WidgetLiveBean) return 15;
        if (bean instanceof WidgetLiveListBeanParent) return 16;
        if (bean instanceof ProjectGroupBean) return 21;
        if (bean instanceof WidgetFunctionsList) return WidgetFunctionsProvider.VIEW_TYPE;
        // This checks the exact class, so subclasses of CommonListBean never reach it. Only a
        // plain CommonListBean, which unknown widget types also parse into, can become a topic
        // strip, and only for these two type strings.
        if (bean.getClass() == CommonListBean.class) {
            // topic strips: landscape cards, or portrait cards
            if ("widget_subjects".equals(type)) return 20;
            if ("widget_subjects_vertical".equals(type)) return 51;
        }
        // For example, an ADBean, or a plain CommonListBean whose type is null, lands here and is
        // drawn as a plain article row.
        return ArticleProvider.VIEW_TYPE;
    }
}
