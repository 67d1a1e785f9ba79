/*
 * Binds VoiceTypeBean names into tvName and marks the type whose int id equals selectItem with the
 * voice_select background and white text. onSelect sets that id and rebinds every row.
 */
package com.taldano.speech.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldano.speech.R;
import com.taldano.speech.bean.VoiceTypeBean;

public class VoiceTypeItemAdapter extends BaseQuickAdapter<VoiceTypeBean, BaseViewHolder> {
    public VoiceTypeItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Defaults to 0, so an item whose id is 0 shows as selected before onSelect is ever called.
     */
    private int selectItem;

    public void onSelect(int id) {
        selectItem = id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, VoiceTypeBean item) {
        holder.setText(R.id.tvName, item.getName());
        // Both branches set the background and text colour, so recycled rows lose any previous
        // selection styling.
        if (selectItem == item.getId()) {
            holder.setBackgroundResource(R.id.tvName, R.mipmap.voice_select);
            holder.setTextColor(R.id.tvName, getContext().getResources().getColor(R.color.colorWhite));
        } else {
            holder.setBackgroundResource(R.id.tvName, R.mipmap.voice_unselect);
            holder.setTextColor(R.id.tvName, getContext().getResources().getColor(R.color.colorGray0));
        }
    }
}
