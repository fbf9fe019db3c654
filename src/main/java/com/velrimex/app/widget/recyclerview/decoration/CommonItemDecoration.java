/*
 * getItemOffsets reserves height pixels under each item, and onDraw paints a rectangle into that
 * gap. The rectangle is inset by the RecyclerView's padding plus the left and right margins. Both
 * methods use hasDivider, so the skipped position gets neither the space nor the line.
 */
package com.velrimex.app.widget.recyclerview.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Draws a coloured divider line under each item, optionally skipping one adapter position. */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;
    private final int marginLeft;
    private final int marginRight;
    private final int noDividerPosition;

    public CommonItemDecoration(Context context, int color, int height, int marginLeft,
                                int marginRight, int noDividerPosition) {
        paint.setColor(color);
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.noDividerPosition = noDividerPosition;
    }

    private boolean hasDivider(int position) {
        // A value of -1 turns skipping off. It also means items reporting NO_POSITION (-1), such
        // as ones being removed, still keep their divider.
        return noDividerPosition == -1 || position != noDividerPosition;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child))) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the bottom margin and translationY keeps the line directly under the item
            // while it is offset or animating.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            // Example: an item ending at y 200 with a height of 2 gets a bar from y 200 to 202.
            c.drawRect(left, top, right, top + height, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
