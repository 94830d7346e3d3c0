/*
 * Feeds a banner a list of drawable resource ids and shows one image per page.
 */
package com.zaltabex.module_user.adapter;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * The VIP page's banner: one image resource a page.
 */
public class VipBannerImageAdapter extends BannerImageAdapter<Integer> {

    public VipBannerImageAdapter(List<Integer> drawableIds) {
        super(drawableIds);
    }

    @Override
    public void onBindView(BannerImageHolder holder, Integer drawableId, int position, int size) {
        // drawableId is unboxed to an int here, so the list must not hold null.
        holder.imageView.setImageResource(drawableId);
    }
}
