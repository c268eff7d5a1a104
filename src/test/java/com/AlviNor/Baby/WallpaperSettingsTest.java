/*
 * Checks the settings screen by its effects: a test may seed the preferences, starts the screen
 * through create and resume, then inspects the optionOne list, the requested orientation, stored
 * values, or the ad stubs' AdService log. Each test gets a fresh application, so preferences and
 * log start empty.
 */
package com.AlviNor.Baby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.preference.ListPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Each test starts the real settings screen under Robolectric, as the program's start does. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperSettingsTest {
	/**
	 * Opens the file the screen writes to, so its stored values are visible here.
	 */
	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	private static ListPreference optionOne(WallpaperSettings screen) {
		return (ListPreference) screen.findPreference("optionOne");
	}

	/**
	 * commit writes synchronously, so the count is stored before setup creates the screen that is
	 * expected to read it.
	 */
	private static ListPreference openWithBrojac(int brojac) {
		prefs().edit().putInt("Brojac", brojac).commit();
		return optionOne(Robolectric.setupActivity(WallpaperSettings.class));
	}

	/**
	 * Turns entries into Strings so assertArrayEquals compares text whatever CharSequence type the
	 * list holds.
	 */
	private static String[] strings(CharSequence[] items) {
		return Arrays.stream(items).map(CharSequence::toString).toArray(String[]::new);
	}

	/**
	 * Keeps only messages under the ad stubs' tag, in logging order.
	 */
	private static List<String> adLog() {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdService")) lines.add(item.msg);
		return lines;
	}

	@Test
	public void openingStoresReklamaAndTitlesTheList() {
		ListPreference list = optionOne(Robolectric.setupActivity(WallpaperSettings.class));
		assertEquals(1, prefs().getInt("Reklama", 0));
		assertEquals("Background", list.getTitle());
		assertEquals("Choose a background", list.getDialogTitle());
	}

	/**
	 * Robolectric's default device is phone-sized, so a portrait lock is expected.
	 */
	@Test
	public void phoneSizedScreenIsLockedToPortrait() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
				Robolectric.setupActivity(WallpaperSettings.class).getRequestedOrientation());
	}

	/**
	 * At mdpi, 800 by 1280 pixels at 160 dpi give a diagonal of about 1509 pixels, or 9.4 inches.
	 */
	@Test
	@Config(qualifiers = "w800dp-h1280dp-mdpi")
	public void screenOfSixInchesOrMoreIsNotLocked() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED,
				Robolectric.setupActivity(WallpaperSettings.class).getRequestedOrientation());
	}

	/**
	 * With no Brojac stored, all ten resource names and values are expected, in order.
	 */
	@Test
	public void defaultBrojacShowsTenEntriesInArrayOrder() {
		ListPreference list = optionOne(Robolectric.setupActivity(WallpaperSettings.class));
		Resources res = RuntimeEnvironment.getApplication().getResources();
		assertArrayEquals(res.getStringArray(R.array.optionOne_names), strings(list.getEntries()));
		assertArrayEquals(res.getStringArray(R.array.optionOne_values), strings(list.getEntryValues()));
	}

	@Test
	public void brojacSixToNineShowsThatManyEntries() {
		// Each pass stores a new count and opens a fresh screen, so each count is checked alone.
		for (int brojac = 6; brojac <= 9; brojac++) {
			ListPreference list = openWithBrojac(brojac);
			assertEquals(brojac, list.getEntries().length);
			assertEquals(brojac, list.getEntryValues().length);
		}
	}

	@Test
	public void brojacAboveTenShowsTheFirstFive() {
		ListPreference list = openWithBrojac(11);
		assertArrayEquals(new String[] {"1", "2", "3", "4", "5"}, strings(list.getEntryValues()));
		assertEquals(5, list.getEntries().length);
	}

	@Test
	public void pickingAnEntryStoresItsValue() {
		WallpaperSettings screen = Robolectric.setupActivity(WallpaperSettings.class);
		// Position 0 of the screen's list is optionOne, so this opens its choice dialog.
		screen.getListView().performItemClick(null, 0, 0);
		ShadowLooper.idleMainLooper();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
		// Position 2 is the third entry, whose value "3" is expected under optionOne once the
		// looper has run.
		ShadowLooper.idleMainLooper();
		assertEquals("3", prefs().getString("optionOne", null));
	}

	@Test
	public void bannerAndInterstitialAreRequestedAndTheLoadedInterstitialShown() {
		Robolectric.setupActivity(WallpaperSettings.class);
		// The load line follows both requests because the stub reports it from a posted task; the
		// screen is expected to show the ad after that.
		assertEquals(Arrays.asList("banner requested",
				"interstitial requested for "
						+ RuntimeEnvironment.getApplication().getString(R.string.adMobInterstitialNum),
				"interstitial loaded", "interstitial shown"), adLog());
	}

	@Test
	public void backClosesTheScreenOnceTheWaitHasRunOut() {
		WallpaperSettings screen = Robolectric.setupActivity(WallpaperSettings.class);
		screen.onBackPressed();
		assertFalse(screen.isFinishing());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertTrue(screen.isFinishing());
		List<String> log = adLog();
		// The last ad line is still the show from opening, so back triggers no further ad.
		assertEquals("interstitial shown", log.get(log.size() - 1));
	}

	@Test
	public void resumeRequestsNothingMoreAndDestroyDestroysTheBanner() {
		ActivityController<WallpaperSettings> controller =
				Robolectric.buildActivity(WallpaperSettings.class).setup();
		// A second resume must not request another interstitial, and destroy must end by
		// destroying the banner.
		controller.pause().resume().pause().stop().destroy();
		List<String> log = adLog();
		assertEquals(1, log.stream().filter(line -> line.startsWith("interstitial requested")).count());
		assertEquals("banner destroyed", log.get(log.size() - 1));
	}
}
