/*
 * Declares two Retrofit GET endpoints: one fetches paged video data by the "pid" query parameter,
 * the other a single video's details by "vid".
 */
package com.gs.xiuzcommonlibrary.net;

import com.gs.xiuzcommonlibrary.bean.VideoClassData;
import com.gs.xiuzcommonlibrary.bean.VideoClassDetail;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * 获取视屏分页
     */
    @GET("api/v1/getVideos")
    Call<VideoClassData> getVideoDetails(@Query("pid") String videoId);

    /**
     * 获取视频
     */
    @GET("api/v1/getVideoUrl")
    Call<VideoClassDetail> getVideo(@Query("vid") String videoId);

}
