/*
 * Binds VoiceBean rows with name, type and icon. It shows the ivImgBg highlight only on the item
 * whose id equals selectItem. onSelect changes that id and rebinds all rows.
 */
package com.taldano.speech.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldano.speech.R;
import com.taldano.speech.bean.VoiceBean;

public class VoiceItemAdapter extends BaseQuickAdapter<VoiceBean, BaseViewHolder> {

    /**
     * Null until onSelect runs; item.getId().equals(null) is false, so no row is highlighted at
     * first.
     */
    private String selectItem;

    public VoiceItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void onSelect(String id) {
        selectItem = id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, VoiceBean item) {
        holder.setText(R.id.tvName, item.getName());
        holder.setText(R.id.tvType, item.getType());
        holder.setImageResource(R.id.ivImg, item.getIcon());
        // Setting GONE in the other branch clears the highlight from recycled rows that showed it
        // before.
        if (item.getId().equals(selectItem)) {
            holder.getView(R.id.ivImgBg).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.ivImgBg).setVisibility(View.GONE);
        }
    }
}
