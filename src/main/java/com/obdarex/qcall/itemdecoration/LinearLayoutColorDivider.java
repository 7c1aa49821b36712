/*
 * Reserves a gap after each item except the last in getItemOffsets, and paints a bar of one color
 * in onDraw. Both methods skip the item whose adapter position equals state.getItemCount() - 1.
 * Both branch on the same orientation and use the same size.
 */
package com.obdarex.qcall.itemdecoration;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纯色分割线。orientation 指分割线本身的方向：HORIZONTAL（0）为横线，画在竖直列表的每项下方；
 * VERTICAL（1）为竖线，画在水平列表的每项右侧。最后一项后不画。
 */
public class LinearLayoutColorDivider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int size;
    private final int orientation;

    public LinearLayoutColorDivider(Resources resources, @ColorRes int color, @DimenRes int size, int orientation) {
        paint.setColor(resources.getColor(color));
        // Converted once to whole pixels, so the offsets and the drawn bars use the same integer
        // size.
        this.size = resources.getDimensionPixelSize(size);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // getChildAdapterPosition gives -1 for a view being removed. That matches the last-item
        // test only when the item count is 0.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Bottom offset only. With a size of 2px, every row except the last gets 2px of space
            // below it.
            outRect.set(0, 0, 0, size);
        } else {
            // Right offset, used for horizontal lists.
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Visits only the attached children, so items off screen are not drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // For example, a child bottom of 100 with a bottom margin of 8 and a size of 2
                // gives a bar from y 108 to 110 across the padded width.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            } else {
                // Same rule along the x axis, with the bar spanning the padded height.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
