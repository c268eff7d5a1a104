// Stand-in for the ad SDK's interstitial: a requested ad is reported loaded later on the main
// looper, and showing it uses it up. Each call logs what was asked under one tag.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	static final String TAG = "AdService";
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	/**
	 * The context is ignored, unlike the SDK's.
	 */
	public InterstitialAd(Context context) { }

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.i(TAG, "interstitial requested for " + adUnitId);
		// Loading always succeeds on a later main-looper turn and onAdFailedToLoad is never
		// called, unlike the SDK, which loads over the network and may fail.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = true;
				Log.i(TAG, "interstitial loaded");
				if (listener != null) listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		// Nothing is displayed and onAdOpened or onAdClosed is never called, unlike the SDK, whose
		// show opens a full-screen ad.
		Log.i(TAG, loaded ? "interstitial shown" : "interstitial not loaded, not shown");
		loaded = false;
	}
}
