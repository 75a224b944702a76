/*
 * Holds one tab's questions. A request replaces the list with the server's answer, or with an
 * empty list on failure.
 */
package com.belbevik.component_politics.askPolitics.net;

import androidx.lifecycle.MutableLiveData;

import com.belbevik.component_politics.askPolitics.bean.PoliticsQuestionBean;
import com.belbevik.core.base.BaseViewModel;

import java.util.List;

/**
 * One politics tab's questions.
 */
public class PoliticsNetViewModel extends BaseViewModel {

    public final MutableLiveData<List<PoliticsQuestionBean>> questions = new MutableLiveData<>();

    public void requestQuestions(String type, String cateId, String jid) {
        // Null arguments are dropped from the query by Retrofit, so any combination of type,
        // category and jid may be given.
        PoliticsRepository.instance().requestList(ApiPolitics.getInstance().requestQuestions(type, cateId, jid), questions);
    }
}
