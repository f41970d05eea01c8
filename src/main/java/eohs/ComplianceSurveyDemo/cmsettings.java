/*
 * Loads saved survey settings into the settings module's shared _settings object and derives the
 * list index of the saved low level. The settings file is looked up in external storage when
 * writable, else in internal storage. Its first byte is compared with the main module's survey
 * mode: on a match the stored object is read; a version of 1 leaves settings untouched; any other
 * version opens a dialog. A missing file resets settings to defaults and shows a warning.
 */
package eohs.ComplianceSurveyDemo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

public class cmsettings
{
	private static cmsettings mostCurrent = new cmsettings();

	public Common     __c                = null;
	public main       mainModule         = null;
	public charts     chartsModule       = null;
	public scale      scaleModule        = null;
	public survey     surveyModule       = null;
	public smbreq     smbRequestModule   = null;
	public size       sizeModule         = null;
	public showchart  showChartModule    = null;
	public requester  requesterModule    = null;
	public mdldialog  dialogModule       = null;
	public advicelist adviceListModule   = null;
	public mdlsettings settingsModule     = null;

	/**
	 * Always throws, so callers use the static methods instead.
	 */
	static public Object getObject()
	{
		throw new RuntimeException("Code module does not support this method.");

	}

	static public String   _loadsettings(BA ba) throws Exception
	{
		RandomAccessFile rnd = new RandomAccessFile();

		String dir = (Common.File.getExternalWritable()) ? Common.File.getDirDefaultExternal() : Common.File.getDirInternal();

		if (Common.File.Exists(dir, "settings.ohs"))
		{
			rnd.Initialize(dir, "settings.ohs", false);

			// The first byte of the file holds the version.
			byte version = (byte) rnd.ReadUnsignedByte(0);

			if (mostCurrent.mainModule._surveymode != version)
				switch (BA.switchObjectToInt(version , (byte) 1))
				{
					// Reached only when the version equals 1.
					case 0:
						break;

					default:
						// These dialog fields are set before mdlDialog is started.
						mostCurrent.mainModule._dialogmessage        = mostCurrent.mainModule._translator.GetText("unable_file_open");
						mostCurrent.dialogModule._dialogtitle        = mostCurrent.mainModule._translator.GetText("contact_easyohs");
						mostCurrent.dialogModule._stackbuttons       = true;
						mostCurrent.dialogModule._alignemailbutton   = true;
						mostCurrent.dialogModule._textgravity        = Common.Bit.Or(Common.Gravity.CENTER_HORIZONTAL, Common.Gravity.TOP);

						Common.StartActivity(ba, "mdlDialog");
				}

			else
				mostCurrent.settingsModule._settings = (mdlsettings._defaults) rnd.ReadObject(rnd.CurrentPosition);

			rnd.Close();

			// Levels run from 100 down to 40 in steps of 5; find the position of the saved level
			int index = 0;
			int lowLevelIndex = 0;
			// Thirteen levels map to indexes 0 to 12; a saved level of 85 gives index 3, and an
			// unmatched level leaves index 0.
			for (int level = 100; level >= 40; level = level - 5)
			{
				if (mostCurrent.settingsModule._settings.iLowLevel == level)
					lowLevelIndex = index;
				index++;
			}
			mostCurrent.settingsModule._settings.iLowLevelIndex = lowLevelIndex;
		}
		else
		{
			// Defaults match index 0, which is level 100.
			mostCurrent.settingsModule._settings.iLowLevelIndex = 0;
			mostCurrent.settingsModule._settings.bAdvice        = false;
			mostCurrent.settingsModule._settings.bAuditorNotes  = false;
			mostCurrent.settingsModule._settings.iLowLevel      = 100;

			Common.Msgbox(mostCurrent.mainModule._translator.GetText("no_saved_settings"), mostCurrent.mainModule._translator.GetText("warning"), ba);
		}

		return "";
	}
	public static String _process_globals() throws Exception
	{
		return "";
	}
}
