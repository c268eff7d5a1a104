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
 * This settings screen is stored in WallpaperActivity.SHARED_PREFS_NAME and hosts a banner ad and
 * an interstitial ad.
 */
public class WallpaperSettings extends PreferenceActivity implements
OnSharedPreferenceChangeListener
{	
	public boolean ShowBg;
	AdView adView;
	InterstitialAd interstitial;
	boolean showInterstitialOnEnterSettings = true;
	public int TrecaReklama;
	int brojac;
	public boolean izabrano;
	
    /**
     * Leaving the screen shows the interstitial if one is ready, then closes. If it is not ready,
     * closing waits about one second for it to load.
     */
    @Override
    public void onBackPressed() {
		final SharedPreferences prefs = getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME,Context.MODE_PRIVATE);
		izabrano = prefs.getBoolean("Selektovano", false);
		Editor Detail = getPreferenceManager().getSharedPreferences().edit();
		Detail.apply();
	    if(interstitial!=null){
	  	  	if(interstitial.isLoaded()){
	  	  		 interstitial.show(); 
	  	  		 finish();
	  	  	}else{
	  	  		// give the interstitial a moment to load before closing
	  	  		new CountDownTimer(1000, 500) {
	
		       	     public void onTick(long millisUntilFinished) {
		       	     }
		
		       	     // The ad may have loaded or been cleared during the wait, so it is checked
		       	     // again. finish() runs either way, so the screen always closes.
		       	     public void onFinish() {
		       	    	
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
		
		DisplayMetrics dm = new DisplayMetrics();
		dm = getBaseContext().getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		int dens = dm.densityDpi;

		// Width and height are converted to inches and the diagonal is taken by Pythagoras. For
		// example, 1080x1920 at 480 dpi gives 2.25 by 4 inches, a diagonal of about 4.59, so that
		// screen is locked to portrait.
		double wi = (double)width/(double)dens;
		double hi = (double)height/(double)dens;
		double x = Math.pow(wi,2);
		double y = Math.pow(hi,2);
		double screenInches = Math.sqrt(x+y);
		
		// lock screens with a diagonal under 6 inches to portrait
		if (screenInches < 6){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		final SharedPreferences prefs = getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME,Context.MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(WallpaperSettings.this);
		izabrano = prefs.getBoolean("Selektovano", false);
		brojac = prefs.getInt("Brojac", 5);
		TrecaReklama = prefs.getInt("Reklama", 1);
		
		// This must run before addPreferencesFromResource, so the inflated preferences read and
		// write the same file that the listener and the counters above use.
		getPreferenceManager().setSharedPreferencesName(WallpaperActivity.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.wp_settings);
		
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);			
		
		adView = (AdView)this.findViewById(R.id.adView1);
		// Only the banner request depends on Play services reporting SUCCESS. The interstitial
		// below is loaded either way.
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
	    
	    // The listener shows the interstitial as soon as it finishes loading, so it appears while
	    // the user is on this screen.
	    if(showInterstitialOnEnterSettings)	{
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
	    
	    // This shows the interstitial right away only if it has already loaded at this point.
	    if (interstitial.isLoaded()) {
	        interstitial.show();
	    }
		
		
		// These five entries are the baseline list, and the brojac branches below may replace it.
		// Both arrays need at least five items, and the names and values must stay in the same
		// order.
		String[] tp1 = getResources().getStringArray(R.array.optionOne_names);
		String[] tp2 = getResources().getStringArray(R.array.optionOne_values);
		String st1 = tp1[0];
		String st2 = tp1[1];
		String st3 = tp1[2];
		String st4 = tp1[3];
		String st5 = tp1[4];
		String sta1 = tp2[0];
		String sta2 = tp2[1];
		String sta3 = tp2[2];
		String sta4 = tp2[3];
		String sta5 = tp2[4];
		
		ListPreference ListaGTPS;
		
		ListaGTPS = (ListPreference) findPreference("optionOne");
		ListaGTPS.setEntries(new CharSequence[]{st1, st2, st3, st4, st5});
		ListaGTPS.setEntryValues(new CharSequence[]{sta1, sta2, sta3, sta4, sta5});
		ListaGTPS.setTitle(getResources().getString(R.string.optionOneTitle));
		ListaGTPS.setDialogTitle(getResources().getString(R.string.optionOneTitleAddBg));

		// This writes Reklama back, so the default 1 is stored on the first run.
		final Editor Detail = prefs.edit(); 
		Detail.putInt("Reklama",TrecaReklama); 
		Detail.commit(); 
		Detail.apply();
		// brojac picks how many optionOne entries are shown. Values 6 to 9 show exactly that many.
		// Any other value of 10 or less, including the default 5, takes the ten-entry branch.
		// Above 10, the five entries set earlier stay. Each branch indexes both arrays directly,
		// so they must hold at least that many items.
		if(brojac==6){	
			String[] tppp1 = getResources().getStringArray(R.array.optionOne_names);
			String[] tppp2 = getResources().getStringArray(R.array.optionOne_values);
			
			String sst1 = tppp1[0];
			String sst2 = tppp1[1];
			String sst3 = tppp1[2];
			String sst4 = tppp1[3];
			String sst5 = tppp1[4];
			String sst6 = tppp1[5];

			String ssta1 = tppp2[0];
			String ssta2 = tppp2[1];
			String ssta3 = tppp2[2];
			String ssta4 = tppp2[3];
			String ssta5 = tppp2[4];
			String ssta6 = tppp2[5];
			
			ListPreference GTPS;
			
			GTPS = (ListPreference) findPreference("optionOne");
			GTPS.setEntries(new CharSequence[]{sst1, sst2, sst3, sst4, sst5, sst6});
			GTPS.setEntryValues(new CharSequence[]{ssta1, ssta2, ssta3, ssta4, ssta5, ssta6});
			GTPS.setTitle(getResources().getString(R.string.optionOneTitle));		
			GTPS.setDialogTitle(getResources().getString(R.string.optionOneTitleAddBg));
		}else if(brojac==7){	
			String[] tppp1 = getResources().getStringArray(R.array.optionOne_names);
			String[] tppp2 = getResources().getStringArray(R.array.optionOne_values);
			
			String sst1 = tppp1[0];
			String sst2 = tppp1[1];
			String sst3 = tppp1[2];
			String sst4 = tppp1[3];
			String sst5 = tppp1[4];
			String sst6 = tppp1[5];
			String sst7 = tppp1[6];

			String ssta1 = tppp2[0];
			String ssta2 = tppp2[1];
			String ssta3 = tppp2[2];
			String ssta4 = tppp2[3];
			String ssta5 = tppp2[4];
			String ssta6 = tppp2[5];
			String ssta7 = tppp2[6];
			
			ListPreference GTPS;
			
			GTPS = (ListPreference) findPreference("optionOne");
			GTPS.setEntries(new CharSequence[]{sst1, sst2, sst3, sst4, sst5, sst6, sst7});
			GTPS.setEntryValues(new CharSequence[]{ssta1, ssta2, ssta3, ssta4, ssta5, ssta6, ssta7});
			GTPS.setTitle(getResources().getString(R.string.optionOneTitle));		
			GTPS.setDialogTitle(getResources().getString(R.string.optionOneTitleAddBg));
		}else if(brojac==8){	
			String[] tppp1 = getResources().getStringArray(R.array.optionOne_names);
			String[] tppp2 = getResources().getStringArray(R.array.optionOne_values);
			
			String sst1 = tppp1[0];
			String sst2 = tppp1[1];
			String sst3 = tppp1[2];
			String sst4 = tppp1[3];
			String sst5 = tppp1[4];
			String sst6 = tppp1[5];
			String sst7 = tppp1[6];
			String sst8 = tppp1[7];

			String ssta1 = tppp2[0];
			String ssta2 = tppp2[1];
			String ssta3 = tppp2[2];
			String ssta4 = tppp2[3];
			String ssta5 = tppp2[4];
			String ssta6 = tppp2[5];
			String ssta7 = tppp2[6];
			String ssta8 = tppp2[7];
			
			ListPreference GTPS;
			
			GTPS = (ListPreference) findPreference("optionOne");
			GTPS.setEntries(new CharSequence[]{sst1, sst2, sst3, sst4, sst5, sst6, sst7, sst8});
			GTPS.setEntryValues(new CharSequence[]{ssta1, ssta2, ssta3, ssta4, ssta5, ssta6, ssta7, ssta8});
			GTPS.setTitle(getResources().getString(R.string.optionOneTitle));		
			GTPS.setDialogTitle(getResources().getString(R.string.optionOneTitleAddBg));
		}else if(brojac==9){	
			String[] tppp1 = getResources().getStringArray(R.array.optionOne_names);
			String[] tppp2 = getResources().getStringArray(R.array.optionOne_values);
			
			String sst1 = tppp1[0];
			String sst2 = tppp1[1];
			String sst3 = tppp1[2];
			String sst4 = tppp1[3];
			String sst5 = tppp1[4];
			String sst6 = tppp1[5];
			String sst7 = tppp1[6];
			String sst8 = tppp1[7];
			String sst9 = tppp1[8];

			String ssta1 = tppp2[0];
			String ssta2 = tppp2[1];
			String ssta3 = tppp2[2];
			String ssta4 = tppp2[3];
			String ssta5 = tppp2[4];
			String ssta6 = tppp2[5];
			String ssta7 = tppp2[6];
			String ssta8 = tppp2[7];
			String ssta9 = tppp2[8];
			
			ListPreference GTPS;
			
			GTPS = (ListPreference) findPreference("optionOne");
			GTPS.setEntries(new CharSequence[]{sst1, sst2, sst3, sst4, sst5, sst6, sst7, sst8, sst9});
			GTPS.setEntryValues(new CharSequence[]{ssta1, ssta2, ssta3, ssta4, ssta5, ssta6, ssta7, ssta8, ssta9});
			GTPS.setTitle(getResources().getString(R.string.optionOneTitle));		
			GTPS.setDialogTitle(getResources().getString(R.string.optionOneTitleAddBg));
		}else if(brojac<=10){	
			String[] tppp1 = getResources().getStringArray(R.array.optionOne_names);
			String[] tppp2 = getResources().getStringArray(R.array.optionOne_values);
			
			String sst1 = tppp1[0];
			String sst2 = tppp1[1];
			String sst3 = tppp1[2];
			String sst4 = tppp1[3];
			String sst5 = tppp1[4];
			String sst6 = tppp1[5];
			String sst7 = tppp1[6];
			String sst8 = tppp1[7];
			String sst9 = tppp1[8];
			String sst10 = tppp1[9];

			String ssta1 = tppp2[0];
			String ssta2 = tppp2[1];
			String ssta3 = tppp2[2];
			String ssta4 = tppp2[3];
			String ssta5 = tppp2[4];
			String ssta6 = tppp2[5];
			String ssta7 = tppp2[6];
			String ssta8 = tppp2[7];
			String ssta9 = tppp2[8];
			String ssta10 = tppp2[9];
			
			ListPreference GTPS;
			
			GTPS = (ListPreference) findPreference("optionOne");
			GTPS.setEntries(new CharSequence[]{sst1, sst2, sst3, sst4, sst5, sst6, sst7, sst8, sst9, sst10});
			GTPS.setEntryValues(new CharSequence[]{ssta1, ssta2, ssta3, ssta4, ssta5, ssta6, ssta7, ssta8, ssta9, ssta10});
			GTPS.setTitle(getResources().getString(R.string.optionOneTitle));		
			GTPS.setDialogTitle(getResources().getString(R.string.optionOneTitleAddBg));
		}
	} 
	
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key)	{	
	}
	
	@Override
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);			
		super.onDestroy();
	    
		// adView may be null if R.layout.baner has no adView1, so it is checked before destroying.
		if (adView != null) {
		  adView.destroy();
		}
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    // This block runs only when showInterstitialOnEnterSettings is false. The field starts
	    // true and nothing in this class changes it.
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
