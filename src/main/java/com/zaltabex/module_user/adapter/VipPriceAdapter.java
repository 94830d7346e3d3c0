/*
 * Lists purchasable goods as price cards and tracks a single selected index. Each card shows a
 * name, the current price and a struck-through original price. The card at currentPosition gets
 * the selected colour, background and tip, and every other card gets the unselected style. Tapping
 * a card stores its position through setCurrentPosition, which redraws the whole list, and then
 * notifies the optional item listener. The index starts at 0 and refreshData does not reset it.
 */
package com.zaltabex.module_user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.lib_data.entity.goods.GoodsEntity;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.module_user.R;

import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter<VipPriceAdapter.ViewHolder> {

    /**
     * Index of the selected card. It is never checked against the list size, so an out-of-range
     * value just leaves no card highlighted.
     */
    private int currentPosition = 0; //默认选择第一个
    private Context mContext;
    private List<GoodsEntity> goodsEntityList;
    private OnListClickListener<GoodsEntity> onItemClick;

    /**
     * Created once in the constructor and reused on every bind.
     */
    private StrikethroughSpan strikethroughSpan ;
    /**
     * Holds only the string built by the latest bind, since each bind replaces it.
     */
    private  SpannableString  spannableString;
    
    public VipPriceAdapter(Context mContext, List<GoodsEntity> vipEntityList) {
        this.mContext = mContext;
        this.goodsEntityList = vipEntityList;
        strikethroughSpan = new StrikethroughSpan();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_price_item_layout, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClick(OnListClickListener<GoodsEntity> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsEntity goodsEntity = goodsEntityList.get(position);

        holder.tvVipName.setText(goodsEntity.getGoods_name());
        // Example: an original price of 30 gives the text 原价30, and the span covers the whole
        // string, prefix included.
        String originPrice = "原价" + goodsEntity.getOriginal_price();
        spannableString =  new SpannableString(originPrice);
        spannableString.setSpan(strikethroughSpan, 0, originPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvOriginPrice.setText(spannableString);
        holder.tvFirstPrice.setText(String.valueOf(goodsEntity.getGoods_price()));
        // With currentPosition 0, only the first card takes this branch. After a change every card
        // is rebound, so the previous card falls into the else branch and reverts.
        if (currentPosition == position){
            holder.ivSelectedTips.setVisibility(View.VISIBLE);
            holder.tvFirstPrice.setTextColor(Color.parseColor("#80481F"));
            holder.tvRmbSymbol.setTextColor(Color.parseColor("#80481F"));
            holder.tvOriginPrice.setTextColor(Color.parseColor("#80481F"));
            holder.tvVipName.setTextColor(Color.parseColor("#80481F"));
            // Both branches set every styled view, so a recycled holder keeps no style from the
            // card it showed before.
            holder.itemContainer.setBackgroundResource(R.mipmap.aa_xz);
        }else {
            holder.ivSelectedTips.setVisibility(View.GONE);
            holder.tvFirstPrice.setTextColor(Color.parseColor("#93949E"));
            holder.tvRmbSymbol.setTextColor(Color.parseColor("#93949E"));
            holder.tvOriginPrice.setTextColor(Color.parseColor("#93949E"));
            holder.tvVipName.setTextColor(Color.parseColor("#93949E"));
            holder.itemContainer.setBackgroundResource(R.mipmap.aa_wxz);
        }

        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is stored before the listener runs, so getCurrentPosition already
                // returns the tapped position inside the callback.
                setCurrentPosition(position);
                if (onItemClick != null){
                    onItemClick.itemClick(position,goodsEntity);
                }
            }
        });
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // Redraws all rows instead of only the old and new selection, so both cards are restyled.
        notifyDataSetChanged();
    }

    public void refreshData(List<GoodsEntity> vipEntityList){
        this.goodsEntityList = vipEntityList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return goodsEntityList.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemContainer;
        public TextView tvVipName;
        public TextView tvFirstPrice;
        public TextView tvOriginPrice;


        /**
         * Selection marker, typed as a TextView and visible only on the selected card.
         */
        public TextView ivSelectedTips;
        public TextView tvRmbSymbol;


        public ViewHolder(View view) {
            super(view);
            itemContainer = view.findViewById(R.id.itemContainer);
            tvVipName = view.findViewById(R.id.tvVipName);
            tvFirstPrice = view.findViewById(R.id.tvFirstPrice);
            tvOriginPrice = view.findViewById(R.id.tvOriginPrice);
            ivSelectedTips = view.findViewById(R.id.ivSelectedTips);
            tvRmbSymbol = view.findViewById(R.id.tvRmbSymbol);
        }

    }

}
