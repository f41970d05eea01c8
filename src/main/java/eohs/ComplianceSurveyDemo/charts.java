package eohs.ComplianceSurveyDemo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * Bar chart code module: showchart._drawcharts adds one bar per question with _addbardata and draws
 * them on a panel with _makegraph.
 *
 * Geometry of a chart on a panel of w x h pixels (the size of the canvas bitmap):
 *   plotLeft   = (int) (w * 0.15)      (Y axis caption and labels left of it)
 *   plotRight  = w - (int) (w * 0.04)
 *   plotTop    = (int) (h * 0.15)      (title above it)
 *   plotBottom = h - (int) (h * 0.12)  (bar labels and X axis caption below it)
 *   plotWidth  = plotRight - plotLeft, plotHeight = plotBottom - plotTop
 * Bar i (0-based) of n is centred at x = plotLeft + (i + 0.5) * plotWidth / n, is
 * min(BarsWidth, 0.8 * plotWidth / n) wide, and runs from y = plotBottom up to
 * y = plotBottom - (value - YStart) / (YEnd - YStart) * plotHeight
 * (= plotBottom - value / (YEnd - YStart) * plotHeight for YStart 0), the value clipped to YStart..YEnd.
 * The last chart's plot edges are kept in _plotleft, _plottop, _plotright, _plotbottom.
 * The selected bar is drawn in _selectedcolor, every other bar in _barcolor.
 */
public class charts
{
	private static charts mostCurrent = new charts();

	public Common __c = null;
	public showchart _showchart = null;

	public static boolean _clearbilt = false;
	/**
	 * The same colour is set again in _process_globals.
	 */
	public static int _barcolor = 0xFF33B5E5;      // Colors.RGB(51, 181, 229)
	public static int _selectedcolor = Common.Colors.Red;
	public static int _plotleft = 0;
	public static int _plottop = 0;
	public static int _plotright = 0;
	public static int _plotbottom = 0;
	// The canvas drawn on, the view it belongs to and that view's own background colour.
	public static CanvasWrapper _cvs = null;
	public static Object _cvstarget = null;
	public static int _panelcolor = 0;

	public static class _bardata
	{
		public boolean IsInitialized;
		public PanelWrapper Target;
		public int BarsWidth;
		public boolean Stacked;
		// One entry per bar: its label (String), its values (float[]) and whether it was the
		// selected question when it was added (Boolean).
		public List Labels;
		public List Values;
		public List Selected;

		public void Initialize()
		{
			IsInitialized = true;
			Target = new PanelWrapper();
			BarsWidth = 0;
			Stacked = false;
			Labels = new List();
			Labels.Initialize();
			Values = new List();
			Values.Initialize();
			Selected = new List();
			Selected.Initialize();
		}
		@Override
		public String toString() {return BA.TypeToString(this, false);}
	}

	public static class _graph
	{
		public boolean IsInitialized;
		public String Title;
		public String XAxis;
		public String YAxis;
		public float YStart;
		public float YEnd;
		public float YInterval;
		public int AxisColor;

		public void Initialize()
		{
			IsInitialized = true;
			Title = "";
			XAxis = "";
			YAxis = "";
			YStart = 0f;
			YEnd = 0f;
			YInterval = 0f;
			AxisColor = 0;
		}
		@Override
		public String toString() {return BA.TypeToString(this, false);}
	}

	public static class _graphcolors
	{
		public boolean IsInitialized;
		public int DividerColor;
		public int TitleColor;
		public int XAxisText;
		public int YAxisText;

		public void Initialize()
		{
			IsInitialized = true;
			DividerColor = 0;
			TitleColor = 0;
			XAxisText = 0;
			YAxisText = 0;
		}
		@Override
		public String toString() {return BA.TypeToString(this, false);}
	}

	static public Object getObject()
	{
		throw new RuntimeException("Code module does not support this method.");
	}

	// Records one bar; the bar is the selected one when showchart._isselected is set while it is added.
	public static String _addbardata(BA _ba, _bardata _bd, String _label, float[] _values) throws Exception
	{
		// Lazily initialises a record whose lists were never set up. The three lists always grow
		// together, so index i refers to the same bar in each.
		if (_bd.Labels == null)
			_bd.Initialize();
		_bd.Labels.Add((Object) (_label));
		_bd.Values.Add((Object) (_values));
		// Stores the flag's value at the moment of the call. Changing _isselected later does not
		// recolour bars that were already added.
		_bd.Selected.Add((Object) (mostCurrent._showchart._isselected));
		return "";
	}

	// The largest text size (at most 16) at which _text fits in _maxw x _maxh pixels.
	private static float _fitsize(String _text, android.graphics.Typeface _tf, float _maxw, float _maxh)
	{
		float size = 16f;
		float factor = 1f;
		float mw = _cvs.MeasureStringWidth(_text, _tf, size);
		float mh = _cvs.MeasureStringHeight(_text, _tf, size);
		// Only shrinks the text, never enlarges it past 16. A zero measurement leaves the factor
		// at 1. Example: 200 px wide at size 16 with 100 px allowed gives factor 0.5, so size 8.
		if (mw > _maxw && mw > 0)
			factor = Math.min(factor, _maxw / mw);
		if (mh > _maxh && mh > 0)
			factor = Math.min(factor, _maxh / mh);
		// Never returns a size below 1, even when the box is tiny.
		return Math.max(1f, size * factor);
	}

	// Draws the graph _g with the bars of _bd on _bd.Target; _backcolor fills the chart when it is not
	// Transparent, otherwise the panel keeps its own background colour.
	public static String _makegraph(BA _ba, _graph _g, _bardata _bd, int _backcolor, _graphcolors _gc) throws Exception
	{
		android.view.View view = (android.view.View) _bd.Target.getObject();
		// The canvas is rebuilt only when the target view changes. Views are compared by identity,
		// so redrawing the same panel keeps its canvas and old picture.
		if (_cvs == null || _cvstarget != view)
		{
			// A new panel: remember its background colour and put a canvas on it.
			android.graphics.drawable.Drawable bg = view.getBackground();
			// Only a plain ColorDrawable yields a colour. Any other background counts as
			// Transparent and leaves the cleared pixels showing.
			_panelcolor = (bg instanceof android.graphics.drawable.ColorDrawable) ? ((android.graphics.drawable.ColorDrawable) bg).getColor() : Common.Colors.Transparent;
			_cvs = new CanvasWrapper();
			_cvs.Initialize(view);
			_cvstarget = view;
			_clearbilt = true;
		}
		// Clearing happens only for a new panel or when _clearbilt is set. Otherwise the new chart
		// is drawn over the previous one.
		if (_clearbilt)
		{
			// Wipe the old picture, then the background
			_cvs.canvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
			// A Transparent _backcolor falls back to the panel's remembered colour.
			int back = (_backcolor != Common.Colors.Transparent) ? _backcolor : _panelcolor;
			if (back != Common.Colors.Transparent)
				_cvs.DrawColor(back);
			_clearbilt = false;
		}

		// Example: a 400 x 300 bitmap gives plotLeft 60, plotRight 384, plotTop 45 and plotBottom
		// 264, so the plot area is 324 x 219.
		int w = _cvs.getBitmap().getWidth();
		int h = _cvs.getBitmap().getHeight();
		_plotleft = (int) (w * 0.15);
		_plotright = w - (int) (w * 0.04);
		_plottop = (int) (h * 0.15);
		_plotbottom = h - (int) (h * 0.12);
		float plotw = _plotright - _plotleft;
		float ploth = _plotbottom - _plottop;
		// The gap and line widths are at least 1 px, so they stay visible on small or low-density
		// panels.
		float gap = Math.max(1f, w * 0.01f);
		float thin = Math.max(1f, Common.DipToCurrent(1));
		float thick = Math.max(1f, Common.DipToCurrent(2));
		android.graphics.Typeface tf = TypefaceWrapper.DEFAULT;
		android.graphics.Typeface tfbold = TypefaceWrapper.DEFAULT_BOLD;

		// Title, centred in the top margin
		if (_g.Title != null && _g.Title.length() > 0)
		{
			// The title box is capped at 20 dip high and at 45% of the top margin.
			float size = _fitsize(_g.Title, tfbold, w - 2 * gap, Math.min(_plottop * 0.45f, Common.DipToCurrent(20)));
			float th = _cvs.MeasureStringHeight(_g.Title, tfbold, size);
			_cvs.DrawText(_ba, _g.Title, w / 2f, _plottop * 0.45f + th / 2f, tfbold, size, _gc.TitleColor, android.graphics.Paint.Align.CENTER);
		}

		float range = _g.YEnd - _g.YStart;

		// Y axis caption, rotated along the left edge
		float captionw = 0;
		if (_g.YAxis != null && _g.YAxis.length() > 0)
		{
			float size = _fitsize(_g.YAxis, tf, ploth, Math.min(_plotleft * 0.3f, Common.DipToCurrent(14)));
			captionw = _cvs.MeasureStringHeight(_g.YAxis, tf, size);
			_cvs.DrawTextRotated(_ba, _g.YAxis, gap + captionw, _plottop + ploth / 2f, tf, size, _gc.YAxisText, android.graphics.Paint.Align.CENTER, -90f);
			captionw += gap;
		}

		// Y axis labels and divider lines every YInterval from YStart to YEnd
		if (range > 0)
		{
			// The 0.0001 absorbs float error, e.g. a range of 1 divided by 0.1 can come out as
			// 9.9999 and would floor to 9. Example: YStart 0, YEnd 10, YInterval 2 gives 5 steps
			// labelled 0, 2 … 10. A YInterval that does not divide the range leaves the top label
			// below YEnd.
			int steps = (_g.YInterval > 0) ? (int) Math.floor(range / _g.YInterval + 0.0001) : 1;
			float interval = (_g.YInterval > 0) ? _g.YInterval : range;
			// The longer of the two end labels sets one common size for every Y label.
			String widest = BA.NumberToString(_g.YEnd).length() >= BA.NumberToString(_g.YStart).length() ? BA.NumberToString(_g.YEnd) : BA.NumberToString(_g.YStart);
			// Math.max avoids dividing by zero when YInterval exceeds the range and steps is 0.
			float size = _fitsize(widest, tf, _plotleft - captionw - 3 * gap, Math.min(ploth / Math.max(1, steps) * 0.7f, Common.DipToCurrent(12)));
			for (int k = 0; k <= steps; k++)
			{
				float v = _g.YStart + k * interval;
				float y = _plotbottom - (v - _g.YStart) / range * ploth;
				// At k = 0 the line would lie on the X axis, which is drawn thick below.
				if (k > 0)
					_cvs.DrawLine(_plotleft, y, _plotright, y, _gc.DividerColor, thin);
				String text = BA.NumberToString(v);
				float lh = _cvs.MeasureStringHeight(text, tf, size);
				_cvs.DrawText(_ba, text, _plotleft - gap, y + lh / 2f, tf, size, _gc.YAxisText, android.graphics.Paint.Align.RIGHT);
			}
		}

		// Axis lines
		_cvs.DrawLine(_plotleft, _plottop, _plotleft, _plotbottom, _g.AxisColor, thick);
		_cvs.DrawLine(_plotleft, _plotbottom, _plotright, _plotbottom, _g.AxisColor, thick);

		// Bars with their labels underneath (Stacked False: the callers give one value per bar, the
		// first value is drawn)
		int n = (_bd.Labels == null) ? 0 : _bd.Labels.getSize();
		// Bars need a positive range, because heights are divided by it.
		if (n > 0 && range > 0)
		{
			float slot = plotw / n;
			// With BarsWidth 0 a bar takes 60% of its slot. Otherwise BarsWidth is used, capped at
			// 80% of the slot.
			float bw = (_bd.BarsWidth > 0) ? Math.min(_bd.BarsWidth, slot * 0.8f) : slot * 0.6f;
			// The label size is fitted to the digits of n in 90% of a slot, and every bar label
			// shares it.
			float size = _fitsize(String.valueOf(n), tf, slot * 0.9f, Math.min((h - _plotbottom) * 0.4f, Common.DipToCurrent(12)));
			for (int i = 0; i < n; i++)
			{
				float cx = _plotleft + (i + 0.5f) * plotw / n;
				float[] values = (float[]) _bd.Values.Get(i);
				// A bar with no values is drawn at YStart, so it has no height.
				float v = (values == null || values.length == 0) ? _g.YStart : values[0];
				// Values outside YStart..YEnd are clipped, so bars never leave the plot.
				v = Math.max(_g.YStart, Math.min(_g.YEnd, v));
				float top = _plotbottom - (v - _g.YStart) / range * ploth;
				boolean selected = BA.ObjectToBoolean(_bd.Selected.Get(i));
				// Bars that round to zero height are skipped instead of drawn as an empty
				// rectangle.
				if (Math.round(top) < _plotbottom)
				{
					CanvasWrapper.RectWrapper r = new CanvasWrapper.RectWrapper();
					r.Initialize(Math.round(cx - bw / 2f), Math.round(top), Math.round(cx + bw / 2f), _plotbottom);
					_cvs.DrawRect(r.getObject(), selected ? _selectedcolor : _barcolor, true, 0f);
				}
				String label = BA.ObjectToString(_bd.Labels.Get(i));
				float lh = _cvs.MeasureStringHeight(label, tf, size);
				_cvs.DrawText(_ba, label, cx, _plotbottom + thick + gap + lh, tf, size, _gc.XAxisText, android.graphics.Paint.Align.CENTER);
			}
		}

		// X axis caption at the bottom
		if (_g.XAxis != null && _g.XAxis.length() > 0)
		{
			float size = _fitsize(_g.XAxis, tf, plotw, Math.min((h - _plotbottom) * 0.4f, Common.DipToCurrent(12)));
			_cvs.DrawText(_ba, _g.XAxis, _plotleft + plotw / 2f, h - gap, tf, size, _gc.XAxisText, android.graphics.Paint.Align.CENTER);
		}
		// Canvas drawing shows only after the view is invalidated.
		_bd.Target.Invalidate();
		return "";
	}

	public static String _process_globals() throws Exception
	{
		_clearbilt = false;
		_barcolor = Common.Colors.RGB(51, 181, 229);
		_selectedcolor = Common.Colors.Red;
		return "";
	}
}
