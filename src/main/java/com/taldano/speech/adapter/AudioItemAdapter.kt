/*
 * Fills each list row from an AudioBean by copying its name, time and duration into three
 * data-bound text views; the adapter library calls convert for each row it binds.
 */
package com.taldano.speech.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taldano.speech.R
import com.taldano.speech.bean.AudioBean
import com.taldano.speech.databinding.ItemAudioItemBinding

class AudioItemAdapter :
    BaseQuickAdapter<AudioBean, BaseDataBindingHolder<ItemAudioItemBinding>>(R.layout.item_audio_item) {
    override fun convert(holder: BaseDataBindingHolder<ItemAudioItemBinding>, item: AudioBean) {
        holder.dataBinding?.tvTitle?.text = item.name
        holder.dataBinding?.tvTime?.text = item.time
        holder.dataBinding?.duration?.text = item.duration
        // Runs any pending binding expressions now, so they are applied before the row is measured
        // rather than on a later frame.
        holder.dataBinding?.executePendingBindings()
    }
}
