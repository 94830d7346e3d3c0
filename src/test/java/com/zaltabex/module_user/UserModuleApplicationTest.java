/*
 * Starts Robolectric with UserModuleApplication, so the user module runs as its own app, and
 * checks that the application's startup set the app name, company name and app id constants and
 * registered the module's routes. The routes are shown to work when navigating to the login path
 * with no context starts LoginActivity through the application.
 */
package com.zaltabex.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils;
import com.zaltabex.module_user.activity.login.LoginActivity;
import com.zaltabex.module_user.model.RequestInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The user module run on its own, with its own Application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = UserModuleApplication.class)
public class UserModuleApplicationTest {
    @Test
    public void itSetsUpTheModuleAndItsRoutes() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof UserModuleApplication);
        assertEquals("测试组件化运行APP", AppConfigInfo.APP_NAME);
        assertEquals("测试公司", PrivacyConstantsUtils.companyName);
        assertEquals("ANDROID_com.wefsga.qingli", RequestInfoModel.APP_ID);
        ARouter.getInstance().build("/usermodule/route/USER_LOGIN").navigation();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
