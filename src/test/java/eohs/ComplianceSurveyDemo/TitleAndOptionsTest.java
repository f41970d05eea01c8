/*
 * Tests main's title screen, the mdlsettings Options screen, and the settings file settings.ohs.
 * writeSettings shows the file's layout: a version byte at offset 0, then a serialized
 * mdlsettings._defaults. Every test starts from newProcess. A second newProcess inside a test
 * stands for a restart, which must read the file written before it.
 */
package eohs.ComplianceSurveyDemo;

import static eohs.ComplianceSurveyDemo.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The title screen, the saved settings, the Options screen. */
@RunWith(RobolectricTestRunner.class)
public class TitleAndOptionsTest {
	@Before
	public void coldStart() throws Exception {
		newProcess();
	}

	/**
	 * writeSettings and cancelLeavesTheOptions look for settings.ohs here. The external default
	 * folder is used only when external storage is writable, otherwise the internal folder.
	 */
	private static String settingsDir() {
		return Common.File.getExternalWritable() ? Common.File.getDirDefaultExternal() : Common.File.getDirInternal();
	}

	@Test
	public void firstStartWarnsAndShowsTheTitleScreen() {
		Activity a = start(main.class, null);
		// Without a settings file, the first start raises exactly one dialog, the "No saved
		// options" warning, and iLowLevel stays at its default of 100.
		assertEquals(1, dialogs.size());
		assertTrue(lastDialog(), lastDialog().startsWith("Warning|No saved options"));
		assertEquals("Compliance Survey", main.mostCurrent._lbltitle1.getText());
		assertEquals("Survey", main.mostCurrent._btnsurvey.getText());
		assertEquals(100, mdlsettings._settings.iLowLevel);
		click(main.mostCurrent._btnsurvey);
		assertEquals(survey.class.getName(), started(a).getComponent().getClassName());
	}

	@Test
	public void optionsAreSavedAndLoadedAtTheNextStart() throws Exception {
		Activity m = start(main.class, null);
		click(main.mostCurrent._btnoptions);
		Activity options = follow(m);
		assertEquals("100%", mdlsettings.mostCurrent._spilowlevel.getSelectedItem());
		assertEquals(13, ((Spinner) mdlsettings.mostCurrent._spilowlevel.getObject()).getCount());
		click(mdlsettings.mostCurrent._chkadvice);
		click(mdlsettings.mostCurrent._chkauditornotes);
		// Index 3 is stored as iLowLevel 85 and iLowLevelIndex 3, as the asserts after the restart
		// show.
		mdlsettings.mostCurrent._spilowlevel.setSelectedIndex(3);
		click(mdlsettings.mostCurrent._btnok);
		assertTrue(options.isFinishing());

		newProcess();
		// The in-memory settings go back to their defaults before the restart, so the values
		// checked below have to come from the saved file.
		mdlsettings._settings.Initialize();
		start(main.class, null);
		assertEquals("no warning at a start with saved settings", 0, dialogs.size());
		assertTrue(mdlsettings._settings.bAdvice);
		assertTrue(mdlsettings._settings.bAuditorNotes);
		assertEquals(85, mdlsettings._settings.iLowLevel);
		assertEquals(3, mdlsettings._settings.iLowLevelIndex);
	}

	@Test
	public void cancelLeavesTheOptions() throws Exception {
		Activity m = start(main.class, null);
		click(main.mostCurrent._btnoptions);
		Activity options = follow(m);
		click(mdlsettings.mostCurrent._chkadvice);
		// Cancel finishes the screen without saving: bAdvice stays false and no settings file is
		// written.
		click(mdlsettings.mostCurrent._btncancel);
		assertTrue(options.isFinishing());
		assertFalse(mdlsettings._settings.bAdvice);
		assertFalse(Common.File.Exists(settingsDir(), "settings.ohs"));
	}

	private static void writeSettings(int version) throws Exception {
		mdlsettings._defaults d = new mdlsettings._defaults();
		d.Initialize();
		d.bAdvice = true;
		d.iLowLevel = 70;
		RandomAccessFile f = new RandomAccessFile();
		f.Initialize(settingsDir(), "settings.ohs", false);
		// The object starts at CurrentPosition, which is just past the version byte.
		f.WriteByte((byte) version, 0);
		f.WriteObject(d, true, f.CurrentPosition);
		f.Close();
	}

	@Test
	public void aSettingsFileOfAnotherVersion() throws Exception {
		// version 1: an older file, silently left at the defaults
		writeSettings(1);
		Activity m = start(main.class, null);
		assertEquals(0, dialogs.size());
		assertFalse(mdlsettings._settings.bAdvice);
		assertNull(started(m));

		// any other version: the dialog screen with the error
		newProcess();
		writeSettings(9);
		m = start(main.class, null);
		// With version 9, main starts mdldialog, sets unable_file_open as its message and sets
		// mdldialog's _alignemailbutton.
		assertEquals(mdldialog.class.getName(), started(m).getComponent().getClassName());
		assertEquals(main._translator.GetText("unable_file_open"), main._dialogmessage);
		assertTrue(mdldialog._alignemailbutton);
	}

	@Test
	@Config(qualifiers = "land")
	public void titleAndOptionsInLandscape() throws Exception {
		Activity m = start(main.class, null);
		int w = main.mostCurrent._activity.getWidth();
		// In landscape the Survey button takes (int)(0.3 * w) of the activity width. The Options
		// text column starts at half the dialog panel's width.
		assertEquals("LS_1 landscape variant", (int) (0.3 * w), main.mostCurrent._btnsurvey.getWidth());
		click(main.mostCurrent._btnoptions);
		follow(m);
		mdlsettings o = mdlsettings.mostCurrent;
		assertEquals("text column beside the controls", (int) (o._pnldialog.getWidth() / 2.0), o._svdialogtext.getLeft());
		assertEquals(13, ((android.widget.Spinner) o._spilowlevel.getObject()).getCount());
	}
}
