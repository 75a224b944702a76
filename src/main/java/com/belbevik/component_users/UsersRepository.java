package com.belbevik.component_users;

import com.belbevik.component_users.redpacket.RedPacketCashOutEntity;
import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;

import java.util.ArrayList;

/**
 * The user requests, for UsersViewModel.
 */
public class UsersRepository extends BaseRepository {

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

    public void cashOutMoney(int money, BaseCallBack<ApiResponse<Object>> callBack) {
        requestData(ApiUsers.getInstance().cashOutMoney(money), callBack);
    }

    public void getCashOutRecord(int page, int num, BaseCallBack<ApiResponse<ArrayList<RedPacketCashOutEntity>>> callBack) {
        requestData(ApiUsers.getInstance().getCashOutRecord(page, num), callBack);
    }

    public void getMyunReadMessage(BaseCallBack<ApiResponse<Integer>> callBack) {
        requestData(ApiUsers.getInstance().getMyunReadMessage(), callBack);
    }
}
