/*
 * Shows a list of HpContactEntity rows for EditorContactActivity, each with its name, first phone
 * number, photo and note, and a placeholder when a field is empty. Rows come from the value list,
 * which setValue replaces as a whole before redrawing every row. The activity is held weakly, and
 * the inflater, resources and strings are read through it when rows are created and bound. Each
 * row's edit button starts the intent built by ContactUtils for that row's contact.
 */
package com.gs.handphonecleaner.ui.tabhome.addressbook

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gs.handphonecleaner.R
import com.gs.handphonecleaner.databinding.ItemEditorContactBinding
import java.lang.ref.WeakReference

class EditorContactAdapter(editorContactActivity: EditorContactActivity) :
    RecyclerView.Adapter<EditorContactAdapter.ViewHolder>() {

    /**
     * A weak reference, so the adapter does not keep the activity reachable. The inflater and
     * colour lookups use !! and throw if the activity is gone, while the string lookups use ?. and
     * set null text.
     */
    private val editorContact: WeakReference<EditorContactActivity> = WeakReference(editorContactActivity)
    /**
     * Read by position in onBindViewHolder and by getItemCount.
     */
    val value = ArrayList<HpContactEntity>()

    inner class ViewHolder(val item: ItemEditorContactBinding) :
        RecyclerView.ViewHolder(item.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEditorContactBinding.inflate(editorContact.get()!!.layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val hpContactEntity = value[position]
        val name = hpContactEntity.name
        // Only a zero-length name counts as missing, so a name of " " is still shown in the accent
        // colour.
        if (name.isEmpty()){
            holder.item.tvName.setTextColor(editorContact.get()!!.resources.getColor(R.color.colorCCCCCC))
            holder.item.tvName.text = editorContact.get()?.getString(R.string.no_name)
        }else{
            holder.item.tvName.setTextColor(editorContact.get()!!.resources.getColor(R.color.colorAccent))
            holder.item.tvName.text = name
        }
        // Only the first number is shown, so ["123", "456"] shows 123.
        if (hpContactEntity.phone.size > 0) {
            holder.item.tvPhone.text = hpContactEntity.phone[0]
        }else{
            holder.item.tvPhone.text = editorContact.get()?.getString(R.string.no_phone)
        }
        val photo = hpContactEntity.photo
        // A null photo shows the default avatar, not the one the recycled view last showed.
        if (photo != null) {
            holder.item.circleimageview.setImageBitmap(photo)
        } else {
            holder.item.circleimageview.setImageResource(R.drawable.ic_launcher)
        }
        val note = hpContactEntity.note
        if (note.isEmpty()) {
            holder.item.tvNote.text = editorContact.get()?.getString(R.string.no_note)
        } else {
            holder.item.tvNote.text = note
        }
        // The listener captures this row's entity, and rebinding a recycled view replaces it with
        // the new row's entity.
        holder.item.btnEdit.setOnClickListener {
            editorContact.get()?.let { activity ->
                activity.startActivity(ContactUtils.newEditorContactIntent(activity, hpContactEntity))
            }
        }
    }

    /**
     * Copies the items instead of keeping the caller's list, so later changes to that list do not
     * appear until setValue is called again.
     */
    fun setValue(list: ArrayList<HpContactEntity>){
        this.value.clear()
        value.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return value.size
    }

}
