/*
 * Shows membership plans (VIPType) as selectable cards, highlighting the card at mCurrentPosition
 * and putting the hot badge on the first plan. Each bind looks up the card's views by id and fills
 * in the name, the struck-through old price, the advertising text and the formatted price. It then
 * applies either the selected or the normal colours. A tap reports price, id, position and the
 * old-minus-new difference to ISelectValue. The tap does not change mCurrentPosition; only
 * setPositionSelect does.
 */
package com.taldano.speech.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.R;
import com.taldano.speech.bean.VIPType;
import com.taldano.speech.utils.StringUtil;

import java.util.List;

public class VIPItemAdapter extends RecyclerView.Adapter {

    List<VIPType> data;
    /**
     * Index of the highlighted card; it starts at 0, so the first plan appears selected before any
     * selection is made.
     */
    private int mCurrentPosition = 0;
    public VIPItemAdapter( List<VIPType> data) {
        this.data = data;
    }

    /**
     * notifyDataSetChanged rebinds every card, so both the previous and the new selection repaint.
     */
    public void setPositionSelect(int position) {
        this.mCurrentPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Only swaps the reference and issues no notify, so the caller must refresh the adapter before
     * the new list shows.
     */
    public void setData(List<VIPType> data) {
        this.data = data;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final VIPType type = data.get(position);
        // A null entry leaves its card unbound and without a click listener.
        if (type != null) {

            View rootView = holder.itemView.findViewById(R.id.rootView);
            TextView tvTypeName = holder.itemView.findViewById(R.id.tvTypeName);
            TextView tvMoney = holder.itemView.findViewById(R.id.tvMoney);
            TextView tvType = holder.itemView.findViewById(R.id.tvType);
            TextView tvNowPrice = holder.itemView.findViewById(R.id.tvNowPrice);
            TextView tvMoneyYear = holder.itemView.findViewById(R.id.tvMoneyYear);
            TextView tvMoneyMu = holder.itemView.findViewById(R.id.tvMoneyMu);
            ImageView ivHot = holder.itemView.findViewById(R.id.ivHot);

            tvTypeName.setText(type.getName());
            tvType.setText("\u00a5" + type.getOldPrice());
            tvNowPrice.setText(type.getAdvertisingWords());
            // setFlags replaces the paint flags with strike-through alone, drawing a line through
            // the old price.
            tvType.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvMoney.setText(StringUtil.decimalFormat(type.getPrice()));
            // The hot badge depends only on position 0, not on any plan field.
            if (position == 0) {
                ivHot.setVisibility(View.VISIBLE);
            } else {
                ivHot.setVisibility(View.INVISIBLE);
            }

            // Each view coloured in one branch is coloured in the other, so a recycled card never
            // keeps the previous card's state.
            if (mCurrentPosition == position) {
                rootView.setBackgroundResource(R.mipmap.vip_item_pressed);
                tvMoney.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorFA541C));
                tvMoneyYear.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorFA541C));
                tvMoneyMu.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorFF5755));
                tvTypeName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
            } else {
                rootView.setBackgroundResource(R.mipmap.vip_item_normal);
                tvMoney.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_666666));
                tvMoneyYear.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color858B9C));
                tvMoneyMu.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_666666));
                tvTypeName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.textSub));

            }

            rootView.setOnClickListener(v -> {
                        // The difference is computed at tap time from the formatted strings; if
                        // decimalFormat gives "30" for the old price and "20" for the price, the
                        // listener receives "10".
                        int price = Integer.parseInt(StringUtil.decimalFormat(type.getPrice()));
                        int oldPirce = Integer.parseInt(StringUtil.decimalFormat(type.getOldPrice()));
                        mISelectValue.getSelectValue(type.getPrice(), type.getId(), position, (oldPirce - price) + "");
                    }
            );

        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ItemHolder holds no view fields, so onBindViewHolder looks the views up on every bind.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip, parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The difference argument is the old price minus the price, as a string.
     */
    public interface ISelectValue {
        /**
         * 选中的值
         *
         * @param price
         * @param id
         */
        void getSelectValue(String price, String id, int position, String difference);
    }

    /**
     * Set through setISelectValue and read only when a card is tapped.
     */
    ISelectValue mISelectValue;

    public void setISelectValue(ISelectValue iSelectValue) {
        this.mISelectValue = iSelectValue;
    }

}
