/*
 * Shows locally saved drafts in a RecyclerView, one row per LocalDraftEntity, with name,
 * last-modified time, duration and cover image. The caller owns the list, and refreshData swaps in
 * a new one and redraws every row. Taps on a whole row and taps on the more-action icon go to two
 * separate optional listeners, each given the row position and entity. If a listener is unset, its
 * tap does nothing.
 */
package com.zaltabex.module_user.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.zaltabex.lib_data.entity.db.LocalDraftEntity;
import com.zaltabex.libbasecoreui.listener.OnListClickListener;
import com.zaltabex.libbasecoreui.utils.ImageLoadManager;
import com.zaltabex.libbasecoreui.utils.TimeUtils;
import com.zaltabex.libbasecoreui.widget.RoundImageView;
import com.zaltabex.module_user.R;

import java.util.List;

public class DraftListAdapter extends RecyclerView.Adapter<DraftListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Backing list, held by reference and not copied; getItemCount reads its size directly, so it
     * must not be null.
     */
    private List<LocalDraftEntity> localDraftEntities;
    private OnListClickListener<LocalDraftEntity> onItemClick;
    private OnListClickListener<LocalDraftEntity> onDeleteItemClick;

    public DraftListAdapter(Context mContext, List<LocalDraftEntity> localDraftEntities) {
        this.mContext = mContext;
        this.localDraftEntities = localDraftEntities;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent lets the row take its layout params, and attachToParent is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.draft_item_layout, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemClick(OnListClickListener<LocalDraftEntity> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnDeleteItemClick(OnListClickListener<LocalDraftEntity> onDeleteItemClick) {
        this.onDeleteItemClick = onDeleteItemClick;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An exception while binding one row, such as a null cover path reaching Uri.parse, is
        // logged and swallowed, so that row may stay partly bound but the list keeps working.
        try {
            LocalDraftEntity localDraftEntity =
                    localDraftEntities.get(position);
            // The listener captures the position and entity of this bind and passes them unchanged
            // to onItemClick.
            holder.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.itemClick(position, localDraftEntity);
                    }
                }
            });
            holder.tvDraftName.setText(localDraftEntity.getDraftsName());
            // Modify time is formatted by getDetailTime and duration by msecToTime.
            holder.tvCreateTime.setText(TimeUtils.getDetailTime(localDraftEntity.getModifyTime()));
            holder.tvDuration.setText(TimeUtils.msecToTime(localDraftEntity.getDuration()));
            // The more-action icon reports to the delete listener, separate from the whole-row
            // click.
            holder.ivMoreAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeleteItemClick != null) {
                        onDeleteItemClick.itemClick(position, localDraftEntity);
                    }
                }
            });
            ImageLoadManager.loadForImageViewNoProxy(holder.ivCover, Uri.parse(localDraftEntity.getCoverPath()));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("草稿箱列表异常：" + e.toString());
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row against the new list, with no per-item diff.
     */
    public void refreshData(List<LocalDraftEntity> localDraftEntities) {
        this.localDraftEntities = localDraftEntities;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return localDraftEntities.size();
    }


    /**
     * Caches each row's child views, looked up once by id, so binding does not search the view
     * tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout itemContainer;
        public RoundImageView ivCover;
        public TextView tvDraftName;
        public TextView tvCreateTime;
        public TextView tvDuration;
        public ImageView ivMoreAction;

        public ViewHolder(View view) {
            super(view);
            itemContainer =  view.findViewById(R.id.itemContainer);
            ivCover =  view.findViewById(R.id.ivCover);
            tvDraftName =  view.findViewById(R.id.tvDraftName);
            tvCreateTime =  view.findViewById(R.id.tvCreateTime);
            tvDuration =  view.findViewById(R.id.tvDuration);
            ivMoreAction =  view.findViewById(R.id.ivMoreAction);
        }

    }

}
