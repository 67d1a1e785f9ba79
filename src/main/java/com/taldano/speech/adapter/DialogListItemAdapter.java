/*
 * Binds plain strings into tvInfo rows for a dialog list. The entry equal to "取消" gets the
 * secondary text colour and every other entry gets colorTextMain2.
 */
package com.taldano.speech.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldano.speech.R;

public class DialogListItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DialogListItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tvInfo,item);
        // Both branches set a colour because a recycled holder keeps the colour of the row it
        // showed before.
        if (item.equals("取消")){
            holder.setTextColor(R.id.tvInfo, getContext().getResources().getColor(R.color.colorTextSecondary));
        }else {
            holder.setTextColor(R.id.tvInfo, getContext().getResources().getColor(R.color.colorTextMain2));
        }
    }
}
