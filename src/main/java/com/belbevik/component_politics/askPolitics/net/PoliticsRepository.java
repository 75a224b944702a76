/*
 * Runs the politics requests through BaseRepository. requestList turns every outcome into a
 * non-null list in the target LiveData, so screens only ever handle lists and show their empty
 * view on failure.
 */
package com.belbevik.component_politics.askPolitics.net;

import androidx.lifecycle.MutableLiveData;

import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Runs the politics requests; a list request posts the server's list, or an empty list when the
 * server refused or could not be reached.
 */
public class PoliticsRepository extends BaseRepository {

    /**
     * Created eagerly once; every view model shares this instance.
     */
    private static final PoliticsRepository INSTANCE = new PoliticsRepository();

    public static PoliticsRepository instance() {
        return INSTANCE;
    }

    /**
     * Passes the call and callback straight to requestData for answers that are not plain lists.
     */
    public <T> void request(Call<ApiResponse<T>> call, BaseCallBack<ApiResponse<T>> callBack) {
        requestData(call, callBack);
    }

    public <T> void requestList(Call<ApiResponse<List<T>>> call, MutableLiveData<List<T>> target) {
        requestData(call, new BaseCallBack<ApiResponse<List<T>>>() {
            @Override
            public void onSdSuccess(ApiResponse<List<T>> response) {
                // Status 1 with data counts as success. Any other status, or a null data field,
                // yields an empty list.
                boolean ok = response.getStatus() == 1 && response.getData() != null;
                // postValue works from any thread, so the post does not depend on which thread the
                // callback runs on.
                target.postValue(ok ? response.getData() : new ArrayList<>());
            }

            @Override
            public void onError(String error) {
                // The base error handling still runs before the empty list is posted.
                super.onError(error);
                target.postValue(new ArrayList<>());
            }
        });
    }
}
