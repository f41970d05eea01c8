/*
 * Drives the survey screen under Robolectric. Each test starts a fresh process, opens main, clicks
 * its Survey button and follows it to the survey activity. It then works the screen through label
 * clicks and touch events sent to the seek bar's background panel. Results are read from
 * survey._answers (pcent and Yes per row), from the labels' background colours, and from
 * lastDialog, whose text is "title|message". Replies to dialogs are queued with AppRun.answer
 * before the click that raises them, and survey files are written and read in main._dirpath.
 */
package eohs.ComplianceSurveyDemo;

import static eohs.ComplianceSurveyDemo.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The survey screen, reached from the title screen's Survey button. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {
	/**
	 * Background colour of the selected row's question and index labels; colorOf is compared
	 * against it.
	 */
	private static final int SELECTED = Color.rgb(255, 200, 200);
	private Activity screen;

	@Before
	public void openSurvey() throws Exception {
		newProcess();
		Activity m = start(main.class, null);
		click(main.mostCurrent._btnsurvey);
		screen = follow(m);
	}

	/**
	 * Throws ClassCastException if the label's background is not a ColorDrawable, for example
	 * before the survey has coloured it.
	 */
	private static int colorOf(LabelWrapper l) {
		return ((ColorDrawable) ((View) l.getObject()).getBackground()).getColor();
	}

	/**
	 * The down time and the event time are both the current uptime, with meta state 0. The event
	 * goes straight to v, not through the window, and is recycled once dispatched.
	 */
	private static void touch(View v, int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Drags the portrait (horizontal) seek bar's knob to about percent. */
	private static void drag(double percent) {
		PanelWrapper p = survey.mostCurrent._horizontalseekbar._backgroundpanel;
		View v = (View) p.getObject();
		// The knob is a circle as tall as the panel, so its centre travels from r to width - r, a
		// length of width - height. For example, width 500 and height 50 give r = 25, and 52%
		// releases at 25 + 0.52 * 450 = 259.
		float r = p.getHeight() / 2f, y = r;
		touch(v, MotionEvent.ACTION_DOWN, r, y);
		touch(v, MotionEvent.ACTION_MOVE, r + 10, y);
		// Only the release point sets the value, which the survey snaps to a step of 5: 52 becomes
		// 50 and 73 becomes 75.
		touch(v, MotionEvent.ACTION_UP, (float) (r + percent / 100 * (p.getWidth() - p.getHeight())), y);
	}

	/**
	 * Clicking the row first selects it and enables the seek bar, so the drag that follows answers
	 * that row.
	 */
	private static void answer(int row, double percent) {
		click(survey.mostCurrent._questionlabels[row]);
		drag(percent);
	}

	@Test
	public void answeringRows() throws Exception {
		// Question labels take their text from the translator key question_textN with a zero-based
		// N, while the index labels count from 1, so row 2 reads "3.".
		assertEquals(20, survey._answers.length);
		assertEquals(main._translator.GetText("question_text2"), survey.mostCurrent._questionlabels[2].getText());
		assertEquals("3.", survey.mostCurrent._indexlabels[2].getText());
		View bar = (View) survey.mostCurrent._horizontalseekbar._backgroundpanel.getObject();
		assertFalse("the seek bar waits for a row", bar.isEnabled());

		click(survey.mostCurrent._questionlabels[2]);
		assertEquals(SELECTED, colorOf(survey.mostCurrent._questionlabels[2]));
		assertEquals(SELECTED, colorOf(survey.mostCurrent._indexlabels[2]));
		assertTrue(survey._answers[2].Yes);
		assertTrue(bar.isEnabled());
		drag(52);
		assertEquals("snapped to a step of 5", "50%", survey.mostCurrent._lblpercent.getText());
		assertEquals(50, survey._answers[2].pcent);

		click(survey.mostCurrent._indexlabels[7]); // the row's number selects it too
		assertEquals(SELECTED, colorOf(survey.mostCurrent._questionlabels[7]));
		assertNotEquals(SELECTED, colorOf(survey.mostCurrent._questionlabels[2]));
		// Row 7 has no answer yet, so selecting it shows 0% instead of the 50% left over from row
		// 2.
		assertEquals("0%", survey.mostCurrent._lblpercent.getText());
		drag(73);
		assertEquals(75, survey._answers[7].pcent);

		click(survey.mostCurrent._questionlabels[2]);
		assertEquals("a row selected again shows its answer", "50%", survey.mostCurrent._lblpercent.getText());
		// The seek bar gives its value as a string.
		assertEquals("50", survey.mostCurrent._horizontalseekbar._getvalue());
	}

	@Test
	public void saveResetAndOpenAgain() throws Exception {
		// 40, 90 and 15 are already multiples of 5, so snapping keeps them exactly.
		answer(0, 40);
		answer(5, 90);
		answer(19, 15);
		AppRun.answer(type("audit1", AlertDialog.BUTTON_POSITIVE));
		click(screen, "Save");
		assertEquals("Data saved|Saved as audit1.obj", lastDialog());
		File f = new File(main._dirpath, "audit1.obj");
		assertTrue(f.exists());
		RandomAccessFile raf = new RandomAccessFile();
		raf.Initialize(main._dirpath, "audit1.obj", true);
		assertEquals("marker byte", 1, raf.ReadUnsignedByte(0));

		// an existing name asks first; No leaves the file as it was
		long saved = f.length();
		// Row 1 is set to 100 after the first save. The queued replies are the name, then No to
		// the overwrite question, so an unchanged length stands for the file not being rewritten.
		answer(1, 100);
		AppRun.answer(type("audit1.obj", AlertDialog.BUTTON_POSITIVE));
		AppRun.answer(press(AlertDialog.BUTTON_NEGATIVE));
		click(screen, "Save");
		assertEquals("File exists|" + main._translator.GetText("file_overwrite"), lastDialog());
		assertEquals(saved, f.length());

		AppRun.answer(press(AlertDialog.BUTTON_NEGATIVE));
		click(survey.mostCurrent._btnreset);
		assertEquals("Cancelled|" + main._translator.GetText("data_uncleared"), lastDialog());
		// No to the reset question leaves row 0 at 40; the second Reset click below clears every
		// row.
		assertEquals(40, survey._answers[0].pcent);
		click(survey.mostCurrent._btnreset); // Yes, I'm sure
		for (showchart._mychartv1 a : survey._answers)
			assertEquals(0, a.pcent);
		assertEquals("0%", survey.mostCurrent._lblpercent.getText());

		// Opening restores the three saved rows. Row 1 comes back as 0, because its 100 was never
		// written after the overwrite was refused.
		AppRun.answer(type("audit1.obj", AlertDialog.BUTTON_POSITIVE));
		click(screen, "Open");
		assertEquals(40, survey._answers[0].pcent);
		assertEquals(90, survey._answers[5].pcent);
		assertEquals(15, survey._answers[19].pcent);
		assertEquals(0, survey._answers[1].pcent);
		// After Open, row 0 is selected and highlighted, and the percent label shows its 40%.
		assertEquals("the first question is selected", 0, survey._selectedindex);
		assertEquals(SELECTED, colorOf(survey.mostCurrent._questionlabels[0]));
		assertEquals("40%", survey.mostCurrent._lblpercent.getText());
		click(survey.mostCurrent._questionlabels[5]);
		assertEquals("90%", survey.mostCurrent._lblpercent.getText());
	}

	@Test
	public void cancelOrAnEmptyNameSavesAndOpensNothing() {
		// The neutral button cancels the name prompt. Both a cancel and an empty name give
		// no_data_saved, and the check at 219 finds no .obj file at all.
		AppRun.answer(press(AlertDialog.BUTTON_NEUTRAL));
		click(screen, "Save");
		assertEquals("Attention|" + main._translator.GetText("no_data_saved"), lastDialog());
		AppRun.answer(type("", AlertDialog.BUTTON_POSITIVE));
		click(screen, "Save");
		assertEquals("Attention|" + main._translator.GetText("no_data_saved"), lastDialog());
		assertEquals(0, new File(main._dirpath).list((d, n) -> n.endsWith(".obj")).length);
		AppRun.answer(press(AlertDialog.BUTTON_NEUTRAL));
		click(screen, "Open");
		assertEquals("Attention|" + main._translator.GetText("no_file_select"), lastDialog());
	}

	@Test
	public void anOlderFileIsReadThroughCopyLoadedAnswers() throws Exception {
		// The file holds an array of the older showchart._mychart type, which Open turns into
		// current answers. With pcent = 5 * i, row 19 reads 95 and row 7 reads 35.
		showchart._mychart[] old = new showchart._mychart[20];
		for (int i = 0; i < 20; i++) {
			old[i] = new showchart._mychart();
			old[i].Initialize();
			old[i].Num = i;
			old[i].pcent = 5 * i;
			old[i].Yes = true;
		}
		RandomAccessFile raf = new RandomAccessFile();
		raf.Initialize(main._dirpath, "old.obj", false);
		raf.WriteObject(old, true, 0);
		raf.Close();
		AppRun.answer(type("old.obj", AlertDialog.BUTTON_POSITIVE));
		click(screen, "Open");
		assertEquals(95, survey._answers[19].pcent);
		assertEquals(35, survey._answers[7].pcent);
		assertTrue(survey._answers[7].Yes);
		// started returns null here, meaning opening this file started no other activity.
		assertNull("no error screen", started(screen));
	}

	@Test
	public void anUnreadableFileOpensTheDialogScreen() throws Exception {
		// Plain text is not a serialized survey, so Open fails. It starts mdldialog with
		// unable_file_open as main's message and contact_easyohs as the dialog title.
		try (FileOutputStream o = new FileOutputStream(new File(main._dirpath, "bad.obj"))) {
			o.write("not a survey".getBytes());
		}
		AppRun.answer(type("bad.obj", AlertDialog.BUTTON_POSITIVE));
		click(screen, "Open");
		Intent i = started(screen);
		assertEquals(mdldialog.class.getName(), i.getComponent().getClassName());
		assertEquals(main._translator.GetText("unable_file_open"), main._dialogmessage);
		assertEquals(main._translator.GetText("contact_easyohs"), mdldialog._dialogtitle);
	}

	@Test
	public void helpNoteAndNavigation() throws Exception {
		click(survey.mostCurrent._btnhelp);
		// The help dialog's message begins with msSurvey0 followed by a blank line.
		assertTrue(lastDialog(), lastDialog().startsWith("How to rate|" + main._translator.GetText("msSurvey0") + "\n\n"));
		click(survey.mostCurrent._btnnote);
		assertEquals(mdldialog.class.getName(), started(screen).getComponent().getClassName());
		assertTrue(main._dialogmessage.startsWith(main._translator.GetText("dMsgSurvey0")));
		// The note opens mdldialog with panel heights 320 and 730.
		assertArrayEquals(new int[] {320, 730}, mdldialog._panelheights);
		click(screen, "Chart");
		assertEquals(showchart.class.getName(), started(screen).getComponent().getClassName());
		// Chart starts showchart and finishes the survey activity; the logo below does the same
		// with main.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theBottomLogoGoesBackToTheTitleScreen() {
		click(survey.mostCurrent._imageview1);
		assertEquals(main.class.getName(), started(screen).getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void helperSubsForOtherModules() throws Exception {
		// _shareviaemail takes the attachment name from requester._layoutdata, and the stream
		// extra's text must end in "/r.pdf".
		requester._layoutdata.FileName = "r.pdf";
		survey._shareviaemail();
		Intent mail = started(screen);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Compliance Survey", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(String.valueOf(mail.getExtras().get(Intent.EXTRA_STREAM)).endsWith("/r.pdf"));

		PanelWrapper p = survey.mostCurrent._pmain;
		new CanvasWrapper().Initialize((View) p.getObject());
		CanvasWrapper.BitmapWrapper b = survey._getpanelbitmap(p);
		assertEquals(p.getWidth(), b.getObject().getWidth());
		// _getpanelbitmap returns a bitmap as wide as the panel, and scaling it to 40 by 30 gives
		// width 40. _measuretextwidth grows with the text at the same size, 14.
		assertEquals(40, survey._scalebitmap(b, 40, 30).getObject().getWidth());
		assertTrue(survey._measuretextwidth("a much longer line of text", 14) > survey._measuretextwidth("short", 14));
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeUsesTheVerticalSeekBarWithZeroAtTheBottom() throws Exception {
		assertNotNull(survey.mostCurrent._verticalseekbar._backgroundpanel.getObject());
		// The field ba is protected, so reflection reads it. A null ba shows that the landscape
		// layout never initialized the horizontal seek bar.
		Field classBA = B4AClass.ImplB4AClass.class.getDeclaredField("ba");
		classBA.setAccessible(true);
		assertNull("not initialized", classBA.get(survey.mostCurrent._horizontalseekbar));
		click(survey.mostCurrent._questionlabels[4]);
		PanelWrapper p = survey.mostCurrent._verticalseekbar._backgroundpanel;
		View v = (View) p.getObject();
		// The vertical bar has 0 at the bottom, and its knob centre travels height - width. For
		// example, height 400 and width 40 give bottom = 380, and 31% releases at 380 - 0.31 * 360
		// = 268.4, which snaps to 30%.
		float r = p.getWidth() / 2f, bottom = p.getHeight() - r;
		touch(v, MotionEvent.ACTION_DOWN, r, bottom);
		touch(v, MotionEvent.ACTION_UP, r, (float) (bottom - 0.31 * (p.getHeight() - p.getWidth())));
		assertEquals("30%", survey.mostCurrent._lblpercent.getText());
		assertEquals(30, survey._answers[4].pcent);
		assertEquals("- 0%", survey.mostCurrent._zeropercentlabel.getText());
	}
}
