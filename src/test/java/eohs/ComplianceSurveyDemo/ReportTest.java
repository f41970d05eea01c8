/*
 * Checks the report form that the chart screen's PDF button opens, the PDF the form writes, and
 * the chart's View PDF and Email flows. Each modal dialog is answered from a queue, in the order
 * in which the dialogs appear. The settings the form reads are set directly once the chart is
 * open. The answers put four sections under the 60% threshold, so the advice can be checked
 * section by section. Reading PDF text runs the pdftotext command-line tool, which must be on the
 * path.
 */
package eohs.ComplianceSurveyDemo;

import static eohs.ComplianceSurveyDemo.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;

import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The report form, the PDF report, and the chart screen's View PDF and Email buttons. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
	// sections 2, 3, 6 and 20 are under a 60% threshold
	private static final int[] ANSWERS = {80, 40, 55, 60, 100, 0, 75, 90, 65, 70, 100, 85, 60, 95, 70, 65, 80, 90, 75, 10};
	private Activity chart;

	@Before
	public void open() throws Exception {
		chart = openChart(ANSWERS);
		// as cmsettings loads them at the start
		mdlsettings._settings.bAdvice = true;
		mdlsettings._settings.bAuditorNotes = true;
		// Index 8 goes with 60%, which the form's threshold spinner is expected to show.
		mdlsettings._settings.iLowLevel = 60;
		mdlsettings._settings.iLowLevelIndex = 8;
	}

	private Activity openForm() throws Exception {
		click(chart, "PDF");
		return follow(chart);
	}

	private static String text(String key) {
		return main._translator.GetText(key);
	}

	@Test
	public void theFormShowsItsTextsAndTheSavedDefaults() throws Exception {
		openForm();
		requester r = requester.mostCurrent;
		assertEquals(text("lbl1"), r._lbl1.getText());
		assertEquals(text("txtP1"), ((android.widget.TextView) r._txtp1.getObject()).getHint().toString());
		assertTrue(r._chkadvice.getChecked());
		assertTrue(r._chkauditornotes.getChecked());
		assertEquals("60%", r._spilowlevel.getSelectedItem());
		// The date field defaults to today, in the format DateTime.Date produces.
		assertEquals(Common.DateTime.Date(Common.DateTime.getNow()), r._txtp3.getText());
	}

	@Test
	@Config(qualifiers = "land")
	public void theFormInLandscape() throws Exception {
		openForm();
		requester r = requester.mostCurrent;
		// In landscape the form panel is expected at 85% of the activity height.
		assertEquals("LS_4 landscape variant", (int) (0.85 * r._activity.getHeight()), r._pnl.getHeight());
		assertEquals("60%", r._spilowlevel.getSelectedItem());
	}

	@Test
	public void theFileNameDialog() throws Exception {
		openForm();
		// The typed name gets .pdf appended, and a confirmation dialog follows.
		answer(type("report", AlertDialog.BUTTON_POSITIVE));
		click(requester.mostCurrent._btnfn);
		assertEquals("report.pdf", requester.mostCurrent._txtp1.getText());
		assertEquals("Data saved|Saved as report.pdf", lastDialog());

		// An existing file makes the name dialog ask about overwriting; the second queued answer
		// declines, so the stored name stays report.pdf.
		new File(Common.File.getDirDefaultExternal(), "old.pdf").createNewFile();
		answer(type("old", AlertDialog.BUTTON_POSITIVE));
		answer(press(AlertDialog.BUTTON_NEGATIVE));
		click(requester.mostCurrent._btnfn);
		assertEquals("File exists|" + text("file_overwrite"), lastDialog());
		assertEquals("report.pdf", requester._layoutdata.FileName);

		// Neutral cancels the name dialog, and an empty name reports that no PDF will be made.
		answer(press(AlertDialog.BUTTON_NEUTRAL));
		click(requester.mostCurrent._btnfn);
		assertEquals("Attention|" + text("no_file_change"), lastDialog());
		answer(type("", AlertDialog.BUTTON_POSITIVE));
		click(requester.mostCurrent._btnfn);
		assertEquals(text("no_filename") + "|" + text("pdf_not_created"), lastDialog());
	}

	@Test
	public void theDateDialog() throws Exception {
		openForm();
		answer(d -> {
			// DatePicker months count from 0, so 0 is January, shown as 01/15/2025.
			find(d.getWindow().getDecorView(), DatePicker.class).updateDate(2025, 0, 15);
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		});
		click(requester.mostCurrent._btnpdate);
		assertEquals("01/15/2025", requester.mostCurrent._txtp3.getText());
		answer(press(AlertDialog.BUTTON_NEUTRAL));
		click(requester.mostCurrent._btnpdate);
		assertEquals("Cancel keeps the date", "01/15/2025", requester.mostCurrent._txtp3.getText());
	}

	@Test
	public void restoreDefaultsThresholdAndCancel() throws Exception {
		Activity form = openForm();
		requester r = requester.mostCurrent;
		// Advice is unticked first; Negative on restore keeps that, and the next press, with no
		// queued answer, gets the positive button and restores the saved tick.
		click(r._chkadvice);
		answer(press(AlertDialog.BUTTON_NEGATIVE));
		click(r._btndefault);
		assertFalse("Whoops keeps the choice", r._chkadvice.getChecked());
		click(r._btndefault);
		assertTrue("Yes restores the saved default", r._chkadvice.getChecked());

		((Spinner) r._spilowlevel.getObject()).setSelection(4);
		// The idle delivers the spinner's selection of index 4, which maps to an 80% threshold.
		idle(10);
		assertEquals(80, requester._layoutdata.LowLevel);
		click(r._chkauditornotes);
		// Cancel still leaves the changed index and notes choice in the shared layout data, and no
		// email is pending.
		click(r._btnpcancel);
		assertTrue(form.isFinishing());
		assertEquals(4, requester._layoutdata.LowLevelIndex);
		assertFalse(requester._layoutdata.IncludeNotes);
		assertFalse(showchart._sendbyemail);
	}

	/**
	 * Fills the file name, site and auditor fields, presses OK and expects the form to finish.
	 */
	private static Activity fillAndPressOk(Activity form) {
		requester r = requester.mostCurrent;
		r._txtp1.setText("audit.pdf");
		r._txtp2.setText("Northside Depot");
		r._txtp4.setText("Pat Lee");
		click(r._btnpok);
		assertTrue(form.isFinishing());
		return form;
	}

	private static String pdfText(File pdf) throws Exception {
		// -layout keeps line positions and - writes to standard output; stderr is merged so a
		// failed run shows its message in the assertion, and ISO-8859-1 maps each byte to one
		// character.
		Process p = new ProcessBuilder("pdftotext", "-layout", pdf.getPath(), "-").redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
		assertEquals(out, 0, p.waitFor());
		return out;
	}

	@Test
	public void okBuildsAPdfWithAdviceForTheLowSectionsAndViewsIt() throws Exception {
		Activity form = fillAndPressOk(openForm());
		assertEquals("All done|" + text("pdf_created"), lastDialog());
		File pdf = new File(main._dirpath, "audit.pdf");
		Intent view = started(form);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		assertEquals(pdf.getPath(), view.getData().getPath());

		String raw = new String(java.nio.file.Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
		// The space or CR after /Page excludes /Pages, and n matches split into n + 1 pieces, so 3
		// pages give 4 pieces.
		int pages = raw.split("/Type /Page[ \r]").length - 1;
		assertTrue(pages > 1);
		assertEquals("every page after the chart turned", pages - 1, raw.split("/Type /Page /Rotate 90\r\n").length - 1);
		String t = pdfText(pdf);
		assertTrue(t.contains("Northside Depot"));
		assertTrue(t.contains("Pat Lee"));
		for (int i = 1; i <= 20; i++)
			assertTrue(t.contains(text(String.format("scid%02d", i))));
		// A section's first advice line appears exactly when its answer is below 60, so section 4
		// at 60 gets none.
		for (int i = 1; i <= 20; i++)
			assertEquals("advice of section " + i, ANSWERS[i - 1] < 60, t.contains((String) advicelist._advicelists[i].Get(0)));
	}

	@Test
	public void withoutAPdfViewerTheDialogScreenSaysSo() throws Exception {
		// With activity checking on, an intent that no installed activity resolves fails to start,
		// as on a device without a PDF viewer.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Activity form = fillAndPressOk(openForm());
		assertEquals(mdldialog.class.getName(), started(form).getComponent().getClassName());
		assertEquals(text("install_pdf"), main._dialogmessage);
		assertTrue(mdldialog._singlebutton);
		assertTrue(new File(main._dirpath, "audit.pdf").exists());
	}

	private static File aSavedPdf() throws Exception {
		// Only a PDF header is written, enough for picking and passing on by path; these tests
		// never read it as a PDF.
		File f = new File(main._dirpath, "saved.pdf");
		try (FileOutputStream o = new FileOutputStream(f)) {
			o.write("%PDF-1.4".getBytes());
		}
		return f;
	}

	@Test
	public void viewPdfPicksAReport() throws Exception {
		File f = aSavedPdf();
		answer(type("saved.pdf", AlertDialog.BUTTON_POSITIVE));
		click(chart, "View PDF");
		// getNextStartedActivity removes the intent it returns, so after the cancelled pick
		// nothing new is expected.
		Intent view = started(chart);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(f.getPath(), view.getData().getPath());

		answer(press(AlertDialog.BUTTON_NEUTRAL));
		click(chart, "View PDF");
		assertEquals("Attention|" + text("no_display_pdf"), lastDialog());
		assertNull(started(chart));
	}

	@Test
	public void emailASavedResult() throws Exception {
		File f = aSavedPdf();
		// The first queued answer picks a saved result over the current survey, and the second
		// names the file.
		answer(press(AlertDialog.BUTTON_NEUTRAL)); // Saved result
		answer(type("saved.pdf", AlertDialog.BUTTON_POSITIVE));
		click(chart, "Email");
		Intent mail = started(chart);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(f.getPath(), ((android.net.Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertFalse(showchart._sendbyemail);

		// Negative on the send-what question abandons the email, and no intent is started.
		answer(press(AlertDialog.BUTTON_NEGATIVE)); // Whoops
		click(chart, "Email");
		assertEquals("Email|" + text("send_what"), lastDialog());
		assertNull(started(chart));

		// Choosing a saved result with an empty name reports that no PDF can be emailed.
		answer(press(AlertDialog.BUTTON_NEUTRAL));
		answer(type("", AlertDialog.BUTTON_POSITIVE));
		click(chart, "Email");
		assertEquals("Attention|" + text("no_email_pdf"), lastDialog());
	}

	@Test
	public void emailTheCurrentSurveyThroughTheForm() throws Exception {
		// With no queued answer the positive button, current survey, is pressed; this sets the
		// email flag and opens the form, and after OK the new PDF is attached and the flag is
		// cleared.
		click(chart, "Email"); // Current survey
		assertTrue(showchart._sendbyemail);
		Activity form = fillAndPressOk(follow(chart));
		Intent mail = started(form);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		File pdf = new File(main._dirpath, "audit.pdf");
		assertEquals(pdf.getPath(), ((android.net.Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(pdfText(pdf).contains("Northside Depot"));
		assertFalse(showchart._sendbyemail);
	}
}
