/*
 * Shows pictures as Glide-loaded thumbnails from each PictureBean's path and tracks which
 * positions the user has selected. A tap toggles a selection and reports the new count to the
 * activity. selectEvent selects all or none. delete asks for confirmation, deletes the chosen
 * pictures through MediaUtils, then asks the activity to load more. The activity is held weakly
 * and dereferenced on each use.
 */
package com.gs.handphonecleaner.ui.tabhome.media

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.gs.handphonecleaner.databinding.ItemPictureManagerBinding
import com.gs.xiuzcommonlibrary.dialog.TipTextComfirmDialog

import java.io.File
import java.lang.ref.WeakReference

class PictureManagerAdapter(pictureManagerActivity: PictureManagerActivity) :
    RecyclerView.Adapter<PictureManagerAdapter.ViewHolder>() {
    /**
     * Held weakly so the adapter does not keep the activity alive; the callbacks below expect it
     * to still exist when they run.
     */
    private val pictureManager: WeakReference<PictureManagerActivity> =
        WeakReference(pictureManagerActivity)
    /**
     * Selection keyed by adapter position, so setValue clears it when the list is replaced.
     */
    private val selects = HashMap<Int, PictureBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPictureManagerBinding.inflate(pictureManager.get()!!.layoutInflater, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return value.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pictureBean = value[position]
        Glide.with(pictureManager.get()!!).load(File(pictureBean.path)).into(holder.item.ivPic)
        // The tick comes from selects on every bind, so recycled views show the right state after
        // notifyItemChanged.
        holder.item.ivSelct.isSelected = selects.containsKey(position)
        holder.itemView.setOnLongClickListener {
            pictureManager.get()!!.onLongClick()
            true
        }
        holder.itemView.setOnClickListener {
            // The first tap adds this position's bean and a second tap removes it; tapping
            // positions 0 and 3 reports 2 to onClick.
            if (selects.containsKey(position)) selects.remove(position)
            else selects[position] = pictureBean

            pictureManager.get()!!.onClick(selects.size)
            notifyItemChanged(position)
        }
    }

    /**
     * Clears first, then, when selecting all, maps every index to its bean: five pictures give
     * keys 0 to 4. Passing false leaves nothing selected.
     */
    fun selectEvent(seledtall: Boolean) {
        selects.clear()
        if (seledtall) {
            value.forEachIndexed { index, pictureBean -> selects[index] = pictureBean }
        }
        notifyDataSetChanged()
    }

    fun delete() {
        // With nothing selected, no dialog is shown.
        if (selects.size > 0) {
            //弹出删除确认提示
            val deleteDialog = TipTextComfirmDialog()
            deleteDialog.show(pictureManager.get()!!.supportFragmentManager, "tip_dialog")
            deleteDialog.setOnclcikListenr(object : TipTextComfirmDialog.OnclcikListenr {
                // Only pictures that MediaUtils reports as deleted leave the list; failed ones
                // stay shown, and the selection is cleared either way.
                override fun onRight(deleteDialog: TipTextComfirmDialog, path: String) {
                    for (entry in selects.entries) {
                        if (MediaUtils.deletePicData(pictureManager.get()!!, entry.value.id)) {
                            value.remove(entry.value)
                        }
                    }
                    selects.clear()
                    notifyDataSetChanged()
                    // The reload is skipped if the activity is gone by now.
                    pictureManager.get()?.loadMore()
                }

                // Cancelling keeps the current selection.
                override fun oncacel(deleteDialog: TipTextComfirmDialog) {
                }

            })
        }
    }

    private val value = ArrayList<PictureBean>()
    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter.
     */
    fun setValue(value: ArrayList<PictureBean>) {
        selects.clear()
        this.value.clear()
        this.value.addAll(value)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val item: ItemPictureManagerBinding) : RecyclerView.ViewHolder(item.root)
}
