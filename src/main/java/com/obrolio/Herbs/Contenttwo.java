/*
 * Shows one herb or disease in detail, with actions for it. initcontrol picks the entry's name
 * (cu_item) and description (discri) from the static state of Liste, Content or liste2, and sets
 * up the views. dataset then fills the text and image and reads the favorite and note flags from
 * the database, which decide which button of each pair is visible. The buttons toggle the favorite
 * after a confirm dialog, open Note or Exapan with a mode in s_note or detail, or share the entry
 * through email or a Facebook photo upload built from the drawable in resid.
 */
package com.obrolio.Herbs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obrolio.FaceBook.PostFaceBook;

import java.io.ByteArrayOutputStream;

public class Contenttwo extends Activity 
{
    /**
     * fav and d_fav are a pair, as are note and d_note. dataset shows one button of each pair and
     * hides the other.
     */
    ImageButton fav,d_fav,email,facebook,note,d_note,identify,specify;
    ScrollView h_scroll,d_scroll;
    Databasehelper db = new Databasehelper(this);
    LinearLayout l_herbs,l_dises;
	TextView title ,h_txt,d_txt;
	/**
	 * resid is the drawable id that the email and Facebook actions use. dataset sets it only when
	 * status2 is not 1; otherwise the static field keeps its earlier value.
	 */
	public static int resid,curr_flag,note_flag;
	public static String  cu_item,discri;
	public  static int p,detail,s_note,status2,status;
	/**
	 * back_to_liste2 is read only in onBackPressed. It is true only when this screen was opened
	 * from liste2.
	 */
	public static boolean from_liste2=false,back_to_liste2=false ;
	


	ImageView imageView;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		   setContentView(R.layout.contenttwo);
		   initcontrol();
		   
	}
    private void initcontrol()
	{
		  // The item's source depends on how this screen was reached. If liste2.from_liste2 is set,
		  // it comes from liste2, back_to_liste2 makes Back reopen liste2, and status2 is 0, so the
		  // panes are as the layout defines them. Otherwise Content.status2 decides:
		  // 2 reads Liste at Liste.p, and 1 or 3 reads Content at Content.po. Any other value
		  // keeps the previous cu_item and discri.
		  from_liste2=liste2.from_liste2;
		  if(!from_liste2)
		  {
			  back_to_liste2=false;
		      status2=Content.status2;
		    if(status2==2)
		    {
		        p=Liste.p;
			    
			    cu_item=Liste.item.get(p);
			    discri=Liste.discription.get(p);
		        System.out.println("list one");
		    }
		    else if (status2==3 || status2==1)
		    {
		        p=Content.po;
			    
			    cu_item=Content.item.get(p);
			    discri=Content.discription.get(p);
		      System.out.println("list one");
		    }
		  }
		  else
		  {
			  back_to_liste2=true;
			  status2=0;
			  p=liste2.p;
			  cu_item=liste2.item.get(p);
			  discri=liste2.discription.get(p);
		      System.out.println("list two");
		  }
		
		 title=findViewById(R.id.textView1);
		 h_txt=findViewById(R.id.textView2);
		 d_txt=findViewById(R.id.textView3);
		 
		 fav=findViewById(R.id.imageButton1);
	     d_fav=findViewById(R.id.ImageButton02);
	     
		 note=findViewById(R.id.imageButton2);
		 d_note=findViewById(R.id.ImageButton03);
		 facebook=findViewById(R.id.ImageButton01);
		 email=findViewById(R.id.imageButton3);
		 identify=findViewById(R.id.imageButton4);
		 specify=findViewById(R.id.imageButton5);
		 
		 imageView=findViewById(R.id.imageView1);
		 h_scroll=findViewById(R.id.scrollView1);
		 d_scroll=findViewById(R.id.scrollView2);
		 l_herbs=findViewById(R.id.linearLayout11);
		 l_dises=findViewById(R.id.linearLayout2);
		  
		
		 // When status2 is 0 or any value other than 1, 2 or 3, both panes keep the visibility the
		 // layout gives them.
		 if(status2==1)
		 {
			 l_dises.setVisibility(View.VISIBLE);
			 l_herbs.setVisibility(View.INVISIBLE);
	     }
		 else if (status2==2 || status2==3)
		 {
			 l_herbs.setVisibility(View.VISIBLE);
			 l_dises.setVisibility(View.INVISIBLE);
		  }
		 
		// dataset must run after the findViewById calls, because it writes to title, the text
		// views, imageView and the button pairs.
		dataset(p);
		
		
		fav.setOnClickListener(new View.OnClickListener() 
        {
			public void onClick(View v) 
			  {
				// The dialog can't be cancelled and has only an Ok button, so the flag is written
				// to the database only when Ok is tapped.
				AlertDialog.Builder builder = new AlertDialog.Builder(Contenttwo.this);
				builder.setTitle("Added to Favorites");
				builder.setCancelable(false);
				builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				     @Override
				     public void onClick(DialogInterface dialog, int which) 
				     {
				              // Swapping the pair right away keeps the buttons matched to the new
				              // flag without re-running dataset.
				              d_fav.setVisibility(View.VISIBLE);
				              fav.setVisibility(View.INVISIBLE);
				              db.openDataBase();
				              db.setfavflag(cu_item,discri);
				              db.close();
				              
				     }
				    
				   });
				AlertDialog alert = builder.create();
				alert.show();
			  }
		 });
		d_fav.setOnClickListener(new View.OnClickListener()
	     {
	    	 public void onClick(View v)
	    	  {
				AlertDialog.Builder builder = new AlertDialog.Builder(Contenttwo.this);
				builder.setTitle("Remove From Favorites");
				builder.setCancelable(false);
				builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
				{
				     @Override
				     public void onClick(DialogInterface dialog, int which)
				     {
		
				              d_fav.setVisibility(View.INVISIBLE);
				              fav.setVisibility(View.VISIBLE);
				              db.openDataBase();
							  db.removefavflag(cu_item,discri);
							  db.close();
				       
				     }
				    
				   });
				AlertDialog alert = builder.create();
				alert.show();
			  }
	    });
		//for note
		note.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				 // s_note 1 means the item had no note. finish closes this screen once Note
				 // starts.
				 s_note=1;
			     startActivity(new Intent(Contenttwo.this, Note.class));
			     finish();
			}
		});
		d_note.setOnClickListener(new View.OnClickListener() 
		   {
			public void onClick(View v)
			  {
				  // s_note 2 matches the case where dataset found a nonzero note flag.
				  s_note=2;
				  startActivity(new Intent(Contenttwo.this, Note.class));
			      finish();
			  }
		 });
		email.setOnClickListener(new View.OnClickListener()
		 {
			 public void onClick(View v)
			  {
			      // For cu_item "Ginger" the subject is "Ginger (Hurbs That Cures)".
			      final String email_title = cu_item +" "+"(Hurbs That Cures)";

				   Intent emailIntent = new Intent(Intent.ACTION_SEND);
				   emailIntent.setType("image/png");
				   // An empty recipient array leaves the address for the user to enter in the mail
				   // app.
				   emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { });
				   emailIntent.putExtra(Intent.EXTRA_SUBJECT, email_title);
				   emailIntent.putExtra(Intent.EXTRA_TEXT,discri+"\n \n Sent from my Android");
				   // The attachment URI is built from the package name and the numeric drawable id
				   // in resid.
				   emailIntent.putExtra(Intent.EXTRA_STREAM,Uri.parse("android.resource://com.obrolio.Herbs/" + resid));

				   // When no app can handle ACTION_SEND, the exception is only logged and the
				   // screen stays as it was.
				   try 
				   {
			               startActivity(emailIntent);
				     } 
				  
				   catch (ActivityNotFoundException ex)
				   {

				       Log.v("BBUtils", "Exception while sending email. " + ex);
				   }
			 }
	    });
		facebook.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v)
			  {

				     final PostFaceBook pfb = new PostFaceBook(Contenttwo.this);
				     // The drawable for resid is cast to BitmapDrawable and compressed to JPEG at
				     // quality 100. The bytes then go into the upload bundle.
				     Drawable d = getResources().getDrawable(resid);
					 Bitmap bitmap = ((BitmapDrawable)d).getBitmap();
					 ByteArrayOutputStream stream = new ByteArrayOutputStream();
					 bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
					 byte[] imageInByte = stream.toByteArray();
					 Bundle params = new Bundle();
					 // The bundle names the photos.upload method and carries the image bytes under
					 // "picture" for PostFaceBook.openFaceBook.
					 params.putString("method", "photos.upload");
					 params.putByteArray("picture", imageInByte);
				     pfb.openFaceBook(params);
			  }
	     });
		
		identify.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				  // detail records which button opened Exapan: 1 for identify, 2 for specify.
				  detail=1;
				  startActivity(new Intent(Contenttwo.this, Exapan.class));
			      
			}
		});
		specify.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				  detail=2;
				  startActivity(new Intent(Contenttwo.this, Exapan.class));
			      
			}
		});
		   
	}
	private void dataset(int p)
	{
		String image_name=null;
	    title.setText(cu_item);
	    h_txt.setText(discri);
	    // A status2 of 1 marks a disease entry: its description also goes to d_txt and no image is
	    // looked up. Other values look up the image name by cu_item.
	    if (status2==1)
	    {
	    	d_txt.setText(discri);
	    }
	    else
	    {
	    	db.openDataBase();
             Cursor cursor_image=db.getimage(cu_item);
             if(cursor_image.getCount()!=0 && cursor_image.moveToFirst())
             {
             // Only the first row's column 0 is used. With no rows, image_name stays null.
             image_name=cursor_image.getString(0);
              }
             cursor_image.close();
             db.close();
             resid= getResources().getIdentifier(image_name,"drawable","com.obrolio.Herbs");
             imageView.setBackgroundResource(resid);
	    }
	    db.openDataBase();
	    Cursor cursor_flag=db.flag(cu_item);
	    // With no matching row, curr_flag is 0. A nonzero value means the item is a favorite and
	    // shows the remove button.
	    curr_flag=0;
	    if(cursor_flag.getCount()!=0 && cursor_flag.moveToFirst())
	    {
	    	    curr_flag=cursor_flag.getInt(0);
	    	   
		    }
	    cursor_flag.close();
	    db.close();
	      if(curr_flag==0)
	      {
	            fav.setVisibility(View.VISIBLE);
	            d_fav.setVisibility(View.INVISIBLE);
	      }
	      else
	      {
	    	     fav.setVisibility(View.INVISIBLE);
	             d_fav.setVisibility(View.VISIBLE);
	      }
	      
	    	//for note_flag
		  db.openDataBase();
	      Cursor cursor_note_flag=db.note_flag(cu_item);
	      // note_flag starts at 0, so an item with no row counts as having no note. That selects
	      // the note button and sets s_note to 1.
	      note_flag=0;
	      if(cursor_note_flag.getCount()!=0 && cursor_note_flag.moveToFirst())
		  {
			  note_flag=cursor_note_flag.getInt(0); 
		  }
		  cursor_note_flag.close();
	      db.close();
	      if(note_flag==0)
		   {
	    	  s_note=1;
	    	  note.setVisibility(View.VISIBLE);
	          d_note.setVisibility(View.INVISIBLE);
		   }
	      else 
		  { 
	    	  s_note=2;
	    	  note.setVisibility(View.INVISIBLE);
			  d_note.setVisibility(View.VISIBLE);
		  }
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
	        // Handle item selection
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
	   @Override
	    public void onBackPressed() 
		{
		    // super.onBackPressed finishes this screen. When it was reached from liste2, a new
		    // liste2 is then started.
		    super.onBackPressed();
		    if(back_to_liste2)
		    {
		    	  startActivity(new Intent(Contenttwo.this, liste2.class));
		    }
		
		}
	
}
