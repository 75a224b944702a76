/*
 * Holds the department picker's categories and the departments of the chosen category. Both lists
 * arrive through PoliticsRepository, which posts an empty list on failure, so observers never get
 * null.
 */
package com.belbevik.component_politics.askPolitics.net;

import androidx.lifecycle.MutableLiveData;

import com.belbevik.core.base.BaseViewModel;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsDeaprtNewBean;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsDepartCateBean;

import java.util.List;

/**
 * The department picker's data: the categories, and the departments of one category.
 */
public class PoliticsDepartViewModel extends BaseViewModel {

    public final MutableLiveData<List<PoliticsDepartCateBean>> mDepartCateData = new MutableLiveData<>();
    public final MutableLiveData<List<PoliticsDeaprtNewBean>> mDepartData = new MutableLiveData<>();

    public void requestPoliticsDepartCate() {
        PoliticsRepository.instance().requestList(ApiPolitics.getInstance().requestDepartCates(), mDepartCateData);
    }

    /**
     * Every call overwrites mDepartData, so only the most recently posted category's departments
     * remain.
     */
    public void requestPoliticsdeparts(String cateId) {
        PoliticsRepository.instance().requestList(ApiPolitics.getInstance().requestDeparts(cateId), mDepartData);
    }
}
