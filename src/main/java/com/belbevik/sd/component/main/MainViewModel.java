/*
 * Holds the main screen's observable state and fills it from three asynchronous calls on the
 * shared MainRepository instance. request() brackets the navigation fetch with the loading flag:
 * it is set to true when loading starts and to false after either success or error, and the
 * response goes to mainNavsData. isLogin() parses the returned JSON into a user response and, only
 * when its status is 1, saves the user locally, posts it and stores it on the app instance.
 * getMediaKey() posts the key when the data field is a primitive.
 */
package com.belbevik.sd.component.main;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseViewModel;
import com.belbevik.core.db.UserDao;
import com.belbevik.core.db.UserDatabase;
import com.belbevik.core.entity.MainNavigationEntity;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.lang.reflect.Type;
import java.util.List;

public class MainViewModel extends BaseViewModel {

    public final UnPeekLiveData<ApiResponse<List<MainNavigationEntity>>> mainNavsData = new UnPeekLiveData<>();
    /**
     * Built with null values allowed, so a null user taken from a login response can still be
     * posted to observers.
     */
    public final UnPeekLiveData<UserEntity> loginLivedata = new UnPeekLiveData.Builder<UserEntity>()
            .setAllowNullValue(true)
            .create();
    public final UnPeekLiveData<String> tvKeyLivedata = new UnPeekLiveData<>();
    /**
     * Loading flag from the base class; request() sets it to true before the call and back to
     * false once the call ends either way.
     */
    public final UnPeekLiveData<Boolean> loadMutableLiveData = initLoadLiveData();

    public void request() {

        MainRepository.instance().requestMain(new BaseCallBack<ApiResponse<List<MainNavigationEntity>>>() {

            @Override
            public void onPreLoad() {
                loadMutableLiveData.postValue(true);
            }

            @Override
            public void onSdSuccess(ApiResponse<List<MainNavigationEntity>> apiResponse) {
                mainNavsData.postValue(apiResponse);
                loadMutableLiveData.postValue(false);

            }

            @Override
            public void onError(String error) {
                // Lets the base callback handle the error first, then clears the loading flag so
                // the indicator does not stay on after a failed request.
                super.onError(error);
                loadMutableLiveData.postValue(false);
            }
        });
    }

    public void isLogin() {
       MainRepository.instance().isLogin(new BaseCallBack<JsonObject>() {
           @Override
           public void onSdSuccess(JsonObject data) {
               // The TypeToken keeps the generic type ApiResponse<UserEntity> at runtime, so Gson
               // can fill the nested data field; the JsonObject is turned back into text for
               // GsonUtils to parse.
               Type type = new TypeToken<ApiResponse<UserEntity>>() {}.getType();
               ApiResponse<UserEntity> userData = GsonUtils.fromJson(data.toString(), type);
               // Only status 1 counts as logged in; any other status leaves the database, the live
               // data and the app user unchanged.
               if(userData.getStatus() == 1){
                   UserDao userDao = UserDatabase.getInstance().getUserDao();
                   UserEntity userEntity = userData.getData();
                   // The local copy is updated before observers are told, and the app-wide user is
                   // set last.
                   userDao.updateUser(userEntity);
                   loginLivedata.postValue(userEntity);
                   BaseApp.getInstance().setUserEntity(userEntity);
               }

           }

           @Override
           public void onError(String error) {
               super.onError(error);
               if(!TextUtils.isEmpty(error) && error.equals("error")){
               }
           }
       });
    }

    public void getMediaKey() {
        MainRepository.instance().getMediaKey(new BaseCallBack<JsonObject>() {
            @Override
            public void onSdSuccess(JsonObject jsonObject) {
               // Only a primitive value, such as a string or a number, is read as the key; an
               // object or array leaves tvKeyLivedata untouched.
               if(jsonObject.get("data").isJsonPrimitive()) {
                   String key = jsonObject.get("data").getAsString();
                   tvKeyLivedata.postValue(key);
               }
            }
        });
    }
}
