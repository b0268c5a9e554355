/*
 * Checks that Splash copies the bundled database only once, and that each of Menu's four buttons
 * sets Menu.status, swaps to its chosen image and starts its list screen. That screen must still
 * show the right title when it is rebuilt with the status reset to 0.
 */
package com.obrolio.Herbs;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {
	@Test
	public void splashCopiesTheDatabaseOnceAndStartOpensMenu() {
		Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
		File file = RuntimeEnvironment.getApplication().getDatabasePath("Database.db");
		SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		assertEquals(3, DatabaseUtils.queryNumEntries(db, "Dieses"));
		// Flags all five HurbsCure rows, so the test can show that the second Splash doesn't
		// overwrite the file.
		db.execSQL("update HurbsCure set flag=1");
		db.close();

		// A second start finds the database and leaves it as it is.
		Robolectric.buildActivity(Splash.class).setup();
		db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		// All five rows are still flagged, so the copy was skipped.
		assertEquals(5, DatabaseUtils.queryNumEntries(db, "HurbsCure", "flag=1"));
		db.close();

		assertFalse(shown(splash, R.id.imageButton2));
		assertTrue(click(splash, R.id.imageButton1) instanceof Menu);
		// Splash's imageButton2 appears only after the start click.
		assertTrue(shown(splash, R.id.imageButton2));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void menuButtonsSetTheStatusAndOpenTheirScreens() {
		int[] buttons = { R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4 };
		int[] chosen = { R.id.imageButton5, R.id.imageButton6, R.id.imageButton7, R.id.imageButton8 };
		// Status i + 1 belongs to button i: statuses 1 and 2 open Liste, and 3 and 4 open liste2.
		Class<?>[] screens = { Liste.class, Liste.class, liste2.class, liste2.class };
		String[] titles = { "Diseases", "Herbs", "Favorites", "Notes" };
		for (int i = 0; i < 4; i++) {
			Activity menu = start();
			menu.findViewById(buttons[i]).performClick();
			assertEquals(i + 1, Menu.status);
			assertFalse(shown(menu, buttons[i]));
			assertTrue(shown(menu, chosen[i]));
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			assertTrue(menu.isFinishing());

			// Recreated in a new process, where Menu.status is 0 again, the list is the same.
			ActivityController<? extends Activity> list = Robolectric.buildActivity(
					screens[i].asSubclass(Activity.class), intent).setup();
			// Zeroed before recreate, so the title must not depend on Menu.status; for example,
			// Notes has status 4 and still shows "Notes".
			Menu.status = 0;
			assertEquals(titles[i], text(list.recreate().get(), R.id.textView1));
		}
	}
}
