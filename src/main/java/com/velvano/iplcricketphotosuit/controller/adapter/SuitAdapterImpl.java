/*
 * Feeds the background grid. It shows the resource ids from setJerseyItems as picture rows and,
 * when ads are on and the interval is positive, inserts a native ad row after every interval
 * pictures. adsUpTo, getItemCount and getItemViewType all use the same arithmetic, and binding
 * subtracts the ads before a position to reach the picture index. Picture clicks reach this
 * adapter as SuitsItemView's listener and go on to the Listener given at construction.
 */
package com.velvano.iplcricketphotosuit.controller.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velvano.iplcricketphotosuit.controller.ad.AdAdmob;
import com.velvano.iplcricketphotosuit.controller.factory.ViewMvcFactory;
import com.velvano.iplcricketphotosuit.suit.SuitsItemView;

public class SuitAdapterImpl extends SuitAdapter implements SuitsItemView.Listener {

	public interface Listener {
		void onJerseyItemClicked(int item);
	}

	/**
	 * onCreateViewHolder tells ads from pictures by this value alone, so the list type must never
	 * equal it.
	 */
	private static final int VIEW_TYPE_AD = -1;

	private final boolean mShowAds;
	private final Listener mListener;
	private final ViewMvcFactory mViewMvcFactory;
	private int mListType;
	private int mNativeAdItemInterval;
	private int[] mItems = new int[0];

	public SuitAdapterImpl(boolean showAds, Listener listener, ViewMvcFactory viewMvcFactory) {
		mShowAds = showAds;
		mListener = listener;
		mViewMvcFactory = viewMvcFactory;
	}

	@Override
	public void setListType(int listType) {
		mListType = listType;
	}

	@Override
	public void setNativeAdItemInterval(int interval) {
		mNativeAdItemInterval = interval;
	}

	@Override
	public void setJerseyItems(int[] items) {
		mItems = items;
		notifyDataSetChanged();
	}

	// The ad rows up to position: with ads on, one after every nativeAdItemInterval pictures.
	private int adsUpTo(int position) {
		// With interval 6, positions 0 to 5 give 0, 6 to 12 give 1 and 13 gives 2, so rows 6 and
		// 13 are ads.
		return mShowAds && mNativeAdItemInterval > 0 ? (position + 1) / (mNativeAdItemInterval + 1) : 0;
	}

	@Override
	public int getItemCount() {
		// Adds one ad row per full interval of pictures; 7 pictures with interval 6 give 8 rows.
		return mItems.length + (mShowAds && mNativeAdItemInterval > 0 ? mItems.length / mNativeAdItemInterval : 0);
	}

	@Override
	public int getItemViewType(int position) {
		return adsUpTo(position) > adsUpTo(position - 1) ? VIEW_TYPE_AD : mListType;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_AD) {
			Activity activity = (Activity) parent.getContext();
			RelativeLayout container = new RelativeLayout(activity);
			new AdAdmob(activity).loadNativeAd(activity, container);
			return new RecyclerView.ViewHolder(container) {
			};
		}
		SuitsItemView itemView = mViewMvcFactory.getSuitItemView(parent);
		itemView.registerListener(this);
		// The item view is kept as the root's tag so that onBindViewHolder can reach it from the
		// holder.
		itemView.getRootView().setTag(itemView);
		return new RecyclerView.ViewHolder(itemView.getRootView()) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Ad holders carry no SuitsItemView tag and are skipped. At position 7, with one ad before
		// it, picture index 6 is bound.
		if (holder.itemView.getTag() instanceof SuitsItemView)
			((SuitsItemView) holder.itemView.getTag()).bindImage(mItems[position - adsUpTo(position)]);
	}

	@Override
	public void onJerseyItemClicked(int item) {
		mListener.onJerseyItemClicked(item);
	}
}
