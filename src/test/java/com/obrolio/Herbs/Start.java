/*
 * Launches the app through the manifest's launcher intent rather than a named class, clicks the
 * start button, and prints the launched activity's simple name together with the short class name
 * of the screen that the click started.
 */
package com.obrolio.Herbs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does (README): the manifest's launcher activity, then its start
 * button, and prints the screen that it reached. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		splash.findViewById(R.id.imageButton1).performClick();
		// getShortClassName drops the package prefix when the class lies in the app's own package.
		System.out.println("Started " + splash.getClass().getSimpleName() + ", reached "
				+ shadowOf(splash).getNextStartedActivity().getComponent().getShortClassName());
	}
}
