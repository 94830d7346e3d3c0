/*
 * Declares Retrofit GET endpoints resolved against the builder's base URL. One returns a video
 * list for a pid query; the other returns a video URL string for a vid query. Both return
 * AndroidObservable, which callers can bind to a lifecycle.
 */
package com.zaltabex.libbasecoreui.videoapi;

import com.zaltabex.lib_data.entity.VideoResponseListEntity;
import com.zaltabex.lib_net.observer.AndroidObservable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoPlayService {
    @GET("api/v1/getVideos")
    AndroidObservable<VideoResponseListEntity> getVideoList(@Query("pid") String pid);

    @GET("api/v1/getVideoUrl")
    AndroidObservable<String> getVideoPath(@Query("vid") String vid);
}
