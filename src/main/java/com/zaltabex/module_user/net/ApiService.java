/*
 * Declares the user module's HTTP endpoints for Retrofit, which builds the implementation from
 * these annotations. They cover account lookup, sign-in, sign-up, verification codes, phone
 * activation, profile fetch, account deletion, password reset, the goods list and payment
 * pre-orders. Callers build each JSON RequestBody themselves. Endpoints that need a signed-in user
 * take their headers as a map filled by the caller, except account deletion, which takes a single
 * token header plus query parameters. Every method returns an AndroidObservable typed by the
 * entity the response is parsed into.
 */
package com.zaltabex.module_user.net;

import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.lib_data.entity.goods.GoodsData;
import com.zaltabex.lib_data.entity.goods.WeChatPayInfoEntity;
import com.zaltabex.lib_data.entity.goods.ZfbPayInfoEntity;
import com.zaltabex.lib_net.observer.AndroidObservable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Some paths are shared. login and thirdLogin both post to users/signIn and differ only in the
 * body the caller builds. getWechatOrder and getZfbOrder both post to pay/preOrder and differ only
 * in whether the response is parsed as a WeChatPayInfoEntity or a ZfbPayInfoEntity. getGoodsList
 * always sends channel=1, because it is fixed in the path string rather than passed as a
 * parameter.
 */
public interface ApiService {

    /**
     * 检查账号是否已经注册
     *
     * @param requestBody
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("users/accountExists")
    AndroidObservable<Boolean> checkAccount(@Body RequestBody requestBody);

    /**
     * 登录
     *
     * @param requestBody
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("users/signIn")
    AndroidObservable<UserInfoEntity> login(@Body RequestBody requestBody);

    /**
     *
     * 第三方登录
     * @param requestBody
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("users/signIn")
    AndroidObservable<UserInfoEntity> thirdLogin(@Body RequestBody requestBody);

    /**
     * 注册
     *
     * @param requestBody
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("users/signUp")
    AndroidObservable<UserInfoEntity> register(@Body RequestBody requestBody);

    /**
     * 发送验证码
     *
     * @param requestBody
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("sendCode")
    AndroidObservable<String> getVerificationCode(@Body RequestBody requestBody);

    /**
     * 激活
     *
     * @return
     */
    @Headers("Content-Type: application/json")
    @PATCH("users/activePhone")
    AndroidObservable<UserInfoEntity.UserInfoBean> activePhone(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("users/getUserInfo")
    @Headers("Content-Type: application/json")
    AndroidObservable<UserInfoEntity.UserInfoBean> getUserInfo(@HeaderMap Map<String, String> headers);


    /**
     * 删除注册用户
     * @param userid
     * @param phone
     * @param checkCode
     * @return
     */
    @DELETE("users/{userid}")
    @Headers("Content-Type: application/json")
    AndroidObservable<String> deleteRegisterUser(@Path("userid") int userid, @Header("token") String token, @Query("phone") String phone, @Query("password") String password, @Query("code") String checkCode, @Query("is_encrypt") String is_encrypt,@Query("app_id")String app_id);

    /**
     * 重置密码
     * @param requestBody
     * @return
     */
    @Headers("Content-Type: application/json")
    @PATCH("users/resetPassword")
    AndroidObservable<UserInfoEntity> resetPassword(@Body RequestBody requestBody);

    /**
     * 获取商品列表
     * @return
     */
    @GET("goods?channel=1")
    @Headers("Content-Type: application/json")
    AndroidObservable<GoodsData> getGoodsList(@HeaderMap Map<String, String> headers);

    /**
     * 请求预订单
     * @param requestBody
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("pay/preOrder")
    AndroidObservable<WeChatPayInfoEntity> getWechatOrder(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);

    /**
     * 请求预订单
     * @param requestBody
     * @return
     */
    @Headers("Content-Type: application/json")
    @POST("pay/preOrder")
    AndroidObservable<ZfbPayInfoEntity> getZfbOrder(@HeaderMap Map<String, String> headers, @Body RequestBody requestBody);
}
