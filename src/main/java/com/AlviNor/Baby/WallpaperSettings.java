/*
 * Shows the live wallpaper's settings screen from R.xml.wp_settings, backed by the shared
 * preferences file named WallpaperActivity.SHARED_PREFS_NAME, and shows ads around it. onCreate
 * locks small screens to portrait, reads the stored counters, loads a banner and an interstitial,
 * and sizes the "optionOne" list from the "Brojac" value. The interstitial's listener shows it as
 * soon as it loads. onBackPressed tries to show it once more before closing. onDestroy unregisters
 * the preference listener and releases the banner.
 */
package com.AlviNor.Baby;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Listens for preference changes, but the callback does nothing, so registering it has no effect
 * on behavior.
 */
public class WallpaperSettings extends PreferenceActivity implements
OnSharedPreferenceChangeListener
{	
	public boolean ShowBg;
	AdView adView;
	InterstitialAd interstitial;
	boolean showInterstitialOnEnterSettings = true;
	/**
	 * Read from the "Reklama" key (default 1) in onCreate and written back to the same key
	 * unchanged.
	 */
	public int TrecaReklama;
	/**
	 * Read from the "Brojac" key (default 5). It chooses how many leading entries of the optionOne
	 * arrays the list offers.
	 */
	int brojac;
	/**
	 * Holds the "Selektovano" flag (default false), refreshed in onCreate and again on back press.
	 */
	public boolean izabrano;
	
    /**
     * Closes the screen, showing the interstitial first when possible. If it is already loaded, it
     * is shown and the activity finishes at once. If it is still loading, a one-second timer
     * waits, shows it if it became ready, and then finishes either way. With no interstitial
     * object, the activity just finishes.
     */
    @Override
    public void onBackPressed() {
		final SharedPreferences prefs = getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME,Context.MODE_PRIVATE);
		izabrano = prefs.getBoolean("Selektovano", false);
		Editor editor = getPreferenceManager().getSharedPreferences().edit();
		editor.apply();
	    if(interstitial!=null){
	  	  	if(interstitial.isLoaded()){
	  	  		 interstitial.show(); 
	  	  		 finish();
	  	  	}else{
	  	  		// give the interstitial a moment to load before closing
	  	  		new CountDownTimer(1000, 500) {
	
		       	     // Ticks fire every 500 ms but need no work; only the final callback matters.
		       	     public void onTick(long millisUntilFinished) {
		       	     }
		
		       	     public void onFinish() {
		       	    	
		       	    	// The interstitial may still not be ready after the wait, so finish() runs
		       	    	// whether or not an ad was shown.
		       	    	if(interstitial!=null){
		       	    		if(interstitial.isLoaded()){
			       	    		interstitial.show();
			       	    	}
		       	    	}
			       	    finish();
		       	     }
	       		}.start();
	  	  	}
	    }else{
	    	finish();
	    }
    }

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baner);
		
		// Works out the physical diagonal in inches from pixels and dpi. For example, 1080x1920 at
		// 480 dpi gives 2.25 by 4 inches. The diagonal is then sqrt(5.0625 + 16), about 4.59,
		// which is under 6, so the screen is locked to portrait.
		DisplayMetrics dm = getBaseContext().getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		int dens = dm.densityDpi;

		double wi = (double)width/dens;
		double hi = (double)height/dens;
		double x = Math.pow(wi,2);
		double y = Math.pow(hi,2);
		double screenInches = Math.sqrt(x+y);
		
		// lock screens with a diagonal under 6 inches to portrait
		if (screenInches < 6){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// Loads izabrano, brojac and TrecaReklama from the same file that the preference screen
		// uses below.
		final SharedPreferences prefs = getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME,Context.MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(WallpaperSettings.this);
		izabrano = prefs.getBoolean("Selektovano", false);
		brojac = prefs.getInt("Brojac", 5);
		TrecaReklama = prefs.getInt("Reklama", 1);
		
		// The file name must be set before addPreferencesFromResource so that the inflated
		// preferences read and write that file rather than the default one.
		getPreferenceManager().setSharedPreferencesName(WallpaperActivity.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wp_settings);
		
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);			
		
		adView = findViewById(R.id.adView1);
		// The banner request is sent only when Play services report SUCCESS, whereas the
		// interstitial below is created and requested regardless.
		int isGPServiceAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
		if ( isGPServiceAvailable == ConnectionResult.SUCCESS ) {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		// Create an ad.
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(getString(R.string.adMobInterstitialNum));
	    // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // Begin loading your interstitial.
	    interstitial.loadAd(adRequest);
	    
	    if(showInterstitialOnEnterSettings)	{
	    	// Showing the ad from onAdLoaded makes it appear as soon as loading completes on
	    	// entry, since it is rarely ready right after loadAd.
	    	interstitial.setAdListener(new AdListener() 
		    { 
			@Override
			public void onAdClosed() { }
			@Override
			public void onAdFailedToLoad(int errorCode) { }
			@Override
			public void onAdLeftApplication() { }
			@Override
			public void onAdLoaded() { 
				interstitial.show(); 
			}
			@Override
			public void onAdOpened() { }
			});
	   }
	    
	    // This covers the case where the interstitial is already loaded at this point, so it is
	    // shown immediately.
	    if (interstitial.isLoaded()) {
	        interstitial.show();
	    }
		
		
		// Sets up a baseline list with the first five names and values. The array resources must
		// hold at least five items each, or the indexing throws.
		String[] baseNames = getResources().getStringArray(R.array.optionOne_names);
		String[] baseValues = getResources().getStringArray(R.array.optionOne_values);
		String baseName1 = baseNames[0];
		String baseName2 = baseNames[1];
		String baseName3 = baseNames[2];
		String baseName4 = baseNames[3];
		String baseName5 = baseNames[4];
		String baseValue1 = baseValues[0];
		String baseValue2 = baseValues[1];
		String baseValue3 = baseValues[2];
		String baseValue4 = baseValues[3];
		String baseValue5 = baseValues[4];
		
		ListPreference baseList = (ListPreference) findPreference("optionOne");
		baseList.setEntries(new CharSequence[]{baseName1, baseName2, baseName3, baseName4, baseName5});
		baseList.setEntryValues(new CharSequence[]{baseValue1, baseValue2, baseValue3, baseValue4, baseValue5});
		baseList.setTitle(getResources().getString(R.string.optionOneTitle));
		baseList.setDialogTitle(getResources().getString(R.string.optionOneTitleAddBg));

		// Writes TrecaReklama back under "Reklama". Since it was just read with default 1, this
		// stores 1 when the key was absent.
		final Editor editor = prefs.edit(); 
		editor.putInt("Reklama",TrecaReklama); 
		editor.commit(); 
		editor.apply();
		// Rebuilds the optionOne list from the first brojac entries for 6 through 9. The last
		// branch catches every other value up to 10, including the default 5, and takes ten
		// entries. For example, brojac 7 offers seven names and values, while brojac 5 offers ten.
		// Values above 10 keep the five-entry baseline. Each branch needs the arrays to hold at
		// least as many items as it reads.
		if(brojac==6){	
			String[] names = getResources().getStringArray(R.array.optionOne_names);
			String[] values = getResources().getStringArray(R.array.optionOne_values);
			
			String name1 = names[0];
			String name2 = names[1];
			String name3 = names[2];
			String name4 = names[3];
			String name5 = names[4];
			String name6 = names[5];

			String value1 = values[0];
			String value2 = values[1];
			String value3 = values[2];
			String value4 = values[3];
			String value5 = values[4];
			String value6 = values[5];
			
			ListPreference list = (ListPreference) findPreference("optionOne");
			list.setEntries(new CharSequence[]{name1, name2, name3, name4, name5, name6});
			list.setEntryValues(new CharSequence[]{value1, value2, value3, value4, value5, value6});
			list.setTitle(getResources().getString(R.string.optionOneTitle));		
			list.setDialogTitle(getResources().getString(R.string.optionOneTitleAddBg));
		}else if(brojac==7){	
			String[] names = getResources().getStringArray(R.array.optionOne_names);
			String[] values = getResources().getStringArray(R.array.optionOne_values);
			
			String name1 = names[0];
			String name2 = names[1];
			String name3 = names[2];
			String name4 = names[3];
			String name5 = names[4];
			String name6 = names[5];
			String name7 = names[6];

			String value1 = values[0];
			String value2 = values[1];
			String value3 = values[2];
			String value4 = values[3];
			String value5 = values[4];
			String value6 = values[5];
			String value7 = values[6];
			
			ListPreference list = (ListPreference) findPreference("optionOne");
			list.setEntries(new CharSequence[]{name1, name2, name3, name4, name5, name6, name7});
			list.setEntryValues(new CharSequence[]{value1, value2, value3, value4, value5, value6, value7});
			list.setTitle(getResources().getString(R.string.optionOneTitle));		
			list.setDialogTitle(getResources().getString(R.string.optionOneTitleAddBg));
		}else if(brojac==8){	
			String[] names = getResources().getStringArray(R.array.optionOne_names);
			String[] values = getResources().getStringArray(R.array.optionOne_values);
			
			String name1 = names[0];
			String name2 = names[1];
			String name3 = names[2];
			String name4 = names[3];
			String name5 = names[4];
			String name6 = names[5];
			String name7 = names[6];
			String name8 = names[7];

			String value1 = values[0];
			String value2 = values[1];
			String value3 = values[2];
			String value4 = values[3];
			String value5 = values[4];
			String value6 = values[5];
			String value7 = values[6];
			String value8 = values[7];
			
			ListPreference list = (ListPreference) findPreference("optionOne");
			list.setEntries(new CharSequence[]{name1, name2, name3, name4, name5, name6, name7, name8});
			list.setEntryValues(new CharSequence[]{value1, value2, value3, value4, value5, value6, value7, value8});
			list.setTitle(getResources().getString(R.string.optionOneTitle));		
			list.setDialogTitle(getResources().getString(R.string.optionOneTitleAddBg));
		}else if(brojac==9){	
			String[] names = getResources().getStringArray(R.array.optionOne_names);
			String[] values = getResources().getStringArray(R.array.optionOne_values);
			
			String name1 = names[0];
			String name2 = names[1];
			String name3 = names[2];
			String name4 = names[3];
			String name5 = names[4];
			String name6 = names[5];
			String name7 = names[6];
			String name8 = names[7];
			String name9 = names[8];

			String value1 = values[0];
			String value2 = values[1];
			String value3 = values[2];
			String value4 = values[3];
			String value5 = values[4];
			String value6 = values[5];
			String value7 = values[6];
			String value8 = values[7];
			String value9 = values[8];
			
			ListPreference list = (ListPreference) findPreference("optionOne");
			list.setEntries(new CharSequence[]{name1, name2, name3, name4, name5, name6, name7, name8, name9});
			list.setEntryValues(new CharSequence[]{value1, value2, value3, value4, value5, value6, value7, value8, value9});
			list.setTitle(getResources().getString(R.string.optionOneTitle));		
			list.setDialogTitle(getResources().getString(R.string.optionOneTitleAddBg));
		}else if(brojac<=10){	
			String[] names = getResources().getStringArray(R.array.optionOne_names);
			String[] values = getResources().getStringArray(R.array.optionOne_values);
			
			String name1 = names[0];
			String name2 = names[1];
			String name3 = names[2];
			String name4 = names[3];
			String name5 = names[4];
			String name6 = names[5];
			String name7 = names[6];
			String name8 = names[7];
			String name9 = names[8];
			String name10 = names[9];

			String value1 = values[0];
			String value2 = values[1];
			String value3 = values[2];
			String value4 = values[3];
			String value5 = values[4];
			String value6 = values[5];
			String value7 = values[6];
			String value8 = values[7];
			String value9 = values[8];
			String value10 = values[9];
			
			ListPreference list = (ListPreference) findPreference("optionOne");
			list.setEntries(new CharSequence[]{name1, name2, name3, name4, name5, name6, name7, name8, name9, name10});
			list.setEntryValues(new CharSequence[]{value1, value2, value3, value4, value5, value6, value7, value8, value9, value10});
			list.setTitle(getResources().getString(R.string.optionOneTitle));		
			list.setDialogTitle(getResources().getString(R.string.optionOneTitleAddBg));
		}
	} 
	
	
	/**
	 * Registered in onCreate but performs no action on any key change.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key)	{	
	}
	
	@Override
	protected void onDestroy() {
		// Stops callbacks on the preference manager's store before the activity goes away.
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);			
		super.onDestroy();
	    
		// Releases the banner's resources; adView can be null if R.layout.baner lacks
		// R.id.adView1.
		if (adView != null) {
		  adView.destroy();
		}
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    // Runs only when showInterstitialOnEnterSettings is false. It resumes the banner and
	    // requests a new interstitial if none is loaded, so that a later back press has an ad to
	    // show.
	    if(!showInterstitialOnEnterSettings){    	
		    if (adView != null)
		      adView.resume();
	    
		    // Reload the interstitial ad if it is not loaded.
		    if (interstitial != null)
		    	if(!interstitial.isLoaded()){
		    		AdRequest adRequest = new AdRequest.Builder().build();
		    		interstitial.loadAd(adRequest);
		    	}
	    }
	}
}
