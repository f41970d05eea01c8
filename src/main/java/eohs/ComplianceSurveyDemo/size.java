package eohs.ComplianceSurveyDemo;

import anywheresoftware.b4a.keywords.Common;

/**
 * Code module that the other modules only declare as a field; none of its members is called.
 */
public class size
{
	private static size mostCurrent = new size();

	public Common __c = null;

	static public Object getObject()
	{
		// There is no wrapped object; only static members are reachable.
		throw new RuntimeException("Code module does not support this method.");
	}

	public static String _process_globals() throws Exception
	{
		return "";
	}
}
