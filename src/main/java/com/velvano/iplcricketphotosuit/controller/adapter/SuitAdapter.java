/*
 * Declares the grid adapter's setters: the view type for picture rows, the number of pictures
 * between ad rows, and the picture resource ids.
 */
package com.velvano.iplcricketphotosuit.controller.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SuitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public abstract void setListType(int listType);

	public abstract void setNativeAdItemInterval(int interval);

	public abstract void setJerseyItems(int[] items);
}
