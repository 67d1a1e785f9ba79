/*
 * Reserves a gap above the first item of each header group and draws that group's header into the
 * gap. The header of the topmost visible item stays pinned at the top until the next group's
 * header pushes it up. Consecutive positions with equal adapter header ids form one group.
 * getItemOffsets and onDrawOver share headers that getHeader builds once per id.
 */
package com.taldano.speech.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldano.speech.adapter.StickyHeaderAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 分组吸顶头：每组第一项上方留出头部高度并绘制头部，列表顶部的头部固定，下一组的头部到来时被顶出
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Headers keyed by header id and measured once. Each is bound with the first position
     * requested for its id and is never rebound while this decoration lives.
     */
    private final Map<Long, RecyclerView.ViewHolder> mHeaderCache = new HashMap<>();
    @SuppressWarnings("rawtypes")
    private final StickyHeaderAdapter mAdapter;

    @SuppressWarnings("rawtypes")
    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int headerHeight = 0;
        if (position != RecyclerView.NO_POSITION && hasHeader(position) && showHeaderAboveItem(position)) {
            headerHeight = getHeader(parent, position).itemView.getHeight();
        }
        outRect.set(0, headerHeight, 0, 0);
    }

    private boolean showHeaderAboveItem(int position) {
        // A group starts at position 0, or wherever the id differs from the previous position's
        // id.
        return position == 0 || mAdapter.getHeaderId(position - 1) != mAdapter.getHeaderId(position);
    }

    private boolean hasHeader(int position) {
        return mAdapter.getHeaderId(position) != StickyHeaderAdapter.NO_HEADER;
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long key = mAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaderCache.get(key);
        if (holder != null) {
            return holder;
        }
        holder = mAdapter.onCreateHeaderViewHolder(parent);
        View header = holder.itemView;
        mAdapter.onBindHeaderViewHolder(holder, position);
        // Width is exact at the parent width less horizontal padding (match_parent when there are
        // no layout params). Height is unbounded, so wrap_content gets its natural size.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
                lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height);
        header.measure(childWidth, childHeight);
        // Laying out at 0,0 gives the header a height for getItemOffsets and a size for draw.
        // onDrawOver places it by translating the canvas.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        mHeaderCache.put(key, holder);
        return holder;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        long previousHeaderId = -1;
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int adapterPos = parent.getChildAdapterPosition(child);
            if (adapterPos == RecyclerView.NO_POSITION || !hasHeader(adapterPos)) {
                continue;
            }
            long headerId = mAdapter.getHeaderId(adapterPos);
            // A header is drawn only when the id changes from the previous visible child with a
            // header, so each visible group draws its header once.
            if (headerId != previousHeaderId) {
                previousHeaderId = headerId;
                View header = getHeader(parent, adapterPos).itemView;
                c.save();
                int left = child.getLeft();
                int top = getHeaderTop(parent, child, header, adapterPos, layoutPos);
                c.translate(left, top);
                header.draw(c);
                c.restore();
            }
        }
    }

    private int getHeaderTop(RecyclerView parent, View child, View header, int adapterPos, int layoutPos) {
        int headerHeight = header.getHeight();
        // By default the header fills the gap reserved just above its child.
        int top = (int) child.getY() - headerHeight;
        if (layoutPos == 0) {
            long currentId = mAdapter.getHeaderId(adapterPos);
            // 下一组的头部把当前吸顶头部向上推出
            for (int i = 1; i < parent.getChildCount(); i++) {
                View next = parent.getChildAt(i);
                int nextPos = parent.getChildAdapterPosition(next);
                if (nextPos != RecyclerView.NO_POSITION && mAdapter.getHeaderId(nextPos) != currentId) {
                    // Example: header 40 px, next group's header 40 px, next child at Y 60. The
                    // offset is 60 - 80 = -20, so this header spans -20 to 20 and meets the next
                    // header.
                    int offset = (int) next.getY() - (headerHeight + getHeader(parent, nextPos).itemView.getHeight());
                    if (offset < 0) {
                        return offset;
                    }
                    break;
                }
            }
            // Otherwise the top header is pinned at 0 instead of scrolling off with its item.
            top = Math.max(0, top);
        }
        return top;
    }
}
