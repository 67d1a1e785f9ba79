/*
 * Shows audio rows with a selection checkbox and, for an item whose play flag is set, a player
 * strip with a seek bar. Checked state comes from selectList, which convert only reads. Seeks
 * leave through the seekTo LiveData passed in by the owner. Playing rows turn "hh:mm:ss" strings
 * into seconds for the bar.
 */
package com.taldano.speech.adapter

import android.widget.CheckBox
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taldano.speech.R
import com.taldano.speech.bean.AudioBean2
import com.taldano.speech.bean.SeekToBean
import com.taldano.speech.databinding.ItemAudioEditBinding

class AudioMergeAdapter(val seekTo: MutableLiveData<SeekToBean>) :
    BaseQuickAdapter<AudioBean2, BaseDataBindingHolder<ItemAudioEditBinding>>(R.layout.item_audio_edit) {

    /**
     * Holds row positions, not items, so whoever changes the data must keep these positions
     * matching and rebind the rows.
     */
    var selectList = arrayListOf<Int>()

    override fun convert(
        holder: BaseDataBindingHolder<ItemAudioEditBinding>,
        item: AudioBean2
    ) {
        holder.dataBinding?.tvTitle?.text = item.name
        holder.dataBinding?.tvTime?.text = item.time
        holder.dataBinding?.tvDuration?.text = item.duration
        holder.dataBinding?.tvEndTime?.text = item.duration
        // Opts this holder out of recycling, so RecyclerView does not reuse its views, with their
        // seek listener, for another item.
        holder.setIsRecyclable(false)

        // Both branches set the checkbox, so a row that is bound again never keeps a stale tick.
        if (selectList.contains(getItemPosition(item))) {
            holder.getView<CheckBox>(R.id.checkBox).isChecked = true
        }else {
            holder.getView<CheckBox>(R.id.checkBox).isChecked = false
        }

        if (item.play) {
            holder.setImageResource(R.id.iv, R.mipmap.icon_yicj_stopbf)
                .setTextColor(R.id.tvTitle, context.resources.getColor(R.color.colorBtnMain))
                .setTextColor(R.id.tvTime, context.resources.getColor(R.color.colorBtnMain))
                .setTextColor(R.id.tvDuration, context.resources.getColor(R.color.colorBtnMain))
                .setBackgroundColor(R.id.clRoot, context.resources.getColor(R.color.colorBgGray2))
                .setGone(R.id.tvStartTime, false)
                .setGone(R.id.sbPosition, false)
                .setGone(R.id.tvEndTime, false)
            val split = item.duration?.split(":")
            holder.getView<SeekBar>(R.id.sbPosition)
                .setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // Changes made by code are ignored; a drag posts the raw progress, in
                        // seconds given the max below, flagged as moving.
                        if (fromUser)
                            seekTo.postValue(SeekToBean(progress, moving = true))
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        // On release the seconds are multiplied by 1000, for example 75 becomes
                        // 75000, and posted with moving set to false.
                        seekTo.postValue(SeekToBean(seekBar?.progress!! * 1000, moving = false))
                    }

                })
            // Duration "hh:mm:ss" converted to seconds
            holder.getView<SeekBar>(R.id.sbPosition).max =
                split?.get(0)?.toInt()?.times(3600)?.plus(split?.get(1)?.toInt()!!
                    .times(60))?.plus(split?.get(2)?.toInt()!!)!!

            // Compares the "hh:mm:ss" strings as text, which follows time order only when both use
            // the same zero-padded form. A later position shows the play icon and leaves the bar
            // as it is.
            if (item.playPosition <= item.duration!!) {
                holder.setText(R.id.tvStartTime, item.playPosition)
                val split = item.playPosition.split(":")
                // Uses the same seconds conversion as max, for example "00:01:15" gives 75, so
                // progress and max share one unit.
                holder.getView<SeekBar>(R.id.sbPosition).progress =
                    split[0].toInt().times(3600).plus(split[1].toInt().times(60))
                        .plus(split[2].toInt())
                holder.setImageResource(R.id.iv, R.mipmap.icon_yicj_stopbf)
            } else {
                holder.setImageResource(R.id.iv, R.mipmap.icon_yicj_playyp)
            }
        } else {
            // Idle rows hide the position, bar and end time and set default colors, undoing what
            // an earlier playing bind set.
            holder.setImageResource(R.id.iv, R.mipmap.icon_yicj_playyp)
                .setTextColor(R.id.tvTitle, context.resources.getColor(R.color.colorTextMain))
                .setTextColor(R.id.tvTime, context.resources.getColor(R.color.colorTextMain5))
                .setTextColor(R.id.tvDuration, context.resources.getColor(R.color.colorTextMain5))
                .setBackgroundColor(R.id.clRoot, context.resources.getColor(R.color.colorWhite))
                .setGone(R.id.tvStartTime, true)
                .setGone(R.id.sbPosition, true)
                .setGone(R.id.tvEndTime, true)
        }
        holder.dataBinding?.executePendingBindings()
    }
}
