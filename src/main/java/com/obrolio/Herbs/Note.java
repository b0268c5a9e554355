/*
 * Lets the user add, edit or view the note saved on one HurbsCure row, matched by name and
 * description. initcontrol first finds that row from static fields of the screen that led here:
 * liste2 when liste2.from_liste2 is set, otherwise Liste or Content depending on Content.status2.
 * s_note then picks the mode: 1 starts empty, 2 loads the stored note for editing, and any other
 * value loads it read-only and hides the buttons. Save writes the note and its noteflag through
 * Databasehelper and, like cancel, opens the screen chosen by from_liste2 and finishes.
 */
package com.obrolio.Herbs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Adds, edits or shows read-only the note of one row, identified by its name and description.
 * Where that row comes from depends on liste2.from_liste2.
 */
public class Note extends Activity {
	TextView title;
	EditText editText;
	ImageButton save, cancel;
	public static int s_note, status2, status, p;
	/**
	 * A copy of liste2.from_liste2 taken in initcontrol, so the save and cancel handlers route
	 * back to the same screen the row was read from.
	 */
	public static boolean from_liste2 = false;
	public static String cu_item;
	Databasehelper db = new Databasehelper(this);
	String note_title, edit_note, discri;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.note);
		initcontrol();
	}

	private void initcontrol() {
		// If from_liste2 is false, status2 picks the source: 2 reads Liste's lists, 1 or 3 reads
		// Content's. If from_liste2 is true, the selection comes from liste2.
		from_liste2 = liste2.from_liste2;
		if (!from_liste2) {
			s_note = Contenttwo.s_note;
			status2 = Content.status2;

			if (status2 == 2) {
				p = Liste.p;
				cu_item = Liste.item.get(p);
				discri = Liste.discription.get(p);
				status = Liste.status;

				System.out.println("list one");
			} else if (status2 == 3 || status2 == 1) {
				p = Content.po;
				cu_item = Content.item.get(p);
				discri = Content.discription.get(p);
				status = Content.status;
				System.out.println("list one");
			}
		} else {
			p = liste2.p;
			s_note = liste2.s_note;
			cu_item = liste2.item.get(p);
			discri = liste2.discription.get(p);
			status = liste2.status;
		}

		title = findViewById(R.id.textView1);
		editText = findViewById(R.id.editText1);
		save = findViewById(R.id.imageButton1);
		cancel = findViewById(R.id.imageButton2);

		if (s_note == 1) {
			note_title = "Add Note For " + cu_item;
			setdata(note_title);
			System.out.println("sttus one");
		} else if (s_note == 2) {
			note_title = "Edit Note For " + cu_item;
			setdata(note_title);
			db.openDataBase();
			// geteditnote leaves its result in Databasehelper.edit_note, which is read after the
			// database is closed.
			db.geteditnote(cu_item, discri);
			db.close();
			edit_note = Databasehelper.edit_note;
			// setnote stores each single quote as a double quote, so this swap undoes it for
			// display; stored text it"s is shown as it's.
			editText.setText(edit_note.replace("\"", "'"));
			System.out.println("sttus two");
		} else {
			// Read-only mode: the keyboard is kept hidden and the field is disabled below, so the
			// note can only be viewed.
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			note_title = cu_item;
			setdata(note_title);
			db.openDataBase();
			db.geteditnote(cu_item, discri);
			db.close();
			edit_note = Databasehelper.edit_note;
			editText.setText(edit_note.replace("\"", "'"));
			save.setVisibility(View.INVISIBLE);
			cancel.setVisibility(View.INVISIBLE);
			editText.setEnabled(false);
			editText.setClickable(false);
			editText.setFocusable(false);
			System.out.println("sttus three");
		}
		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String note = editText.getText().toString();
				// An empty note is refused with a dialog whose button only dismisses it; nothing
				// is written and the screen stays open.
				if (note.length() == 0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							Note.this);
					builder.setTitle("Please enter some data");
					builder.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							});
					builder.show();
				} else {
					db.openDataBase();
					// Both updates match every row with this name and description; the flag lets
					// Databasehelper.getnote list the row, and setnote stores the text.
					db.setnoteflag(cu_item, discri);
					db.setnote(note, cu_item, discri);
					db.close();
					// Returns to whichever screen opened this one, following from_liste2.
					if (!from_liste2) {
						startActivity(new Intent(Note.this, Contenttwo.class));
						finish();
					} else {
						startActivity(new Intent(Note.this, liste2.class));
						finish();
					}
				}
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!from_liste2) {
					startActivity(new Intent(Note.this, Contenttwo.class));
					finish();
				} else {
					startActivity(new Intent(Note.this, liste2.class));
					finish();
				}
			}
		});
	}

	private void setdata(String note_title2) {
		title.setText(note_title2);
	}

	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.home:
			// Home opens Menu and finishes this screen without saving the edit in progress.
			startActivity(new Intent(Note.this, Menu.class));
			finish();
			break;

		}

		return true;
	}
}
