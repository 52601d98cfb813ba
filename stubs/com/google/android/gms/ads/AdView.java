// Stand-in for the ad SDK's AdView, which is an ad service and not rebuilt: a plain, empty View
// that the layouts place. No ad is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here; the SDK's real AdView starts loading an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
