/*
 * Names one preferences file; the tests read the screen's stored values through it.
 */
package com.AlviNor.Baby;

/**
 * Holds the name of the file that the wallpaper's settings are stored in.
 */
public class WallpaperActivity {
	public static final String SHARED_PREFS_NAME = "babywallpapersettings";
}
