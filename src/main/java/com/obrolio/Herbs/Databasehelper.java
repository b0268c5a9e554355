package com.obrolio.Herbs;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.Html;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt database copied from the assets folder rather than one built in onCreate.
 * Query methods share the static mcursor field, and some write their results into static fields of
 * other classes.
 */
public class Databasehelper extends SQLiteOpenHelper {
	public static Cursor mcursor;
	String _temp, tar = "tt";
	public static int flag;
	public static String edit_note, s1, s2, s3, s4, s5,s6;
	/**
	 * The directory where SQLiteOpenHelper keeps DB_NAME for this package, taken from the context
	 * when the database is created or opened. copyDataBase writes here and openDataBase reads from
	 * here.
	 */
	private static String DB_PATH = "/data/data/com.obrolio.Herbs/databases/";

	static String DB_NAME = "Database.db";

	private SQLiteDatabase myDataBase;

	private final Context myContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 * 
	 * @param context
	 */
	public Databasehelper(Context context) {
		// Version 1. onUpgrade is empty, so raising this number leaves the stored tables
		// unchanged.
		super(context, DB_NAME, null, 1);
		this.myContext = context;
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 */
	public void createDataBase() throws IOException {
		DB_PATH = myContext.getDatabasePath(DB_NAME).getParent() + "/";

		// Any SQLiteException while opening counts as "no database", so the asset copy runs.
		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing - database already exist
		} else {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database. It is closed again, so no handle is
			// open on the file while the copy overwrites it.
			this.getReadableDatabase();
			this.close();

			try {

				// The copy overwrites the empty file byte for byte. It must finish before
				// openDataBase is called.
				copyDataBase();

			} catch (IOException e) {

				// Rethrown as an unchecked Error, so a copy failure does not reach callers through
				// the declared IOException.
				throw new Error("Error copying database");

			}
		}

	}

	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		try {
			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READWRITE);

		} catch (SQLiteException e) {

			// database does't exist yet.

		}

		if (checkDB != null) {

			checkDB.close();

		}

		// True only if the file opened as a SQLite database. The test handle is closed straight
		// away.
		return checkDB != null ? true : false;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering bytestream.
	 * */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	/**
	 * Must run before any query or update method, since they all use myDataBase.
	 */
	public void openDataBase() throws SQLException {

		// Open the database
		DB_PATH = myContext.getDatabasePath(DB_NAME).getParent() + "/";
		String myPath = DB_PATH + DB_NAME;
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);

	}

	@Override
	public synchronized void close() {

		// Closes the handle from openDataBase, then any handle the helper opened itself.
		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	/**
	 * Left empty because the schema and data arrive with the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public Cursor gettitles() {
		Cursor mCursor;
		// Query methods return the cursor already moved to its first row, and the caller closes
		// it. On an empty result moveToFirst returns false, but the cursor is still returned.
		mCursor = myDataBase.rawQuery("select title from paragraphs ", null);
		if (mCursor != null)
			mCursor.moveToFirst();
		return mCursor;
	}

	public Cursor getdieses() {

		// The static mcursor is replaced by the next query call, so a caller must keep its own
		// reference.
		mcursor = myDataBase.rawQuery(
				"select dieses_name,dieses_discription from Dieses", null);
		if (mcursor != null)
			mcursor.moveToFirst();
		return mcursor;
	}

	public Cursor getherb() {
		mcursor = myDataBase.rawQuery(
				"select hurbs_name,hurbs_discription from HurbsCure", null);
		if (mcursor != null)
			mcursor.moveToFirst();
		return mcursor;
	}

	public Cursor getfav() {
		mcursor = myDataBase
				.rawQuery(
						"select hurbs_name,hurbs_discription from HurbsCure where flag==1",
						null);
		if (mcursor != null)
			mcursor.moveToFirst();
		return mcursor;
	}

	public Cursor getnote() {
		mcursor = myDataBase
				.rawQuery(
						"select hurbs_name,hurbs_discription from HurbsCure where noteflag==1",
						null);
		if (mcursor != null)
			mcursor.moveToFirst();
		return mcursor;
	}

	/**
	 * Appends every image value to Content.image_list without clearing it, so a second call adds
	 * the values again.
	 */
	public void getimages() {
		mcursor = myDataBase.rawQuery("select image from HurbsCure", null);
		if (mcursor != null) {
			mcursor.moveToFirst();
			do {
				Content.image_list.add(mcursor.getString(0));
			} while (mcursor.moveToNext());
		}
		mcursor.close();
	}

	public void setfavflag(String cu_item, String discri) {
		// A row is chosen by its name and description together. flag 1 marks a favourite, which
		// getfav reads back.
		myDataBase.execSQL("update HurbsCure set flag ==1 where hurbs_name=?"
				+ " AND hurbs_discription=?", new Object[] {
				String.valueOf(cu_item), String.valueOf(discri) });
	}

	public void removefavflag(String cu_item, String discri) {
		myDataBase
				.execSQL("update HurbsCure set flag==0 where  hurbs_name=?"
						+ " AND hurbs_discription=?", new Object[] {
						String.valueOf(cu_item), String.valueOf(discri) });
	}

	/**
	 * noteflag 1 makes the row appear in getnote.
	 */
	public void setnoteflag(String cu_item, String discri) {
		myDataBase
				.execSQL("update HurbsCure set noteflag ==1 where hurbs_name=?"
						+ " AND hurbs_discription=?", new Object[] {
						String.valueOf(cu_item), String.valueOf(discri) });
	}

	public void setnote(String note, String cu_item, String discri) {
		// Single quotes are stored as double quotes, and Note swaps them back on display. For
		// example, "it's" is stored as it"s and shown again as "it's".
		String ch = note.replace("'", "\"");
		myDataBase.execSQL("update HurbsCure set note=?"
				+ " where hurbs_name=?"
				+ " AND hurbs_discription=?", new Object[] { ch,
				String.valueOf(cu_item), String.valueOf(discri) });
	}

	/**
	 * Matches by name only, so rows that share a name with different descriptions all come back.
	 */
	public Cursor flag(String cu_item) {
		mcursor = myDataBase.rawQuery(
				"select flag from HurbsCure where hurbs_name=?",
				new String[] { String.valueOf(cu_item) });
		if (mcursor != null)
			mcursor.moveToFirst();
		return mcursor;
	}

	public Cursor note_flag(String cu_item) {
		mcursor = myDataBase.rawQuery(
				"select noteflag from HurbsCure where hurbs_name=?",
				new String[] { String.valueOf(cu_item) });
		if (mcursor != null)
			mcursor.moveToFirst();
		return mcursor;
	}

	/**
	 * The result is left in the static field edit_note, which Note reads after this call.
	 */
	public void geteditnote(String cu_item, String discri) {
		mcursor = myDataBase.rawQuery("select note from HurbsCure where "
				+ "hurbs_name=? AND hurbs_discription=?", new String[] {
				String.valueOf(cu_item), String.valueOf(discri) });
		if (mcursor != null) {
			mcursor.moveToFirst();
			edit_note = mcursor.getString(0);
		}
		mcursor.close();
	}

	public void removeNoteflag(String cu_item, String discri) {
		myDataBase.execSQL("update HurbsCure set noteflag==0 where  "
				+ "hurbs_name=? AND hurbs_discription=?", new Object[] {
				String.valueOf(cu_item), String.valueOf(discri) });
	}

	public Cursor gethurbsfordi(String cu_item) {
		mcursor = myDataBase
				.rawQuery(
						"select hurbs_name,hurbs_discription from HurbsCure where dieses_name=?",
						new String[] { String.valueOf(cu_item) });
		if (mcursor != null)
			mcursor.moveToFirst();
		return mcursor;
	}

	public Cursor getdisesforhurbs(String cu_item) {
		mcursor = myDataBase
				.rawQuery(
						"select dieses_name from HurbsCure where hurbs_name=?",
						new String[] { String.valueOf(cu_item) });
		if (mcursor != null)
			mcursor.moveToFirst();
		return mcursor;
	}

	public Cursor getdiss(String cu_item) {
		mcursor = myDataBase
				.rawQuery(
						"select dieses_discription from Dieses where dieses_name=?",
						new String[] { String.valueOf(cu_item) });
		if (mcursor != null)
			mcursor.moveToFirst();
		return mcursor;
	}

	public Cursor getimage(String cu_item) {
		mcursor = myDataBase.rawQuery(
				"select image from HurbsCure where hurbs_name=?",
				new String[] { String.valueOf(cu_item) });
		if (mcursor != null)
			mcursor.moveToFirst();
		return mcursor;
	}

	/**
	 * Appends four entries to Exapan.child_list in column order: organoleptic, physical_standards,
	 * chemical_constituents, storage. HTML markup is stripped by Html.fromHtml. Readers of
	 * child_list rely on this order.
	 */
	public void getchild(String cu_item, String discri) {
		mcursor = myDataBase
				.rawQuery(
						"select organoleptic,physical_standards,chemical_constituents,storage from HurbsCure where "
								+ "hurbs_name=? AND hurbs_discription=?",
						new String[] { String.valueOf(cu_item),
								String.valueOf(discri) });
		if (mcursor != null) {
			mcursor.moveToFirst();
			Exapan.child_list.add(Html.fromHtml(mcursor.getString(0)).toString());
			Exapan.child_list.add(Html.fromHtml(mcursor.getString(1)).toString());
			Exapan.child_list.add(Html.fromHtml(mcursor.getString(2)).toString());
			Exapan.child_list.add(Html.fromHtml(mcursor.getString(3)).toString());

		}
		mcursor.close();
	}

	/**
	 * Appends three entries in the order name_detail, source, family.
	 */
	public void getchild2(String cu_item, String discri) {
		mcursor = myDataBase.rawQuery("select name_detail,source,family from "
				+ "HurbsCure where hurbs_name=? AND hurbs_discription=?",
				new String[] { String.valueOf(cu_item), String.valueOf(discri) });
		if (mcursor != null) {
			mcursor.moveToFirst();
			Exapan.child_list.add(Html.fromHtml(mcursor.getString(0)).toString());
			Exapan.child_list.add(Html.fromHtml(mcursor.getString(1)).toString());
			Exapan.child_list.add(Html.fromHtml(mcursor.getString(2)).toString());

		}
		mcursor.close();
	}

	/**
	 * Runs the same update as removeNoteflag.
	 */
	public void removeNoteflage(String cu_item, String discri) {
		myDataBase.execSQL("update HurbsCure set noteflag==0 where  hurbs_name=?"
				+ " AND hurbs_discription=?", new Object[] {
				String.valueOf(cu_item), String.valueOf(discri) });
		
	}
}
