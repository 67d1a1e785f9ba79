/*
 * Fills file rows with title, time and the item's duration. A checkbox is present only when the
 * item's deal flag is set.
 */
package com.taldano.speech.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taldano.speech.R
import com.taldano.speech.bean.ItemFiles
import com.taldano.speech.databinding.ItemFilesBinding

class FilesAdapter :
    BaseQuickAdapter<ItemFiles, BaseDataBindingHolder<ItemFilesBinding>>(R.layout.item_files) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemFilesBinding>,
        item: ItemFiles
    ) {
        holder.dataBinding?.tvTitle?.text = item.title
        holder.dataBinding?.tvTime?.text = item.time
        holder.dataBinding?.tvSize?.text = item.duration

        // A true second argument hides the view, so the checkbox is visible when deal is true and
        // gone otherwise.
        holder.setGone(R.id.checkbox, !item.deal)
        holder.dataBinding?.executePendingBindings()
    }
}
