package com.velvano.iplcricketphotosuit.controller.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The background grid's adapter: pictures of one list type, with native-ad rows between them.
 */
public abstract class SuitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public abstract void setListType(int listType);

	public abstract void setNativeAdItemInterval(int interval);

	public abstract void setJerseyItems(int[] items);
}
