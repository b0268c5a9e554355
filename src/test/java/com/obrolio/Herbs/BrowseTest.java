/*
 * Checks browsing against the bundled database: the Diseases and Herbs lists, the Content screen
 * that each row opens with its linked items, the Contenttwo panes reached by a row or by the link,
 * and the home and back navigation to Menu. The constants hold each item's description, which row
 * compares as "name | description".
 */
package com.obrolio.Herbs;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowseTest extends AppTest {
	static final String COLD = "A viral infection of the nose and throat, with a runny nose, sneezing and a sore throat.";
	static final String INDIGESTION = "Discomfort in the upper belly after a meal, with bloating, fullness or heartburn.";
	static final String GINGER = "A pungent rhizome, used fresh or dried, that warms and settles the stomach.";
	static final String BASIL = "Aromatic leaves of the tulsi plant, taken as a tea for coughs and colds.";

	@Test
	public void diseasesListOpensADiseaseWithItsHerbs() {
		Activity list = menu(R.id.imageButton1);
		assertEquals("Diseases", text(list, R.id.textView1));
		// There are three diseases: row 0 is Common Cold and row 1 is Indigestion.
		assertEquals(3, rows(list));
		assertEquals("Indigestion | " + INDIGESTION, row(list, 1));

		Activity content = tapRow(list, 0);
		assertEquals("Common Cold", text(content, R.id.textView1));
		assertEquals(COLD, text(content, R.id.textView2));
		// A disease's Content shows linearLayout3 and hides LinearLayout1, and a herb's Content
		// does the reverse, as the next test checks.
		assertTrue(shown(content, R.id.linearLayout3));
		assertFalse(shown(content, R.id.LinearLayout1));
		assertEquals("Hurbs For Common Cold", text(content, R.id.textView3));
		assertEquals(2, rows(content));
		assertEquals("Ginger | " + GINGER, row(content, 0));
		assertEquals("Holy Basil | " + BASIL, row(content, 1));
	}

	@Test
	public void herbsListOpensAHerbWithItsPictureAndDiseases() {
		Activity list = menu(R.id.imageButton2);
		assertEquals("Herbs", text(list, R.id.textView1));
		// Five herbs: across these tests, position 0 is Ginger, 2 is Holy Basil, 3 is Peppermint
		// and 4 is Turmeric.
		assertEquals(5, rows(list));
		assertEquals("Holy Basil | " + BASIL, row(list, 2));

		Activity content = tapRow(list, 0);
		assertEquals("Ginger", text(content, R.id.textView1));
		assertEquals(GINGER, text(content, R.id.textView5));
		assertTrue(shown(content, R.id.LinearLayout1));
		assertFalse(shown(content, R.id.linearLayout3));
		ImageView picture = (ImageView) content.findViewById(R.id.imageView1);
		// The picture is the view's background, so the check reads which drawable resource it was
		// created from.
		assertEquals(R.drawable.ginger, shadowOf(picture.getBackground()).getCreatedFromResId());
		assertEquals("Ginger Use For This Dieases", text(content, R.id.textView3));
		assertEquals(2, rows(content));
		assertEquals("Common Cold | " + COLD, row(content, 0));
		assertEquals("Indigestion | " + INDIGESTION, row(content, 1));

		// A disease with no row in Dieses is listed with an empty description.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(content.getDatabasePath("Database.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		// This writes through a separate connection to the file that the app reads; the list is
		// then reopened from Menu so that Content queries again.
		db.execSQL("delete from Dieses where dieses_name='Common Cold'");
		db.close();
		content = tapRow(menu(R.id.imageButton2), 0);
		assertEquals("Common Cold | ", row(content, 0));
		assertEquals("Indigestion | " + INDIGESTION, row(content, 1));
	}

	@Test
	public void contentOpensDetailsByARowAndByTheLink() {
		// A herb of a disease shows the herb's pane with its picture.
		Activity herb = tapRow(tapRow(menu(R.id.imageButton1), 0), 1);
		assertEquals("Holy Basil", text(herb, R.id.textView1));
		assertEquals(BASIL, text(herb, R.id.textView2));
		assertTrue(shown(herb, R.id.linearLayout11));
		assertFalse(shown(herb, R.id.linearLayout2));
		// Contenttwo.resid is static, so it holds the picture of the herb shown last.
		assertEquals(R.drawable.holybasil, Contenttwo.resid);

		// A disease of a herb shows the disease's pane.
		Activity herbContent = tapRow(menu(R.id.imageButton2), 3);
		// Peppermint's first disease is Indigestion.
		Activity disease = tapRow(herbContent, 0);
		assertEquals("Indigestion", text(disease, R.id.textView1));
		assertEquals(INDIGESTION, text(disease, R.id.textView3));
		assertTrue(shown(disease, R.id.linearLayout2));
		assertFalse(shown(disease, R.id.linearLayout11));

		// The link opens the herb itself.
		Activity peppermint = click(herbContent, R.id.textView4);
		assertEquals("Peppermint", text(peppermint, R.id.textView1));
		assertTrue(shown(peppermint, R.id.linearLayout11));
		assertEquals(R.drawable.peppermint, Contenttwo.resid);
	}

	@Test
	public void homeOpensMenuAndBackFromTheListsOpensMenu() {
		Activity content = tapRow(menu(R.id.imageButton2), 0);
		Activity contenttwo = click(content, R.id.textView4);
		Activity note = click(contenttwo, R.id.imageButton2);
		// Content, Contenttwo and the note screen must each start Menu from the home item and
		// finish themselves.
		for (Activity screen : new Activity[] { content, contenttwo, note }) {
			shadowOf(screen).clickMenuItem(R.id.home);
			assertTrue(next(screen) instanceof Menu);
			assertTrue(screen.isFinishing());
		}
		// Back is checked on the Diseases list (Liste) and on Favorites (liste2).
		for (int button : new int[] { R.id.imageButton1, R.id.imageButton3 }) {
			Activity list = menu(button);
			list.onBackPressed();
			assertTrue(next(list) instanceof Menu);
		}
	}
}
