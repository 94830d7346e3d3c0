/*
 * Holds a group's numeric id and name, defaulting to 0 and "".
 */
package com.gs.handphonecleaner.ui.tabhome.addressbook

data class GroupEntity(
    var groupId: Int = 0,
    var groupName: String = ""
)
