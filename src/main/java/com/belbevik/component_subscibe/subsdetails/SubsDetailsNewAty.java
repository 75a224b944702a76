package com.belbevik.component_subscibe.subsdetails;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.component_subscibe.R;
import com.belbevik.component_subscibe.SubsDetailNew;
import com.belbevik.core.common.adapter.CommonNewsAdapter;
import com.belbevik.core.common.adapter.CommonNewsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The newer account page (opened with the account id as "param"): the header and tabs, the
 * account's widgets under the header (middle_rv, hidden when there are none) and its other feed
 * items below (bottom_rv). A detail without its feed counts as a failed load.
 */
public class SubsDetailsNewAty extends SubsDetailBaseAty {

    CoordinatorLayout subsDetailCoordinatorLayout;
    RelativeLayout subsDetailRv;
    RecyclerView middleRv;
    RecyclerView bottomRv;

    private final CommonNewsAdapter middleAdapter = new CommonNewsAdapter();
    private final CommonNewsAdapter bottomAdapter = new CommonNewsAdapter();

    @Override
    protected int getContentViewId() {
        return R.layout.subs_aty_detail_new;
    }

    @Override
    protected void init() {
        middleRv.setLayoutManager(new LinearLayoutManager(this));
        middleRv.setAdapter(middleAdapter);
        bottomRv.setLayoutManager(new LinearLayoutManager(this));
        bottomRv.setAdapter(bottomAdapter);
        // show(detail) runs before the null check, so a null detail still reaches it.
        getAtyScopeVM(SubsModel.class).subsDetailNewData.observe(this, detail -> {
            show(detail);
            if (detail == null) return;
            List<CommonNewsBean> widgets = new ArrayList<>();
            List<CommonNewsBean> items = new ArrayList<>();
            // A type starting with "widget" goes to the middle list; any other type, null
            // included, goes to the bottom list. The server's order is kept within each list.
            for (CommonNewsBean bean : detail.getLists()) {
                String type = bean.getType();
                (type != null && type.startsWith("widget") ? widgets : items).add(bean);
            }
            // subsDetailRv holds the middle list. It is hidden when no widget arrived and shown
            // again when a later detail has some.
            subsDetailRv.setVisibility(widgets.isEmpty() ? View.GONE : View.VISIBLE);
            // Both lists are replaced on every detail, not appended to.
            middleAdapter.setNewInstance(widgets);
            bottomAdapter.setNewInstance(items);
        });
        super.init();
    }

    @Override
    protected void load() {
        getAtyScopeVM(SubsModel.class).requestDetailNew(id);
    }
}
