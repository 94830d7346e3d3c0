/*
 * Feeds a list of VideoBean items to a RecyclerView as thumbnails with a selection mark, reporting
 * clicks back to the owning VideoBackupActivity. The activity is held weakly and dereferenced with
 * !! on each use, so it must still exist whenever views are created, bound or clicked. selects
 * maps adapter positions to beans; setValue and selectEvent rebuild it, and item clicks toggle
 * single entries.
 */
package com.gs.handphonecleaner.ui.tabhome.backup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.gs.handphonecleaner.databinding.ItemPictureManagerBinding
import com.gs.handphonecleaner.ui.tabhome.media.VideoBean
import java.io.File
import java.lang.ref.WeakReference

class VideoBackupAdapter(videoBackupActivity: VideoBackupActivity): RecyclerView.Adapter<VideoBackupAdapter.ViewHolder>() {


    private val videoContext = WeakReference(videoBackupActivity)


    private val value = ArrayList<VideoBean>()

    /**
     * Public so the owner can read which beans are selected.
     */
    val selects = HashMap<Int, VideoBean>()

    inner class ViewHolder(val item: ItemPictureManagerBinding): RecyclerView.ViewHolder(item.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = ItemPictureManagerBinding.inflate(videoContext.get()!!.layoutInflater, parent, false)
        return ViewHolder(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val videoBean = value[position]
        Glide.with(videoContext.get()!!)
            .load(File(videoBean.path))
            .into(holder.item.ivPic)

        // Selection is keyed by adapter position; setValue clears it.
        holder.item.ivSelct.isSelected = selects.containsKey(position)

        holder.itemView.setOnLongClickListener {
            videoContext.get()!!.onLongClick()
            return@setOnLongClickListener true
        }

        holder.itemView.setOnClickListener {
            // Toggles this position, then reports the new count, so the activity receives 0 when
            // the last selection is removed.
            if(selects.containsKey(position)) {
                selects.remove(position)
            }else
                selects[position] = videoBean
            videoContext.get()!!.onClick(selects.size)
                notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return value.size
    }

    fun selectEvent(seledtall: Boolean) {
        selects.clear()
        // With true, every index from 0 to size minus 1 is marked; with false, the selection stays
        // empty. For 3 items, true yields keys 0, 1 and 2.
        if(seledtall)
            value.forEachIndexed { index, _ ->
                selects[index] = value[index]
            }
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list and clears selects, whose positions belonged to the old one.
     */
    fun setValue(videos: ArrayList<VideoBean>) {
        selects.clear()
        value.clear()
        value.addAll(videos)
        notifyDataSetChanged()
    }

}
