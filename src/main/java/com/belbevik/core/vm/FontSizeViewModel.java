package com.belbevik.core.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The reading text style the user picked (a Text_* style id), for the whole app.
 */
public class FontSizeViewModel extends ViewModel {

    /**
     * This holds no value until a style is set; observers must cope with that first state.
     */
    public final MutableLiveData<Integer> sizeLiveData = new MutableLiveData<>();
}
