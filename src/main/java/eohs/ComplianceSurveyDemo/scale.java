package eohs.ComplianceSurveyDemo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Scale factors from the screen size: the layouts are designed for a 320 x 480 dip screen.
 */
public class scale
{
	private static scale mostCurrent = new scale();

	public Common __c = null;

	static public Object getObject()
	{
		// Code modules are used only through their static members, so there is no object to
		// return.
		throw new RuntimeException("Code module does not support this method.");
	}

	// Factor for text sizes: the shorter screen side in dip / 320, never below 1.
	public static double _gettextscale(BA _ba) throws Exception
	{
		double w = Common.GetDeviceLayoutValues(_ba).Width;
		double h = Common.GetDeviceLayoutValues(_ba).Height;
		double density = Common.GetDeviceLayoutValues(_ba).Scale;
		// A 1080 x 1920 px screen at scale 3 is 360 x 640 dip, so the factor is 360 / 320 = 1.125.
		// Smaller screens give 1.
		return Math.max(1d, Math.min(w, h) / density / 320d);
	}

	// Factor for a form designed at 320 x 480 dip (480 x 320 in landscape): the smaller of the
	// width and height ratios, never below 1.
	public static double _get_scale(BA _ba) throws Exception
	{
		double w = Common.GetDeviceLayoutValues(_ba).Width;
		double h = Common.GetDeviceLayoutValues(_ba).Height;
		double density = Common.GetDeviceLayoutValues(_ba).Scale;
		// In landscape the base swaps to 480 x 320, so each side is compared with the matching
		// designed side.
		double basew = (w > h) ? 480d : 320d;
		double baseh = (w > h) ? 320d : 480d;
		return Math.max(1d, Math.min(w / density / basew, h / density / baseh));
	}

	// Pixels in one percent of the activity's height.
	public static double _getpixelsperpercent(BA _ba) throws Exception
	{
		return (double) (Common.PerYToCurrent((float) (1), _ba));
	}

	public static String _process_globals() throws Exception
	{
		return "";
	}
}
