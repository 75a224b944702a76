package com.belbevik.core.base;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.ui.callback.UnPeekLiveData;

public class BaseViewModel extends ViewModel {

    /**
     * The loading state of a request: true while it runs, false when it has ended.
     */
    protected UnPeekLiveData<Boolean> initLoadLiveData() {
        // Each call gives a new live data that holds no value until one is set.
        return new UnPeekLiveData<>();
    }
}
