/*
 * Shows groups of contacts, one outer row per group, with a nested two-column grid listing the
 * contacts in that group. setValue replaces the groups. Each row has two buttons: one drops the
 * group from the list, the other asks ContactUtils.joinContacts to join the group's raw contact
 * ids. A successful join also drops the row, and either outcome is reported in a toast. The
 * hosting activity is reached through a weak reference, which inflation and the grid's layout
 * manager dereference with !!.
 */
package com.gs.handphonecleaner.ui.tabhome.addressbook

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gs.handphonecleaner.R
import com.gs.handphonecleaner.databinding.ItemRepeatContac2Binding
import com.gs.handphonecleaner.databinding.ItemRepeatContactBinding
import com.gs.xiuzcommonlibrary.utils.ToastUtil
import java.lang.ref.WeakReference

class JionContactAdapter(jionContactActivity: JionContactActivity) : RecyclerView.Adapter<JionContactAdapter.ViewHolder>() {
    /**
     * Held weakly so the adapter does not keep the activity alive. Calls that use !! throw
     * NullPointerException once the activity has been collected.
     */
    private val jionContact = WeakReference(jionContactActivity)
    /**
     * Each inner list is one group and one outer row, so indexes here are the outer adapter
     * positions.
     */
    private val addressBooks = ArrayList<ArrayList<HpContactEntity>>()


    @SuppressLint("NotifyDataSetChanged")
    fun setValue(addressBookList: java.util.ArrayList<java.util.ArrayList<HpContactEntity>>) {
        addressBooks.clear()
        // The group references are copied into this adapter's own outer list, so later removeAt
        // calls here leave the caller's outer list as it was.
        addressBooks.addAll(addressBookList)
        notifyDataSetChanged()
    }


    class ViewHolder(val item: ItemRepeatContactBinding) : RecyclerView.ViewHolder(item.root)

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRepeatContactBinding.inflate(jionContact.get()!!.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val arrayList = addressBooks[position]
        // A fresh grid and nested adapter are set on every bind, so a recycled row shows the group
        // now at this position and not the one it held before.
        holder.item.rclItem.layoutManager = GridLayoutManager(jionContact.get()!!, 2)
        holder.item.rclItem.adapter = RclItemAdapter(arrayList)

        holder.item.btnDontJion.setOnClickListener {
            // Earlier removals shift the rows, so use the holder's current position
            val currentPosition = holder.adapterPosition
            // NO_POSITION means the row is already being removed, so a second tap is ignored
            // rather than removing the next group.
            if (currentPosition != RecyclerView.NO_POSITION) {
                addressBooks.removeAt(currentPosition)
                notifyItemRemoved(currentPosition)
            }
        }
        holder.item.btnJion.setOnClickListener {
            // The row is removed only when joinContacts returns true, so after a failed join the
            // group stays listed and can be tried again.
            if (ContactUtils.joinContacts(jionContact.get()!!, toLongArry(arrayList))) {
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    addressBooks.removeAt(currentPosition)
                    notifyItemRemoved(currentPosition)
                }
                // Unlike the calls above, the toast is simply skipped if the activity is gone.
                jionContact.get()?.let { ToastUtil.showToastShort(it, it.getString(R.string.jion_success)) }
            } else {
                jionContact.get()?.let { ToastUtil.showToastShort(it, it.getString(R.string.jion_failed)) }
            }

        }
    }

    override fun getItemCount(): Int {
        return addressBooks.size
    }

    /**
     * The raw contact ids of the group, which joinContacts keeps together.
     */
    private fun toLongArry(group: ArrayList<HpContactEntity>): LongArray {
        // The ids keep the group's order; for example, entities with rawContactId 5, 9 and 12 give
        // [5, 9, 12].
        return LongArray(group.size) { group[it].rawContactId.toLong() }
    }

    /**
     * An inner class so it can use jionContact for inflation. It reads the same group list object
     * that is held in addressBooks.
     */
    inner class RclItemAdapter(private val arrayList: java.util.ArrayList<HpContactEntity>) : RecyclerView.Adapter<RclItemAdapter.ViewHolder>() {
        inner class ViewHolder(val item: ItemRepeatContac2Binding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RclItemAdapter.ViewHolder {
            val binding = ItemRepeatContac2Binding.inflate(jionContact.get()!!.layoutInflater, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val entity = arrayList[position]
            holder.item.tvName.text = entity.name

            // Contacts without a phone number or photo show none, not the recycled row's.
            if (entity.phone.size > 0) {
                // Only the first number is shown when a contact has several.
                holder.item.tvPhone.text = entity.phone[0]
            } else {
                holder.item.tvPhone.text = ""
            }
            if (entity.photo != null) {
                holder.item.circleimageview.setImageBitmap(entity.photo)
            } else {
                holder.item.circleimageview.setImageResource(R.drawable.ic_launcher)
            }
        }

        override fun getItemCount(): Int {
            return arrayList.size
        }

    }
}
