package com.belbevik.core.vm;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.ui.callback.UnPeekLiveData;

/**
 * Asks the main screen to switch its bottom tab, by the tab's opentype.
 */
public class AtyIntentViewModel extends ViewModel {

    /**
     * UnPeekLiveData does not replay the last value to new observers, so an old tab switch is not
     * repeated.
     */
    public final UnPeekLiveData<String> toTvLiveData = new UnPeekLiveData<>();
}
