/*
 * Contract for one picker cell: bind a drawable id and report clicks on it.
 */
package com.velvano.iplcricketphotosuit.suit;

import com.velvano.iplcricketphotosuit.view.common.ObservableViewMvc;

public interface SuitsItemView extends ObservableViewMvc<SuitsItemView.Listener> {
    interface Listener {

        void onJerseyItemClicked(int item);
    }
    void bindImage(int item);
}
