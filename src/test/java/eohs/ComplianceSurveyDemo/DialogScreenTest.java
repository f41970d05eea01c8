/*
 * Opens the dialog screen in its two uses, the survey's Note and the title screen's Instructions,
 * and checks its texts, which buttons are shown, their layout in both orientations, and what Email
 * and OK do. Each test starts a new process on the title screen.
 */
package eohs.ComplianceSurveyDemo;

import static eohs.ComplianceSurveyDemo.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The dialog screen, as the survey's Note button and the title screen's Instructions open it. */
@RunWith(RobolectricTestRunner.class)
public class DialogScreenTest {
	private Activity title;

	@Before
	public void coldStart() throws Exception {
		newProcess();
		title = start(main.class, null);
	}

	/**
	 * Title screen, then Survey, then Note, starting each screen from the intent the previous one
	 * recorded.
	 */
	private Activity openNote() throws Exception {
		click(main.mostCurrent._btnsurvey);
		Activity s = follow(title);
		click(survey.mostCurrent._btnnote);
		return follow(s);
	}

	/**
	 * The note keeps a blank line after its translated first paragraph; Email shares the top of
	 * the OK row and stays inside the dialog panel.
	 */
	private static void assertNoteShown() {
		mdldialog d = mdldialog.mostCurrent;
		assertEquals(main._translator.GetText("contact_easyohs"), d._lbltitle.getText());
		assertTrue(d._lbldialog.getText().startsWith(main._translator.GetText("dMsgSurvey0") + "\n\n"));
		assertTrue(((View) d._btnok.getObject()).getVisibility() == View.VISIBLE);
		assertTrue(((View) d._btncancel.getObject()).getVisibility() == View.VISIBLE);
		assertTrue("Email brought into the button row", ((View) d._btnemail.getObject()).getVisibility() == View.VISIBLE);
		assertEquals(d._btnok.getTop(), d._btnemail.getTop());
		assertTrue(d._btnemail.getTop() + d._btnemail.getHeight() <= d._pnldialog.getHeight());
	}

	@Test
	public void theNoteInPortrait() throws Exception {
		Activity dialog = openNote();
		assertNoteShown();
		// The note's scrolling panel is expected at 320 dip in portrait and 730 dip in landscape.
		assertEquals("scrolling text panel of the caller's portrait height", Common.DipToCurrent(320), mdldialog.mostCurrent._svdialogtext.getPanel().getHeight());

		// Email sends a mailto SENDTO intent and leaves the dialog open.
		click(mdldialog.mostCurrent._btnemail);
		Intent mail = started(dialog);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		assertFalse(dialog.isFinishing());

		click(mdldialog.mostCurrent._btnok);
		assertTrue(dialog.isFinishing());
		// After OK, the caller's flag for aligning Email is expected to be cleared.
		assertFalse("the caller's settings applied to one showing", mdldialog._alignemailbutton);
	}

	@Test
	@Config(qualifiers = "land")
	public void theNoteInLandscape() throws Exception {
		openNote();
		assertNoteShown();
		assertEquals(Common.DipToCurrent(730), mdldialog.mostCurrent._svdialogtext.getPanel().getHeight());
		int h = mdldialog.mostCurrent._activity.getHeight();
		// Integer truncation gives the expected button height of 15% of the activity height.
		assertEquals("buttons 15% of the height", (int) (h * 0.15), mdldialog.mostCurrent._btnok.getHeight());
	}

	@Test
	public void instructionsWithOneButtonThatCloses() throws Exception {
		click(main.mostCurrent._btninstructions);
		Activity dialog = follow(title);
		mdldialog d = mdldialog.mostCurrent;
		assertEquals(main._translator.GetText("instructions_title"), d._lbltitle.getText());
		assertEquals(main._translator.GetText("instructions"), d._lbldialog.getText());
		assertFalse(((View) d._btncancel.getObject()).getVisibility() == View.VISIBLE);
		assertFalse(((View) d._btnemail.getObject()).getVisibility() == View.VISIBLE);
		// A lone OK is centred in the panel to within one pixel.
		assertEquals("OK centred", d._pnldialog.getWidth() / 2, d._btnok.getLeft() + d._btnok.getWidth() / 2, 1);
		click(d._btnok);
		assertTrue(dialog.isFinishing());
	}
}
