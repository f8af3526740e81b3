/*
 * Builds pagetwo from an intent holding the two extras MainActivity sends and drives its main
 * looper by hand: open leaves the five-second fill pending, result runs it out, and text reads one
 * field. The tests then cover the timed fill, leaving early, the letter mapping, sharing, going
 * back, the menu and the ad lifecycle calls.
 */
package com.minemex.knowyourfuture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class PagetwoTest {

	static ActivityController<pagetwo> open(String edtxt, String str) {
		Intent i = new Intent().putExtra("edtxt", edtxt).putExtra("str", str);
		return Robolectric.buildActivity(pagetwo.class, i).setup();
	}

	static pagetwo result(String edtxt, String str) {
		pagetwo p = open(edtxt, str).get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		return p;
	}

	static String text(pagetwo p, int id) {
		return ((EditText) p.findViewById(id)).getText().toString();
	}

	@Test
	public void fieldsFillAfterFiveSeconds() {
		pagetwo p = open("C", "5").get();
		// At four seconds the dialog still shows and the fields are empty; the extra second below
		// crosses the five-second mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertTrue(p.pd.isShowing());
		assertEquals("", text(p, R.id.EditText01));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(!p.pd.isShowing());
		// Letter C gives name number 3, its place in the alphabet; the remaining values are what
		// pagetwo shows for day 5.
		assertTrue(text(p, R.id.editText1).startsWith("Hello , Your Name number is 3."));
		assertEquals("8", text(p, R.id.EditText04));
		assertEquals("Tue", text(p, R.id.editText2));
		assertEquals("Blue", text(p, R.id.EditText01));
		assertEquals("Dynamism, energy, courage, brotherhood, action", text(p, R.id.EditText02));
		assertEquals("Inability, slowness, postponement", text(p, R.id.EditText03));
	}

	@Test
	public void leavingWithinFiveSecondsDismissesTheDialogAndStopsTheTimer() {
		ActivityController<pagetwo> c = open("C", "5");
		// Ending the activity before five seconds pass must dismiss the dialog at once and cancel
		// the pending fill, which the still-empty field after idling confirms.
		c.pause().stop().destroy();
		assertTrue(!c.get().pd.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("", text(c.get(), R.id.EditText01));
	}

	@Test
	public void letterMatchesInEitherCaseAndNoLetterGivesNumberOne() {
		// z and Z both give 26, so the match ignores case; an empty string or a non-letter such as
		// 7 falls back to 1, and day strings 0 and 31 must not break it.
		assertTrue(text(result("z", "31"), R.id.editText1).startsWith("Hello , Your Name number is 26."));
		assertTrue(text(result("Z", "0"), R.id.editText1).startsWith("Hello , Your Name number is 26."));
		assertTrue(text(result("", "1"), R.id.editText1).startsWith("Hello , Your Name number is 1."));
		assertTrue(text(result("7", "1"), R.id.editText1).startsWith("Hello , Your Name number is 1."));
	}

	@Test
	public void shareWritesThePngAndOpensTheChooser() {
		pagetwo p = result("C", "5");
		p.findViewById(R.id.button1).performClick();

		// The click is expected to write this PNG before opening the chooser, so the file must
		// exist and be non-empty.
		File file = new File(Environment.getExternalStorageDirectory(), "Astrology/Astrology.png");
		assertTrue(file.length() > 0);
		Intent chooser = shadowOf(p).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Image!", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// Color 0 is fully transparent, and the layout's background must still be a ColorDrawable
		// of that value after sharing.
		assertEquals(0, ((ColorDrawable) p.findViewById(R.id.linear).getBackground()).getColor());
	}

	@Test
	public void backStartsMainActivityAndFinishes() {
		pagetwo p = result("C", "5");
		p.findViewById(R.id.button2).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(p).getNextStartedActivity().getComponent().getClassName());
		assertTrue(p.isFinishing());
	}

	@Test
	public void optionsMenuInflates() {
		pagetwo p = result("C", "5");
		assertTrue(p.onCreateOptionsMenu(new RoboMenu(p)));
	}

	@Test
	public void pauseAndResumeReachTheAd() {
		// This test has no assertion and passes as long as the pause and resume calls into the ad
		// object do not throw.
		open("C", "5").pause().resume();
	}
}
