/*
 * Each user request is handed to BaseRepository.requestData: each method builds its call from
 * ApiUsers.getInstance() with its arguments and passes it on with the caller's callback. The
 * callback then gets onPreLoad at once, and later either onSdSuccess with the answer or onError.
 * The only instance is made when the class loads and is reached through instance().
 */
package com.belbevik.component_users;

import com.belbevik.component_users.entity.MyLiveEntity;
import com.belbevik.component_users.entity.SubscribeEntity;
import com.belbevik.component_users.redpacket.RedPacketCashOutEntity;
import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * The user requests, for UsersViewModel.
 */
public class UsersRepository extends BaseRepository {

    /**
     * Created eagerly when the class loads, so instance() needs no locking and never returns null.
     */
    private static final UsersRepository USERS_REPOSITORY = new UsersRepository();

    public static UsersRepository instance() {
        return USERS_REPOSITORY;
    }

    public void bindAccount(String account, String name, BaseCallBack<ApiResponse<Object>> callBack) {
        requestData(ApiUsers.getInstance().bindAccount(account, name), callBack);
    }

    public void unbindAccount(BaseCallBack<ApiResponse<Object>> callBack) {
        requestData(ApiUsers.getInstance().unbindAccount(), callBack);
    }

    public void logout(BaseCallBack<ApiResponse<Object>> callBack) {
        requestData(ApiUsers.getInstance().logout(), callBack);
    }

    /**
     * type passes through unchanged; the service reads 1 as the first tab and 0 as the second.
     */
    public void getMySubscribe(int type, BaseCallBack<ApiResponse<List<SubscribeEntity>>> callBack) {
        requestData(ApiUsers.getInstance().getMySubscribe(type), callBack);
    }

    /**
     * type is passed as text, "landscape" or "portrait" by the service's rule, not as a LiveType.
     */
    public void getMyLive(String type, BaseCallBack<ApiResponse<List<MyLiveEntity>>> callBack) {
        requestData(ApiUsers.getInstance().getMyLive(type), callBack);
    }

    public void getMyFunctionList(BaseCallBack<ApiResponse<JsonObject>> callBack) {
        requestData(ApiUsers.getInstance().getMyFunctionList(), callBack);
    }

    public void setPushKey(RequestBody body, BaseCallBack<ApiResponse<JsonObject>> callBack) {
        requestData(ApiUsers.getInstance().setPushKey(body), callBack);
    }

    /**
     * money is a whole number in 分; nothing here checks it against the cash-out rules, so any
     * check must happen before this call.
     */
    public void cashOutMoney(int money, BaseCallBack<ApiResponse<Object>> callBack) {
        requestData(ApiUsers.getInstance().cashOutMoney(money), callBack);
    }

    public void getRedPacket(BaseCallBack<ApiResponse<JsonObject>> callBack) {
        requestData(ApiUsers.getInstance().getRedPacket(), callBack);
    }

    /**
     * page and num pass through unchanged, so the caller chooses both the page and its size.
     */
    public void getCashOutRecord(int page, int num, BaseCallBack<ApiResponse<ArrayList<RedPacketCashOutEntity>>> callBack) {
        requestData(ApiUsers.getInstance().getCashOutRecord(page, num), callBack);
    }

    /**
     * A successful answer with an empty body still goes to onError, because requestData needs a
     * non-null body.
     */
    public void getMyunReadMessage(BaseCallBack<ApiResponse<Integer>> callBack) {
        requestData(ApiUsers.getInstance().getMyunReadMessage(), callBack);
    }
}
