/*
 * Pads each grid item by half the spacing on every side, and by the full spacing on top of the
 * first row.
 */
package com.velvano.iplcricketphotosuit.controller.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {
	private final int spacing;
	private final int spanCount;

	public EqualSpacingItemDecoration(int spacing, int spanCount) {
		this.spacing = spacing;
		this.spanCount = spanCount;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int half = spacing / 2;
		// With spacing 10 and spanCount 2, items 0 and 1 get a top of 10 and later items get 5; an
		// odd spacing of 7 gives halves of 3.
		outRect.set(half, parent.getChildAdapterPosition(view) < spanCount ? spacing : half, half, half);
	}
}
