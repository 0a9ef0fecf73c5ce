/*
 * Contract between the share screen view and its controller: package-name constants, with ALL
 * standing for no specific app, plus image binding and share and delete click callbacks.
 */
package com.velvano.iplcricketphotosuit.share;

import com.velvano.iplcricketphotosuit.view.common.ObservableViewMvc;

public interface ShareView extends ObservableViewMvc<ShareView.Listener> {
    String FB = "com.facebook.katana";
    String INSTA = "com.instagram.android";
    String WHATS_APP = "com.whatsapp";
    String ALL = "all";

    void bindImage(String imageLocation, boolean fromMyWorks);

    void onDestroy();

    interface Listener {
        void onImageShare(String pkg);
        void onImageDeleteMenuClicked(String imagelocation);
    }
}
