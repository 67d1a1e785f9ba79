package com.taldano.speech.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter assists the sticky header decoration in creating and binding the
 * header views.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    /**
     * Sentinel header ID. ContactAdapter's character-based IDs are never negative, so they never
     * equal it.
     */
    public static final long NO_HEADER = -1;

    /**
     * @param itemPosition int. Adapter's position of the item for which to get
     *                    the header ID.
     * @return long. The header ID of the item.
     */
    long getHeaderId(int itemPosition);

    /**
     * Creates a new header ViewHolder.
     * @param parent ViewGroup.
     * @return RecyclerView.ViewHolder.
     */
    T onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * Updates the header view to reflect the header ID for the provided
     *               adapter position.
     * @param itemPosition int. Adapter's position of the item for which to
     *                    update the header view.
     */
     void onBindHeaderViewHolder(T viewholder,int itemPosition);
}
