package com.zaltabex.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import com.zaltabex.libbasecoreui.baseswitch.SwitchNetConstants;
import com.zaltabex.module_user.constants.NetConstants;
import com.zaltabex.module_user.model.RequestInfoModel;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts the stand-in server once and points the app's base URLs at it. */
public final class StandIn {
    /**
     * One server for the whole JVM, started on first use and shared by every test after.
     */
    private static StandInServer server;

    /**
     * Each call resets the shared state (ads off, pay on, request log and accounts emptied) and
     * points the static base URLs at this server again. Tests then start alike whatever an earlier
     * test left behind.
     */
    public static synchronized StandInServer server() {
        try {
            if (server == null) {
                server = new StandInServer();
            }
        } catch (IOException e) {
            // A failed start becomes unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
        server.adStatus = false;
        server.payStatus = true;
        server.requests.clear();
        server.accounts.clear();
        SwitchNetConstants.baseSwitchUrl = server.url("switch/");
        SwitchNetConstants.baseVideoUrl = server.url("video/");
        NetConstants.BASE_RELEASE_URL = server.url("api/v1/");
        NetConstants.BASE_DEBUG_URL = server.url("api/v1/");
        // Cleared so that an API service built against an earlier base URL is not kept.
        RequestInfoModel.apiService = null;
        return server;
    }

    /** The text of the latest toast (utilcode's ToastUtils shows its own view). */
    public static String latestToast() {
        if (ShadowToast.getLatestToast() == null) {
            // Null when no toast has been shown yet.
            return null;
        }
        // This relies on the toast's view holding a TextView with id android.R.id.message.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // Ten-second deadline. Past it, the AssertionError fails the test rather than letting it
        // hang.
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before any idling, so one that already holds returns at once.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs the main-thread tasks posted in the meantime, such as callbacks from worker
            // threads. The sleep gives those threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
