package com.belbevik.component_users;

import com.belbevik.component_users.redpacket.RedPacketCashOutEntity;
import com.belbevik.core.net.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The signed-in user's requests: the cash-out account, cashing out the red packet balance and its
 * records (money is in 分), and the unread message count.
 */
public interface UsersService {

    @FormUrlEncoded
    @POST("v1/user/account/bind")
    Call<ApiResponse<Object>> bindAccount(@Field("account") String account, @Field("name") String name);

    @POST("v1/user/account/unbind")
    Call<ApiResponse<Object>> unbindAccount();

    @FormUrlEncoded
    @POST("v1/user/redpacket/cashout")
    Call<ApiResponse<Object>> cashOutMoney(@Field("money") int money);

    @GET("v1/user/redpacket/cashout/records")
    Call<ApiResponse<ArrayList<RedPacketCashOutEntity>>> getCashOutRecord(@Query("page") int page, @Query("num") int num);

    /** The number of the user's unread messages. */
    @GET("v1/user/message/unread")
    Call<ApiResponse<Integer>> getMyunReadMessage();
}
