/*
 * Settings screen whose rows open the comment action, the feedback page, a cache-clear
 * confirmation and the about page. The log-out and delete-account buttons are shown only when
 * UserInfoUtils reports a logged-in user. Logging out waits one second behind a loading dialog,
 * clears stored login info, posts LOGIN_OUT on the default EventBus and closes. The confirmation
 * dialog is held in one field, so at most one copy exists, and it is dismissed again in onDestroy.
 */
package com.zaltabex.module_user.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.baseswitch.PublicFunction;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.ui.FeedBackActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.databinding.ActivityUserSettingBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户设置
 */
@Route(path = "/usermodule/route/USER_SETTING_ACTIVITY")
public class UserSettingActivity
        extends BaseActivity
        implements View.OnClickListener {

    ActivityUserSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 设置页面，用户需要登录才显示 退出登录 和 删除账号
        if (UserInfoUtils.getInstance().isLogin()) {
            binding.btnLoginOut.setVisibility(View.VISIBLE);
            binding.btnDeleteUser.setVisibility(View.VISIBLE);
        } else {
            binding.btnLoginOut.setVisibility(View.GONE);
            binding.btnDeleteUser.setVisibility(View.GONE);
        }

        // Every row and button shares this activity as listener; hidden buttons simply never
        // receive clicks.
        binding.stVipContainer.setOnClickListener(this);
        binding.stUserFeedBack.setOnClickListener(this);
        binding.stClearCache.setOnClickListener(this);
        binding.stAboutUs.setOnClickListener(this);
        binding.btnDeleteUser.setOnClickListener(this);
        binding.btnLoginOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.stVipContainer) {
            PublicFunction.goComment(this);
        } else if (view.getId() == R.id.stUserFeedBack) {
            JumpActivityUtils.goNormalActivity(this, FeedBackActivity.class);
        } else if (view.getId() == R.id.stClearCache) {
            showCommTipDialog();
        } else if (view.getId() == R.id.stAboutUs) {
            JumpActivityUtils.goAboutUsActivity(this, R.mipmap.logo_cut, AppConfigInfo.APP_NAME);
        }else if(view.getId() == R.id.btnDeleteUser){
            ARouter.getInstance().build("/usermodule/route/USER_DELETE_ACCOUNT").navigation();
            finish();
        }else if(view.getId() == R.id.btnLoginOut){
            showLoadingDialog("正在退出登录...");
            // The delay is posted on a view, so it runs on the main thread. Clearing, hiding and
            // posting happen in that order, and the LOGIN_OUT event is what makes an open
            // UserInfoActivity finish as well.
            binding.stVipContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UserInfoUtils.getInstance().clearLoginInfo();
                    hideLoadingDialog();
                    EventBus.getDefault().post(new EventEntity(EventBusConstants.LOGIN_OUT,null));
                    finish();
                }
            },1000);
        }
    }

    // 清除缓存提示框
    private CommonTipsDialog commonTipsDialog;

    /**
     * Dismisses and drops any earlier dialog before building a new one, so repeated taps never
     * stack two dialogs. Both dialog buttons close it through hideCommTipDialog.
     */
    private void showCommTipDialog() {
        if (commonTipsDialog != null) {
            commonTipsDialog.dismiss();
            commonTipsDialog = null;
        }
        commonTipsDialog = new CommonTipsDialog(this, "你确定要清除缓存吗？");
        commonTipsDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideCommTipDialog();
            }
        });
        commonTipsDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideCommTipDialog();
                showLoadingDialog();
                // After confirming, the loading dialog stays up for 1.5 seconds and then a success
                // toast appears; nothing else runs in this callback.
                binding.stClearCache.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        ToastUtils.showShort("清理成功");
                    }
                }, 1500);
            }
        });
        commonTipsDialog.show();
    }

    /**
     * 隐藏温馨提示框
     */
    private void hideCommTipDialog() {
        // The null check lets this run more than once, e.g. from a dialog button and later from
        // onDestroy, without touching a dialog that is already dismissed.
        if (commonTipsDialog != null) {
            commonTipsDialog.dismiss();
            commonTipsDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity if the screen closes while
        // it is showing.
        hideCommTipDialog();
    }
}
