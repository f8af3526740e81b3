/*
 * Runs the app end to end: it types the given name and date into MainActivity, presses its button,
 * opens whatever activity that press starts, and waits out its delay. It then prints each result
 * field as hint and text and saves a PNG of both screens.
 */
package com.minemex.knowyourfuture;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Runs the app in Robolectric, its host here, as a person would:
 * mvn -q test -Dtest=Launch -Dname=Carla -Dbirthday=1990-03-05
 * Surefire's default patterns skip this class in the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void run() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Activity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
		((EditText) main.findViewById(R.id.editText1)).setText(System.getProperty("name", ""));
		String birthday = System.getProperty("birthday");
		if (birthday != null) {
			// LocalDate.parse expects ISO form such as 1990-03-05, while DatePicker months are
			// zero-based, so March arrives as 3 and is passed as 2.
			LocalDate d = LocalDate.parse(birthday);
			((DatePicker) main.findViewById(R.id.datePicker1))
					.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
		}
		shadowOf(Looper.getMainLooper()).idle();
		screenshot(main, "target/MainActivity.png");
		main.findViewById(R.id.button1).performClick();

		Intent next = shadowOf(main).getNextStartedActivity();
		// The class comes from the started intent rather than being named here, so the activity
		// opened is whichever one the button really started.
		Activity result = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		// Five seconds of simulated time covers the delay PagetwoTest expects before pagetwo fills
		// its fields.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		int[] fields = { R.id.editText1, R.id.EditText04, R.id.editText2, R.id.EditText01,
				R.id.EditText02, R.id.EditText03 };
		for (int id : fields) {
			EditText f = result.findViewById(id);
			System.out.println(f.getHint() + ": " + f.getText());
		}
		screenshot(result, "target/pagetwo.png");
	}

	static void screenshot(Activity a, String path) throws Exception {
		View root = a.getWindow().getDecorView();
		// The decor view must already be laid out by setup(), because createBitmap throws on a
		// zero width or height.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(path)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + path);
	}
}
