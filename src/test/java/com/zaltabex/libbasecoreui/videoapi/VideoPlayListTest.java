/*
 * Calls VideoPlayList's static requests against the server from StandIn.server(). Each
 * BaseCallBackListener callback is recorded as a string in arrival order, so a test checks both
 * the start-then-result sequence and the request paths the server saw.
 */
package com.zaltabex.libbasecoreui.videoapi;

import static org.junit.Assert.assertEquals;

import com.zaltabex.lib_data.entity.VideoResponseListEntity;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;

/** The video API against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayListTest {
    private StandInServer server;
    /**
     * Callbacks may append from a thread other than the one that reads the list, so a
     * copy-on-write list keeps each read whole.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        server = StandIn.server();
    }

    private <T> BaseCallBackListener<T> record() {
        return new BaseCallBackListener<T>() {
            @Override
            public void onHandlerStart() {
                events.add("start");
            }

            @Override
            public void onSuccess(T t) {
                events.add("ok:" + t);
            }

            @Override
            public void onFailed(String msg) {
                events.add("failed:" + msg);
            }
        };
    }

    @Test
    public void aVideoOfThePlaylistGetsTheAddressItPlaysFrom() {
        // One request to the video URL endpoint should yield start and then the server's media
        // address for this file name.
        VideoPlayList.getRealVideoPath("iqy_v_19rr0doy6s.mp4", record());
        StandIn.waitUntil(() -> events.size() == 2);
        assertEquals(List.of("start", "ok:" + server.url("video/media/iqy_v_19rr0doy6s.mp4")), events);
        assertEquals(List.of("/video/api/v1/getVideoUrl"), server.requests);
    }

    @Test
    public void anUnknownPlaylistIsReportedAsAFailure() {
        // The explicit type argument fixes T for the generic record(). An unknown playlist id
        // yields start and then onFailed with the server's message.
        VideoPlayList.<VideoResponseListEntity>getVideoList("iqy_m_0", record());
        StandIn.waitUntil(() -> events.size() == 2);
        assertEquals(List.of("start", "failed:播单不存在"), events);
    }
}
