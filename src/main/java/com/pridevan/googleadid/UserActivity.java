/*
 * Fetches the device's advertising id from Google Play services on a background thread and caches
 * it in gid. CallAdId starts a lookup while gid is empty and returns gid immediately, so early
 * calls usually get an empty string.
 */
package com.pridevan.googleadid;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class UserActivity {

	public static String temp = "0";
	/**
	 * Written by the lookup thread and read by callers; empty means no id yet or a failed lookup.
	 */
	public static volatile String gid = "";

	/**
	 * Returns the http.agent system property; the argument is not used.
	 */
	public static String GetUserAgent(String input) {
		return System.getProperty("http.agent");
	}

	// Starts fetching the advertising id in the background and returns the last known one
	public static String CallAdId(final Context context){
		try {
		if (gid == "") {
			new Thread(new Runnable() {
				@Override
				public void run() {
					getIdThread(context);
				}
			}).start();
		}
		temp = gid;
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return temp;
	}

	public static void getIdThread(final Context context) {
		AdvertisingIdClient.Info adInfo = null;
		try {
			try {
				if (context != null)
					adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
				else
				{
					gid = "";
				}
			} catch (IllegalStateException e) {
				gid="";
				e.printStackTrace();
			} catch (GooglePlayServicesRepairableException e) {
				gid="";
				e.printStackTrace();
			} catch (IOException e) {
				gid="";
				e.printStackTrace();
			} catch (GooglePlayServicesNotAvailableException e) {
				gid="";
				e.printStackTrace();
			}
		}finally {
			// This runs on every path, so gid stays empty until the id is assigned below.
			gid="";
		}
		try {
			// A null adInfo throws here; the empty catch leaves gid empty.
			String id = adInfo.getId();
			boolean isLAT = adInfo.isLimitAdTrackingEnabled();
			System.out.println("id : "+ id);
			System.out.println("id : "+ isLAT);
			// Use the advertising id
			gid = id;
		} catch (Exception e) {}
	}
}
