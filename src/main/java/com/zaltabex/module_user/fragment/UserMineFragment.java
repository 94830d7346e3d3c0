/*
 * Shows the user's name, id and member badge on a profile page and routes taps to settings,
 * profile, login or membership screens by path. initView binds the layout, registers with the
 * default EventBus, fills the user fields and sets listeners, and onDestroyView unregisters.
 * Account events on the bus re-run initUserInfo on the main thread. onResume re-reads the pay
 * switch so the membership entry shows or hides to match it.
 */
package com.zaltabex.module_user.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.listener.OnBaseClick;
import com.zaltabex.libbasecoreui.mvp.OtherBaseFragment;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.module_user.R;
import com.zaltabex.module_user.databinding.FragmentUserMineBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/route/MINE")
public class UserMineFragment extends OtherBaseFragment implements View.OnClickListener {
    FragmentUserMineBinding binding;

    private List<Fragment> fragmentList;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_user_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This pairs with the unregister in onDestroyView, so each created view registers once;
        // EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);
        // The binding must exist before initUserInfo and changVipShowStatus run below, since both
        // dereference it.
        binding = FragmentUserMineBinding.bind(getContentView());




        binding.myActionBar.setRightIconClick(new OnBaseClick<Integer>(){
            @Override
            public void onClick(Integer t) {
                // The Integer passed in is ignored, so any right-icon tap opens settings.
                ARouter.getInstance().build("/usermodule/route/USER_SETTING_ACTIVITY").navigation();
            }
        });




        initUserInfo();
        changVipShowStatus();
        binding.userInfoContainer.setOnClickListener(this);
        binding.vipContainer.setOnClickListener(this);
    }

    private void changVipShowStatus() {
        // The container and the badge follow the same switch, so with it off no membership state
        // is shown, even to members.
        if(SwitchKeyUtils.getPayStatus()){
            binding.vipContainer.setVisibility(View.VISIBLE);
            binding.ivUserVipStatus.setVisibility(View.VISIBLE);
        }else{
            binding.vipContainer.setVisibility(View.GONE);
            binding.ivUserVipStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so the visibility follows the switch's current value, not only
        // its value when the view was created.
        changVipShowStatus();
    }

    @Override
    public void onClick(View v) {
        // Both containers send logged-out users to the login route instead of their own target;
        // taps on other views do nothing.
        if (v.getId() == R.id.userInfoContainer) {
            if (UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/usermodule/route/USER_INFO_ACTIVITY")
                        .navigation();
            } else {
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN")
                        .navigation();
            }
        } else if (v.getId() == R.id.vipContainer) {
            if (UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/usermodule/route/USER_OPEN_VIP_ACTIVITY")
                        .navigation();
            } else {
                ARouter.getInstance().build("/usermodule/route/USER_LOGIN")
                        .navigation();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity entity) {
        // All five codes lead to the same refresh; any other code is ignored.
        if (entity.getCode() == EventBusConstants.REGISTER_SUCCESS) {
            initUserInfo();
        }
        if (entity.getCode() == EventBusConstants.LOGIN_SUCCESS) {
            initUserInfo();
        }
        if (entity.getCode() == EventBusConstants.LOGIN_OUT) {
            initUserInfo();
        }
        if (entity.getCode() == EventBusConstants.DELETE_USER) {
            initUserInfo();
        }
        if (entity.getCode() == EventBusConstants.UPDATE_USER_INFO) {
            initUserInfo();
        }
    }

    private void initUserInfo() {
        // Name and id are read from the stored entity only when logged in; otherwise fixed prompt
        // text is shown.
        if (UserInfoUtils.getInstance().isLogin()) {
            binding.tvUserName.setText(UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_name());
            binding.tvUserId.setText("UID：" + UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_id());
        } else {
            binding.tvUserName.setText("未登录");
            binding.tvUserId.setText("快去登录吧！");
        }

        // The badge image depends on isVip alone, regardless of login state.
        if (UserInfoUtils.getInstance().isVip()) {
            binding.ivUserVipStatus.setImageResource(R.mipmap.icon_members_02);
        } else {
            binding.ivUserVipStatus.setImageResource(R.mipmap.icon_members_01);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the view is gone, unregistering stops later events from running initUserInfo
        // against a binding whose views were destroyed.
        EventBus.getDefault().unregister(this);
    }
}
