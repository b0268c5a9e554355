/*
 * Shared navigation helpers for the Robolectric tests. Each helper performs a user action and
 * returns the activity that the action started, built through its full lifecycle from the started
 * intent. Tests therefore chain calls, as herb(position) does: Splash, then Menu, the Herbs list,
 * Content, and finally Contenttwo. The app's static fields are reset before each test, and the
 * text and row helpers read views by id and render list rows through the adapter.
 */
package com.obrolio.Herbs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the app as a user does: from Splash's start button, through the screens that each
 * screen starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	@Before
	public void freshProcess() {
		// The app keeps its state in static fields, which outlive one test as they outlive a screen.
		liste2.from_liste2 = false;
		liste2.edit_mode = false;
	}

	/** Menu, opened by Splash's start button. */
	static Activity start() {
		return click(Robolectric.buildActivity(Splash.class).setup().get(), R.id.imageButton1);
	}

	/** The screen that Menu's button with this id opens. */
	static Activity menu(int button) {
		return click(start(), button);
	}

	/** Clicks the view and opens the screen that the click started. */
	static Activity click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return next(activity);
	}

	/** Taps a row of the screen's listView1 and opens the screen that the tap started. */
	static Activity tapRow(Activity activity, int position) {
		shadowOf((ListView) activity.findViewById(R.id.listView1)).performItemClick(position);
		return next(activity);
	}

	/** The screen that the activity started last, created and shown. */
	static Activity next(Activity from) {
		// The intent is null when the action started nothing, and the getComponent call below then
		// fails with NullPointerException rather than an assertion.
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// Passing the started intent gives the new screen the extras that the caller put on
			// it.
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Contenttwo for the herb at this position of the Herbs list, through Content's link. */
	static Activity herb(int position) {
		// The position counts rows of the Herbs list, and textView4 is Content's link to
		// Contenttwo.
		return click(tapRow(menu(R.id.imageButton2), position), R.id.textView4);
	}

	/** Answers the dialog shown last with the button whose text is given. */
	static void answer(String button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Only the positive and negative buttons are searched, and the text must match exactly, so
		// "YES" and "Ok" are distinct.
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE }) {
			if (dialog.getButton(which) != null && button.contentEquals(dialog.getButton(which).getText())) {
				dialog.getButton(which).performClick();
				// Idling runs what the click posted to the main thread before the caller asserts.
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no button " + button);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Row i of listView1 as its adapter draws it. */
	static View rowView(Activity activity, int i) {
		ListView ls = (ListView) activity.findViewById(R.id.listView1);
		// With no convertView the adapter builds a fresh row, so the row shows the adapter's
		// current data rather than what the ListView last laid out.
		return ls.getAdapter().getView(i, null, ls);
	}

	/** The two texts of row i of listView1, joined by " | ". */
	static String row(Activity activity, int i) {
		View row = rowView(activity, i);
		return text(row, R.id.textView1) + " | " + text(row, R.id.textView2);
	}

	static int rows(Activity activity) {
		return ((ListView) activity.findViewById(R.id.listView1)).getAdapter().getCount();
	}

	static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}
}
