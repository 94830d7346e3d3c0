/*
 * Holds a video's id, path, size, names, date taken and duration.
 */
package com.gs.handphonecleaner.ui.tabhome.media

data class VideoBean(
    var id: String = "",
    var path: String = "",
    var size: String="",
    var displayName: String = "",
    var title: String = "",
    var dateTaken: Long = 0,
    var duration: Long = 0,
)
