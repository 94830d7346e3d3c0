/*
 * Holds one picture's fields, each defaulting to empty text or zero.
 */
package com.gs.handphonecleaner.ui.tabhome.media

data class PictureBean(
    var id: String = "",
    var path: String = "",
    var size:String ="",
    var displayName:String="",
    var title: String = "",
    var orientation:Int = 0
)
