/*
 * Background picker view with three exclusive states: progress, grid and empty. Each of
 * bindEmptyItem, bindJerseyItem and showProgressBar makes exactly one of the three visible and
 * hides the others. The grid's adapter comes from the AdapterFactory with this view as its
 * listener. A cell click therefore reaches onJerseyItemClicked here and is passed on to every
 * registered SuitView listener.
 */
package com.velvano.iplcricketphotosuit.suit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velvano.iplcricketphotosuit.R;
import com.velvano.iplcricketphotosuit.controller.adapter.EqualSpacingItemDecoration;
import com.velvano.iplcricketphotosuit.controller.adapter.SuitAdapter;
import com.velvano.iplcricketphotosuit.controller.adapter.SuitAdapterImpl;
import com.velvano.iplcricketphotosuit.controller.factory.AdapterFactory;
import com.velvano.iplcricketphotosuit.controller.factory.ViewMvcFactory;
import com.velvano.iplcricketphotosuit.view.common.ObservableBaseViewMvc;

public class SuitsViewImpl extends ObservableBaseViewMvc<SuitView.Listener> implements SuitView, SuitAdapterImpl.Listener {

    private RecyclerView mListMyWorks;
    private ViewGroup emptyContainer;
    private ProgressBar mProgressBar;

    private SuitAdapter mMyWorksAdapter;

    public SuitsViewImpl(LayoutInflater mInflater, ViewGroup container, AdapterFactory adapterFactory, ViewMvcFactory viewMvcFactory) {
        setRootView(mInflater.inflate(R.layout.activity_my_work, container, false));
        mListMyWorks = findViewById(R.id.listMyWorks);
        emptyContainer = findViewById(R.id.emptyContainer);
        mProgressBar = findViewById(R.id.adProgress);

        mMyWorksAdapter = adapterFactory.getSuitAdapter(true, this, viewMvcFactory);
        mMyWorksAdapter.setListType(333);
        mMyWorksAdapter.setNativeAdItemInterval(6);

        // Equal spacing of 12 around the cells of the 2 columns.
        mListMyWorks.addItemDecoration(new EqualSpacingItemDecoration(12, 2));
        // The span count 2 matches the column count given to the decoration; change both together.
        mListMyWorks.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size, so
        // it can skip a relayout when items change.
        mListMyWorks.setHasFixedSize(true);

        mListMyWorks.setAdapter(mMyWorksAdapter);
    }

    @Override
    public void bindEmptyItem() {
        mProgressBar.setVisibility(View.GONE);
        mListMyWorks.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindJerseyItem(int[] item) {
        mProgressBar.setVisibility(View.GONE);
        mListMyWorks.setVisibility(View.VISIBLE);
        emptyContainer.setVisibility(View.GONE);
        // The grid is made visible before the items are set, so an empty array shows an empty
        // grid, not the empty container.
        mMyWorksAdapter.setJerseyItems(item);
    }

    @Override
    public Toolbar getToolbar() {
        // Looks up the toolbar on each call; nothing is cached.
        return findViewById(R.id.toolbar);
    }

    @Override
    public void onJerseyItemClicked(int item) {
        for (SuitView.Listener listener : getListeners()) {
            listener.onJerseyItemClicked(item);
        }
    }

    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
        mListMyWorks.setVisibility(View.GONE);
        emptyContainer.setVisibility(View.GONE);
    }
}
