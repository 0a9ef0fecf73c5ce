/*
 * Grid cell view that inflates item_my_work, shows a drawable in its preview and tells every
 * registered listener the drawable id when the cell is tapped.
 */
package com.velvano.iplcricketphotosuit.suit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvano.iplcricketphotosuit.R;
import com.velvano.iplcricketphotosuit.view.common.ObservableBaseViewMvc;

public class SuitItemViewImpl extends ObservableBaseViewMvc<SuitsItemView.Listener> implements SuitsItemView {

    private ImageView ivPreview;

    public SuitItemViewImpl(LayoutInflater mInflater, ViewGroup container) {
        setRootView(mInflater.inflate(R.layout.item_my_work, container, false));
        ivPreview = findViewById(R.id.preview);
    }

    /**
     * Shows the drawable of that resource id, and passes the same id back on click.
     */
    @Override
    public void bindImage(final int drawableId) {
            ivPreview.setImageResource(drawableId);

        // Each call replaces the container's earlier listener, so after rebinding a tap reports
        // only the latest id.
        findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onJerseyItemClicked(drawableId);
                }
            }
        });
    }
}
