package com.belbevik.component_tv.vm;

import androidx.lifecycle.MutableLiveData;

import com.belbevik.core.base.BaseViewModel;
import com.belbevik.core.common.TVColumnType;

/**
 * App scope: the kind of column (TV or radio) the TV and radio page shows.
 */
public class TVRadioViewModel extends BaseViewModel {

    /**
     * null until a kind is first set. While it is null, no page resumes its player.
     */
    public final MutableLiveData<TVColumnType> typeLiveData = new MutableLiveData<>();
}
