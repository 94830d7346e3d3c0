/*
 * Shows the VIP purchase page: it loads the VIP plans for a logged-in user, lets them pick one,
 * and pays for it through Alipay or WeChat Pay. After onCreate, initData requests the goods list,
 * and onSuccess fills the price list and preselects the first plan as currentGood. Each pay button
 * starts an order request for currentGood. Alipay reports its result straight to a callback, while
 * WeChat's result comes back as an EventBus event. Both success paths end in updateUserInfo, which
 * first updates the cached VIP info and then asks the server for fresh user info.
 */
package com.zaltabex.module_user.activity.vip;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.lib_data.entity.goods.GoodsData;
import com.zaltabex.lib_data.entity.goods.GoodsEntity;
import com.zaltabex.lib_data.entity.goods.WeChatPayInfoEntity;
import com.zaltabex.lib_data.entity.goods.ZfbPayInfoEntity;
import com.zaltabex.lib_paysdk.AliPayUtils;
import com.zaltabex.lib_paysdk.WXPayUtils;
import com.zaltabex.lib_statistics.UmEventUtils;
import com.zaltabex.libbasecoreui.listener.OnBaseClick;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.libbasecoreui.listener.TokenErrorBackListener;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.CommonUtils;
import com.zaltabex.libbasecoreui.utils.CustomItemDecoration;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.adapter.VipBannerImageAdapter;
import com.zaltabex.module_user.adapter.VipDescAdapter;
import com.zaltabex.module_user.adapter.VipPriceAdapter;
import com.zaltabex.module_user.databinding.ActivityOpenVipBinding;
import com.zaltabex.module_user.dialog.SelectPayWaysDialog;
import com.zaltabex.module_user.model.RequestInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached through ARouter at this path. The activity is its own click listener for the two pay
 * buttons and its own callback for the goods-list request.
 */
@Route(path = "/usermodule/route/USER_OPEN_VIP_ACTIVITY")
public class OpenVipActivity extends BaseActivity implements TokenErrorBackListener<GoodsData>, View.OnClickListener {
    ActivityOpenVipBinding binding;
    private LinearLayoutManager linearLayoutManager;
    private VipPriceAdapter vipPriceAdapter;
    private VipDescAdapter vipDescAdapter;
    private List<GoodsEntity> goodsEntityList;
    private SelectPayWaysDialog selectPayWaysDialog;
    private boolean payWayIsZFB = true;
    /**
     * The plan that will be paid for. It is set to the first item when the goods arrive and
     * replaced on each list tap; both pay methods and updateUserInfo read it.
     */
    private GoodsEntity currentGood;
    private VipBannerImageAdapter vipBannerImageAdapter;
    /**
     * Starts empty and is filled from the stored user entity only after the login check passes;
     * every request in this class sends it.
     */
    private String token = "";
    /**
     * funType and parameterFrom select analytics events in handlerStatistics and
     * handlerSuccessStatistics.
     */
    int funType = 0;
    int parameterFrom = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The color's alpha byte is 00, so the status bar is fully transparent.
        MyStatusBarUtils.setStatusBarWhite(this, "#00ffffff");
        binding = ActivityOpenVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registration must happen before any payment starts, because the WeChat result only
        // arrives through event(). It is undone in onDestroy.
        EventBus.getDefault().register(this);
        binding.myActionBar.setRightTextClick(new OnBaseClick<Integer>() {
            @Override
            public void onClick(Integer integer) {
                PrivacyWebActivity.start(OpenVipActivity.this, PrivacyConstantsUtils.ProtocolType.BUY_PROTOCOL);
            }
        });
        handlerStatistics();
        initData();
        initBanner();
    }

    /**
     * Each check is a separate if, so one parameterFrom event and one funType event can both be
     * reported. Any other value reports nothing.
     */
    private void handlerStatistics() {
        LogUtils.d("当前的来自于类型：" + parameterFrom);
        if (parameterFrom == 10001) {
            UmEventUtils.onEvent("loginvip_page_count");
        }
        if (funType == 1001) {
            UmEventUtils.onEvent("speed_changevip_page_count");
        }
        if (funType == 1003) {
            UmEventUtils.onEvent("filtervip_page_count");
        }
        if (funType == 1002) {
            UmEventUtils.onEvent("subtitlevip_page_count");
        }
        if (funType == 1009) {
            UmEventUtils.onEvent("film_editing_vip_page_count");
        }
    }

    /**
     * Uses the same codes as handlerStatistics but sends purchase-success event names. It is
     * called from both the Alipay and the WeChat success paths.
     */
    private void handlerSuccessStatistics() {
        if (parameterFrom == 10001) {
            UmEventUtils.onEvent("login_buy_success_count");
        }
        if (funType == 1001) {
            UmEventUtils.onEvent("speed_changebuy_success_count");
        }
        if (funType == 1003) {
            UmEventUtils.onEvent("filterbuy_success_count");
        }
        if (funType == 1002) {
            UmEventUtils.onEvent("subtitlebuy_success_count");
        }
        if (funType == 1009) {
            UmEventUtils.onEvent("filterbuy_success_count");
        }
    }

    private void initBanner() {
        List<Integer> dataList = new ArrayList<>();
        dataList.add(R.mipmap.huiyuan_banner_bg);
        dataList.add(R.mipmap.huiyuan_banner_bg2);
        vipBannerImageAdapter = new VipBannerImageAdapter(dataList);
        // Shows the two banner images in a loop every 5000 ms. The banner is tied to this
        // activity's lifecycle.
        binding.bannerView.setAdapter(vipBannerImageAdapter).addBannerLifecycleObserver(this).setLoopTime(5000L);
    }

    /**
     * Only a logged-in user gets the list setup and goods request. Anyone else sees a "not logged
     * in" toast and the activity finishes. The pay button listeners are attached in both cases.
     */
    private void initData() {
        if (UserInfoUtils.getInstance().isLogin()) {
            linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.vipRecyclerView.setLayoutManager(linearLayoutManager);
            goodsEntityList = new ArrayList<>();
            CustomItemDecoration customItemDecoration = new CustomItemDecoration(this, ConvertUtils.dp2px(4));
            binding.vipRecyclerView.addItemDecoration(customItemDecoration);

            vipPriceAdapter = new VipPriceAdapter(this, goodsEntityList);
            vipPriceAdapter.setOnItemClick(new OnListClickListener<GoodsEntity>() {
                @Override
                public void itemClick(int position, GoodsEntity goodsEntity) {
                    // A tap only changes the selected plan and the shown price; no payment starts
                    // until a pay button is pressed.
                    currentGood = goodsEntity;
                    binding.tvPayMoney.setText("" + goodsEntity.getGoods_price());
                }
            });
            binding.vipRecyclerView.setAdapter(vipPriceAdapter);
            token = UserInfoUtils.getInstance().getUserInfoEntity().getToken();
            // Passes this activity as the listener, so onHandlerStart, onSuccess, onFailed or
            // tokenError below receive the result.
            RequestInfoModel.getGoodsList(this, token, this);
        } else {
            ToastUtils.showShort("未登录");
            finish();
        }
        binding.ivBtnZfbPay.setOnClickListener(this);
        binding.ivBtnWXpay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both buttons run the same guard. A VIP whose vip_type is 1 gets a toast instead of a
        // payment. In updateUserInfo, type 1 is the value written for a "永久会员" (permanent) plan.
        if (view.getId() == R.id.ivBtnZfbPay) {
            if (UserInfoUtils.getInstance().isVip() && UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getVip_info().getVip_type() == 1) {
                ToastUtils.showLong("您已是永久会员，无须再开通！");
            } else {
                goZfbPay();
            }

        } else if (view.getId() == R.id.ivBtnWXpay) {
            if (UserInfoUtils.getInstance().isVip() && UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getVip_info().getVip_type() == 1) {
                ToastUtils.showLong("您已是永久会员，无须再开通！");
            } else {
                goWxPay();
            }
        }
    }

    @Override
    public void onSuccess(GoodsData goodsData) {
        hideLoadingDialog();
        if (goodsData != null && goodsData.getList() != null && goodsData.getList().size() > 0) {
            goodsEntityList = goodsData.getList();
            currentGood = goodsEntityList.get(0);
            binding.tvPayMoney.setText("" + currentGood.getGoods_price());
            if (vipPriceAdapter != null) {
                vipPriceAdapter.refreshData(goodsEntityList);
            }
        } else {
            ToastUtils.showShort("VIP商品获取失败！");
            finish();
        }
    }

    @Override
    public void onFailed(String error) {
        ToastUtils.showShort(error);
        hideLoadingDialog();
        finish();
    }

    @Override
    public void onHandlerStart() {
        // The loading dialog shown here is hidden in onSuccess or onFailed.
        showLoadingDialog("加载中...");
    }

    @Override
    public void tokenError(int code, String message) {
        handlerTokenError();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        if (eventEntity.getCode() == EventBusConstants.PAY_ERROR) {
            hideLoadingDialog();
        }
        if (eventEntity.getCode() == EventBusConstants.PAY_SUCCESS) {
            handlerSuccessStatistics();
            ToastUtils.showLong("会员开通成功，现在可以去使用啦！");
            updateUserInfo();
            hideLoadingDialog();
            finish();
        }
    }


    /**
     * Sets the cached VIP fields from the plan name, checked in order: "月度会员" (monthly) gives
     * status 1, type 5, 30 days. "年度会员" (annual) gives 1, 2, 365. "永久会员" (permanent) gives 1, 1,
     * 9999. For example, an annual plan writes days 365, status 1, type 2. A name that matches
     * none of these writes 0 to all three fields. The result is saved and announced with
     * UPDATE_USER_INFO before the server request is sent.
     */
    public void updateUserInfo() {
        if (currentGood != null) {
            int days = 0;
            int vipStatus = 0;
            int vipType = 0;
            if (currentGood.getGoods_name().contains("月度会员")) {
                vipStatus = 1;
                vipType = 5;
                days = 30;
            } else if (currentGood.getGoods_name().contains("年度会员")) {
                vipStatus = 1;
                vipType = 2;
                days = 365;
            } else if (currentGood.getGoods_name().contains("永久会员")) {
                vipStatus = 1;
                vipType = 1;
                days = 9999;
            }
            UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getVip_info().setDays(days);
            UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getVip_info().setStatus(vipStatus);
            UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getVip_info().setVip_type(vipType);
            UserInfoUtils.getInstance().saveUserInfoToLocal(UserInfoUtils.getInstance().getUserInfoEntity());
            //主动通知其他地方更新用户信息
            EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_USER_INFO, null));

            // Asks the server for the real user info after the local update. Nothing is shown
            // while this request starts.
            RequestInfoModel.getUserInfo(OpenVipActivity.this, token, new TokenErrorBackListener<UserInfoEntity.UserInfoBean>() {
                @Override
                public void onHandlerStart() {
                }

                @Override
                public void tokenError(int code, String message) {
                    handlerTokenError();
                }

                @Override
                public void onSuccess(UserInfoEntity.UserInfoBean userInfoBean) {
                    try {
                        // The server data replaces the cached user info only when its vip_type is
                        // above 0. Any exception while reading it is caught and nothing else
                        // happens.
                        if (userInfoBean != null && userInfoBean.getVip_info().getVip_type() > 0) {
                            LogUtils.d("后台已经收到支付成功回调：" + userInfoBean.getVip_info().getVip_type());
                            UserInfoUtils.getInstance().getUserInfoEntity().setUserInfo(userInfoBean);
                            UserInfoUtils.getInstance().saveUserInfoToLocal(UserInfoUtils.getInstance().getUserInfoEntity());
                            EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_USER_INFO, null));
                        }
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onFailed(String error) {
                    ToastUtils.showLong(error);
                    // Only an error containing this token-expired message logs the user out and
                    // opens the login screen. Other errors just show a toast.
                    if (error.contains("token已失效，请重新登录！")) {
                        UserInfoUtils.getInstance().clearLoginInfo();
                        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_OUT, null));
                        ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
                        OpenVipActivity.this.finish();
                    }
                }
            });

            // Runs right after the request is sent, so it checks the cached user info rather than
            // the server reply. Users without an active phone are sent to the phone-binding
            // screen.
            if (!UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().isPhone_active()) {
                ARouter.getInstance().build("/usermodule/route/USER_BIND_PHONE_ACTIVITY").navigation();
            }
            if (vipBannerImageAdapter != null) {
                vipBannerImageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hiding the dialog and unregistering from EventBus here keeps the bus from delivering to
        // a destroyed activity.
        hideLoadingDialog();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any existing dialog is dismissed and dropped before a new one is made, so only one is ever
     * shown. In the chosen-way callback, 0 means WeChat and 1 means Alipay; other values do
     * nothing.
     */
    private void showPayWaysDialog() {
        if (selectPayWaysDialog != null) {
            selectPayWaysDialog.dismiss();
            selectPayWaysDialog = null;
        }
        selectPayWaysDialog = new SelectPayWaysDialog(this);
        selectPayWaysDialog.setOnPayWaysListener(new OnListClickListener<Integer>() {
            @Override
            public void itemClick(int position, Integer payWay) {
                hidePayWaysDialog();
                if (payWay == 0) {
                    goWxPay();
                } else if (payWay == 1) {
                    goZfbPay();
                }
            }
        });
        selectPayWaysDialog.show();
    }

    private void hidePayWaysDialog() {
        if (selectPayWaysDialog != null) {
            selectPayWaysDialog.dismiss();
            selectPayWaysDialog = null;
        }
    }

    /**
     * Stops with a toast when the Alipay client is missing. Otherwise it requests an order for
     * currentGood's id with the fixed argument "2". The returned order string is then handed to
     * AliPayUtils.
     */
    private void goZfbPay() {
        if (!CommonUtils.checkAliPayInstalled(this)) {
            ToastUtils.showShort("请先安装支付宝客户端！");
            return;
        }
        RequestInfoModel.getZfbOrder(this, token, "2", "" + currentGood.getId(), new TokenErrorBackListener<ZfbPayInfoEntity>() {
            @Override
            public void onHandlerStart() {
                showLoadingDialog();
            }

            @Override
            public void tokenError(int code, String message) {
                handlerTokenError();
            }

            @Override
            public void onSuccess(ZfbPayInfoEntity entity) {
                AliPayUtils.getInstance().pay(OpenVipActivity.this, entity.getOrder_string(), true, new AliPayUtils.AlipayCallBack() {
                    @Override
                    public void callBack(AliPayUtils.PayResult payResult) {
                        // The code treats status 9000 as success and 6001 as a cancel; anything
                        // else is reported as failure. The loading dialog is hidden after every
                        // outcome.
                        if (payResult.getResultStatus().equals("9000")) {
                            handlerSuccessStatistics();
                            updateUserInfo();
                            ToastUtils.showLong("会员开通成功，现在可以去使用啦！");
                            finish();
                        } else if (payResult.getResultStatus().equals("6001")) {
                            ToastUtils.showLong("支付取消");
                        } else {
                            ToastUtils.showLong("支付失败");
                        }
                        hideLoadingDialog();
                    }
                });
            }

            @Override
            public void onFailed(String error) {
                ToastUtils.showShort(error);
                hideLoadingDialog();
            }
        });

    }

    /**
     * Stops with a toast when WeChat is missing. Otherwise it requests an order for currentGood's
     * id with the fixed argument "1". Unlike Alipay, the result is not handled here; it arrives
     * later in event().
     */
    private void goWxPay() {
        if (!CommonUtils.isWeixinAvilible(this)) {
            ToastUtils.showShort("请先安装微信客户端！");
            return;
        }
        RequestInfoModel.getWechatOrder(this, token, "1", "" + currentGood.getId(), new TokenErrorBackListener<WeChatPayInfoEntity>() {
            @Override
            public void onHandlerStart() {
                showLoadingDialog();
            }

            @Override
            public void tokenError(int code, String message) {
                handlerTokenError();
            }

            @Override
            public void onSuccess(WeChatPayInfoEntity weChatPayInfoEntity) {
                // The dialog stays up while WeChat runs. It is hidden when event() gets PAY_ERROR
                // or PAY_SUCCESS.
                showLoadingDialog();
                WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                // Every field except the fixed package value comes from the server's order reply.
                // The timestamp is turned into a String for the builder.
                builder
                        .setAppId(weChatPayInfoEntity.getAppid())
                        .setNonceStr(weChatPayInfoEntity.getNoncestr())
                        .setPackageValue("Sign=WXpay")
                        .setPartnerId(weChatPayInfoEntity.getPartnerid())
                        .setPrepayId(weChatPayInfoEntity.getPrepayid())
                        .setSign(weChatPayInfoEntity.getSign())
                        .setTimeStamp(String.valueOf(weChatPayInfoEntity.getTimestamp()))
                        .build()
                        .toWXPayNotSign(OpenVipActivity.this);
            }

            @Override
            public void onFailed(String error) {
                ToastUtils.showShort(error);
                hideLoadingDialog();
            }
        });

    }

    /**
     * Shared by every request in this class when the token is rejected. It clears the stored
     * login, posts LOGIN_OUT, opens the login screen, and closes this page.
     */
    private void handlerTokenError() {
        hideLoadingDialog();
        UserInfoUtils.getInstance().clearLoginInfo();
        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_OUT, null));
        ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
        finish();
    }
}
