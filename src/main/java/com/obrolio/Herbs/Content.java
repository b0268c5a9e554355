/*
 * Shows the entry chosen on Liste at Liste.p: its name, its description and a drawable image, with
 * a database list of related entries below. Liste.status sets the direction: 1 lists herbs for the
 * chosen disease, 2 lists diseases for the chosen herb, and the matching pane is made visible. The
 * results fill the static item and discription lists, which the adapter reads by position. Before
 * opening Contenttwo, the code sets the static status2, po and cu_item2, which tell Contenttwo
 * which list and index to read.
 */
package com.obrolio.Herbs;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Content extends Activity 
{
	LinearLayout  l_diese,l_hurbs;
	int resid;
	
	TextView t_dies,t_hurbs,title,title2,link;
	ImageView image;
	/**
	 * status is copied from Liste.status. status2 is 2 after the link click, 3 after a status-1
	 * list, and 1 after a status-2 list.
	 */
	public static int status,p,po,status2=0;
	public static String cu_item,cu_item2;
	public static ArrayList<String> image_list=new ArrayList<String>();
	public static ArrayList<String> item=new ArrayList<String>();
	public static ArrayList<String> discription=new ArrayList<String>();
	/**
	 * Holds one placeholder object per related entry, so the adapter's count matches item. The row
	 * text itself comes from item and discription.
	 */
	public static List<Object> listitem=new ArrayList<Object>();
	private ListitemAdapter adapter = null;
	Databasehelper db = new Databasehelper(this);
    ListView ls;
    ScrollView scrollView;
    
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		   setContentView(R.layout.content);
		   initcontrol();
		   
	}
    private void initcontrol()
	{
		  // Liste.item must hold an entry at Liste.p, or get throws before any view is bound.
		  status=Liste.status;
		  p=Liste.p;
		  cu_item=Liste.item.get(p);
		 
		   
		   t_dies=findViewById(R.id.textView2);
		   t_hurbs=findViewById(R.id.textView5);
		   title=findViewById(R.id.textView1);
		   title2=findViewById(R.id.textView3);
		   link=findViewById(R.id.textView4);
		   image=findViewById(R.id.imageView1);
		  
		   l_diese=findViewById(R.id.linearLayout3);
		   l_hurbs=findViewById(R.id.LinearLayout1);
		   
		   ls=findViewById(R.id.listView1);

		   // Status 1 shows the disease pane. Any other value shows the herbs pane.
		   if(status==1)
		   {
			   l_diese.setVisibility(View.VISIBLE);
			   l_hurbs.setVisibility(View.INVISIBLE);
			  
		   }
		   else
		   {
			     l_diese.setVisibility(View.INVISIBLE);
			     l_hurbs.setVisibility(View.VISIBLE);
			    
		    }
		   
		 // loadimages runs before dataset, which reads image_list at index p.
		 loadimages();
		 dataset();
		 
		 link.setOnClickListener(new View.OnClickListener() 
		 {
			  public void onClick(View v) 
			  {
				    // With status2 at 2, Contenttwo reads the current Liste entry rather than a
				    // row of this screen's list.
				    status2=2;
					p=Liste.p;
					cu_item=Liste.item.get(p);
					startActivity(new Intent(Content.this, Contenttwo.class));
			  }
		});
	}
	private void dataset() 
	{
	     String image_name=null;
	     title.setText(cu_item);
	     // Both text views get the same description, and only the pane made visible in initcontrol
	     // shows it.
	     t_dies.setText(Liste.discription.get(p));
	     t_hurbs.setText(Liste.discription.get(p));
	     image_name=image_list.get(p);
	     
	     // getIdentifier returns 0 when no drawable in the package has this name.
	     resid= getResources().getIdentifier(image_name,"drawable","com.obrolio.Herbs");
	     image.setBackgroundResource(resid);
	     listset();
	}
	private void listset() 
	{
		// Clearing both lists first keeps results from an earlier call from being appended to.
		item.clear();
		discription.clear();
		db.openDataBase();
		
		 if(status==1)
		 {
		 Cursor cursor=db.gethurbsfordi(cu_item);
		 // An empty cursor skips the loop and leaves both lists empty, so the list view shows no
		 // rows.
		 if(cursor.getCount()!=0 && cursor.moveToFirst())
		 {
		     do
		     {
		     // Column 0 is the name and column 1 the description, so both lists grow together.
		     item.add(cursor.getString(0));
		     discription.add(cursor.getString(1));
	        

		     } while (cursor.moveToNext());
	     }
		 cursor.close();
		title2.setText("Hurbs" + " "+"For"+" "+cu_item);
		
		status2=3;
		 }
		 
		 else if(status==2)
		 {
			
			 // This query yields names only. Each description is fetched by name below, and an empty
			 // one is appended when no row comes back, so item and discription stay the same length.
			 Cursor cursor=db.getdisesforhurbs(cu_item);
			 if(cursor.getCount()!=0 && cursor.moveToFirst())
			 {
			     do
			     {
			     item.add(cursor.getString(0));
			     
		         } while (cursor.moveToNext());
		     }
			 title2.setText(cu_item +" " + "Use For This Dieases");
			
			 cursor.close();
			 db.close();
			
			 // The loop runs once per name. For 3 names it makes 3 lookups, opening and closing
			 // the database each time.
			 for( int i=0;i<=item.size()-1;i++)
			 {
				 db.openDataBase();
				 Cursor cursor_discription= db .getdiss(item.get(i));
				 if(cursor_discription.getCount()!=0 && cursor_discription.moveToFirst())
				 {
					
				     discription.add(cursor_discription.getString(0));
				    
				     
				 }
				 else
				 {
					 discription.add("");
				 }
				 cursor_discription.close();
					 db.close();
			 }
			 status2=1;
		 }
		 db.close();
		setdata();
	}
	private void setdata()
	{
		listitem.clear();
		 // Adds one placeholder per name: 5 names give 5 rows.
		 for( int i=0;i<=item.size()-1;i++)
		 {
			 listitem.add(new Object());
		 }
		 adapter= new ListitemAdapter(listitem);
		 ls.setAdapter(adapter);
		 
		 ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			   public void onItemClick(AdapterView<?> parent, final View view,
			     final int position, long id) 
			 {
                    if(status==1)
                    {
                    	status2=3;
                    }
                    else
                    {
                    	status2=1;
                    }
                     // po and cu_item2 are stored before Contenttwo starts, because Contenttwo
                     // reads Content.po in its initcontrol.
                     po=position;
                     cu_item2=item.get(po);
                     startActivity(new Intent(Content.this, Contenttwo.class)); 
			 }
			 });
	}
	private void loadimages()
	{
		image_list.clear();
		db.openDataBase();
	    db.getimages();
	    db.close();
	}
	
	


       @Override
	   public boolean onCreateOptionsMenu(android.view.Menu menu)
	    {
	       // Inflate the menu; this adds items to the action bar if it is present.
		   getMenuInflater().inflate(R.menu.menu,menu);
	       return true;
	    }

	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) 
	    {
	    	// Only the home item acts: it opens Menu and finishes this screen. Every selection
	    	// returns true.
	    	switch (item.getItemId()) 
	    	 {
	    	    case R.id.home:
	    	    {
	    	        Intent intent = new Intent(this, Menu.class);
	    	        startActivity(intent);
	    	        finish();
	    	    } break;
	    	    
	    	    default:
	    	        break;
	    	    }  
	      return true;
	    }
	    public class ListitemAdapter extends ArrayAdapter<Object> 
		 {
			 ViewHolder holder;

			 public ListitemAdapter(List<Object> items) 
			 {
			  super(Content.this,android.R.layout.simple_list_item_1, items);
			 }
			
			 @Override
			 public View getView(int position, View convertView,ViewGroup parent) 
			 {
			  // Each call inflates a new row and fills it from the outer item and discription
			  // lists at position. Both lists need an entry for every position in listitem.
			  View row = getLayoutInflater().inflate(R.layout.list_tech1, null);
			  holder = new ViewHolder();
			  holder.txt = row.findViewById(R.id.textView1);
			  holder.txt2 = row.findViewById(R.id.textView2);

			  row.setTag(holder);
			  
			  holder.txt.setText(item.get(position));
			  holder.txt2.setText(discription.get(position));
			
			  return row;
			 }
			 
			 
			 private class ViewHolder 
			 {
				TextView txt;
				TextView txt2;
			
			 }

   }
}
