// Stand-in for the ad SDK's banner: an empty view that logs what the screen asks of it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Extends View, unlike the SDK's AdView, which is a ViewGroup.
 */
public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only logs; nothing is fetched or shown, unlike the SDK, which loads a banner.
	 */
	public void loadAd(AdRequest request) {
		Log.i(InterstitialAd.TAG, "banner requested");
	}

	public void resume() {
		Log.i(InterstitialAd.TAG, "banner resumed");
	}

	public void destroy() {
		Log.i(InterstitialAd.TAG, "banner destroyed");
	}
}
