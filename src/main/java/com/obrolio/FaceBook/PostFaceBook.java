/*
 * Sends one request through the Facebook session that all instances share, first calling authorize
 * with the given activity whenever the session is not valid, then passing the caller's bundle to
 * request unchanged.
 */
package com.obrolio.FaceBook;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.android.Facebook;

/**
 * Posts to Facebook for an activity, signing the user in first when there is no session.
 */
public class PostFaceBook {
	// One session for the whole app, so the user signs in once.
	static Facebook facebook = new Facebook();
	Activity activity;

	public PostFaceBook(Activity activity) {
		this.activity = activity;
	}

	/**
	 * params hold the request: "method" names it, and the other entries are its arguments.
	 */
	public void openFaceBook(Bundle params) {
		if (!facebook.isSessionValid()) {
			facebook.authorize(activity);
		}
		facebook.request(params);
	}
}
