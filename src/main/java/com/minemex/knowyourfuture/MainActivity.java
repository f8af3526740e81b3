/*
 * Reads a name and a birth date from the launcher screen's views and, when the button is pressed,
 * starts pagetwo with two string extras derived from them.
 */
package com.minemex.knowyourfuture;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

/**
 * Launcher screen. The button opens pagetwo with "edtxt", the first character of the trimmed name
 * ("" when it is empty), and "str", the day of the month of the birth date.
 */
public class MainActivity extends pageone {

	EditText name;
	DatePicker birthday;
	Button go;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// These lookups need the layout set just above, or they return null.
		name = findViewById(R.id.editText1);
		birthday = findViewById(R.id.datePicker1);
		go = findViewById(R.id.button1);

		go.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String s = name.getText().toString().trim();
				Intent i = new Intent(MainActivity.this, pagetwo.class);
				// The empty check is needed because substring(0, 1) of "" throws; for "  carla "
				// the extra is "c".
				i.putExtra("edtxt", s.isEmpty() ? "" : s.substring(0, 1));
				i.putExtra("str", birthday.getDayOfMonth() + "");
				startActivity(i);
			}
		});
	}
}
