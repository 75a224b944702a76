/*
 * Builds one flat list from the provinces CityModel loads, with each province row followed by its
 * city rows. A tap stores that row in the model's provinceBeanData and finishes the page. init()
 * wires the list and the tap handler, then observes the province list, and only then calls
 * requestCityList. So the result, posted later, always finds the observer in place.
 */
package com.belbevik.sd.component.city;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.view.TitleBar;
import com.belbevik.sd.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The city picker, at "/sd/component/main/CityAty": the provinces, each followed by its cities. A
 * tap makes the province or city the home page's city channel (CityModel.provinceBeanData, app
 * scope) and closes the page.
 */
@Route(path = "/sd/component/main/CityAty")
public class CityAty extends BaseAty {

    private final CityAdapter adapter = new CityAdapter();

    @Override
    protected int getContentViewId() {
        return R.layout.aty_city;
    }

    @Override
    protected void init() {
        super.init();
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setMiddleTitle(getString(R.string.home_city_title));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Taken from app scope, not from this activity, so the choice set below outlives finish().
        CityModel cityModel = getAppScopeVM(CityModel.class);
        adapter.setOnItemClickListener((a, view, position) -> {
            // A tapped city is stored as a ProvinceBean that holds only an id and a name, with
            // children null.
            cityModel.provinceBeanData.setValue(adapter.getItem(position));
            finish();
        });

        cityModel.mutableLiveData.observe(this, provinces -> {
            // null marks a failed request, and the rows already shown are kept. Example: province
            // A with cities a1 and a2, then province B with null children, gives the rows A, a1,
            // a2, B.
            if (provinces == null) return;
            List<ProvinceBean> rows = new ArrayList<>();
            for (ProvinceBean province : provinces) {
                rows.add(province);
                if (province.getChildren() == null) continue;
                for (CityBean city : province.getChildren()) {
                    // Cities are wrapped as ProvinceBean because the adapter holds a single item
                    // type.
                    ProvinceBean row = new ProvinceBean();
                    row.setId(city.getId());
                    row.setCatename(city.getCatename());
                    rows.add(row);
                }
            }
            adapter.setList(rows);
        });
        cityModel.requestCityList();
    }

    /** One row per province or city; a province (a row with its cities) is set on grey. */
    static class CityAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {

        CityAdapter() {
            super(R.layout.item_city);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProvinceBean item) {
            holder.setText(R.id.city_name, item.getCatename());
            holder.setBackgroundResource(R.id.city_name, item.getChildren() == null ? R.color.white : R.color.home_channel_bg);
        }
    }
}
