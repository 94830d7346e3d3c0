/*
 * Profile screen that shows the user's name, VIP level and remaining days, and share id, all read
 * from the in-memory user held by UserInfoUtils. On creation it subscribes to the default
 * EventBus. For a logged-in user with a token, it asks RequestInfoModel.getUserInfo for fresh
 * data, with itself as the callback. A success writes the returned info into the in-memory entity,
 * saves it and redraws. A failure redraws from the cache, and a token error logs out and routes to
 * login. A logged-out user closes the screen at once. LOGIN_OUT and DELETE_USER events close it,
 * and UPDATE_USER_INFO redraws it.
 */
package com.zaltabex.module_user.activity.userinfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.UserInfoEntity;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.listener.TokenErrorBackListener;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.databinding.ActivityUserInfoBinding;
import com.zaltabex.module_user.model.RequestInfoModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/usermodule/route/USER_INFO_ACTIVITY")
public class UserInfoActivity
        extends BaseActivity
        implements
        TokenErrorBackListener<UserInfoEntity.UserInfoBean>
        , View.OnClickListener {

    ActivityUserInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registration happens before the login check, so even the immediate finish path is
        // matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        if(UserInfoUtils.getInstance().isLogin()){
            // With an empty token no request is made, and the view is drawn only from the stored
            // entity.
            if(!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserInfoEntity().getToken())){
                RequestInfoModel.getUserInfo(this,
                        UserInfoUtils.getInstance().getUserInfoEntity().getToken(),
                        this);
            }else{
                setUserInfo();
            }
        }else{
            finish();
        }

        binding.tvOpenVip.setOnClickListener(this);
    }

    /**
     * 显示VIP等级
     *
     * @param vipLevel 会员类型
     */
    public void showVipLevel(int vipLevel) {
        // 非会员按普通用户显示
        if (!UserInfoUtils.getInstance().isVip()) {
            vipLevel = 0;
        }

        // The days value is read before the switch for every level, including the default case, so
        // getUserInfo and getVip_info must be non-null whenever this runs.
        String vipDays = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getVip_info().getDays() + "";

        // Type 1 shows unlimited days, and types 2 to 6 show the raw day count. For example, type
        // 4 with 30 days gives the quarterly label and "30". Any other value, including a non-VIP
        // forced to 0 above, falls to the ordinary-user text with 0 days.
        switch (vipLevel) {
            case 1:
                binding.tvVipLevel.setText("永久会员");
                binding.tvVipDay.setText("无限");
                break;
            case 2:
                binding.tvVipLevel.setText("年度会员");
                binding.tvVipDay.setText(vipDays);
                break;
            case 3:
                binding.tvVipLevel.setText("半年度会员");
                binding.tvVipDay.setText(vipDays);
                break;
            case 4:
                binding.tvVipLevel.setText("季度会员");
                binding.tvVipDay.setText(vipDays);
                break;
            case 5:
                binding.tvVipLevel.setText("月度会员");
                binding.tvVipDay.setText(vipDays);
                break;
            case 6:
                binding.tvVipLevel.setText("一周会员");
                binding.tvVipDay.setText(vipDays);
                break;
            default:
                binding.tvVipLevel.setText("普通用户");
                binding.tvVipDay.setText("0天");
                break;
        }
    }

    /**
     * Delivered on the main thread, so the UI calls here need no extra posting. The three checks
     * are independent ifs on the event code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        if (eventEntity.getCode() == EventBusConstants.LOGIN_OUT) {
            // 退出登录，关闭整个 UserInfoActivity
            finish();
        }
        if(eventEntity.getCode() == EventBusConstants.DELETE_USER){
            // 删除账号，关闭整个 UserInfoActivity
            finish();
        }
        if(eventEntity.getCode() == EventBusConstants.UPDATE_USER_INFO){ // 购买成功刷新用户信息
            LogUtils.d("支付成功刷新用户信息------------》");
            setUserInfo();
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.tvOpenVip){
            ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY").navigation();
        }
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        // Re-checks login because this is also reached from events and network callbacks; a null
        // entity leaves the views unchanged.
        if (UserInfoUtils.getInstance().isLogin()) {
            if (UserInfoUtils.getInstance().getUserInfoEntity() != null) {
                binding.tvUserName.setText(UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_name());
                // 显示会员等级；支付开关关闭时隐藏会员信息
                showVipLevel(UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getVip_info().getVip_type());
                // With the pay switch on, the level row is shown, and the days row is hidden only
                // for a VIP whose type is 1, the type showVipLevel labels with unlimited days.
                // With the switch off, both rows are hidden.
                if (SwitchKeyUtils.getPayStatus()) {
                    if (UserInfoUtils.getInstance().isVip() &&
                            UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getVip_info().getVip_type() == 1) {
                        binding.vipDayContainer.setVisibility(View.GONE);
                    } else {
                        binding.vipDayContainer.setVisibility(View.VISIBLE);
                    }
                    binding.vipLevelContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.vipDayContainer.setVisibility(View.GONE);
                    binding.vipLevelContainer.setVisibility(View.GONE);
                }
                // 分享码
                binding.tvShardId.setText(UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getShare_id());

            }
        } else {
            // 没有登录就退出页面
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the user-info part of the in-memory entity is replaced, and then the whole entity is
     * persisted before redrawing.
     */
    @Override
    public void onSuccess(UserInfoEntity.UserInfoBean userInfoBean) {
        hideLoadingDialog();
        // 更新内存中的用户信息
        UserInfoUtils.getInstance().getUserInfoEntity().setUserInfo(userInfoBean);
        // 保存到本地
        UserInfoUtils.getInstance().saveUserInfoToLocal(UserInfoUtils.getInstance().getUserInfoEntity());
        // 刷新界面显示
        setUserInfo();
    }

    /**
     * A failed refresh still draws the screen from the cached entity.
     */
    @Override
    public void onFailed(String error) {
        hideLoadingDialog();
        setUserInfo();
    }

    @Override
    public void onHandlerStart() {
        showLoadingDialog("信息获取中...");
    }

    /**
     * The stored login is cleared before LOGIN_OUT is posted, so every listener, including this
     * activity's own subscriber, sees a logged-out state; then the login screen is opened and this
     * one closes.
     */
    @Override
    public void tokenError(int errorCode, String message) {
        hideLoadingDialog();
        // 清除用户信息
        UserInfoUtils.getInstance().clearLoginInfo();
        EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_OUT,null));
        ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
        finish();
    }
}
