/*
 * Builds lib_net's Retrofit client against a JDK HttpServer bound to the loopback address. The
 * server answers every path with whatever JSON body holds, and each test checks which observer
 * callback receives that envelope. ask sets the body, clears the result slot, subscribes a
 * TokenObserver and waits until some callback has written the slot. Each callback writes a prefix
 * and its payload, so one string shows both which method ran and what it got. tearDown stops the
 * server with no delay after each test.
 */
package com.zaltabex.lib_net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;
import com.zaltabex.lib_net.common.DefaultObserver;
import com.zaltabex.lib_net.common.RetrofitUtils;
import com.zaltabex.lib_net.common.TokenObserver;
import com.zaltabex.lib_net.observer.AndroidObservable;
import com.zaltabex.testsupport.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import retrofit2.http.GET;

/** lib_net reads the server's envelope {code, msg, data}. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeTest {
    interface Api {
        @GET("answer")
        AndroidObservable<Map<String, String>> answer();
    }

    private HttpServer server;
    /**
     * Written by the test thread and read by the server's handler thread, so it is volatile to
     * make each new body visible to the next request.
     */
    private volatile String body;
    private Api api;
    /**
     * A single slot where null means no callback has run yet. ask and the owner test reset it
     * before each request.
     */
    private final String[] result = new String[1];

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which the base URL then reads back from
        // getAddress().
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, not its character count. "小明" alone
            // is 2 characters but 6 bytes, so using String.length() would cut the response short.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The base URL ends in a slash so the relative path "answer" resolves to /answer on this
        // server, as Retrofit requires.
        api = RetrofitUtils.getRetrofitBuilder("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .build().create(Api.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private TokenObserver<Map<String, String>> tokenObserver() {
        return new TokenObserver<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> data) {
                result[0] = "data:" + data.get("name");
            }

            @Override
            public void onError(String msg) {
                result[0] = "error:" + msg;
            }

            @Override
            public void onTokenError(int errorCode, String msg) {
                result[0] = "token:" + errorCode + ":" + msg;
            }
        };
    }

    private String ask(String envelope) {
        body = envelope;
        result[0] = null;
        api.answer().subscribe(tokenObserver());
        StandIn.waitUntil(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void codeTwoHundredGivesTheData() {
        // Code 200 passes the data object to onSuccess.
        assertEquals("data:小明", ask("{\"code\":200,\"msg\":\"ok\",\"data\":{\"name\":\"小明\"}}"));
    }

    @Test
    public void otherCodesGiveTheServersMessage() {
        // Any other code reaches onError with the server's msg.
        assertEquals("error:验证码错误", ask("{\"code\":400,\"msg\":\"验证码错误\",\"data\":null}"));
    }

    @Test
    public void aRefusedTokenGoesToOnTokenErrorOnlyForTokenObservers() {
        String refused = "{\"code\":401,\"msg\":\"token已失效，请重新登录！\"}";
        // Code 401 reaches onTokenError on a TokenObserver, with both the code and the msg. This
        // envelope has no data field at all.
        assertEquals("token:401:token已失效，请重新登录！", ask(refused));

        // This part repeats ask's steps by hand because ask always subscribes a TokenObserver. A
        // DefaultObserver has no onTokenError, so the same 401 must arrive at onError.
        body = refused;
        result[0] = null;
        api.answer().subscribe(new DefaultObserver<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> data) {
                result[0] = "data";
            }

            @Override
            public void onError(String msg) {
                result[0] = "error:" + msg;
            }
        });
        StandIn.waitUntil(() -> result[0] != null);
        assertEquals("error:token已失效，请重新登录！", result[0]);
    }

    @Test
    public void anAnswerArrivingAfterTheOwnerIsDestroyedIsDropped() throws Exception {
        body = "{\"code\":200,\"data\":{\"name\":\"x\"}}";
        ActivityController<AppCompatActivity> owner = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // with(owner) ties this request to the activity, which is destroyed before the answer can
        // arrive.
        api.answer().with(owner.get()).subscribe(tokenObserver());
        owner.pause().stop().destroy();
        // The half-second gives the answer time to come back, and running the looper then lets any
        // callback posted to the main thread run. A null slot shows none was delivered.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(result[0]);
    }
}
