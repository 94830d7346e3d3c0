/*
 * Feeds a fixed five-row legend to the decibel screen's list. Each position reads the same index
 * from three parallel arrays: a range label, a description and the colour of the range text.
 */
package com.gs.handphonecleaner.ui.tabcommonlyused.decibel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gs.handphonecleaner.databinding.ItemRclDecibelBinding
import java.lang.ref.WeakReference

class DecibelTextAdapter(context: Context) : RecyclerView.Adapter<DecibelTextAdapter.ViewHolder>() {
    private val mContext: WeakReference<Context> = WeakReference(context)

    private val decibelNum = arrayOf("0-20db", "20-40db", "40-60db", "60-70db", "70-100db")
    private val decibelText = arrayOf("极静，几乎感觉不到", "安静，轻言交谈", "正常，普通室内谈话", "吵闹，大声说话", "吵闹加剧，可使听力受损")
    /**
     * The hex literals exceed Int's range, so Kotlin types them as Long, and toInt turns each into
     * its ARGB colour int.
     */
    private val textColors = intArrayOf(0xFF6FB5FA.toInt(),0xFF63F16E.toInt(), 0xFFFCD032.toInt(), 0xFFFF5F61.toInt(), 0xFFD04F51.toInt())
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(ItemRclDecibelBinding.inflate(LayoutInflater.from(mContext.get()),parent,false))
    }

    /**
     * Every position indexes all three arrays, so they must keep the same length as decibelNum,
     * which getItemCount reports.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mItemView.tvDecibelNum.text = decibelNum[position]
        holder.mItemView.tvDecibelText.text = decibelText[position]
        holder.mItemView.tvDecibelNum.setTextColor(textColors[position])
    }

    override fun getItemCount(): Int {
        return decibelNum.size
    }
    class ViewHolder (itemView : ItemRclDecibelBinding): RecyclerView.ViewHolder(itemView.root){
        val mItemView = itemView
    }
}
