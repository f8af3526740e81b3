/*
 * Checks through Robolectric what MainActivity's button puts into the intent it starts, and that
 * an empty name carries through pagetwo to name number 1.
 */
package com.minemex.knowyourfuture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Builds a fresh activity on each call and fixes the date to March 1990 (month 2, zero-based),
	 * so only the day varies; it returns the intent the click started without launching it.
	 */
	static Intent press(String name, int day) {
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		((EditText) m.findViewById(R.id.editText1)).setText(name);
		((DatePicker) m.findViewById(R.id.datePicker1)).updateDate(1990, 2, day);
		m.findViewById(R.id.button1).performClick();
		return shadowOf(m).getNextStartedActivity();
	}

	@Test
	public void buttonStartsPagetwoWithLetterAndDay() {
		Intent i = press("  carla ", 5);
		assertEquals(pagetwo.class.getName(), i.getComponent().getClassName());
		assertEquals("c", i.getStringExtra("edtxt"));
		assertEquals("5", i.getStringExtra("str"));
	}

	@Test
	public void emptyNameGivesNameNumberOne() {
		Intent i = press("   ", 31);
		assertEquals("", i.getStringExtra("edtxt"));
		assertEquals("31", i.getStringExtra("str"));

		pagetwo p = Robolectric.buildActivity(pagetwo.class, i).setup().get();
		// pagetwo fills its fields only after five seconds of main-looper time, so without this
		// the assertion would read empty text.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		String text = ((EditText) p.findViewById(R.id.editText1)).getText().toString();
		assertTrue(text.startsWith("Hello , Your Name number is 1."));
	}
}
