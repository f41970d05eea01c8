package eohs.ComplianceSurveyDemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: launches the launcher activity `main` under Robolectric as Android does (create, resume,
 * first layout), prints the title of each dialog it meets and presses its OK, prints the texts of the
 * first screen's views and saves a screenshot to target/main-screen.png. Not part of the test run:
 * mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		// Runs each time the main queue goes idle, so every dialog shown during startup is printed
		// and confirmed; returning true keeps the handler installed.
		Looper.myQueue().addIdleHandler(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (d != null && d.isShowing()) {
				System.out.println("Dialog: " + shadowOf(d).getTitle() + " - " + shadowOf(d).getMessage());
				d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			}
			return true;
		});
		// setup() takes the activity through create, start, resume and its first layout.
		Activity a = Robolectric.buildActivity(main.class).setup().get();
		// Robolectric's main looper is paused, so posted work and the idle handler above run only
		// when it is advanced.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		View root = a.getWindow().getDecorView();
		printTexts(root);
		// The decor view must already be laid out, since createBitmap throws on a zero width or
		// height.
		Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bmp));
		File out = new File("target/main-screen.png");
		try (FileOutputStream fo = new FileOutputStream(out)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
		}
		System.out.println("Screenshot: " + out.getAbsolutePath());
	}

	private static void printTexts(View v) {
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0)
			System.out.println("View: " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				printTexts(((ViewGroup) v).getChildAt(i));
	}
}
