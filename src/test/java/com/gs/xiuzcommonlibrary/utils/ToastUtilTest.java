/*
 * Checks that ToastUtil.showToastShortAndCancelIfHasShow shows nothing for a second call while its
 * first toast is still current. It shows a toast again once two seconds of looper time have
 * passed.
 */
package com.gs.xiuzcommonlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {
    @Test
    public void theToastForWhenNoneShowsShowsAgainOnceTheLastOneIsGone() {
        Context context = RuntimeEnvironment.getApplication();
        // ToastUtil is static, so any toast left from another test in the same run is cancelled
        // first; otherwise the first call could be swallowed too.
        ToastUtil.cancelToast();
        ToastUtil.showToastShortAndCancelIfHasShow(context, "一");
        ToastUtil.showToastShortAndCancelIfHasShow(context, "二");
        assertEquals(1, ShadowToast.shownToastCount());
        // Two seconds of main-looper time covers a short toast's display time, so the third call
        // counts as a call made when no toast is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ToastUtil.showToastShortAndCancelIfHasShow(context, "三");
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("三"));
    }
}
