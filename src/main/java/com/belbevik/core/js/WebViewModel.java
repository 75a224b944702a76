/*
 * A ViewModel that turns a page's bridge request, held in a RouteBean, into a Retrofit call and
 * publishes the result. requestWebJs reads the URL and option, puts API_JS_URL in front of
 * relative URLs, and picks a GET, a multipart upload or a form POST. It then posts a one-entry map
 * from the bean to its Response, or to null on failure, to webJSData. getMapForJson turns a JSON
 * object's top-level values into a string map used as request parameters.
 */
package com.belbevik.core.js;

import android.util.ArrayMap;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.belbevik.core.base.BaseViewModel;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.ApiCore;
import com.belbevik.core.util.JSONUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebViewModel extends BaseViewModel {
    //接口请求
    public final MutableLiveData<ArrayMap<RouteBean, Response>> webJSData = new MutableLiveData<>();

    /**
     * 请求
     */
    public void requestWebJs(RouteBean routeBean) {
        try {
            RouteBean.Data data = routeBean.getData();
            // Serialised once so that both org.json and Gson can read the same option.
            String optionJson = JSONUtils.toJson(data.getOption());
            JSONObject option = new JSONObject(optionJson);
            String url = data.getUrl();
            // Any URL containing "http" anywhere is used as is; "/user/info" becomes API_JS_URL +
            // "/user/info".
            if(!url.contains("http")){
                url = ApiConstance.API_JS_URL + data.getUrl();
            }
            //是否是get请求
            Call<JsonObject> request;
            // The comparison is case-sensitive: no method or exactly "GET" gives a GET, while
            // "get" or "POST" takes the POST path.
            if (!option.has("method") || "GET".equals(option.getString("method"))) {
                //默认走get请求
                Map<String, String> params = getMapForJson(option.optString("get"));
                request = ApiCore.init_cq().requestGetWeb(url, params);
            }else {
                //post请求
                //上传附件
                Option.Post post = GsonUtils.fromJson(optionJson, Option.class).getPost();
                Option.File file = post == null ? null : post.getFile();
                // When a file is present the upload replaces the form POST, and other post fields
                // are not sent.
                if (file != null) {
                    request = uploadFile(url,file.getPath(),file.getType());
                }else {
                    Map<String, String> params = getMapForJson(option.optString("post"));
                    request = ApiCore.init_cq().requestPostWeb(url, params);
                }
            }
            // Runs asynchronously, so both callbacks publish with postValue.
            request.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Log.e("qwh", "请求成功");
                    // A new map for each call, so each emission carries exactly one bean and its
                    // result.
                    ArrayMap<RouteBean, Response> map = new ArrayMap<>();
                    map.put(routeBean, response);
                    webJSData.postValue(map);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    t.printStackTrace();
                    Log.e("qwh", "请求失败" + t);
                    // A null answer tells the page that the request failed.
                    ArrayMap<RouteBean, Response> map = new ArrayMap<>();
                    map.put(routeBean, null);
                    webJSData.postValue(map);
                }
            });

        } catch (JSONException e) {
            // A parse or getString failure happens before enqueue, so no request is made and
            // nothing is posted.
            e.printStackTrace();
        }

    }

    /**
     * 单文件上传
     */
    private Call<JsonObject> uploadFile(String url, String path, String type) {
        File file = new File(path);
        RequestBody body;
        body = RequestBody.create(file, MediaType.parse(type));
        // Sends one multipart form part named "file", with the file name taken from the path.
        MultipartBody build = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), body)
                .build();
        return ApiCore.init().requestFilePost(url, build);

    }

    /**
     * json 转map
     */
    public static Map<String, String> getMapForJson(String jsonStr) {
        // {"id":3,"q":null,"o":{"x":1}} gives {"id":"3","o":"{\"x\":1}"}; JSON null and the string
        // "null" are both dropped. An empty string, which optString returns for a missing key,
        // fails to parse and gives an empty map.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> iterator = jsonObject.keys();
            Map<String, String> map = new HashMap<>();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = jsonObject.get(key).toString();
                if(!value.equals("null")){
                    map.put(key, value);
                }
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new HashMap<>();

    }
}
