/*
 * Shows a splash screen that first has Databasehelper create the database, then waits for the
 * start button. Tapping it swaps that button for a second image, opens Menu and finishes this
 * activity so Back does not return here.
 */
package com.obrolio.Herbs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import java.io.IOException;

public class Splash extends Activity {
	ImageButton start,c_start;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		CreateDatabase();
		initcontrol();
	}

	private void initcontrol() {

		start=findViewById(R.id.imageButton1);
		c_start=findViewById(R.id.imageButton2);
		start.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				start.setVisibility(View.INVISIBLE);
				c_start.setVisibility(View.VISIBLE);
				startActivity(new Intent(Splash.this,Menu.class));
				Splash.this.finish();
			}
		});
		
	}

	private void CreateDatabase() {		
		Databasehelper myDbHelper = new Databasehelper(this);

		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			// An IOException from createDataBase is rethrown as an Error, which ends the app
			// instead of going on without a database.
			throw new Error("Unable to create database");
		}
		myDbHelper.close();
	}
}
