package com.belbevik.core.common.adapter.widgets.banner;

import androidx.lifecycle.MutableLiveData;

import com.belbevik.core.base.BaseViewModel;

/**
 * App-wide state of the feed's banners and videos: 0 when their page is shown, any other value
 * when it is left (1 by a page, 10 by a tab switch).
 */
public class VideoModel extends BaseViewModel {

    public final MutableLiveData<Integer> bannerLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> videoLiveData = new MutableLiveData<>();

    public void dataBannerChange(int state) {
        // postValue may be called from any thread; several posts before the main thread runs
        // deliver only the last.
        bannerLiveData.postValue(state);
    }

    public void dataVideoChange(int state) {
        videoLiveData.postValue(state);
    }
}
