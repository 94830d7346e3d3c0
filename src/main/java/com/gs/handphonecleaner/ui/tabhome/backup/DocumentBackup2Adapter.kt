/*
 * Lists files by name with tap-to-toggle selection, and tells the hosting BaseActivity about taps
 * (with the selected count) and long presses. The list given to the constructor is the adapter's
 * backing list, so setValue and delete change the caller's list in place. selects maps row
 * positions to files: bind reads it to draw the selected state, selectEvent fills or empties it,
 * and delete removes the selected files from disk after a confirmation dialog.
 */
package com.gs.handphonecleaner.ui.tabhome.backup

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gs.handphonecleaner.databinding.ItemDocumentBackupBinding
import com.gs.handphonecleaner.ui.BaseActivity
import com.gs.xiuzcommonlibrary.dialog.TipTextComfirmDialog
import java.io.File
import java.lang.ref.WeakReference

class DocumentBackup2Adapter(documentBackupActivity: BaseActivity, private val value: ArrayList<File>) : RecyclerView.Adapter<DocumentBackup2Adapter.ViewHolder>() {
    private val documentBackup = WeakReference(documentBackupActivity)
    /**
     * Keys are row positions in value, and each value is the file at that position.
     */
    val selects = HashMap<Int, File>()


    inner class ViewHolder(val item: ItemDocumentBackupBinding) : RecyclerView.ViewHolder(item.root)

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDocumentBackupBinding.inflate(documentBackup.get()!!.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = value[position]
        holder.item.tvName.text = file.name
        // The state is set on every bind, so a recycled view never keeps another row's selection.
        holder.item.ivSelct.isSelected = selects.containsKey(position)

        holder.itemView.setOnLongClickListener {
            documentBackup.get()!!.onLongClick()
            true
        }

        holder.itemView.setOnClickListener {
            // A second tap on the same row removes it again. The activity then gets the new count;
            // for example, with 3 selected, tapping a selected row reports 2.
            if (selects.containsKey(position)) selects.remove(position) else selects.put(position, file)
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
            for (i in 0 until itemCount) {
                selects.put(i, value[i])
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setValue(files: ArrayList<File>) {
        // value is the list passed to the constructor, so the caller's list is emptied and
        // refilled too.
        value.clear()
        value.addAll(files)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun delete() {
        // With nothing selected, no dialog is shown and nothing changes.
        if (selects.size > 0) {

            val tipTextConfirmDialog = TipTextComfirmDialog()
            tipTextConfirmDialog.show(documentBackup.get()!!.supportFragmentManager, "tip_dialog")
            tipTextConfirmDialog.setOnclcikListenr(object : TipTextComfirmDialog.OnclcikListenr {
                override fun onRight(deleteDialog: TipTextComfirmDialog, path: String) {
                    // Only files whose delete() returns true leave the list, so files that failed
                    // to delete stay listed.
                    for (select in selects) {
                        val file = select.value
                        if (file.delete()) {
                            value.remove(file)
                        }
                    }
                    // The selection is cleared even when some deletions failed, and the full
                    // refresh redraws every row unselected.
                    selects.clear()
                    notifyDataSetChanged()
                }

                // Cancelling leaves both the files and the selection unchanged.
                override fun oncacel(deleteDialog: TipTextComfirmDialog) {

                }

            })

        }
    }
}
