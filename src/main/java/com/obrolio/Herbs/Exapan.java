/*
 * Reads one item's details from the database into the static child_list and shows them in an
 * expandable list, with one group per detail and the detail's value as that group's only child.
 * Contenttwo.detail chooses the query and the headings, and Contenttwo.cu_item and discri are
 * passed to the query as they are. The list must be filled before the adapter is built, because
 * the loop pairs heading i with value i.
 */
package com.obrolio.Herbs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Identification (Contenttwo.detail 1) or specification (detail 2) of the item that Contenttwo
 * shows: one group per detail, headed by what its column holds, with the value as the group's
 * child.
 */
public class Exapan extends Activity {
	/**
	 * Filled by Databasehelper.getchild and getchild2, in the order of the headings below.
	 */
	public static ArrayList<String> child_list = new ArrayList<String>();
	static final String[] identification = { "Organoleptic", "Physical Standards",
			"Chemical Constituents", "Storage" };
	static final String[] specification = { "Name Detail", "Source", "Family" };
	ExpandableListView ls;
	Databasehelper db = new Databasehelper(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exepandable);
		initcontrol();
	}

	private void initcontrol() {
		ls = findViewById(R.id.expandableListView1);
		// child_list is static and the helper only appends to it, so it is cleared first.
		child_list.clear();
		String[] headings;
		db.openDataBase();
		// Any detail other than 1, including 0, takes the specification query and its three
		// headings.
		if (Contenttwo.detail == 1) {
			db.getchild(Contenttwo.cu_item, Contenttwo.discri);
			headings = identification;
		} else {
			db.getchild2(Contenttwo.cu_item, Contenttwo.discri);
			headings = specification;
		}
		// The helper fills child_list during the call, so the database can be closed before the
		// lists are built.
		db.close();
		List<Map<String, String>> groups = new ArrayList<Map<String, String>>();
		List<List<Map<String, String>>> children = new ArrayList<List<Map<String, String>>>();
		// The group count follows child_list, not the headings: two values under the
		// identification headings give only the Organoleptic and Physical Standards groups.
		for (int i = 0; i < child_list.size(); i++) {
			groups.add(Collections.singletonMap("text", headings[i]));
			children.add(Collections.singletonList(Collections.singletonMap("text", child_list.get(i))));
		}
		String[] from = { "text" };
		// The "text" key feeds the platform's text1 view in both the group rows and the child
		// rows.
		int[] to = { android.R.id.text1 };
		ls.setAdapter(new SimpleExpandableListAdapter(this, groups,
				android.R.layout.simple_expandable_list_item_1, from, to, children,
				android.R.layout.simple_list_item_1, from, to));
	}
}
