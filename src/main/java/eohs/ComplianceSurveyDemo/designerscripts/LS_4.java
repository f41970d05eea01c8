/*
 * Sets the position, size and text size of a fixed set of named views that form a panel with a
 * shadow, labels, text fields, a spinner, two checkboxes and buttons. The first two methods place
 * the views as fractions of the given width and height, with different ratios and text sizes. The
 * third scales every view through LayoutBuilder and then stretches pnlbig over the whole area.
 * Within each method the order matters: pnl is sized before children read its width and height,
 * and txtp1 is sized before the checkboxes copy its width. Every lookup uses views.get without a
 * null check, so a missing key throws a NullPointerException.
 */
package eohs.ComplianceSurveyDemo.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

/**
 * Holds only static methods and no fields; each method receives the same map of views keyed by
 * lowercase name, the available width and height, and a scale factor used for small fixed offsets.
 */
public class LS_4 {
	public static void LS_320x480_1(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale ) 
{
	// The LayoutBuilder scale rate is static shared state, and each method here sets it before
	// touching any view.
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
	
	// The shadow has the same size as pnl but sits 0.02 of the width further right and 0.02 of the
	// height further down, so it shows below and to the right of the panel; with width 320 pnl's
	// left is 28 (28.8 truncated) and the shadow's is 35.
	views.get("pnlshadow").setWidth((int)(0.800*width));
	views.get("pnlshadow").setHeight((int)(0.600*height));
	views.get("pnlshadow").setLeft((int)(0.110*width));
	views.get("pnlshadow").setTop((int)(0.120*height));
	// pnl must be sized here, before the lines below, because every child reads pnl's width or
	// height; moving this later would place children against pnl's previous size.
	views.get("pnl").setWidth((int)(0.800*width));
	views.get("pnl").setHeight((int)(0.600*height));
	views.get("pnl").setLeft((int)(0.090*width));
	views.get("pnl").setTop((int)(0.100*height));
	views.get("lbltitle").setTop(0);
	views.get("lbltitle").setLeft(0);
	// The title spans the full panel width, since subtracting 0 leaves pnl's width unchanged.
	views.get("lbltitle").setWidth((int)(views.get("pnl").getWidth()-0));
	// Three buttons share a right-hand column at 89% of pnl's width; with width 320, pnl is 256
	// wide, so the left edge is 227 and a width of 25 ends at 252, inside the panel.
	views.get("btnpdate").setLeft((int)(views.get("pnl").getWidth()*0.89));
	views.get("btnpdate").setTop((int)(views.get("pnl").getHeight()*0.34));
	views.get("btnpdate").setWidth((int)(0.080*width));
	views.get("btnpdate").setHeight((int)(0.060*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("btnpdate")).setTextSize(14.0f);
	views.get("btndefault").setLeft((int)(views.get("pnl").getWidth()*0.89));
	views.get("btndefault").setTop((int)(views.get("pnl").getHeight()*0.72));
	views.get("btndefault").setWidth((int)(0.080*width));
	views.get("btndefault").setHeight((int)(0.060*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("btndefault")).setTextSize(14.0f);
	// Unlike the other two column buttons, btnfn gets no text size in this method and keeps
	// whatever size it already had.
	views.get("btnfn").setLeft((int)(views.get("pnl").getWidth()*0.89));
	views.get("btnfn").setTop((int)(views.get("pnl").getHeight()*0.10));
	views.get("btnfn").setWidth((int)(0.080*width));
	views.get("btnfn").setHeight((int)(0.060*height));
	
	// OK and Cancel sit side by side at 84% of pnl's height; with width 320 and scale 1, OK spans
	// 0 to 127 and Cancel starts at 129 (128 + 1) with width 127, ending at pnl's right edge of
	// 256.
	views.get("btnpok").setLeft((int)(0));
	views.get("btnpok").setTop((int)(views.get("pnl").getHeight()*0.84));
	views.get("btnpok").setWidth((int)(0.400*width-1*scale));
	views.get("btnpok").setHeight((int)(0.080*height));
	views.get("btnpcancel").setLeft((int)(views.get("pnl").getWidth()/2d+1*scale));
	views.get("btnpcancel").setTop((int)(views.get("pnl").getHeight()*0.84));
	views.get("btnpcancel").setWidth((int)(0.400*width-1*scale));
	views.get("btnpcancel").setHeight((int)(0.080*height));
	
	// Labels are inset 5 times scale from pnl's left and stacked at 0.10, 0.22, 0.34, 0.46 and
	// 0.58 of pnl's height, a step of 0.12, matching the rows of the text fields and the spinner.
	views.get("lbl1").setLeft((int)(5.0*scale));
	views.get("lbl1").setTop((int)(views.get("pnl").getHeight()*0.1));
	views.get("lbl1").setWidth((int)(0.215*width));
	views.get("lbl1").setHeight((int)(0.060*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("lbl1")).setTextSize(11.0f);
	views.get("lbl2").setLeft((int)(5.0*scale));
	views.get("lbl2").setTop((int)(views.get("pnl").getHeight()*0.22));
	views.get("lbl2").setWidth((int)(0.215*width));
	views.get("lbl2").setHeight((int)(0.060*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("lbl2")).setTextSize(11.0f);
	views.get("lbl3").setLeft((int)(5.0*scale));
	views.get("lbl3").setTop((int)(views.get("pnl").getHeight()*0.34));
	views.get("lbl3").setWidth((int)(0.215*width));
	views.get("lbl3").setHeight((int)(0.060*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("lbl3")).setTextSize(11.0f);
	views.get("lbl4").setLeft((int)(5.0*scale));
	views.get("lbl4").setTop((int)(views.get("pnl").getHeight()*0.46));
	views.get("lbl4").setWidth((int)(0.215*width));
	views.get("lbl4").setHeight((int)(0.060*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("lbl4")).setTextSize(11.0f);
	views.get("lbl5").setLeft((int)(5.0*scale));
	views.get("lbl5").setTop((int)(views.get("pnl").getHeight()*0.58));
	views.get("lbl5").setWidth((int)(0.215*width));
	views.get("lbl5").setHeight((int)(0.060*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("lbl5")).setTextSize(11.0f);
	
	// Text fields start at 29% of pnl's width; with width 320 that is 74, and a width of 153
	// (153.6 truncated) ends at 227, exactly where the right-hand button column begins.
	views.get("txtp1").setLeft((int)(views.get("pnl").getWidth()*0.290));
	views.get("txtp1").setTop((int)(views.get("pnl").getHeight()*0.1));
	views.get("txtp1").setWidth((int)(0.480*width));
	views.get("txtp1").setHeight((int)(0.060*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("txtp1")).setTextSize(11.0f);
	views.get("txtp2").setLeft((int)(views.get("pnl").getWidth()*0.290));
	views.get("txtp2").setTop((int)(views.get("pnl").getHeight()*0.22));
	views.get("txtp2").setWidth((int)(0.480*width));
	views.get("txtp2").setHeight((int)(0.060*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("txtp2")).setTextSize(11.0f);
	views.get("txtp3").setLeft((int)(views.get("pnl").getWidth()*0.290));
	views.get("txtp3").setTop((int)(views.get("pnl").getHeight()*0.34));
	views.get("txtp3").setWidth((int)(0.480*width));
	views.get("txtp3").setHeight((int)(0.060*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("txtp3")).setTextSize(11.0f);
	views.get("txtp4").setLeft((int)(views.get("pnl").getWidth()*0.290));
	views.get("txtp4").setTop((int)(views.get("pnl").getHeight()*0.46));
	views.get("txtp4").setWidth((int)(0.480*width));
	views.get("txtp4").setHeight((int)(0.060*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("txtp4")).setTextSize(11.0f);
	// The spinner's width is 120 times scale, so unlike the fields it does not follow the width
	// argument.
	views.get("spilowlevel").setHeight((int)(0.060*height));
	views.get("spilowlevel").setTop((int)(views.get("pnl").getHeight()*0.58));
	views.get("spilowlevel").setLeft((int)(views.get("pnl").getWidth()*0.290));
	views.get("spilowlevel").setWidth((int)(120d*scale));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("spilowlevel")).setTextSize(11.0f);
	// The checkbox copies txtp1's width, so txtp1 must already be sized above; the two checkboxes
	// sit at 0.70 and 0.76 of pnl's height with a height of 0.03 of the given height.
	views.get("chkadvice").setTop((int)(views.get("pnl").getHeight()*0.7));
	views.get("chkadvice").setWidth(views.get("txtp1").getWidth());
	views.get("chkadvice").setHeight((int)(0.030*height));
	views.get("chkadvice").setLeft((int)(views.get("pnl").getWidth()*0.290));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("chkadvice")).setTextSize(11.0f);
	views.get("chkauditornotes").setTop((int)(views.get("pnl").getHeight()*0.76));
	views.get("chkauditornotes").setWidth(views.get("txtp1").getWidth());
	views.get("chkauditornotes").setHeight((int)(0.030*height));
	views.get("chkauditornotes").setLeft((int)(views.get("pnl").getWidth()*0.290));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("chkauditornotes")).setTextSize(11.0f);
	
}public static void LS_480x320_1(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale ) 
{
	// This method uses the same arrangement with a taller panel (85% of the height), narrower but
	// taller column buttons, rows starting at 0.13 in steps of 0.12, and text sizes of 18 and 14
	// instead of 14 and 11.
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
	
	views.get("pnlshadow").setWidth((int)(0.800*width));
	views.get("pnlshadow").setHeight((int)(0.850*height));
	views.get("pnlshadow").setLeft((int)(0.110*width));
	views.get("pnlshadow").setTop((int)(0.120*height));
	views.get("pnl").setWidth((int)(0.800*width));
	views.get("pnl").setHeight((int)(0.850*height));
	views.get("pnl").setLeft((int)(0.090*width));
	views.get("pnl").setTop((int)(0.100*height));
	views.get("lbltitle").setTop(0);
	views.get("lbltitle").setLeft(0);
	views.get("lbltitle").setWidth((int)(views.get("pnl").getWidth()-0));
	views.get("btnpdate").setLeft((int)(views.get("pnl").getWidth()*0.89));
	views.get("btnpdate").setTop((int)(views.get("pnl").getHeight()*0.37));
	views.get("btnpdate").setWidth((int)(0.060*width));
	views.get("btnpdate").setHeight((int)(0.090*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("btnpdate")).setTextSize(18.0f);
	// Here btnfn does get a text size, matching the other two column buttons.
	views.get("btnfn").setLeft((int)(views.get("pnl").getWidth()*0.89));
	views.get("btnfn").setTop((int)(views.get("pnl").getHeight()*0.13));
	views.get("btnfn").setWidth((int)(0.060*width));
	views.get("btnfn").setHeight((int)(0.090*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("btnfn")).setTextSize(18.0f);
	views.get("btndefault").setLeft((int)(views.get("pnl").getWidth()*0.89));
	views.get("btndefault").setTop((int)(views.get("pnl").getHeight()*0.74));
	views.get("btndefault").setWidth((int)(0.060*width));
	views.get("btndefault").setHeight((int)(0.090*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("btndefault")).setTextSize(18.0f);
	// With height 320, pnl is 272 tall, so OK and Cancel start at 231 (231.2 truncated) and are 38
	// high, ending at 269, inside the panel.
	views.get("btnpok").setLeft((int)(0));
	views.get("btnpok").setTop((int)(views.get("pnl").getHeight()*0.85));
	views.get("btnpok").setWidth((int)(0.400*width-1*scale));
	views.get("btnpok").setHeight((int)(0.120*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("btnpok")).setTextSize(14.0f);
	views.get("btnpcancel").setLeft((int)(views.get("pnl").getWidth()/2d+1*scale));
	views.get("btnpcancel").setTop((int)(views.get("pnl").getHeight()*0.85));
	views.get("btnpcancel").setWidth((int)(0.400*width-1*scale));
	views.get("btnpcancel").setHeight((int)(0.120*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("btnpcancel")).setTextSize(14.0f);
	
	views.get("lbl1").setLeft((int)(5.0*scale));
	views.get("lbl1").setTop((int)(views.get("pnl").getHeight()*0.13));
	views.get("lbl1").setWidth((int)(0.215*width));
	views.get("lbl1").setHeight((int)(0.090*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("lbl1")).setTextSize(14.0f);
	views.get("lbl2").setLeft((int)(5.0*scale));
	views.get("lbl2").setTop((int)(views.get("pnl").getHeight()*0.25));
	views.get("lbl2").setWidth((int)(0.215*width));
	views.get("lbl2").setHeight((int)(0.090*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("lbl2")).setTextSize(14.0f);
	views.get("lbl3").setLeft((int)(5.0*scale));
	views.get("lbl3").setTop((int)(views.get("pnl").getHeight()*0.37));
	views.get("lbl3").setWidth((int)(0.215*width));
	views.get("lbl3").setHeight((int)(0.090*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("lbl3")).setTextSize(14.0f);
	views.get("lbl4").setLeft((int)(5.0*scale));
	views.get("lbl4").setTop((int)(views.get("pnl").getHeight()*0.49));
	views.get("lbl4").setWidth((int)(0.215*width));
	views.get("lbl4").setHeight((int)(0.090*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("lbl4")).setTextSize(14.0f);
	views.get("lbl5").setLeft((int)(5.0*scale));
	views.get("lbl5").setTop((int)(views.get("pnl").getHeight()*0.61));
	views.get("lbl5").setWidth((int)(0.215*width));
	views.get("lbl5").setHeight((int)(0.090*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("lbl5")).setTextSize(14.0f);
	
	// With width 480, pnl is 384 wide, so fields start at 111 and are 230 wide, ending at 341, the
	// same x as the column buttons at 341 (341.76 truncated).
	views.get("txtp1").setLeft((int)(views.get("pnl").getWidth()*0.290));
	views.get("txtp1").setTop((int)(views.get("pnl").getHeight()*0.13));
	views.get("txtp1").setWidth((int)(0.480*width));
	views.get("txtp1").setHeight((int)(0.090*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("txtp1")).setTextSize(14.0f);
	views.get("txtp2").setLeft((int)(views.get("pnl").getWidth()*0.290));
	views.get("txtp2").setTop((int)(views.get("pnl").getHeight()*0.25));
	views.get("txtp2").setWidth((int)(0.480*width));
	views.get("txtp2").setHeight((int)(0.090*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("txtp2")).setTextSize(14.0f);
	views.get("txtp3").setLeft((int)(views.get("pnl").getWidth()*0.290));
	views.get("txtp3").setTop((int)(views.get("pnl").getHeight()*0.37));
	views.get("txtp3").setWidth((int)(0.480*width));
	views.get("txtp3").setHeight((int)(0.090*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("txtp3")).setTextSize(14.0f);
	views.get("txtp4").setLeft((int)(views.get("pnl").getWidth()*0.290));
	views.get("txtp4").setTop((int)(views.get("pnl").getHeight()*0.49));
	views.get("txtp4").setWidth((int)(0.480*width));
	views.get("txtp4").setHeight((int)(0.090*height));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("txtp4")).setTextSize(14.0f);
	views.get("spilowlevel").setHeight((int)(0.090*height));
	views.get("spilowlevel").setTop((int)(views.get("pnl").getHeight()*0.61));
	views.get("spilowlevel").setLeft((int)(views.get("pnl").getWidth()*0.290));
	views.get("spilowlevel").setWidth((int)(120d*scale));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("spilowlevel")).setTextSize(14.0f);
	// Checkbox heights are set after their text sizes here; nothing in between reads the height,
	// so the order of these two calls has no effect.
	views.get("chkadvice").setTop((int)(views.get("pnl").getHeight()*0.72));
	views.get("chkadvice").setWidth(views.get("txtp1").getWidth());
	views.get("chkadvice").setLeft((int)(views.get("pnl").getWidth()*0.290));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("chkadvice")).setTextSize(14.0f);
	views.get("chkadvice").setHeight((int)(0.050*height));
	// With height 320, the first checkbox spans 195 to 211 (top 195.84 truncated, height 16) and
	// this one starts at 212 (212.16 truncated), leaving a one-unit gap.
	views.get("chkauditornotes").setTop((int)(views.get("pnl").getHeight()*0.78));
	views.get("chkauditornotes").setWidth(views.get("txtp1").getWidth());
	views.get("chkauditornotes").setLeft((int)(views.get("pnl").getWidth()*0.290));
	((anywheresoftware.b4a.keywords.LayoutBuilder.DesignerTextSizeMethod)views.get("chkauditornotes")).setTextSize(14.0f);
	views.get("chkauditornotes").setHeight((int)(0.050*height));
	
}public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale ) 
{
	// The rate is set to 0.3 and then immediately to 0.5, so only 0.5 is in effect when scaleAll
	// runs.
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.500);
	// scaleAll runs over every view in the map before pnlbig is placed, so the explicit values
	// below overwrite whatever the scaling gave pnlbig.
	anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
	// pnlbig covers the whole area: left and top are 0 and the size equals width and height, e.g.
	// 480 by 320; none of the other methods touch pnlbig.
	views.get("pnlbig").setLeft((int)(width*0d));
	views.get("pnlbig").setWidth((int)(width*1d-width*0d));
	views.get("pnlbig").setTop((int)(height*0d));
	views.get("pnlbig").setHeight((int)(height*1d-height*0d));
	
}
}
