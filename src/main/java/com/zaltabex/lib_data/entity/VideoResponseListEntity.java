package com.zaltabex.lib_data.entity;

import java.util.List;

/**
 * A playlist as the video API's getVideos returns it: how many videos it holds and the videos.
 */
public class VideoResponseListEntity {
    private int total;
    /**
     * Null, not empty, when the JSON lacks the key; check it before iterating.
     */
    private List<VideoInfoEntity> search_lists;

    public int getTotal() {
        return total;
    }

    public List<VideoInfoEntity> getSearch_lists() {
        return search_lists;
    }
}
