package com.pridevan.googleadid;

import android.content.Context;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Plays the Unity game's part: calls the plug-in as the game does, with its activity as the Context.
// Run it with: mvn -q test -Dtest=UnityExample
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void run() throws InterruptedException {
		// Android's runtime sets this as an app's process starts; Robolectric does not
		System.setProperty("http.agent", "Dalvik/" + System.getProperty("java.vm.version") + " (Linux; U; Android "
				+ Build.VERSION.RELEASE + "; " + Build.MODEL + " Build/" + Build.ID + ")");
		// The application stands in for the game's activity, as the plug-in takes any Context.
		Context activity = RuntimeEnvironment.getApplication();

		// The game asks each frame until it has an id
		for (long deadline = System.currentTimeMillis() + 5000;; Thread.sleep(100)) {
			String id = UserActivity.CallAdId(activity);
			System.out.println("CallAdId: \"" + id + "\"");
			// Stops after five seconds even without an id, so a failing look-up still ends the
			// run.
			if (!id.isEmpty() || System.currentTimeMillis() > deadline)
				break;
		}
		System.out.println("GetUserAgent: " + UserActivity.GetUserAgent(""));
	}
}
