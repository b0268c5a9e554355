/*
 * Main screen whose four buttons each record a choice in the static status and then open a list
 * screen: 1 (diseases) and 2 (herbs) open Liste, while 3 (favorites) and 4 (notes) open liste2.
 * Liste reads Menu.status when it builds its list, so status must be set before startActivity.
 * Each button also has a d_ twin: a click hides the pressed button, shows its twin and resets the
 * others. Menu then finishes itself, so returning here relies on the next screen starting it
 * again.
 */
package com.obrolio.Herbs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class Menu extends Activity {
	ImageButton des, herb, fav, note, d_des, d_fav, d_note, d_herb;
	/**
	 * Static, so it outlives this activity after finish and is still readable by Liste.
	 */
	public static int status = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		// Reaching Menu leaves the Favorites and Notes path, as Back from liste2 does, so a
		// Contenttwo or Note opened next reads its item from Liste or Content.
		liste2.from_liste2 = false;
		initcontrol();
	}

	private void initcontrol() {
		des = findViewById(R.id.imageButton1);
		herb = findViewById(R.id.imageButton2);

		fav = findViewById(R.id.imageButton3);
		note = findViewById(R.id.imageButton4);

		d_des = findViewById(R.id.imageButton5);
		d_herb = findViewById(R.id.imageButton6);

		d_fav = findViewById(R.id.imageButton7);
		d_note = findViewById(R.id.imageButton8);

		des.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				status = 1;
				// Swaps this button for its d_ counterpart and restores the other three, giving
				// the pressed state; the same pattern repeats in each listener below.
				des.setVisibility(View.INVISIBLE);
				d_des.setVisibility(View.VISIBLE);

				d_fav.setVisibility(View.INVISIBLE);
				d_note.setVisibility(View.INVISIBLE);
				d_herb.setVisibility(View.INVISIBLE);

				herb.setVisibility(View.VISIBLE);
				fav.setVisibility(View.VISIBLE);
				note.setVisibility(View.VISIBLE);
				startActivity(new Intent(Menu.this, Liste.class));
				// Finishing removes Menu from the back stack; Liste's onBackPressed starts it
				// again.
				finish();
			}
		});
		note.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				status = 4;
				note.setVisibility(View.INVISIBLE);
				d_note.setVisibility(View.VISIBLE);

				des.setVisibility(View.VISIBLE);
				d_des.setVisibility(View.INVISIBLE);

				d_fav.setVisibility(View.INVISIBLE);
				d_herb.setVisibility(View.INVISIBLE);

				herb.setVisibility(View.VISIBLE);
				fav.setVisibility(View.VISIBLE);
				startActivity(new Intent(Menu.this, liste2.class));
				finish();
			}
		});

		herb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				status = 2;
				herb.setVisibility(View.INVISIBLE);
				d_herb.setVisibility(View.VISIBLE);

				des.setVisibility(View.VISIBLE);
				d_des.setVisibility(View.INVISIBLE);

				d_fav.setVisibility(View.INVISIBLE);
				d_note.setVisibility(View.INVISIBLE);

				fav.setVisibility(View.VISIBLE);
				note.setVisibility(View.VISIBLE);
				startActivity(new Intent(Menu.this, Liste.class));
				finish();
			}
		});
		fav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				status = 3;
				fav.setVisibility(View.INVISIBLE);
				d_fav.setVisibility(View.VISIBLE);

				des.setVisibility(View.VISIBLE);
				d_des.setVisibility(View.INVISIBLE);

				d_note.setVisibility(View.INVISIBLE);
				d_herb.setVisibility(View.INVISIBLE);

				herb.setVisibility(View.VISIBLE);
				note.setVisibility(View.VISIBLE);
				startActivity(new Intent(Menu.this, liste2.class));
				finish();
			}
		});
	}
}
