/*
 * Contract for the background picker screen: show a list of drawable ids, an empty state or a
 * progress bar, expose the toolbar, and report clicks.
 */
package com.velvano.iplcricketphotosuit.suit;

import androidx.appcompat.widget.Toolbar;

import com.velvano.iplcricketphotosuit.view.common.ObservableViewMvc;

public interface SuitView extends ObservableViewMvc<SuitView.Listener> {

    interface Listener {
        void onJerseyItemClicked(int item);
    }

    void bindEmptyItem();
    void bindJerseyItem(int[] item);
    void showProgressBar();
    Toolbar getToolbar();
}
