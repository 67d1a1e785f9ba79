/*
 * Fills each row from an ItemHomeFiles, copying title, time and duration into three data-bound
 * text views. It has no checkbox and holds no selection state.
 */
package com.taldano.speech.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taldano.speech.R
import com.taldano.speech.bean.ItemHomeFiles
import com.taldano.speech.databinding.ItemHomeFilesBinding

class HomeFilesAdapter :
    BaseQuickAdapter<ItemHomeFiles, BaseDataBindingHolder<ItemHomeFilesBinding>>(R.layout.item_home_files) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemHomeFilesBinding>,
        item: ItemHomeFiles
    ) {
        holder.dataBinding?.tvTitle?.text = item.title
        holder.dataBinding?.tvTime?.text = item.time
        // The tvSize view shows the item's duration value.
        holder.dataBinding?.tvSize?.text = item.duration
        holder.dataBinding?.executePendingBindings()
    }
}
