package com.belbevik.component_users;

import com.belbevik.component_users.entity.MyLiveEntity;
import com.belbevik.component_users.entity.SubscribeEntity;
import com.belbevik.component_users.redpacket.RedPacketCashOutEntity;
import com.belbevik.core.net.ApiResponse;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The signed-in user's requests: the cash-out account, the red packet, cashing out its balance and
 * its records (money is in 分), and the unread message count; signing out, the user's subscriptions and
 * lives; the "my" menu and the device's push ids.
 */
public interface UsersService {

    @FormUrlEncoded
    @POST("v1/user/account/bind")
    Call<ApiResponse<Object>> bindAccount(@Field("account") String account, @Field("name") String name);

    /**
     * Takes no fields: the bound account is removed whole.
     */
    @POST("v1/user/account/unbind")
    Call<ApiResponse<Object>> unbindAccount();

    @POST("v1/user/logout")
    Call<ApiResponse<Object>> logout();

    /** The accounts the user subscribes to, of one kind (1 for the first tab, 0 for the second). */
    @GET("v1/user/subscribe")
    Call<ApiResponse<List<SubscribeEntity>>> getMySubscribe(@Query("type") int type);

    /** The user's lives of one kind, "landscape" or "portrait". */
    @GET("v1/user/live")
    Call<ApiResponse<List<MyLiveEntity>>> getMyLive(@Query("type") String type);

    /**
     * The answer stays a raw JsonObject, not mapped to an entity.
     */
    @GET("v1/user/menu/config")
    Call<ApiResponse<JsonObject>> getMyFunctionList();

    /** The device's push ids, a JSON body {"pushkey", "jpushkey"}. */
    @POST("v1/user/pushkey")
    Call<ApiResponse<JsonObject>> setPushKey(@Body RequestBody body);

    /**
     * money is sent as a form field, a whole number of 分; UsersViewModel.cashOutMoney rounds it.
     */
    @FormUrlEncoded
    @POST("v1/user/redpacket/cashout")
    Call<ApiResponse<Object>> cashOutMoney(@Field("money") int money);

    /** The red packet: the balance (in 分), the bound "account" if any, and the cash-out "rules". */
    @GET("v1/user/redpacket")
    Call<ApiResponse<JsonObject>> getRedPacket();

    /**
     * Both are query parameters, e.g. page=2 and num=20 give ?page=2&num=20.
     */
    @GET("v1/user/redpacket/cashout/records")
    Call<ApiResponse<ArrayList<RedPacketCashOutEntity>>> getCashOutRecord(@Query("page") int page, @Query("num") int num);

    /** The number of the user's unread messages. */
    @GET("v1/user/message/unread")
    Call<ApiResponse<Integer>> getMyunReadMessage();
}
