/*
 * Wraps the module's account and payment endpoints as static calls that check input, build a
 * request and report back through a listener. Each method checks its arguments first. If a check
 * fails, it shows a short toast and returns without touching the listener. Otherwise it calls
 * onHandlerStart, makes sure the shared apiService exists, sends the request and forwards the
 * result to onSuccess or onFailed. Phone numbers and passwords pass through AesUtils.encrypt with
 * APP_ID before sending, and login-type successes store the returned UserInfoEntity in
 * UserInfoUtils, which getUserInfo later updates and saves.
 */
package com.zaltabex.module_user.model;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.lib_data.entity.goods.GoodsData;
import com.zaltabex.lib_data.entity.goods.WeChatPayInfoEntity;
import com.zaltabex.lib_data.entity.goods.ZfbPayInfoEntity;
import com.zaltabex.lib_net.common.DefaultObserver;
import com.zaltabex.lib_net.common.RetrofitUtils;
import com.zaltabex.lib_net.common.TokenObserver;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.listener.TokenErrorBackListener;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.constants.NetConstants;
import com.zaltabex.module_user.net.ApiService;
import com.zaltabex.module_user.utils.AesUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * Every member is static and there is no instance state, so apiService and APP_ID are shared by
 * every caller of every method.
 */
public class RequestInfoModel {

    /**
     * Shared Retrofit service. Each request method calls createApiServices again before using it,
     * so a field set back to null is rebuilt rather than dereferenced.
     */
    public static ApiService apiService;
    /**
     * Read fresh on every call and used twice: as the second argument to AesUtils.encrypt and as
     * the app_id field. Whatever it holds at call time goes into both, so the two always agree
     * within one request.
     */
    public static String APP_ID="";

    static {
        // Runs once at class load, so the service normally exists before the first request method
        // is reached.
        createApiServices();
    }

    /**
     * Chooses the base URL from AppConfigInfo.APP_DEBUG: NetConstants.BASE_DEBUG_URL when true,
     * BASE_RELEASE_URL otherwise. Calling it on its own does not change apiService; the flag only
     * matters when createApiServices builds a new service.
     */
    public static Retrofit.Builder getDefault() {
        Retrofit.Builder retrofit;
        if (AppConfigInfo.APP_DEBUG) {
            retrofit = RetrofitUtils
                    .getRetrofitBuilder(NetConstants.BASE_DEBUG_URL);
        } else {
            retrofit = RetrofitUtils
                    .getRetrofitBuilder(NetConstants.BASE_RELEASE_URL);
        }
        return retrofit;
    }

    /**
     * 初始化接口服务
     */
    private static void createApiServices() {
        // A service is built only while the field is null, so APP_DEBUG is read at that moment.
        // Flipping the flag later has no effect on an already built service.
        if (apiService == null) {
            apiService = getDefault().build().create(ApiService.class);
        }
    }


    /**
     * 登录
     */
    public static void login(LifecycleOwner owner, String username, String password, final BaseCallBackListener<UserInfoEntity> baseCallBackListener) {
        // The order of checks decides which toast appears: empty account first, then phone format,
        // then empty password. A failed check returns before onHandlerStart, so the listener gets
        // neither a start nor a failure call.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // Only the first character and the length are checked. An 11-character string starting
        // with "1" passes, while a 10- or 12-character string, or one starting with any other
        // character, is rejected.
        if (!username.startsWith("1") || username.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }

        // Both values are encrypted with APP_ID. An empty result from either one stops the request
        // with a toast below, again before the listener is started.
        String accountEncrypt = AesUtils.encrypt(username,APP_ID);
        String passwordEncrypt = AesUtils.encrypt(password, APP_ID);

        if (TextUtils.isEmpty(accountEncrypt) || TextUtils.isEmpty(passwordEncrypt)) {
            ToastUtils.showShort("请检查用户名和密码！");
            return;
        }
        // onHandlerStart fires only after every local check has passed, so a start call is always
        // followed by the network request.
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("account", accountEncrypt);
        paramsMap.put("password", passwordEncrypt);
        // The "is_encrypt" flag "1" travels with the encrypted account and password fields and
        // with app_id.
        paramsMap.put("is_encrypt", "1");
        paramsMap.put("app_id", APP_ID);
        // Gson turns the map into a JSON object, sent as an application/json UTF-8 body. Key order
        // in the JSON follows HashMap iteration and is not fixed.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(paramsMap));
        apiService.login(body).with(owner).subscribe(new DefaultObserver<UserInfoEntity>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(UserInfoEntity userInfoEntity) {
                // The entity is stored in UserInfoUtils before the listener hears of success, so
                // code in onSuccess that reads UserInfoUtils already sees the new login.
                UserInfoUtils.getInstance().setUserInfoEntity(userInfoEntity);
                baseCallBackListener.onSuccess(userInfoEntity);
            }
        });
    }


    /**
     * 注册
     *
     * @param account             手机号
     * @param password        密码
     * @param confirm_phone         第二次输入的手机号
     * @param confirm_password 第二次输入的密码
     */
    public static void register(LifecycleOwner owner, String account,
                                String password, String confirm_phone, String confirm_password, final BaseCallBackListener<UserInfoEntity> baseCallBackListener) {
        // Register checks run in this order: emptiness and format of each field, then minimum
        // password lengths, then that the two passwords match, then that the two phone numbers
        // match. Only the first failing check produces a toast.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!account.startsWith("1") || account.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(confirm_phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!confirm_phone.startsWith("1") || confirm_phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(confirm_password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }

        // Lengths below 8 are rejected and exactly 8 is accepted: "abcd1234" passes, "abc1234" is
        // refused.
        if (password.length() < 8) {
            ToastUtils.showShort("密码必须大于8位");
            return;
        }

        if (confirm_password.length() < 8) {
            ToastUtils.showShort("密码必须大于8位");
            return;
        }

        if (!password.equals(confirm_password)) {
            ToastUtils.showShort("两次输入的密码不一致");
            return;
        }

        // With both pairs proven equal here, the confirmation inputs carry no new information past
        // this point.
        if (!account.equals(confirm_phone)) {
            ToastUtils.showShort("两次输入的手机号不一致");
            return;
        }

        // Only the account and password are encrypted. Because the confirmations were checked
        // equal to them, the same ciphertexts are reused for the confirmation fields below.
        String accountEncrypt = AesUtils.encrypt(account,APP_ID);
        String passwordEncrypt = AesUtils.encrypt(password, APP_ID);

        if (TextUtils.isEmpty(accountEncrypt) || TextUtils.isEmpty(passwordEncrypt)) {
            ToastUtils.showShort("请检查用户名和密码！");
            return;
        }
        createApiServices();
        baseCallBackListener.onHandlerStart();
        Map<String, String> paramsMap = new HashMap<>();
        // "type" is sent as "2". The one encrypted account fills phone, user_name and
        // confirm_phone, and the one encrypted password fills password and confirm_password.
        paramsMap.put("type", "2");
        paramsMap.put("phone", accountEncrypt);
        paramsMap.put("user_name", accountEncrypt);
        paramsMap.put("confirm_phone", accountEncrypt);
        paramsMap.put("confirm_password", passwordEncrypt);
        paramsMap.put("password", passwordEncrypt);
        paramsMap.put("is_encrypt", "1");
        paramsMap.put("app_id", APP_ID);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(paramsMap));
        apiService.register(body).with(owner).subscribe(new DefaultObserver<UserInfoEntity>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(UserInfoEntity userInfoEntity) {
                // As with login, the returned entity replaces the stored one before the listener
                // is notified.
                UserInfoUtils.getInstance().setUserInfoEntity(userInfoEntity);
                baseCallBackListener.onSuccess(userInfoEntity);
            }
        });


    }


    /**
     * 修改密码
     *
     * @param phone
     * @param confirm_password
     * @param verification_code
     */

    public static void editPassword(LifecycleOwner owner, String phone,
                                    String password,
                                    String confirm_password,
                                    String verification_code, final BaseCallBackListener<UserInfoEntity> baseCallBackListener) {
        // Checks run in order: phone, password, verification code, confirm password, equality of
        // the two passwords, then length. Because equality is tested first, only password's length
        // needs checking; an equal confirm value has the same length.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(verification_code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(confirm_password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (!password.equals(confirm_password)) {
            ToastUtils.showShort("两次输入的密码不一样！");
            return;
        }
        if (password.length() < 8) {
            ToastUtils.showShort("密码必须大于8位");
            return;
        }
        // Only the phone and password are encrypted. The verification code goes out as entered
        // under "code", and confirm_password is not sent.
        String accountEncrypt = AesUtils.encrypt(phone,APP_ID);
        String passwordEncrypt = AesUtils.encrypt(password, APP_ID);
        if (TextUtils.isEmpty(accountEncrypt) || TextUtils.isEmpty(passwordEncrypt)) {
            ToastUtils.showShort("请检查用户名和密码！");
            return;
        }

        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone", accountEncrypt);
        paramsMap.put("code", verification_code);
        paramsMap.put("password", passwordEncrypt);
        paramsMap.put("is_encrypt", "1");
        paramsMap.put("app_id",APP_ID);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(paramsMap));
        // The entity returned by resetPassword replaces the one stored in UserInfoUtils, just as a
        // login does.
        apiService.resetPassword(body)
                .with(owner).subscribe(new DefaultObserver<UserInfoEntity>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(UserInfoEntity userInfoEntity) {
                UserInfoUtils.getInstance().setUserInfoEntity(userInfoEntity);
                baseCallBackListener.onSuccess(userInfoEntity);
            }
        });
    }


    /**
     * 获取验证码
     *
     * @param phone
     */
    public static void getVerificationCode(LifecycleOwner owner, String phone, final BaseCallBackListener<String> baseCallBackListener) {
        // Only the phone is needed. The same emptiness and format checks as login apply before
        // encryption.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }

        // An empty encryption result shows a toast and returns before onHandlerStart.
        String accountEncrypt = AesUtils.encrypt(phone,APP_ID);
        if (TextUtils.isEmpty(accountEncrypt)) {
            ToastUtils.showShort("请检查用户名！");
            return;
        }
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone", accountEncrypt);
        paramsMap.put("is_encrypt", "1");
        paramsMap.put("app_id",APP_ID);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(paramsMap));
        apiService.getVerificationCode(body)

                .with(owner).subscribe(new DefaultObserver<String>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(String s) {
                // The server's string result is passed to the listener unchanged.
                baseCallBackListener.onSuccess(s);
            }
        });

    }

    /**
     * 获取商品列表
     *
     * @param token
     */
    public static void getGoodsList(LifecycleOwner owner, String token, TokenErrorBackListener<GoodsData> baseCallBackListener) {
        // An empty token is rejected with a toast before onHandlerStart. The token is passed as a
        // map argument to getGoodsList, and no JSON body is built.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShort("token为空！");
            return;
        }
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        apiService.getGoodsList(paramsMap)
                .with(owner).subscribe(new TokenObserver<GoodsData>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onTokenError(int errorCode, String msg) {
                baseCallBackListener.tokenError(errorCode, msg);
            }

            @Override
            public void onSuccess(GoodsData goodsListEntity) {
                baseCallBackListener.onSuccess(goodsListEntity);
            }
        });

    }


    /**
     * 获取微信支付信息
     *
     * @param token
     * @param goodsId
     */

    public static void getWechatOrder(LifecycleOwner owner, String token, String channel, String goodsId, TokenErrorBackListener<WeChatPayInfoEntity> baseCallBackListener) {
        // There are no local checks here, so onHandlerStart fires on every call. The token travels
        // in its own map, while channel and goods_id form the JSON body.
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        Map<String, String> body = new HashMap<>();
        body.put("channel", channel);
        body.put("goods_id", goodsId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(body));
        apiService.getWechatOrder(paramsMap, requestBody)
                .with(owner).subscribe(new TokenObserver<WeChatPayInfoEntity>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onTokenError(int errorCode, String msg) {
                baseCallBackListener.tokenError(errorCode, msg);
            }

            @Override
            public void onSuccess(WeChatPayInfoEntity weChatPayInfoEntity) {
                baseCallBackListener.onSuccess(weChatPayInfoEntity);
            }
        });

    }


    /**
     * 获取支付宝支付信息
     *
     * @param token
     * @param goodsId
     */
    public static void getZfbOrder(LifecycleOwner owner, String token, String channel, String goodsId, TokenErrorBackListener<ZfbPayInfoEntity> baseCallBackListener) {
        // Same request shape as getWechatOrder; only the endpoint and the response type differ.
        baseCallBackListener.onHandlerStart();
        createApiServices();

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        Map<String, String> body = new HashMap<>();
        body.put("channel", channel);
        body.put("goods_id", goodsId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(body));
        apiService.getZfbOrder(paramsMap, requestBody)
                .with(owner).subscribe(new TokenObserver<ZfbPayInfoEntity>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onTokenError(int errorCode, String msg) {
                baseCallBackListener.tokenError(errorCode, msg);
            }

            @Override
            public void onSuccess(ZfbPayInfoEntity zfbPayInfoEntity) {
                baseCallBackListener.onSuccess(zfbPayInfoEntity);
            }
        });

    }

    /**
     * 获取用户个人信息
     *
     * @param token
     */
    public static void getUserInfo(LifecycleOwner owner, String token, TokenErrorBackListener<UserInfoEntity.UserInfoBean> baseCallBackListener) {
        // There is no token check, so onHandlerStart fires on every call and the token is passed
        // as given in the map argument.
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        apiService.getUserInfo(paramsMap)
                .with(owner).subscribe(new TokenObserver<UserInfoEntity.UserInfoBean>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onTokenError(int errorCode, String msg) {
                baseCallBackListener.tokenError(errorCode, msg);
            }

            // The new bean is put into the entity already held by UserInfoUtils. This needs an
            // entity to be present, such as one stored by login, register, editPassword or
            // thirdWechatLogin.
            @Override
            public void onSuccess(UserInfoEntity.UserInfoBean userInfoBean) {
                //保存用户信息到本地
                UserInfoUtils.getInstance().getUserInfoEntity().setUserInfo(userInfoBean);
                // The whole entity, not just the bean, is saved locally, and the listener is
                // called only after that save.
                UserInfoUtils.getInstance().saveUserInfoToLocal(UserInfoUtils.getInstance().getUserInfoEntity());
                baseCallBackListener.onSuccess(userInfoBean);
            }
        });

    }
/**
     * 获取用户个人信息
     *
     * @param token
     */
    public static void getUserInfoNoLifecycle( String token, TokenErrorBackListener<UserInfoEntity.UserInfoBean> baseCallBackListener) {

        // Same request and success path as getUserInfo, but it subscribes without with(owner), so
        // it can be called where no LifecycleOwner is available.
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        apiService.getUserInfo(paramsMap)
                .subscribe(new TokenObserver<UserInfoEntity.UserInfoBean>() {
                    @Override
                    public void onError(String msg) {
                        baseCallBackListener.onFailed(msg);
                    }

                    @Override
                    public void onTokenError(int errorCode, String msg) {
                        baseCallBackListener.tokenError(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(UserInfoEntity.UserInfoBean userInfoBean) {
                        //保存用户信息到本地
                        UserInfoUtils.getInstance().getUserInfoEntity().setUserInfo(userInfoBean);
                        UserInfoUtils.getInstance().saveUserInfoToLocal(UserInfoUtils.getInstance().getUserInfoEntity());
                        baseCallBackListener.onSuccess(userInfoBean);
                    }
                });


    }

    /**
     * 绑定手机号
     *
     * @param phone
     */
    public static void activePhone(LifecycleOwner owner, String token, String phone, String verification_code, final BaseCallBackListener<UserInfoEntity.UserInfoBean> baseCallBackListener) {

        // The only local check is that encrypting the phone produced text. An empty result shows a
        // toast and returns before onHandlerStart.
        String accountEncrypt = AesUtils.encrypt(phone,APP_ID);
        if (TextUtils.isEmpty(accountEncrypt)) {
            ToastUtils.showShort("请检查用户名！");
            return;
        }
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", token);
        // The token goes in its own map. The encrypted phone, the code as entered, is_encrypt and
        // app_id go in the JSON body.
        Map<String, String> body = new HashMap<>();
        body.put("phone", accountEncrypt);
        body.put("code", verification_code);
        body.put("is_encrypt", "1");
        body.put("app_id", APP_ID);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(body));

        apiService.activePhone(paramsMap, requestBody)

                .with(owner).subscribe(new DefaultObserver<UserInfoEntity.UserInfoBean>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(UserInfoEntity.UserInfoBean userInfoBean) {
                // The returned bean goes to the listener only; UserInfoUtils is not updated on
                // this path.
                baseCallBackListener.onSuccess(userInfoBean);
            }
        });

    }

    /**
     * 注销用户
     *
     * @param owner
     */

    public static void deleteUser(LifecycleOwner owner, String token, int useId, String phone, String verificationCode, String password, final BaseCallBackListener<String> baseCallBackListener) {
        // Checks run in order: token, phone presence and format, verification code, then password.
        // Each failure shows a toast and returns before onHandlerStart.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShort("token为空！");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        String accountEncrypt = AesUtils.encrypt(phone, APP_ID);
        String passwordEncrypt = AesUtils.encrypt(password, APP_ID);

        if (TextUtils.isEmpty(accountEncrypt) || TextUtils.isEmpty(passwordEncrypt)) {
            ToastUtils.showShort("请检查用户名和密码！");
            return;
        }
        baseCallBackListener.onHandlerStart();
        createApiServices();
        // The arguments are positional, so their order must match ApiService.deleteRegisterUser.
        // useId, token and the code go as given, phone and password go encrypted, and then come
        // the literal "1" and APP_ID.
        apiService.deleteRegisterUser(
                useId,//用id做注销
                token,
                accountEncrypt,
                passwordEncrypt,
                verificationCode,
                "1",
                APP_ID
        ).with(owner).subscribe(new DefaultObserver<String>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(String s) {
                baseCallBackListener.onSuccess(s);
            }
        });
    }
    /**
     * 第三方微信登录
     *
     * @param account  账号
     * @param uid      第三方token
     * @param appId    应用id
     */
    public static void thirdWechatLogin(LifecycleOwner owner, String account, String uid,
                                        String appId, BaseCallBackListener<UserInfoEntity> baseCallBackListener) {

        // There are no local checks and no encryption. The appId parameter, not APP_ID, fills
        // app_id, "type" is "4", "third_type" is "1", and uid is sent as third_token.
        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("app_id", appId);
        paramsMap.put("type", "4");
        paramsMap.put("third_type", "1");
        paramsMap.put("account", account);
        paramsMap.put("third_token", uid);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(paramsMap));
        apiService.thirdLogin(body).with(owner).subscribe(new DefaultObserver<UserInfoEntity>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(UserInfoEntity userInfoEntity) {
                // The third-party login result is stored in UserInfoUtils before the listener is
                // told, the same as a password login.
                UserInfoUtils.getInstance().setUserInfoEntity(userInfoEntity);
                baseCallBackListener.onSuccess(userInfoEntity);
            }
        });

    }
    /**
     * 检查账号是否存在
     */
    public static void checkAccount(LifecycleOwner owner,String phone,BaseCallBackListener<Boolean> baseCallBackListener) {
        // The phone must be non-empty and pass the same start-with-"1", 11-character rule before
        // any request is made.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!phone.startsWith("1") || phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }

        baseCallBackListener.onHandlerStart();
        createApiServices();
        Map<String, String> paramsMap = new HashMap<>();
        // The phone is sent as given under "account", with no encryption and no is_encrypt or
        // app_id fields.
        paramsMap.put("account",phone);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), GsonUtils.toJson(paramsMap));
        apiService.checkAccount(body)

                .with(owner).subscribe(new DefaultObserver<Boolean>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(Boolean s) {
                // The Boolean from the server is passed through unchanged.
                baseCallBackListener.onSuccess(s);
            }
        });

    }

}
