/*
 * Shows each translation pair in one of two alternative layouts inside the same row, chosen by the
 * item's language field. The source and translated texts go into whichever layout is visible, and
 * the matching edit icon is shown.
 */
package com.taldano.speech.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taldano.speech.R
import com.taldano.speech.bean.AudioTransBean
import com.taldano.speech.databinding.ItemAudioTransBinding

class AudioTransAdapter :
    BaseQuickAdapter<AudioTransBean, BaseDataBindingHolder<ItemAudioTransBinding>>(R.layout.item_audio_trans) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemAudioTransBinding>,
        item: AudioTransBean
    ) {
        // Only the exact string "l" picks the first layout. Any other value, null included, picks
        // the second. Each branch sets all four visibilities, so a rebound row keeps nothing from
        // its last item.
        if (item.language == "l") {
            holder.dataBinding?.item1?.visibility = View.VISIBLE
            holder.dataBinding?.item2?.visibility = View.GONE
            holder.dataBinding?.ivEdit?.visibility = View.VISIBLE
            holder.dataBinding?.ivEdit1?.visibility = View.GONE

            holder.dataBinding?.tvFromMsg?.text = item.fromMsg
            holder.dataBinding?.tvToMsg?.text = item.toMsg
        } else {
            holder.dataBinding?.item1?.visibility = View.GONE
            holder.dataBinding?.item2?.visibility = View.VISIBLE
            holder.dataBinding?.ivEdit?.visibility = View.GONE
            holder.dataBinding?.ivEdit1?.visibility = View.VISIBLE

            holder.dataBinding?.tvFromMsg1?.text = item.fromMsg
            holder.dataBinding?.tvToMsg1?.text = item.toMsg
        }
        holder.dataBinding?.executePendingBindings()
    }

}
