/*
 * Starts the settings screen under Robolectric, prints its optionOne list and orientation, then
 * presses back and reports whether the screen closes.
 */
package com.AlviNor.Baby;

import android.preference.ListPreference;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: does the host's part, as Android would. Starts the real settings screen, prints what
 * it shows and what it asked of the ad service, then presses back and waits for the screen to close.
 * Run with `mvn -q test -Dtest=StartSettings`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartSettings {
	@Test
	public void start() {
		// Sends log lines, the ad stub's among them, to the console.
		ShadowLog.stream = System.out;
		WallpaperSettings screen = Robolectric.setupActivity(WallpaperSettings.class);
		ListPreference list = (ListPreference) screen.findPreference("optionOne");
		System.out.println("List: " + list.getTitle() + " (dialog: " + list.getDialogTitle() + ")");
		// Values are read by the entry's index, so both arrays must match in length.
		for (int i = 0; i < list.getEntries().length; i++) {
			System.out.println("  " + list.getEntries()[i] + " = " + list.getEntryValues()[i]);
		}
		System.out.println("Requested orientation: " + screen.getRequestedOrientation());
		screen.onBackPressed();
		// Back does not close the screen at once; running a second of main-looper work lets the
		// delayed close happen.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		System.out.println("Screen closed: " + screen.isFinishing());
	}
}
