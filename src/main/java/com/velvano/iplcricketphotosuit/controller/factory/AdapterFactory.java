/*
 * Builds the grid adapter as a SuitAdapterImpl behind the SuitAdapter type, passing on the ad
 * switch, click listener and view factory.
 */
package com.velvano.iplcricketphotosuit.controller.factory;

import com.velvano.iplcricketphotosuit.controller.adapter.*;

public class AdapterFactory {
	public SuitAdapter getSuitAdapter(boolean showAds, SuitAdapterImpl.Listener listener, ViewMvcFactory viewMvcFactory) {
		return new SuitAdapterImpl(showAds, listener, viewMvcFactory);
	}
}
