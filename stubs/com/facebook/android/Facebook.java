/*
 * Stand-in for Facebook's sign-in and Graph service, which can't be had here: it holds only the
 * members that PostFaceBook calls. It signs in at once, sends nothing anywhere, and keeps each
 * request that it receives in posts, where a caller can read it back.
 */
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Facebook {
	/** Every request received, oldest first: its "method" and the rest of its parameters. */
	public static final List<Bundle> posts = new ArrayList<Bundle>();
	private boolean session;

	public boolean isSessionValid() {
		return session;
	}

	public void authorize(Activity activity) {
		// Sets the session without the SDK's sign-in dialog.
		session = true;
	}

	public void request(Bundle parameters) {
		posts.add(new Bundle(parameters));
	}
}
