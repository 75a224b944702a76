/*
 * Holds the media ranking's categories and the current ranking page as LiveData. Each request
 * method hands its call to PoliticsRepository, which posts a list, possibly empty, into the
 * matching field.
 */
package com.belbevik.component_politics.askPolitics.net;

import androidx.lifecycle.MutableLiveData;

import com.belbevik.component_politics.askPolitics.bean.MediaRankLeftBean;
import com.belbevik.component_politics.askPolitics.bean.MediaRankRightBean;
import com.belbevik.core.base.BaseViewModel;

import java.util.List;

/**
 * The media ranking's data: the categories, and one page of a category's ranking.
 */
public class MediaRankViewModel extends BaseViewModel {

    public final MutableLiveData<List<MediaRankLeftBean>> mMediaRankLeft = new MutableLiveData<>();
    public final MutableLiveData<List<MediaRankRightBean>> mMediaRankRight = new MutableLiveData<>();

    public void requestMediaRankLeftList() {
        // Each call replaces mMediaRankLeft's value rather than adding to it.
        PoliticsRepository.instance().requestList(ApiPolitics.getInstance().requestMediaRankCates(), mMediaRankLeft);
    }

    /**
     * page and limit go into the query as given. The posted page replaces the previous one instead
     * of being appended.
     */
    public void requestMediaRankRightList(String cateId, String page, String limit) {
        PoliticsRepository.instance().requestList(ApiPolitics.getInstance().requestMediaRank(cateId, page, limit), mMediaRankRight);
    }
}
