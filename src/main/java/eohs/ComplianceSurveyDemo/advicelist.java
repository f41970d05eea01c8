package eohs.ComplianceSurveyDemo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

/**
 * The advice texts of the 20 survey sections, read from advice.txt in the assets: a line [N] starts
 * section N (1..20); each following non-blank line is one item of that section; item 0 is the
 * section heading; an item starting with "*" is a bullet.
 */
public class advicelist
{
	private static advicelist mostCurrent = new advicelist();

	public Common __c = null;

	// Slots 1..20 hold the sections; slot 0 is unused.
	public static List[] _advicelists = null;

	static public Object getObject()
	{
		throw new RuntimeException("Code module does not support this method.");
	}

	public static String _filladvicelists(BA _ba) throws Exception
	{
		// _process_globals must have run first, or the array is still null. All 21 lists are
		// emptied so that calling this again reloads the sections rather than appending
		// duplicates.
		for (int i = 0; i < _advicelists.length; i++)
			_advicelists[i].Clear();
		List lines = Common.File.ReadList(Common.File.getDirAssets(), "advice.txt");
		int section = 0;
		for (int i = 0; i < lines.getSize(); i++)
		{
			String line = BA.ObjectToString(lines.Get(i)).trim();
			if (line.length() == 0)
				continue;
			// "[N]" drops its first and last character and parses the rest. If that is not a
			// number, parseInt throws. N above 20 is out of the array's range. Items that come
			// before the first [N] land in slot 0.
			if (line.startsWith("["))
				section = Integer.parseInt(line.substring(1, line.length() - 1));
			else
				_advicelists[section].Add((Object) (line));
		}
		return "";
	}

	public static String _process_globals() throws Exception
	{
		_advicelists = new List[(int) (21)];
		for (int i = 0; i < _advicelists.length; i++)
		{
			_advicelists[i] = new List();
			_advicelists[i].Initialize();
		}
		return "";
	}
}
