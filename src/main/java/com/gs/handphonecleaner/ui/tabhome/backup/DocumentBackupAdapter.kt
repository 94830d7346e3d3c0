/*
 * Lists DocumentBean entries by the file name of each bean's path, with tap-to-toggle selection
 * and tap and long-press events passed to the hosting BaseActivity. The bean list is private and
 * can only be replaced through setValue. Selection lives in selects, keyed by row position;
 * onBindViewHolder reads it and selectEvent fills or empties it.
 */
package com.gs.handphonecleaner.ui.tabhome.backup

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gs.handphonecleaner.databinding.ItemDocumentBackupBinding
import com.gs.handphonecleaner.ui.BaseActivity
import java.io.File
import java.lang.ref.WeakReference

class DocumentBackupAdapter(documentBackupActivity: BaseActivity) : RecyclerView.Adapter<DocumentBackupAdapter.ViewHolder>() {
    private val documentBackup = WeakReference(documentBackupActivity)
    /**
     * Keys are positions in "value"; setValue clears them with the rows they pointed at.
     */
    val selects = HashMap<Int, DocumentBean>()
    /**
     * Filled only by setValue, which replaces the whole list.
     */
    private val value = ArrayList<DocumentBean>()


    inner class ViewHolder(val item: ItemDocumentBackupBinding) : RecyclerView.ViewHolder(item.root)

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDocumentBackupBinding.inflate(documentBackup.get()!!.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val documentBean = value[position]
        // Only the last path segment is shown; for example, "/sdcard/docs/report.pdf" shows
        // "report.pdf".
        holder.item.tvName.text = File(documentBean.path).name
        holder.item.ivSelct.isSelected = selects.containsKey(position)

        holder.itemView.setOnLongClickListener {
            // Every long press is forwarded, and returning true stops the tap listener from also
            // firing.
            documentBackup.get()!!.onLongClick()
            true
        }

        holder.itemView.setOnClickListener {
            // Tapping toggles the row. The count passed to onClick is the selection size after the
            // toggle, so 2 selected plus a tap on a new row reports 3.
            if (selects.containsKey(position)) selects.remove(position) else selects.put(position, documentBean)
            documentBackup.get()!!.onClick(selects.size)
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return value.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectEvent(seledtall: Boolean) {
        selects.clear()
        if (seledtall) {
            // Select-all puts every current position in as a key, from 0 to itemCount - 1.
            for (i in 0 until itemCount) {
                selects.put(i, value[i])
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setValue(beans: ArrayList<DocumentBean>) {
        selects.clear()
        value.clear()
        value.addAll(beans)
        notifyDataSetChanged()
    }

}
