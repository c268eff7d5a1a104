// Stand-in for the ad SDK's AdListener: the callbacks an ad reports to, doing nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() { }
	public void onAdFailedToLoad(int errorCode) { }
	public void onAdLeftApplication() { }
	public void onAdLoaded() { }
	public void onAdOpened() { }
}
