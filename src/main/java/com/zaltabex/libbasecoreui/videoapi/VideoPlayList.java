/*
 * Wraps the video service so callers get BaseCallBackListener callbacks. Each method first calls
 * onHandlerStart, then sends the request, and passes DefaultObserver success or error on to
 * onSuccess or onFailed. The overloads that take a LifecycleOwner bind the request to it with
 * with(). If that owner is null, they return at once with no callback at all. Every request gets
 * its service from getServices().
 */
package com.zaltabex.libbasecoreui.videoapi;

import androidx.lifecycle.LifecycleOwner;

import com.zaltabex.lib_data.entity.VideoResponseListEntity;
import com.zaltabex.lib_net.common.DefaultObserver;
import com.zaltabex.lib_net.common.RetrofitUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchNetConstants;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;

import retrofit2.Retrofit;

public class VideoPlayList {
    /**
     * While this is null, every request builds a fresh Retrofit service. Assigning it makes all
     * calls reuse that one instance.
     */
    public static VideoPlayService videoPlayService;

    /**
     * The base URL is read on each call, so a change to SwitchNetConstants.baseVideoUrl takes
     * effect on the next build.
     */
    public static Retrofit.Builder getDefault() {
        return RetrofitUtils.getRetrofitBuilder(SwitchNetConstants.baseVideoUrl);
    }

    // Uses the injected service if set, otherwise builds a new one
    public static VideoPlayService getServices() {
        // A service built here is not stored, so each call without an injected one rebuilds it.
        return videoPlayService == null ? getDefault().build().create(VideoPlayService.class) : videoPlayService;
    }

    public static void getVideoList(String pid, final BaseCallBackListener<VideoResponseListEntity> baseCallBackListener) {
        baseCallBackListener.onHandlerStart();
        getServices().getVideoList(pid).subscribe(new DefaultObserver<VideoResponseListEntity>() {
            @Override
            public void onSuccess(VideoResponseListEntity videoResponseListEntity) {
                baseCallBackListener.onSuccess(videoResponseListEntity);
            }

            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }
        });
    }

    public static void getVideoList(LifecycleOwner lifecycleOwner, String pid, final BaseCallBackListener<VideoResponseListEntity> baseCallBackListener) {
        // Returning before onHandlerStart means the listener sees neither a start nor an end for
        // this call.
        if (lifecycleOwner == null) {
            return;
        }
        baseCallBackListener.onHandlerStart();
        getServices().getVideoList(pid).with(lifecycleOwner).subscribe(new DefaultObserver<VideoResponseListEntity>() {
            @Override
            public void onSuccess(VideoResponseListEntity videoResponseListEntity) {
                baseCallBackListener.onSuccess(videoResponseListEntity);
            }

            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }
        });
    }

    /**
     * Gets the playable address for a video id as a plain string body, with no lifecycle binding.
     */
    public static void getRealVideoPath(String vid, final BaseCallBackListener<String> baseCallBackListener) {
        baseCallBackListener.onHandlerStart();
        getServices().getVideoPath(vid).subscribe(new DefaultObserver<String>() {
            @Override
            public void onSuccess(String videoPath) {
                baseCallBackListener.onSuccess(videoPath);
            }

            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }
        });
    }

    public static void getRealVideoPath(LifecycleOwner lifecycleOwner, String vid, final BaseCallBackListener<String> baseCallBackListener) {
        if (lifecycleOwner == null) {
            return;
        }
        baseCallBackListener.onHandlerStart();
        getServices().getVideoPath(vid).with(lifecycleOwner).subscribe(new DefaultObserver<String>() {
            @Override
            public void onSuccess(String videoPath) {
                baseCallBackListener.onSuccess(videoPath);
            }

            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }
        });
    }
}
