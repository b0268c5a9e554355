/*
 * Checks the herb screen's sharing and detail buttons on known herbs. E-mail starts ACTION_SEND
 * with a subject, a body and the picture's resource URI. Facebook posts a photos.upload request
 * that carries the picture as JPEG bytes, which the test reads back from the stub's posts. The
 * identify and specify buttons open Exapan with the herb's details.
 */
package com.obrolio.Herbs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.facebook.android.Facebook;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends AppTest {
	@Test
	public void emailHandsTheHerbToTheMailApp() {
		Activity turmeric = herb(4);
		turmeric.findViewById(R.id.imageButton3).performClick();
		Intent mail = shadowOf(turmeric).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Turmeric (Hurbs That Cures)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(FavoritesNotesTest.TURMERIC + "\n \n Sent from my Android", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.parse("android.resource://com.obrolio.Herbs/" + R.drawable.turmeric),
				mail.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void facebookPostsTheHerbsPictureAsAJpeg() {
		Activity turmeric = herb(4);
		// posts is static and outlives each test, so the new request is found at the size it had
		// before the click, not at index 0.
		int before = Facebook.posts.size();
		turmeric.findViewById(R.id.ImageButton01).performClick();
		assertEquals(before + 1, Facebook.posts.size());
		Bundle post = Facebook.posts.get(before);
		assertEquals("photos.upload", post.getString("method"));
		byte[] jpeg = post.getByteArray("picture");
		// A JPEG stream opens with FF D8, and & 0xFF turns each signed byte into a value from 0 to
		// 255 before the comparison.
		assertEquals(0xFF, jpeg[0] & 0xFF);
		assertEquals(0xD8, jpeg[1] & 0xFF);
		Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		Bitmap expected = BitmapFactory.decodeResource(turmeric.getResources(), R.drawable.turmeric);
		assertEquals(expected.getWidth(), picture.getWidth());
		// The posted picture is checked against the decoded resource by its width and by the pixel
		// at (8, 8), not byte by byte.
		assertEquals(expected.getPixel(8, 8), picture.getPixel(8, 8));
	}

	/**
	 * Renders every group as "heading: value" on its own line, and asserts that each group has
	 * exactly one child, as Exapan builds them.
	 */
	static String details(Activity exapan) {
		ExpandableListView ls = (ExpandableListView) exapan.findViewById(R.id.expandableListView1);
		ExpandableListAdapter adapter = ls.getExpandableListAdapter();
		StringBuilder all = new StringBuilder();
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			assertEquals(1, adapter.getChildrenCount(i));
			all.append(((TextView) adapter.getGroupView(i, true, null, ls)).getText()).append(": ")
					.append(((TextView) adapter.getChildView(i, 0, true, null, ls)).getText()).append('\n');
		}
		return all.toString();
	}

	@Test
	public void identifyAndSpecifyShowTheHerbsDetails() {
		Activity ginger = herb(0);
		// imageButton4 opens the four identification details, and imageButton5 opens the three
		// specification details.
		assertEquals("Organoleptic: Colour: pale buff; odour aromatic; taste pungent\n"
				+ "Physical Standards: Pieces 5 to 10 cm long, fibrous when broken\n"
				+ "Chemical Constituents: Volatile oil with zingiberene; gingerols\n"
				+ "Storage: In a cool, dry place, in closed containers\n",
				details(click(ginger, R.id.imageButton4)));
		assertEquals("Name Detail: Zingiber officinale Roscoe\n"
				+ "Source: Rhizome of a plant cultivated in tropical Asia\n"
				+ "Family: Zingiberaceae\n",
				details(click(ginger, R.id.imageButton5)));
	}
}
