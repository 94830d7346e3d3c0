package com.zaltabex.lib_data.entity;

/**
 * One video of a playlist; its pid is the id that getVideoUrl takes.
 */
public class VideoInfoEntity {
    /**
     * Named as the JSON key; null when the server leaves it out.
     */
    private String pid;

    public String getPid() {
        return pid;
    }
}
