/*
 * Shows a list of image files in a RecyclerView, loading each picture with Glide. A tap toggles an
 * item in a position-keyed selection map and reports the new selection count to the host
 * BaseActivity, and a long press forwards to its onLongClick. The host calls selectEvent, delete
 * and setValue to change the selection or the list. The host is held through a WeakReference and
 * dereferenced with !!, so each callback needs the activity to still be reachable.
 */
package com.gs.handphonecleaner.ui.tabhome.privatespace

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gs.handphonecleaner.databinding.ItemPictureManagerBinding
import com.gs.handphonecleaner.ui.BaseActivity
import com.gs.xiuzcommonlibrary.dialog.TipTextComfirmDialog
import java.io.File
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 *
 *@ Description: 管理图片页面adapter
 *
 */
 class PrivatePicAdapter(
    pictureManagerActivity: BaseActivity,
    private val value: ArrayList<File>
) : RecyclerView.Adapter<PrivatePicAdapter.ViewHolder>() {
    private val pictureManager: WeakReference<BaseActivity?> = WeakReference(pictureManagerActivity)
    /**
     * Selected files keyed by adapter position; containsKey(position) sets the ivSelct selected
     * state on every bind.
     */
    private val selects: HashMap<Int, File> = HashMap<Int, File>()

    inner class ViewHolder(val item: ItemPictureManagerBinding) :
        RecyclerView.ViewHolder(item.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPictureManagerBinding.inflate(
                pictureManager.get()!!.layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = value.get(position)
        Glide.with(pictureManager.get()!!).load(file).into(holder.item.ivPic)
        holder.item.ivSelct.isSelected = selects.containsKey(position)
        holder.itemView.setOnLongClickListener {
            pictureManager.get()!!.onLongClick()
            true
        }
        holder.itemView.setOnClickListener {
            // A tap on a selected position removes it, and a tap on any other position adds it.
            // The host then gets the size after the change, so tapping a third item while two are
            // selected reports 3.
            if (selects.containsKey(position)) {
                selects.remove(position)
            } else {
                selects.put(position, file)
            }
            pictureManager.get()!!.onClick(selects.size)
            notifyItemChanged(position)
        }
    }

    /**
     * Rebuilds the selection from scratch: true selects every position from 0 until value.size,
     * and false leaves it empty. A full rebind then refreshes every check mark.
     */
    fun selectEvent(seledtall: Boolean) {
        selects.clear()
        if (seledtall) for (j in value.indices) {
            selects.put(j, value.get(j))
        }
        notifyDataSetChanged()
    }

    /**
     * Does nothing while the selection is empty. Otherwise nothing is deleted until onRight, which
     * removes from value each file whose delete() returns true, then clears the selection and
     * rebinds all rows.
     */
    fun delete() {
        if (selects.size > 0) {
            val noticeDialog = TipTextComfirmDialog()
            noticeDialog.show(
                pictureManager.get()!!.supportFragmentManager,
                "tip_dialog"
            )
            noticeDialog.setOnclcikListenr(object : TipTextComfirmDialog.OnclcikListenr {
                override fun onRight(deleteDialog: TipTextComfirmDialog, path: String) {
                    for (entry in selects) {
                        val file = entry.value
                        if (file.delete()) {
                            value.remove(file)
                        }
                    }
                    selects.clear()
                    notifyDataSetChanged()
                }

                override fun oncacel(deleteDialog: TipTextComfirmDialog) {

                }
            })
        }
    }

    /**
     * Clears and refills the same list instance passed to the constructor, so the caller's list
     * changes too.
     */
    fun setValue(files: ArrayList<File>) {
        value.clear()
        value.addAll(files)
        notifyDataSetChanged()
    }

    /**
     * Appends one file and notifies only the new last position.
     */
    fun setValue(file: File) {
        value.add(file)
        notifyItemInserted(value.size - 1)
    }

    override fun getItemCount(): Int {
        return value.size
    }
}
