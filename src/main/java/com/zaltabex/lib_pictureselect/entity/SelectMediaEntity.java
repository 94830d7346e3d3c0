package com.zaltabex.lib_pictureselect.entity;

/**
 * One picked photo or video: the picker's content uri, or the file uri of its private copy.
 */
public class SelectMediaEntity {
    private final String uri;

    public SelectMediaEntity(String uri) {
        this.uri = uri;
    }
}
