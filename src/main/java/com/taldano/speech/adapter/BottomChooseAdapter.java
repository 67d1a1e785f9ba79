/*
 * Shows a list of strings in a RecyclerView, one r_item_bottom row per string, and reports the
 * tapped row's position to an optional ItemClickListener set through setListener.
 */
package com.taldano.speech.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.R;

import java.util.List;

public class BottomChooseAdapter extends RecyclerView.Adapter<BottomChooseAdapter.ItemHolder> {
    /**
     * Held by reference, not copied; changes to the list appear only after the caller notifies the
     * adapter.
     */
    List<String> items;
    private Context context;


    public BottomChooseAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @Override

    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.r_item_bottom, parent, false));
    }


    @Override

    public void onBindViewHolder(BottomChooseAdapter.ItemHolder holder, int position) {
        holder.tvName.setText(items.get(position));
        // The listener is looked up at click time, so setListener also works after binding; the
        // position passed is the one captured at this bind.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(position);
            }
        });

    }


    @Override

    public int getItemCount() {

        return items.size();

    }

    class ItemHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public ItemHolder(@NonNull View itemView) {

            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
        }

    }

    /**
     * Null until setListener is called; taps are ignored while it is null.
     */
    ItemClickListener mListener;

    public interface ItemClickListener {
        void onClick(int position);
    }

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }
}
