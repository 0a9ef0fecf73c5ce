package com.velvano.iplcricketphotosuit.suit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velvano.iplcricketphotosuit.R;
import com.velvano.iplcricketphotosuit.view.common.ObservableBaseViewMvc;

/**
 * Grid cell view that shows a background drawable and reports clicks with its resource id.
 */
public class SuitItemViewImpl extends ObservableBaseViewMvc<SuitsItemView.Listener> implements SuitsItemView {

    private ImageView ivPreview;

    public SuitItemViewImpl(LayoutInflater mInflater, ViewGroup container) {
        setRootView(mInflater.inflate(R.layout.item_my_work, container, false));
        ivPreview = findViewById(R.id.preview);
    }

    /**
     * imagePath is a drawable resource id, not a file path. The same id is passed back on click.
     */
    @Override
    public void bindImage(final int imagePath) {
            ivPreview.setImageResource(imagePath);

        findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Listener listener : getListeners()) {
                    listener.onJerseyItemClicked(imagePath);
                }
            }
        });
    }
}
