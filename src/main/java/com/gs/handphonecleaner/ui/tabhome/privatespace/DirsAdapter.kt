/*
 * Lists folders for the private space and opens AddDataActivity for the tapped one, passing its
 * path and the media type. setValue replaces the whole list and the type together, while addValue
 * appends one folder and animates only that row.
 */
package com.gs.handphonecleaner.ui.tabhome.privatespace

import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gs.handphonecleaner.Constant
import com.gs.handphonecleaner.databinding.ItemPrivateSpaceBinding
import com.gs.handphonecleaner.ui.tabhome.media.MediaUtils
import java.io.File
import java.lang.ref.WeakReference

/**
 * 私密空间的文件夹列表：名称和文件数，点击打开该文件夹
 */
class DirsAdapter(privateSpaceActivity: PrivateSpaceActivity) : RecyclerView.Adapter<DirsAdapter.ViewHolder>() {
    /**
     * Held weakly so the adapter does not keep the activity alive; row inflation needs it still
     * present.
     */
    private val privateSpace = WeakReference(privateSpaceActivity)
    private val dirs = ArrayList<File>()

    /**
     * 0 pictures, 1 videos: handed to AddDataActivity to pick the right chooser.
     */
    private var type = 0

    inner class ViewHolder(val item: ItemPrivateSpaceBinding) : RecyclerView.ViewHolder(item.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPrivateSpaceBinding.inflate(privateSpace.get()!!.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dir = dirs[position]
        holder.item.tvName.text = dir.name
        // Counted again each time the row is bound.
        holder.item.tvNum.text = MediaUtils.getDirsFileNum(dir).toString()
        holder.itemView.setOnClickListener {
            // Does nothing once the activity is gone; type is read when tapped, so rows bound
            // before a later setValue send the new type.
            privateSpace.get()?.let { activity ->
                activity.startActivity(
                    Intent(activity, AddDataActivity::class.java)
                        .putExtra(Constant.KEY_FILE, dir.absolutePath)
                        .putExtra(Constant.KEY_FILE_TYPE, type)
                )
            }
        }
    }

    /**
     * Copies the list, so a folder the caller adds to its own list later is not shown twice.
     */
    fun setValue(list: ArrayList<File>, type: Int) {
        this.type = type
        dirs.clear()
        dirs.addAll(list)
        notifyDataSetChanged()
    }

    fun addValue(file: File) {
        dirs.add(file)
        // Only the new last row is announced; the type stays as last set.
        notifyItemInserted(dirs.size - 1)
    }

    override fun getItemCount(): Int {
        return dirs.size
    }
}
