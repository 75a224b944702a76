/*
 * Shows one politics tab's question list. initView injects the routed arguments, then builds the
 * list and its adapter with an empty view. initViewModel observes the fragment-scoped view model
 * and fires the request using the injected values. It relies on initView having run first, because
 * it uses the adapter and the injected fields. Every result replaces the whole list.
 */
package com.belbevik.component_politics.askPolitics.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.component_politics.R;
import com.belbevik.component_politics.askPolitics.adapter.PoliticsNetAdapter;
import com.belbevik.component_politics.askPolitics.net.PoliticsNetViewModel;
import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsSettingBean;
import com.belbevik.core.view.CommonEmptyView;

/**
 * One politics tab: the questions of the routed tab (in the routed category, if any), by title;
 * on a department account's page, that department's (JID) questions.
 */
@Route(path = "/politics/frag/PoliticsNetFragment")
public class PoliticsNetFragment extends BaseFragment {

    /**
     * Arguments must be stored under these exact keys (route path plus "/TAB", "/CATEID", "/JID")
     * for injection to find them.
     */
    @Autowired(name = "/politics/frag/PoliticsNetFragment/TAB")
    PoliticsSettingBean.TabBean tab;

    @Autowired(name = "/politics/frag/PoliticsNetFragment/CATEID")
    String cateid;

    @Autowired(name = "/politics/frag/PoliticsNetFragment/JID")
    String jid;

    private PoliticsNetAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.politics_fragment_net;
    }

    @Override
    protected void initView() {
        // Injection must come before anything reads tab, cateid or jid.
        ARouter.getInstance().inject(this);
        RecyclerView list = requireView().findViewById(R.id.politics_net_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PoliticsNetAdapter(R.layout.politics_net_item);
        // The empty view appears whenever the posted list is empty. That includes the empty list
        // the repository posts after a refused or failed request.
        adapter.setEmptyView(new CommonEmptyView(requireContext()));
        list.setAdapter(adapter);
    }

    @Override
    protected void initViewModel() {
        PoliticsNetViewModel viewModel = getFragmentScopeVM(PoliticsNetViewModel.class);
        // setList replaces the rows on every post. Observing with the view's lifecycle stops
        // updates once the view is destroyed.
        viewModel.questions.observe(getViewLifecycleOwner(), adapter::setList);
        // A null tab sends a null type. Retrofit omits null @Query values, so the request is
        // narrowed only by what is set.
        viewModel.requestQuestions(tab == null ? null : tab.getType(), cateid, jid);
    }
}
