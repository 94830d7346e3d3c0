package com.zaltabex.lib_data.entity.db;

/**
 * A draft kept on the device: its name, last change (ms since the epoch), length (ms) and cover
 * image.
 */
public class LocalDraftEntity {
    private String draftsName;
    private long modifyTime;
    /**
     * In milliseconds, like modifyTime; for example, 90000 is a minute and a half.
     */
    private long duration;
    private String coverPath;

    public String getDraftsName() {
        return draftsName;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public long getDuration() {
        return duration;
    }

    public String getCoverPath() {
        return coverPath;
    }
}
