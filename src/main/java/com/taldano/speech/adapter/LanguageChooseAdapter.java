/*
 * Lists TranslateBean names in r_item_language rows and reports the tapped position to an optional
 * ItemClickListener. The caller maps that position back to its own list.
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
import com.taldano.speech.bean.TranslateBean;

import java.util.List;

public class LanguageChooseAdapter extends RecyclerView.Adapter<LanguageChooseAdapter.ItemHolder> {
    /**
     * Kept by reference; the position passed to the listener indexes this same list.
     */
    List<TranslateBean> languages;
    private Context context;


    public LanguageChooseAdapter(List<TranslateBean> languages, Context context) {
        this.languages = languages;
        this.context = context;
    }


    @Override

    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.r_item_language, parent, false));
    }


    @Override

    public void onBindViewHolder(LanguageChooseAdapter.ItemHolder holder, int position) {
        holder.tvName.setText(languages.get(position).getName());
        // The listener is read at click time, so taps before setListener do nothing, and a
        // listener set later works without rebinding.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(position);
            }
        });

    }


    @Override

    public int getItemCount() {

        return languages.size();

    }

    /**
     * Finds tv_name once per holder, so each bind only sets text.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public ItemHolder(@NonNull View itemView) {

            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
        }

    }

    ItemClickListener mListener;

    public interface ItemClickListener {
        void onClick(int position);
    }

    public void setListener(ItemClickListener listener) {
        this.mListener = listener;
    }
}
