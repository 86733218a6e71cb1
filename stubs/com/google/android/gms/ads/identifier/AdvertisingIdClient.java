/*
 * Stand-in for Google Play services' advertising-id client, which binds to the Google Play
 * services app that no machine here has. Compiled with the plug-in for its build and tests, left
 * out of its jar: the game brings the real one.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {

	private static String deviceId;

	// Blocks in the real client, so it refuses the main thread; the device's id is made on the first request.
	public static synchronized Info getAdvertisingIdInfo(Context context)
			throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
		// Never throws the declared exceptions, unlike the real client without Play services.
		if (Looper.myLooper() == Looper.getMainLooper())
			throw new IllegalStateException("getAdvertisingIdInfo must not be called on the main thread");
		if (deviceId == null)
			deviceId = UUID.randomUUID().toString();
		return new Info(deviceId);
	}

	public static final class Info {
		private final String id;

		Info(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}

		// Limit-ad-tracking is always off on this stand-in's device
		public boolean isLimitAdTrackingEnabled() {
			return false;
		}
	}
}
