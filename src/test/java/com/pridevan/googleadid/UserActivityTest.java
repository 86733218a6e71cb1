package com.pridevan.googleadid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * UserActivity keeps its state in static fields, so they are reset before each test.
	 */
	@Before
	public void reset() {
		UserActivity.temp = "0";
		UserActivity.gid = "";
	}

	@Test
	public void callAdIdAnswersEmptyAtFirstThenTheDeviceId() throws InterruptedException {
		synchronized (AdvertisingIdClient.class) { // holds the look-up until the first answer is in
			assertEquals("", UserActivity.CallAdId(context));
		}
		long deadline = System.currentTimeMillis() + 5000;
		while (UserActivity.gid.isEmpty() && System.currentTimeMillis() < deadline)
			Thread.sleep(10);
		String id = UserActivity.CallAdId(context);
		// The round trip through UUID holds only for a canonical UUID string.
		assertEquals(id, UUID.fromString(id).toString());
		assertEquals(id, UserActivity.CallAdId(context));
	}

	@Test
	public void failedLookUpsLeaveNoId() throws InterruptedException {
		// Each failure starts from a set gid, so an empty gid afterwards shows the failed call
		// emptied it.
		lookUpInBackground();
		UserActivity.getIdThread(null);
		assertEquals("", UserActivity.gid);

		lookUpInBackground();
		UserActivity.getIdThread(context); // a Robolectric test runs on the main thread
		assertEquals("", UserActivity.gid);
	}

	private void lookUpInBackground() throws InterruptedException {
		Thread lookUp = new Thread(() -> UserActivity.getIdThread(context));
		lookUp.start();
		lookUp.join(5000);
		assertNotEquals("", UserActivity.gid);
	}

	@Test
	public void getUserAgentAnswersTheHttpAgentProperty() {
		System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; robolectric Build/test)");
		try {
			assertEquals("Dalvik/2.1.0 (Linux; U; Android 15; robolectric Build/test)", UserActivity.GetUserAgent(""));
		} finally {
			System.clearProperty("http.agent");
		}
	}
}
