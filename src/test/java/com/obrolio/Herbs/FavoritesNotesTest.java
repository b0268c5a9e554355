/*
 * Checks favourites and notes from end to end. It covers the dialogs that Contenttwo shows when a
 * herb is added to or removed from favourites, and the Favorites and Notes lists with their edit
 * mode and delete confirmation. It also covers the note screen: its refusal of empty text, its
 * edit path and its read-only view when opened from Notes.
 */
package com.obrolio.Herbs;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoritesNotesTest extends AppTest {
	static final String TURMERIC = "A bright yellow rhizome whose curcumin calms inflamed joints.";

	/**
	 * The title of the newest AlertDialog, read through its shadow.
	 */
	static CharSequence dialogTitle() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle();
	}

	/**
	 * Opens the herb at this position of the Herbs list and confirms its add-to-favourites dialog,
	 * which leaves the herb flagged.
	 */
	static void favourite(int herb) {
		herb(herb).findViewById(R.id.imageButton1).performClick();
		answer("Ok");
	}

	@Test
	public void favouriteIsAddedListedAndRemovedThroughTheDialogs() {
		Activity basil = herb(2);
		// ImageButton02 removes the herb from favourites and stays hidden until the herb is a
		// favourite; imageButton1 adds it and swaps places with it.
		assertFalse(shown(basil, R.id.ImageButton02));
		basil.findViewById(R.id.imageButton1).performClick();
		assertEquals("Added to Favorites", dialogTitle());
		answer("Ok");
		assertTrue(shown(basil, R.id.ImageButton02));
		assertFalse(shown(basil, R.id.imageButton1));

		// A disease of a herb opened before leaves no trace: the favourite shows the herb's pane.
		tapRow(tapRow(menu(R.id.imageButton2), 0), 0);
		Activity favorites = menu(R.id.imageButton3);
		assertEquals("Favorites", text(favorites, R.id.textView1));
		// There is one row, because only Holy Basil was flagged.
		assertEquals(1, rows(favorites));
		assertEquals("Holy Basil | " + BrowseTest.BASIL, row(favorites, 0));

		Activity again = tapRow(favorites, 0);
		assertEquals("Holy Basil", text(again, R.id.textView1));
		assertTrue(shown(again, R.id.linearLayout11));
		assertTrue(shown(again, R.id.ImageButton02));
		again.findViewById(R.id.ImageButton02).performClick();
		assertEquals("Remove From Favorites", dialogTitle());
		answer("Ok");
		assertTrue(shown(again, R.id.imageButton1));

		// Back from a Contenttwo reached from Favorites opens Favorites again.
		again.onBackPressed();
		// back is a new liste2 built from the started intent, so its rows come from the database
		// and number zero after the removal.
		Activity back = next(again);
		assertTrue(back instanceof liste2);
		assertEquals(0, rows(back));

		// Home leaves Favorites: the herb opened next is that herb, not the favourite.
		favourite(4);
		// Turmeric, at position 4, is the only favourite, so Favorites row 0 opens it.
		shadowOf(tapRow(menu(R.id.imageButton3), 0)).clickMenuItem(R.id.home);
		assertEquals("Ginger", text(herb(0), R.id.textView1));
	}

	@Test
	public void emptyNoteIsRefusedThenNoteIsAddedEditedAndShownReadOnly() {
		Activity note = click(herb(4), R.id.imageButton2);
		assertEquals("Add Note For Turmeric", text(note, R.id.textView1));
		// Saving empty text only shows a dialog; the null next intent proves that no screen was
		// started.
		note.findViewById(R.id.imageButton1).performClick();
		assertEquals("Please enter some data", dialogTitle());
		assertNull(shadowOf(note).getNextStartedActivity());

		((EditText) note.findViewById(R.id.editText1)).setText("Boil the root");
		// Saving returns to the herb, where the add-note button imageButton2 gives way to the
		// edit-note button ImageButton03.
		Activity turmeric = click(note, R.id.imageButton1);
		assertTrue(shown(turmeric, R.id.ImageButton03));
		assertFalse(shown(turmeric, R.id.imageButton2));

		Activity edit = click(turmeric, R.id.ImageButton03);
		assertEquals("Edit Note For Turmeric", text(edit, R.id.textView1));
		assertEquals("Boil the root", text(edit, R.id.editText1));
		((EditText) edit.findViewById(R.id.editText1)).setText("Take it's powder daily");
		click(edit, R.id.imageButton1);

		Activity notes = menu(R.id.imageButton4);
		assertEquals("Notes", text(notes, R.id.textView1));
		assertEquals("Turmeric | " + TURMERIC, row(notes, 0));
		// From Notes the note screen is read-only: both buttons are hidden and the field is
		// disabled.
		Activity shown = tapRow(notes, 0);
		assertEquals("Turmeric", text(shown, R.id.textView1));
		assertEquals("Take it's powder daily", text(shown, R.id.editText1));
		assertFalse(shown(shown, R.id.imageButton1));
		assertFalse(shown(shown, R.id.imageButton2));
		assertFalse(shown.findViewById(R.id.editText1).isEnabled());
	}

	@Test
	public void editModeDeletesARowOnYesAndIsLeftOnNo() {
		favourite(2);
		favourite(4);
		Activity favorites = menu(R.id.imageButton3);
		assertEquals(2, rows(favorites));
		// Outside edit mode, every row's delete button is GONE.
		assertEquals(View.GONE, rowView(favorites, 0).findViewById(R.id.imageButton1).getVisibility());

		// The list's imageButton1 turns on edit mode and swaps with imageButton2, which ends it.
		favorites.findViewById(R.id.imageButton1).performClick();
		assertTrue(shown(favorites, R.id.imageButton2));
		assertFalse(shown(favorites, R.id.imageButton1));
		View delete = rowView(favorites, 0).findViewById(R.id.imageButton1);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		assertEquals("Do you want to delete this item?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// YES deletes row 0, Holy Basil, and leaves Turmeric.
		answer("YES");
		assertEquals(1, rows(favorites));
		assertEquals("Turmeric | " + TURMERIC, row(favorites, 0));

		rowView(favorites, 0).findViewById(R.id.imageButton1).performClick();
		// NO keeps the row but leaves edit mode: the mode buttons swap back and the row delete
		// buttons hide again.
		answer("NO");
		assertEquals(1, rows(favorites));
		assertTrue(shown(favorites, R.id.imageButton1));
		assertFalse(shown(favorites, R.id.imageButton2));
		assertEquals(View.GONE, rowView(favorites, 0).findViewById(R.id.imageButton1).getVisibility());

		// The deleted row's flag is gone from the database.
		assertEquals(1, rows(menu(R.id.imageButton3)));
	}

	@Test
	public void deletingTheLastNoteClearsItsFlagAndHidesEditAndDone() {
		Activity note = click(herb(4), R.id.imageButton2);
		((EditText) note.findViewById(R.id.editText1)).setText("Boil the root");
		// The started Contenttwo isn't built here; only the saved note matters.
		note.findViewById(R.id.imageButton1).performClick();

		Activity notes = menu(R.id.imageButton4);
		notes.findViewById(R.id.imageButton1).performClick();
		rowView(notes, 0).findViewById(R.id.imageButton1).performClick();
		answer("YES");
		// With no rows left, both mode buttons hide, and a freshly opened Notes list is also
		// empty, so the note's flag was cleared.
		assertEquals(0, rows(notes));
		assertFalse(shown(notes, R.id.imageButton1));
		assertFalse(shown(notes, R.id.imageButton2));
		assertEquals(0, rows(menu(R.id.imageButton4)));
	}
}
