/*
 * Reads and changes the device's contacts through the contacts provider. getAllContacts folds the
 * provider's data rows into one entity per contact, and getImperfectContacts filters that result,
 * while getRepeatContacts works only on a list passed in. joinContacts writes aggregation
 * exceptions that keep raw contacts merged, and newEditorContactIntent builds an edit intent from
 * a contact's id and lookup key.
 */
package com.gs.handphonecleaner.ui.tabhome.addressbook

import android.content.ContentProviderOperation
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.ContactsContract
import android.provider.ContactsContract.AggregationExceptions
import android.provider.ContactsContract.CommonDataKinds.Note
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.Groups

/**
 * 通讯录读写：联系人、分组、重复与残缺联系人、合并联系人
 */
object ContactUtils {

    /**
     * One entity per contact, built from its name, phone, note and photo rows. A contact made of
     * several raw contacts keeps the first raw contact id.
     */
    fun getAllContacts(context: Context): ArrayList<HpContactEntity> {
        // Keyed by contact id in insertion order; the query sorts by contact id, so the result
        // follows it.
        val contacts = LinkedHashMap<String, HpContactEntity>()
        // A null cursor yields an empty list; use closes the cursor.
        context.contentResolver.query(
            Data.CONTENT_URI,
            arrayOf(Data.CONTACT_ID, Data.RAW_CONTACT_ID, Data.LOOKUP_KEY, Data.MIMETYPE, Data.DATA1, Photo.PHOTO),
            "${Data.MIMETYPE} IN (?, ?, ?, ?)",
            arrayOf(StructuredName.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE, Note.CONTENT_ITEM_TYPE, Photo.CONTENT_ITEM_TYPE),
            Data.CONTACT_ID
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val contactId = cursor.getString(0)
                // The first row seen fixes the raw contact id and lookup key; a null key becomes
                // empty.
                val entity = contacts.getOrPut(contactId) {
                    HpContactEntity(contactId, cursor.getString(1), cursor.getString(2) ?: "")
                }
                // The name comes from the name row only: the contact's display name falls back
                // to its number, which would hide a missing name.
                val data = cursor.getString(4) ?: ""
                // Only the first non-empty name and note are kept; phones are deduplicated by
                // exact text, so "123 456" and "123456" are both kept; a later photo row replaces
                // an earlier one, and a blob that fails to decode sets photo to null.
                when (cursor.getString(3)) {
                    StructuredName.CONTENT_ITEM_TYPE -> if (entity.name.isEmpty()) entity.name = data
                    Phone.CONTENT_ITEM_TYPE -> if (data.isNotEmpty() && !entity.phone.contains(data)) entity.phone.add(data)
                    Note.CONTENT_ITEM_TYPE -> if (entity.note.isEmpty()) entity.note = data
                    Photo.CONTENT_ITEM_TYPE -> cursor.getBlob(5)?.let {
                        entity.photo = BitmapFactory.decodeByteArray(it, 0, it.size)
                    }
                }
            }
        }
        return ArrayList(contacts.values)
    }

    fun getAllGroupInfo(context: Context): ArrayList<GroupEntity> {
        val groups = ArrayList<GroupEntity>()
        context.contentResolver.query(
            Groups.CONTENT_URI,
            arrayOf(Groups._ID, Groups.TITLE),
            "${Groups.DELETED} = ?",
            arrayOf("0"),
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Groups marked deleted are skipped by the selection; a missing title becomes an
                // empty string.
                groups.add(GroupEntity(cursor.getInt(0), cursor.getString(1) ?: ""))
            }
        }
        return groups
    }

    /**
     * Each group holds a contact and every later contact that repeats one of the group.
     */
    fun getRepeatContacts(list: ArrayList<HpContactEntity>): ArrayList<ArrayList<HpContactEntity>> {
        val repeatContacts = ArrayList<ArrayList<HpContactEntity>>()
        val grouped = BooleanArray(list.size)
        for (i in list.indices) {
            if (grouped[i]) continue
            val group = arrayListOf(list[i])
            for (j in i + 1 until list.size) {
                // A candidate is matched against the members the group has when the scan reaches
                // it, so with list A, C, B where only A-B and B-C repeat, the first pass makes {A,
                // B}, and C, already passed, ends up alone.
                if (!grouped[j] && group.any { it.isRepeatWith(list[j]) }) {
                    group.add(list[j])
                    grouped[j] = true
                }
            }
            // Groups of one are dropped, so the result holds only real duplicates.
            if (group.size > 1) repeatContacts.add(group)
        }
        return repeatContacts
    }

    fun getImperfectContacts(context: Context): ArrayList<HpContactEntity> {
        return ArrayList(getAllContacts(context).filter { it.isImperfect() })
    }

    /**
     * Keeps the raw contacts together in one contact. False when there is nothing to join or the
     * provider refuses (no WRITE_CONTACTS).
     */
    fun joinContacts(context: Context, rawContactIds: LongArray): Boolean {
        // Returns before building any operation, so the provider is not touched.
        if (rawContactIds.size < 2) return false
        val operations = ArrayList<ContentProviderOperation>()
        // Every later id is paired with the first: ids 5, 8, 9 give the pairs 5-8 and 5-9.
        for (i in 1 until rawContactIds.size) {
            operations.add(
                ContentProviderOperation.newUpdate(AggregationExceptions.CONTENT_URI)
                    .withValue(AggregationExceptions.TYPE, AggregationExceptions.TYPE_KEEP_TOGETHER)
                    .withValue(AggregationExceptions.RAW_CONTACT_ID1, rawContactIds[0])
                    .withValue(AggregationExceptions.RAW_CONTACT_ID2, rawContactIds[i])
                    .build()
            )
        }
        return try {
            // The batch is applied in one call; any exception is printed and reported as false.
            context.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The system contact editor for this contact; back from it returns to the app.
     */
    fun newEditorContactIntent(context: Context, hpContactEntity: HpContactEntity): Intent {
        // contactId must parse as a number, or toLong throws before any intent is built.
        val uri = ContactsContract.Contacts.getLookupUri(hpContactEntity.contactId.toLong(), hpContactEntity.lookupKey)
        return Intent(Intent.ACTION_EDIT)
            .setDataAndType(uri, ContactsContract.Contacts.CONTENT_ITEM_TYPE)
            .putExtra("finishActivityOnSaveCompleted", true)
    }
}
