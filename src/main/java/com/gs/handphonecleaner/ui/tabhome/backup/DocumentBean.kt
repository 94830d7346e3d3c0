/*
 * Holds one document's path, title and timestamps; only dateModified is mutable.
 */
package com.gs.handphonecleaner.ui.tabhome.backup

data class DocumentBean(
    val path: String = "",
    val title: String = "",
    val dateAdded: Long = 0,
    var dateModified: Long = 0
)
