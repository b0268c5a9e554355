/*
 * Shows a list of disease or herb names with their descriptions, picked by the value Menu.status
 * holds when the screen is built. initcontrol opens the database, copies the rows into the static
 * lists item and discription, closes it, and loaddata binds them to the ListView. A tap stores the
 * position in p and the name in cu_item and opens Content. Note reads these same static fields and
 * Liste.status to find the selected row, so they must stay in step with the lists.
 */
package com.obrolio.Herbs;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Liste extends Activity {

	Databasehelper db = new Databasehelper(this);
	public static int p, status;
	public static ArrayList<String> item = new ArrayList<String>();
	public static ArrayList<String> discription = new ArrayList<String>();
	TextView title;
	ListView ls;
	public static String cu_item;

	private ListitemAdapter adapter = null;
	public static List<Object> listitem = new ArrayList<Object>();

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		// A list recreated from its saved state, after its process died say, shows the list it
		// showed before, whatever Menu.status holds now.
		if (savedInstanceState != null)
			Menu.status = savedInstanceState.getInt("status");
		initcontrol();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the status this list was built from, which onCreate writes back into Menu.status
		// on restore.
		outState.putInt("status", status);
	}

	private void initcontrol() {
		ls = findViewById(R.id.listView1);
		title = findViewById(R.id.textView1);
		// 1 selects the Dieses table and 2 the HurbsCure table; column 0 of either cursor is the
		// name and column 1 the description.
		status = Menu.status;
		item.clear();
		discription.clear();
		db.openDataBase();
		Cursor cursor = null;
		if (status == 1) {
			cursor = db.getdieses();
			title.setText("Diseases");
		} else if (status == 2) {
			cursor = db.getherb();
			title.setText("Herbs");
		}
		if (cursor.getCount() != 0) {
			if (cursor.moveToFirst()) {
				do {
					item.add(cursor.getString(0));
					discription.add(cursor.getString(1));
				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		db.close();
		System.out.println(discription.size());
		loaddata();
	}

	private void loaddata() {
		// One placeholder per row only sets the adapter's count; getView takes the text from item
		// and discription by position, so both lists must be at least that long.
		listitem.clear();
		for (int i = 0; i <= item.size() - 1; i++) {
			listitem.add(new Object());
		}
		adapter = new ListitemAdapter(listitem);
		ls.setAdapter(adapter);
		ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				p = position;
				cu_item = item.get(position);
				startActivity(new Intent(Liste.this, Content.class));
			}

		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Menu finished itself when it opened this list, so it is started again here.
		startActivity(new Intent(Liste.this, Menu.class));
	}

	public class ListitemAdapter extends ArrayAdapter<Object> {
		ViewHolder holder;

		public ListitemAdapter(List<Object> items) {
			super(Liste.this, android.R.layout.simple_list_item_1, items);
		}

		private class ViewHolder {
			TextView txt, txt2;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = getLayoutInflater().inflate(R.layout.list_tech1, null);
			holder = new ViewHolder();
			holder.txt = v.findViewById(R.id.textView1);
			holder.txt2 = v.findViewById(R.id.textView2);
			v.setTag(holder);
			holder.txt.setText(item.get(position));
			holder.txt2.setText(discription.get(position));
			
			return v;

		}
	}
}
