/*
 * Lists either favorites or notes, chosen by Menu.status being 3 or 4, by reading database rows
 * into the static item and discription lists and showing one row per entry. The edit button turns
 * on edit_mode, after which each row shows a delete button that asks for confirmation, clears the
 * entry's flag in the database and drops it from both lists. Tapping a row stores its position and
 * title in public static fields and opens Contenttwo for favorites or Note otherwise, rather than
 * passing the selection in the Intent.
 */
package com.obrolio.Herbs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class liste2 extends Activity {
	ImageButton edit,done;
	ListView ls;
	TextView txt;
	/**
	 * Static, so they outlive this activity; onBackPressed resets both before leaving.
	 */
	public static boolean edit_mode=false,from_liste2=false;
	/**
	 * p holds the last tapped row position; s_note is set to 3 when a note row opens Note.
	 */
	public static int p,s_note;
	public static String cu_item;
	/**
	 * Copy of Menu.status taken in initcontrol: 3 shows favorites, 4 shows notes, and later clicks
	 * and deletes branch on it.
	 */
	public static int status; 
	/**
	 * item and discription are parallel: index i of each comes from columns 0 and 1 of the same
	 * cursor row, and getView and the delete handler index both by the same position.
	 */
	public static ArrayList<String> item = new ArrayList<String>();
	public static ArrayList<String> discription = new ArrayList<String>();
	/**
	 * Placeholder objects, one per item entry, only so the adapter has the right row count;
	 * getView reads text from item and discription instead.
	 */
	public static List<Object> listitem = new ArrayList<Object>();
	/**
	 * Created with the activity as context; opened and closed around each read or delete.
	 */
	Databasehelper db=new Databasehelper(this);
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list2);
		// A list recreated from its saved state, after its process died say, shows the list it
		// showed before, whatever Menu.status holds now.
		if (savedInstanceState != null)
			Menu.status = savedInstanceState.getInt("status");
		initcontrol();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("status", status);
	}

	private void initcontrol() {
		ls=findViewById(R.id.listView1);
		edit=findViewById(R.id.imageButton1);
		done=findViewById(R.id.imageButton2);
		txt=findViewById(R.id.textView1);
		edit.setVisibility(View.VISIBLE);
		status=Menu.status;
		// The lists are static, so they still hold the previous visit's rows until cleared here.
		item.clear();
		discription.clear();
		db.openDataBase();
		Cursor cursor = null;
		if(status==3)
		{
			 cursor=db.getfav();
			 txt.setText("Favorites");
		}
		else if(status==4)
		{
			 cursor=db.getnote();
			 txt.setText("Notes");
		}
			// The count check and moveToFirst each skip the loop for an empty result, leaving both
			// lists empty and no rows drawn.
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
		
		
		edit.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				edit_mode=true;
				edit.setVisibility(View.INVISIBLE);
				done.setVisibility(View.VISIBLE);
				
				reference();
				
			}
		});
		done.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				edit_mode=false;
				edit.setVisibility(View.VISIBLE);
				done.setVisibility(View.INVISIBLE);
				reference();
				
			}
		});
		// Builds the first adapter and attaches the row click listener.
		loaddata();
	}
	private ListitemAdapter adapter = null;
	/**
	 * Rebuilds listitem to match item's current size and installs a fresh adapter; after deleting
	 * one of three entries, for example, two placeholders and two rows remain.
	 */
	public void reference()
	{
		listitem.clear();
		for(int i=0;i<=item.size()-1;i++)
		{
			listitem.add(new Object());
		}
		// A new adapter redraws every row, so the current edit_mode value shows or hides the delete
		// buttons.
		adapter = new ListitemAdapter(listitem);
		ls.setAdapter(adapter);
	}
	/**
	 * Same adapter setup as reference plus the row click listener, which is attached only here and
	 * stays on the ListView across later adapter swaps.
	 */
	private void loaddata() {
				listitem.clear();
				for(int i=0;i<=item.size()-1;i++)
				{
					listitem.add(new Object());
				}
				adapter = new ListitemAdapter(listitem);
				ls.setAdapter(adapter);
				ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		            	
		                p = position;
		                cu_item=item.get(position);
		               // A favorite finishes this screen on opening; a note leaves it on the back
		               // stack.
		               if(status==3)
		               {
		            	   from_liste2=true;
		            	   startActivity(new Intent(liste2.this, Contenttwo.class));
		            	   finish();
		               }
		               else{
		            	   
		            	   from_liste2=true;
		            	   s_note=3;
		            	   startActivity(new Intent(liste2.this, Note.class));
		            	   
		               }
		                
		            }
		        });
		
	}
	
	public class ListitemAdapter extends
	ArrayAdapter<Object> {

ViewHolder holder;

public ListitemAdapter(List<Object> items) {
	super(liste2.this , android.R.layout.simple_list_item_1,
			items);
}

/**
 * Inflates a new row on every call, ignoring convertView, and fills it from item and discription
 * at position; the final position is captured by the delete and dialog handlers.
 */
@Override
public View getView(final int position, View convertView,
		ViewGroup parent) {
	View view;
		view = getLayoutInflater().inflate(R.layout.list_tech2, null);
		holder = new ViewHolder();
		holder.txt = view.findViewById(R.id.textView1); 
		holder.txt2 = view.findViewById(R.id.textView2); 
		holder.delete = view.findViewById(R.id.imageButton1);
		view.setTag(holder);
		holder.txt.setText(item.get(position));
		holder.txt2.setText(discription.get(position));
		holder.delete.setVisibility(View.GONE);
		if(edit_mode)
		{
			holder.delete.setVisibility(View.VISIBLE);
			// The edit and done buttons are set again from every row drawn in edit mode.
			edit.setVisibility(View.INVISIBLE);
			done.setVisibility(View.VISIBLE);
			holder.delete.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					AlertDialog.Builder alertbox = new AlertDialog.Builder(liste2.this);
					alertbox.setMessage("Do you want to delete this item?");
					alertbox.setPositiveButton("YES", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {
							 
							 
							 // Read before removal, since the flag is cleared by the title and
							 // description pair.
							 String item2=item.get(position);
							 String discription2=discription.get(position);
							 db.openDataBase();
							 if(status==3)
							 {
								  db.removefavflag(item2,discription2);
							 }
							 else
							 {
								 db.removeNoteflage(item2,discription2);
							 }
                            db.close();
							 // Removing the same position from both lists keeps them aligned;
							 // reference then redraws the rows with new positions.
							 item.remove(position);
							 discription.remove(position);
							 done.setVisibility(View.VISIBLE);
				             edit.setVisibility(View.INVISIBLE);
				             reference();
				             // With the last entry gone both buttons are hidden, so edit mode
				             // cannot be entered on an empty list.
				             if(item.size()==0)
				             {
				            	 done.setVisibility(View.INVISIBLE);
					             edit.setVisibility(View.INVISIBLE);
				             }
							 }});
					alertbox.setNegativeButton("NO", new DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) 
					{
						// Declining leaves edit mode entirely, hiding every delete button, not
						// just this dialog.
						edit_mode=false;
						reference();
					done.setVisibility(View.INVISIBLE);
		            edit.setVisibility(View.VISIBLE);
					}});
					alertbox.show();
				}
			});
		}
	return view;
}
/**
 * Nested holder used by getView; inside the adapter it is used in place of the package-level
 * ViewHolder and adds txt2 and delete.
 */
private class ViewHolder {
	ImageButton delete;
	TextView txt;
	TextView txt2;
	}
	}
	@Override
	public void onBackPressed() {
		// Clears the static flags so the next visit starts outside edit mode, then opens Menu
		// after the default back handling finishes this activity.
		from_liste2=false;
		edit_mode=false;
		super.onBackPressed();
		startActivity(new Intent(liste2.this,Menu.class));
	}
}
