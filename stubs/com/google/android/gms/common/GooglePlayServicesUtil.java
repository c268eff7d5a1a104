// Stand-in for Play services' availability check: this stand-in's device has Play services.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {
	public static int isGooglePlayServicesAvailable(Context context) {
		// Always success, unlike Play services, which checks the device and may return an error
		// code.
		return ConnectionResult.SUCCESS;
	}
}
