/*
 * Drives the chart screen from a cold start with fixed answers and checks the weighted score text,
 * the drawn bars, the rating toasts of the question buttons and the ctoast settings. Bars are
 * checked by rendering the bars panel to a bitmap and sampling pixels at points derived from the
 * charts module's plot bounds, which is why the class uses native graphics, so that drawing yields
 * real pixels. Each test begins with openChart, which starts a new process, so statics changed by
 * one test are reset before the next.
 */
package eohs.ComplianceSurveyDemo;

import static eohs.ComplianceSurveyDemo.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The chart screen from the survey's Chart button, its rating toasts and ctoast's calls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartTest {
	/**
	 * Percentages for the 20 questions by index; only questions 1, 2, 4, 5, 9, 11 and 20 are
	 * non-zero, and a 0% answer is expected to draw no bar.
	 */
	private static final int[] ANSWERS = {80, 60, 0, 45, 100, 0, 0, 0, 75, 0, 100, 0, 0, 0, 0, 0, 0, 0, 0, 10};
	private Activity chart;

	@Before
	public void open() throws Exception {
		chart = openChart(ANSWERS);
	}

	/**
	 * Takes a new bitmap of the bars panel on each call, so a sample reflects the latest drawing.
	 */
	private static Bitmap bars() throws Exception {
		return survey._getpanelbitmap(showchart.mostCurrent._pnlbars).getObject();
	}

	/** The colour half way up bar i (0-based), and just above its top. */
	private static int[] barColours(Bitmap b, int i) {
		// Splits the plot width into 20 equal slots and samples slot i at its centre, with the bar
		// top at the bottom edge minus the answer's share of the plot height; with a 200-pixel
		// plot, 80% puts the top 160 pixels up, the first sample 80 pixels up and the second 4
		// pixels above the top, while 0% puts both top and midpoint on the bottom edge.
		float w = charts._plotright - charts._plotleft, h = charts._plotbottom - charts._plottop;
		int x = (int) (charts._plotleft + (i + 0.5) * w / 20);
		int top = (int) (charts._plotbottom - ANSWERS[i] / 100.0 * h);
		return new int[] {b.getPixel(x, (top + charts._plotbottom) / 2), b.getPixel(x, top - 4)};
	}

	/**
	 * Each term is answer times weight over 100, for example 80 × 4 / 100 = 3.2, and the six terms
	 * sum to 26.45, the figure the label shows.
	 */
	@Test
	public void theChartShowsTheWeightedScoreAndTheBars() throws Exception {
		// weights 4, 5, 5, 4, 8, 8 for questions 1, 2, 4, 5, 9, 11; question 20 (10%) does not count
		assertEquals(3.2 + 3 + 2.25 + 4 + 6 + 8, showchart._score, 1e-4);
		assertEquals("Compliance result: 26.45%", showchart.mostCurrent._lblpcent.getText());
		Bitmap b = bars();
		// These are the non-zero answers apart from question 20, whose short 10% bar is not
		// sampled.
		for (int i : new int[] {0, 1, 3, 4, 8, 10}) {
			int[] c = barColours(b, i);
			assertEquals("bar " + (i + 1), charts._barcolor, c[0]);
			assertNotEquals("above bar " + (i + 1), charts._barcolor, c[1]);
		}
		// At 0% the sample falls on the plot's bottom edge, which must not carry the bar colour.
		assertNotEquals("no bar for 0%", charts._barcolor, barColours(b, 2)[0]);
	}

	@Test
	public void aQuestionButtonHighlightsItsBarAndShowsTheRatingToast() throws Exception {
		// The one-element array lets the posted lambda return its sample; posted before the click,
		// it runs only when click() idles the looper, after the button's handler, and the test
		// expects bar 4 to be highlighted at that moment.
		int[] during = new int[1];
		BA.handler.post(() -> {
			try {
				during[0] = barColours(bars(), 3)[0];
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		click(showchart.mostCurrent._btnq4);
		assertEquals("bar 4 highlighted while the toast shows", charts._selectedcolor, during[0]);
		assertEquals("redrawn without the highlight", charts._barcolor, barColours(bars(), 3)[0]);

		ctoast t = showchart.mostCurrent._toast;
		assertTrue(((View) t._pan.getObject()).getVisibility() == View.VISIBLE);
		// Question 4 was answered 45, so the label carries its translated title and 45%.
		assertEquals(main._translator.GetText("scid04") + "  -  Rating : 45%", t._lb3.getText());
		assertEquals("40..59: brown-red", Color.rgb(0xaf, 0x50, 0), ((ColorDrawable) ((View) t._pan.getObject()).getBackground()).getColor());
		assertEquals(Color.BLACK, ((TextView) t._lb3.getObject()).getCurrentTextColor());
		// After 2.1 s of looper time the toast is expected to have hidden itself.
		idle(2100);
		assertFalse("the toast hides itself", ((View) t._pan.getObject()).getVisibility() == View.VISIBLE);

		// Questions 9 (75%) and 20 (10%) fall in the next two colour bands checked.
		click(showchart.mostCurrent._btnq9);
		assertEquals("60..79: olive", Color.rgb(0xaf, 0xaf, 0), ((ColorDrawable) ((View) t._pan.getObject()).getBackground()).getColor());
		click(showchart.mostCurrent._btnq20);
		assertEquals("below 20: red", Color.rgb(0xff, 0, 0), ((ColorDrawable) ((View) t._pan.getObject()).getBackground()).getColor());
	}

	@Test
	public void closeGoesBackToTheSurvey() {
		click(showchart.mostCurrent._btnclose);
		// Close is expected to start the survey screen as well as finish the chart.
		assertEquals(survey.class.getName(), started(chart).getComponent().getClassName());
		assertTrue(chart.isFinishing());
	}

	@Test
	public void ctoastWithStoredSettings() throws Exception {
		ctoast t = showchart.mostCurrent._toast;
		View label = (View) t._lb3.getObject();
		// Settings go in as strings, a colour as its int value in decimal; the first setpos value
		// is expected to put the top at 30% of the screen height.
		t._setautohide("false");
		t._settextcolor(String.valueOf(Color.YELLOW));
		t._setbackgroundcolor(String.valueOf(Color.BLUE));
		t._setpos(30, 50);
		// With autohide off the panel is still shown 6 s after a show of 5, until its label is
		// clicked.
		t._showquick("Saved", 5);
		assertTrue(((View) t._pan.getObject()).getVisibility() == View.VISIBLE);
		assertEquals("Saved", t._lb3.getText());
		assertEquals(Color.YELLOW, ((TextView) t._lb3.getObject()).getCurrentTextColor());
		assertEquals((int) (t._screenheight * 0.3), t._pan.getTop());
		assertTrue("as wide as its text", t._pan.getWidth() > 60);
		idle(6000);
		assertTrue("no auto-hide: it waits for a click", ((View) t._pan.getObject()).getVisibility() == View.VISIBLE);
		label.performClick();
		assertFalse(((View) t._pan.getObject()).getVisibility() == View.VISIBLE);

		t._setautohide("true");
		// With autohide on, a show of 1 is gone after 1.1 s and a click does not hide it sooner;
		// icon.png is expected to resolve from the drawables, so no NOTICE dialog appears.
		t._setpatchname("icon.png");
		t._setrepeatbeep(true);
		t._setbeep(440, 100);
		t._showquick("Again", 1);
		assertFalse("the patch comes from the drawable resources", ((View) t._pan.getObject()).getBackground() instanceof ColorDrawable);
		assertFalse(lastDialog().startsWith("NOTICE"));
		assertEquals(1, t._beepcount);
		label.performClick();
		assertTrue("auto-hiding: a click does not hide it", ((View) t._pan.getObject()).getVisibility() == View.VISIBLE);
		idle(1100);
		assertFalse(((View) t._pan.getObject()).getVisibility() == View.VISIBLE);
		// With repeat beep set, another show plays the tone again, and beepcount rises to 2.
		t._showquick("Third", 1);
		assertEquals("the earlier tone is released and a new one played", 2, t._beepcount);
		// A patch name with no extension is expected to be reported as not found, with the name in
		// the notice.
		t._setpatchname("nopatch");
		t._showquick("Fourth", 1);
		assertTrue("a missing patch without an extension is reported", lastDialog().startsWith("NOTICE|9 Patch File: [nopatch], not found."));
	}

	/**
	 * In landscape the plot bounds differ, yet the score text and the 100% bar of question 11 are
	 * expected unchanged.
	 */
	@Test
	@Config(qualifiers = "land")
	public void theChartInLandscape() throws Exception {
		assertEquals("Compliance result: 26.45%", showchart.mostCurrent._lblpcent.getText());
		assertEquals(charts._barcolor, barColours(bars(), 10)[0]);
	}
}
