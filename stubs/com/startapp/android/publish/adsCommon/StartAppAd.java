/*
 * The constructor and all four methods have empty bodies, so pagetwo's resume and pause calls do
 * nothing.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp ad service, which is not rebuilt here: it has only the members that
 * pagetwo calls, and loads and shows no ad.
 */
public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void loadAd() {
	}

	public void showAd() {
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
