/*
 * Lists contacts wrapped in CNPinyin, showing each name in a row and supplying sticky-header ids,
 * views and labels through StickyHeaderAdapter. Both the header id and the header text come from
 * the item's first character, so neighbouring items with the same first character share one
 * header. Row taps pass the wrapped Contact to an ItemClickListener.
 */
package com.taldano.speech.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.R;
import com.taldano.speech.bean.Contact;
import com.taldano.speech.utils.cn.CNPinyin;

import java.util.List;

/**
 * Sticky Header
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder> implements StickyHeaderAdapter<ContactAdapter.HeaderHolder> {
    /**
     * The caller's list, neither copied nor sorted here, so the grouping follows the order the
     * caller supplies.
     */
    private final List<CNPinyin<Contact>> cnPinyinList;
    private ItemClickListener mItemClickListener;

    public ContactAdapter(List<CNPinyin<Contact>> list) {
        this.cnPinyinList = list;
    }

    @Override
    public int getItemCount() {
        return cnPinyinList.size();
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_audio_trans_item_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        Contact contact = cnPinyinList.get(position).data;
        holder.tv_name.setText(contact.name);
        // The click listener is attached only if one was already set at this bind; setting it
        // later affects only rows bound afterwards.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(contact);
                }
            });
        }


    }

    @Override
    public long getHeaderId(int position) {
        // The first character, widened to long, is the group id; two entries that start with the
        // same character return the same id and fall under one header.
        return cnPinyinList.get(position).getFirstChar();
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        // The header label is that same first character as text, so the label always matches the
        // grouping id.
        viewholder.tv_header.setText(String.valueOf(cnPinyinList.get(position).getFirstChar()));
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header, parent, false));
    }

    public class ContactHolder extends RecyclerView.ViewHolder {
        public final TextView tv_name;
        public final ImageView ivType;

        public ContactHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            ivType = itemView.findViewById(R.id.ivType);
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView tv_header;

        public HeaderHolder(View itemView) {
            super(itemView);
            tv_header = itemView.findViewById(R.id.tv_header);
        }

    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Receives the Contact of the tapped row rather than its position.
     */
    public interface ItemClickListener {
        void onItemClick(Contact contact);
    }

}
