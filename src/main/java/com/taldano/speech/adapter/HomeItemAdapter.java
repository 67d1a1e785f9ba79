/*
 * Binds each HomeItemBean into a row: the title goes into tvName, coloured with the bean's colour,
 * and the image resource goes into iv.
 */
package com.taldano.speech.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.taldano.speech.R;
import com.taldano.speech.bean.HomeItemBean;

public class HomeItemAdapter  extends BaseQuickAdapter<HomeItemBean, BaseDataBindingHolder> {
    public HomeItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder holder, HomeItemBean item) {
        holder.setText(R.id.tvName,item.getTitle());
        // getColor takes a resource id, so item.getColor() must return a colour resource, not an
        // ARGB value.
        holder. setTextColor(R.id.tvName,getContext().getResources().getColor(item.getColor()));
        holder.setImageResource(R.id.iv,item.getImgRes());
    }
}
