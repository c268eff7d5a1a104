// Stand-in for the ad SDK's AdRequest: an empty request, built the way the SDK builds one.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			// Carries no data, unlike the SDK's request, which holds targeting such as keywords.
			return new AdRequest();
		}
	}
}
