/*
 * Sets the left, top, width and height of views looked up by key in a shared map, using the
 * available width and height and a scale factor. LS_general scales every view and places p, ivt
 * and pnlbars. The other two methods lay out pnlqs, btnq1 to btnq20, four bottom views and
 * lblpcent: one puts btnq1 to btnq20 in two rows of ten, the other in a single row of twenty. Many
 * statements read back geometry written by earlier ones, so statement order matters. Both row
 * layouts also read pnlbars, which LS_general places.
 */
package eohs.ComplianceSurveyDemo.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

/**
 * Holds only static methods with no fields; every value they use comes from the arguments or from
 * view geometry set earlier.
 */
public class LS_3{

/**
 * Odd-numbered btnq views form a top row at btnq1's top, and each even-numbered one sits directly
 * beneath its odd partner. Every key read must exist in views; a missing key makes get return
 * null, and the following call throws NullPointerException. With width 320, each view is
 * int(0.096*320)=30 wide, and ten columns starting at int(0.039*320)=12 end at 312.
 */
public static void LS_320x480_1 (HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// The top is 45*scale above pnlbars's bottom edge, so pnlbars must already be placed and the two
// views overlap by that amount.
views.get("pnlqs").setTop((int)((views.get("pnlbars").getTop()+views.get("pnlbars").getHeight()) - (45.0 * scale)));
// The height reuses the top expression so that the bottom lands at 91 percent of height. With
// height 480, scale 1 and pnlbars at top 81 with height 321, the top is 402-45=357 and the height
// is int(436.8-357)=79.
views.get("pnlqs").setHeight((int)((0.91 * height) - ((views.get("pnlbars").getTop()+views.get("pnlbars").getHeight()) - (45.0 * scale))));
views.get("pnlqs").setLeft((int)(0 * width));
views.get("pnlqs").setWidth((int)((1 * width) - (0 * width)));
// btnq1 fixes the top row and the size that btnq2 to btnq5 copy.
views.get("btnq1").setTop((int)(10.0 * scale));
views.get("btnq1").setLeft((int)(0.039 * width));
views.get("btnq1").setWidth((int)(0.096 * width));
views.get("btnq1").setHeight((int)(0.05 * height));
// btnq2 copies btnq1's size and left and starts directly below it, beginning the second row.
views.get("btnq2").setWidth(views.get("btnq1").getWidth());
views.get("btnq2").setHeight(views.get("btnq1").getHeight());
views.get("btnq2").setLeft(views.get("btnq1").getLeft());
views.get("btnq2").setTop(views.get("btnq1").getTop()+views.get("btnq1").getHeight());
views.get("btnq3").setWidth(views.get("btnq1").getWidth());
views.get("btnq3").setHeight(views.get("btnq1").getHeight());
// From btnq3 on, each top-row view's left is the right edge of the previous lower view, and its
// top is btnq1's top.
views.get("btnq3").setLeft(views.get("btnq2").getLeft()+views.get("btnq2").getWidth());
views.get("btnq3").setTop(views.get("btnq1").getTop());
views.get("btnq4").setWidth(views.get("btnq1").getWidth());
views.get("btnq4").setHeight(views.get("btnq1").getHeight());
// Each lower-row view takes the same left as its upper partner and starts where that partner's
// bottom ends.
views.get("btnq4").setLeft(views.get("btnq2").getLeft()+views.get("btnq2").getWidth());
views.get("btnq4").setTop(views.get("btnq3").getTop()+views.get("btnq3").getHeight());
views.get("btnq5").setWidth(views.get("btnq1").getWidth());
views.get("btnq5").setHeight(views.get("btnq1").getHeight());
views.get("btnq5").setLeft(views.get("btnq4").getLeft()+views.get("btnq4").getWidth());
views.get("btnq5").setTop(views.get("btnq1").getTop());
// btnq6 recomputes btnq1's 0.096 and 0.05 fractions, so it gets the same size; btnq7 to btnq20
// copy btnq6's size instead of btnq1's.
views.get("btnq6").setWidth((int)(0.096 * width));
views.get("btnq6").setHeight((int)(0.05 * height));
views.get("btnq6").setLeft(views.get("btnq4").getLeft()+views.get("btnq4").getWidth());
views.get("btnq6").setTop(views.get("btnq5").getTop()+views.get("btnq5").getHeight());
views.get("btnq7").setWidth(views.get("btnq6").getWidth());
views.get("btnq7").setHeight(views.get("btnq6").getHeight());
views.get("btnq7").setLeft(views.get("btnq6").getLeft()+views.get("btnq6").getWidth());
views.get("btnq7").setTop(views.get("btnq1").getTop());
views.get("btnq8").setWidth(views.get("btnq6").getWidth());
views.get("btnq8").setHeight(views.get("btnq6").getHeight());
views.get("btnq8").setLeft(views.get("btnq6").getLeft()+views.get("btnq6").getWidth());
views.get("btnq8").setTop(views.get("btnq7").getTop()+views.get("btnq7").getHeight());
views.get("btnq9").setWidth(views.get("btnq6").getWidth());
views.get("btnq9").setHeight(views.get("btnq6").getHeight());
views.get("btnq9").setLeft(views.get("btnq8").getLeft()+views.get("btnq8").getWidth());
views.get("btnq9").setTop(views.get("btnq1").getTop());
views.get("btnq10").setWidth(views.get("btnq6").getWidth());
views.get("btnq10").setHeight(views.get("btnq6").getHeight());
views.get("btnq10").setLeft(views.get("btnq8").getLeft()+views.get("btnq8").getWidth());
views.get("btnq10").setTop(views.get("btnq9").getTop()+views.get("btnq9").getHeight());
views.get("btnq11").setWidth(views.get("btnq6").getWidth());
views.get("btnq11").setHeight(views.get("btnq6").getHeight());
views.get("btnq11").setLeft(views.get("btnq10").getLeft()+views.get("btnq10").getWidth());
views.get("btnq11").setTop(views.get("btnq1").getTop());
views.get("btnq12").setWidth(views.get("btnq6").getWidth());
views.get("btnq12").setHeight(views.get("btnq6").getHeight());
views.get("btnq12").setLeft(views.get("btnq10").getLeft()+views.get("btnq10").getWidth());
views.get("btnq12").setTop(views.get("btnq11").getTop()+views.get("btnq11").getHeight());
views.get("btnq13").setWidth(views.get("btnq6").getWidth());
views.get("btnq13").setHeight(views.get("btnq6").getHeight());
views.get("btnq13").setLeft(views.get("btnq12").getLeft()+views.get("btnq12").getWidth());
views.get("btnq13").setTop(views.get("btnq1").getTop());
views.get("btnq14").setWidth(views.get("btnq6").getWidth());
views.get("btnq14").setHeight(views.get("btnq6").getHeight());
views.get("btnq14").setLeft(views.get("btnq12").getLeft()+views.get("btnq12").getWidth());
views.get("btnq14").setTop(views.get("btnq13").getTop()+views.get("btnq13").getHeight());
views.get("btnq15").setWidth(views.get("btnq6").getWidth());
views.get("btnq15").setHeight(views.get("btnq6").getHeight());
views.get("btnq15").setLeft(views.get("btnq14").getLeft()+views.get("btnq14").getWidth());
views.get("btnq15").setTop(views.get("btnq1").getTop());
views.get("btnq16").setWidth(views.get("btnq6").getWidth());
views.get("btnq16").setHeight(views.get("btnq6").getHeight());
views.get("btnq16").setLeft(views.get("btnq14").getLeft()+views.get("btnq14").getWidth());
views.get("btnq16").setTop(views.get("btnq15").getTop()+views.get("btnq15").getHeight());
views.get("btnq17").setWidth(views.get("btnq6").getWidth());
views.get("btnq17").setHeight(views.get("btnq6").getHeight());
views.get("btnq17").setLeft(views.get("btnq16").getLeft()+views.get("btnq16").getWidth());
views.get("btnq17").setTop(views.get("btnq1").getTop());
views.get("btnq18").setWidth(views.get("btnq6").getWidth());
views.get("btnq18").setHeight(views.get("btnq6").getHeight());
views.get("btnq18").setLeft(views.get("btnq16").getLeft()+views.get("btnq16").getWidth());
views.get("btnq18").setTop(views.get("btnq17").getTop()+views.get("btnq17").getHeight());
views.get("btnq19").setWidth(views.get("btnq6").getWidth());
views.get("btnq19").setHeight(views.get("btnq6").getHeight());
views.get("btnq19").setLeft(views.get("btnq18").getLeft()+views.get("btnq18").getWidth());
views.get("btnq19").setTop(views.get("btnq1").getTop());
views.get("btnq20").setWidth(views.get("btnq6").getWidth());
views.get("btnq20").setHeight(views.get("btnq6").getHeight());
views.get("btnq20").setLeft(views.get("btnq18").getLeft()+views.get("btnq18").getWidth());
views.get("btnq20").setTop(views.get("btnq19").getTop()+views.get("btnq19").getHeight());
// Each of the four bottom views sets its width and height before its left and top, because those
// are derived from the size just written. Each bottom edge lies 5*scale above the bottom of the
// area.
views.get("btnclose").setWidth((int)(0.1 * width));
views.get("btnclose").setHeight((int)(0.07 * height));
views.get("btnclose").setLeft((int)(0.039 * width));
// With height 480 and scale 1, the height is int(0.07*480)=33 and the top is int(480-5-33)=442.
views.get("btnclose").setTop((int)((1 * height) - (5.0 * scale) - views.get("btnclose").getHeight()));
views.get("btnemail").setWidth((int)(0.1 * width));
views.get("btnemail").setHeight((int)(0.07 * height));
// The right edge sits at 96.1 percent of width, mirroring btnclose's 3.9 percent left inset. With
// width 320, the left is int(307.52-32)=275.
views.get("btnemail").setLeft((int)((0.961 * width) - views.get("btnemail").getWidth()));
views.get("btnemail").setTop((int)((1 * height) - (5.0 * scale) - views.get("btnemail").getHeight()));
views.get("btnpdf").setWidth((int)(0.1 * width));
views.get("btnpdf").setHeight((int)(0.07 * height));
// btnpdf starts at 17 percent of width, and btnviewpdf's right edge sits at the mirrored 83
// percent.
views.get("btnpdf").setLeft((int)(0.17 * width));
views.get("btnpdf").setTop((int)((1 * height) - (5.0 * scale) - views.get("btnpdf").getHeight()));
views.get("btnviewpdf").setWidth((int)(0.1 * width));
views.get("btnviewpdf").setHeight((int)(0.07 * height));
views.get("btnviewpdf").setLeft((int)((0.83 * width) - views.get("btnviewpdf").getWidth()));
views.get("btnviewpdf").setTop((int)((1 * height) - (5.0 * scale) - views.get("btnviewpdf").getHeight()));
// lblpcent must come after btnpdf and btnviewpdf, whose final geometry it reads. It spans from
// btnpdf's right edge to btnviewpdf's left edge, and from 10*scale above btnpdf's top down to
// btnpdf's bottom.
views.get("lblpcent").setTop((int)(views.get("btnpdf").getTop() - (10.0 * scale)));
// This height reduces to btnpdf's height plus 10*scale, for example 33+10=43 at height 480 and
// scale 1.
views.get("lblpcent").setHeight((int)((views.get("btnpdf").getTop()+views.get("btnpdf").getHeight()) - (views.get("btnpdf").getTop() - (10.0 * scale))));
views.get("lblpcent").setLeft((int)(views.get("btnpdf").getLeft()+views.get("btnpdf").getWidth()));
// With width 320, btnpdf runs from int(54.4)=54 to 86 and btnviewpdf's left is int(265.6-32)=233,
// so the label is 233-86=147 wide.
views.get("lblpcent").setWidth((int)((views.get("btnviewpdf").getLeft()) - (views.get("btnpdf").getLeft()+views.get("btnpdf").getWidth())));
}
/**
 * Lays out the same views, but all twenty btnq views share btnq1's top, each starting at the
 * previous one's right edge. With width 480, each is int(0.048*480)=23 wide, and twenty of them
 * starting at int(0.039*480)=18 end at 478. The bottom views use other fractions but the same
 * anchoring rules.
 */
public static void LS_480x320_1 (HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("pnlqs").setTop((int)((views.get("pnlbars").getTop()+views.get("pnlbars").getHeight()) - (45.0 * scale)));
// Here the bottom ends 10*scale above 89 percent of height. With height 320, scale 1 and pnlbars
// at top 54 with height 214, the top is 268-45=223 and the height is int(284.8-10-223)=51.
views.get("pnlqs").setHeight((int)((0.89 * height) - (10.0 * scale) - ((views.get("pnlbars").getTop()+views.get("pnlbars").getHeight()) - (45.0 * scale))));
views.get("pnlqs").setLeft((int)(0 * width));
views.get("pnlqs").setWidth((int)((1 * width) - (0 * width)));
views.get("btnq1").setTop((int)(10.0 * scale));
views.get("btnq1").setLeft((int)(0.039 * width));
// Half the two-row width fraction and nearly twice its height fraction, because all twenty views
// share one row.
views.get("btnq1").setWidth((int)(0.048 * width));
views.get("btnq1").setHeight((int)(0.09 * height));
views.get("btnq2").setWidth(views.get("btnq1").getWidth());
views.get("btnq2").setHeight(views.get("btnq1").getHeight());
// btnq2 sits to the right of btnq1 instead of below it.
views.get("btnq2").setLeft(views.get("btnq1").getLeft()+views.get("btnq1").getWidth());
views.get("btnq2").setTop(views.get("btnq1").getTop());
views.get("btnq3").setWidth(views.get("btnq1").getWidth());
views.get("btnq3").setHeight(views.get("btnq1").getHeight());
views.get("btnq3").setLeft(views.get("btnq2").getLeft()+views.get("btnq2").getWidth());
views.get("btnq3").setTop(views.get("btnq1").getTop());
views.get("btnq4").setWidth(views.get("btnq1").getWidth());
views.get("btnq4").setHeight(views.get("btnq1").getHeight());
views.get("btnq4").setLeft(views.get("btnq3").getLeft()+views.get("btnq3").getWidth());
views.get("btnq4").setTop(views.get("btnq1").getTop());
views.get("btnq5").setWidth(views.get("btnq1").getWidth());
views.get("btnq5").setHeight(views.get("btnq1").getHeight());
views.get("btnq5").setLeft(views.get("btnq4").getLeft()+views.get("btnq4").getWidth());
views.get("btnq5").setTop(views.get("btnq1").getTop());
// btnq6 recomputes btnq1's fractions, and btnq7 onward copy btnq6's size.
views.get("btnq6").setWidth((int)(0.048 * width));
views.get("btnq6").setHeight((int)(0.09 * height));
views.get("btnq6").setLeft(views.get("btnq5").getLeft()+views.get("btnq5").getWidth());
views.get("btnq6").setTop(views.get("btnq1").getTop());
views.get("btnq7").setWidth(views.get("btnq6").getWidth());
views.get("btnq7").setHeight(views.get("btnq6").getHeight());
views.get("btnq7").setLeft(views.get("btnq6").getLeft()+views.get("btnq6").getWidth());
views.get("btnq7").setTop(views.get("btnq1").getTop());
views.get("btnq8").setWidth(views.get("btnq6").getWidth());
views.get("btnq8").setHeight(views.get("btnq6").getHeight());
views.get("btnq8").setLeft(views.get("btnq7").getLeft()+views.get("btnq7").getWidth());
views.get("btnq8").setTop(views.get("btnq1").getTop());
views.get("btnq9").setWidth(views.get("btnq6").getWidth());
views.get("btnq9").setHeight(views.get("btnq6").getHeight());
views.get("btnq9").setLeft(views.get("btnq8").getLeft()+views.get("btnq8").getWidth());
views.get("btnq9").setTop(views.get("btnq1").getTop());
views.get("btnq10").setWidth(views.get("btnq6").getWidth());
views.get("btnq10").setHeight(views.get("btnq6").getHeight());
views.get("btnq10").setLeft(views.get("btnq9").getLeft()+views.get("btnq9").getWidth());
views.get("btnq10").setTop(views.get("btnq1").getTop());
views.get("btnq11").setWidth(views.get("btnq6").getWidth());
views.get("btnq11").setHeight(views.get("btnq6").getHeight());
views.get("btnq11").setLeft(views.get("btnq10").getLeft()+views.get("btnq10").getWidth());
views.get("btnq11").setTop(views.get("btnq1").getTop());
views.get("btnq12").setWidth(views.get("btnq6").getWidth());
views.get("btnq12").setHeight(views.get("btnq6").getHeight());
views.get("btnq12").setLeft(views.get("btnq11").getLeft()+views.get("btnq11").getWidth());
views.get("btnq12").setTop(views.get("btnq1").getTop());
views.get("btnq13").setWidth(views.get("btnq6").getWidth());
views.get("btnq13").setHeight(views.get("btnq6").getHeight());
views.get("btnq13").setLeft(views.get("btnq12").getLeft()+views.get("btnq12").getWidth());
views.get("btnq13").setTop(views.get("btnq1").getTop());
views.get("btnq14").setWidth(views.get("btnq6").getWidth());
views.get("btnq14").setHeight(views.get("btnq6").getHeight());
views.get("btnq14").setLeft(views.get("btnq13").getLeft()+views.get("btnq13").getWidth());
views.get("btnq14").setTop(views.get("btnq1").getTop());
views.get("btnq15").setWidth(views.get("btnq6").getWidth());
views.get("btnq15").setHeight(views.get("btnq6").getHeight());
views.get("btnq15").setLeft(views.get("btnq14").getLeft()+views.get("btnq14").getWidth());
views.get("btnq15").setTop(views.get("btnq1").getTop());
views.get("btnq16").setWidth(views.get("btnq6").getWidth());
views.get("btnq16").setHeight(views.get("btnq6").getHeight());
views.get("btnq16").setLeft(views.get("btnq15").getLeft()+views.get("btnq15").getWidth());
views.get("btnq16").setTop(views.get("btnq1").getTop());
views.get("btnq17").setWidth(views.get("btnq6").getWidth());
views.get("btnq17").setHeight(views.get("btnq6").getHeight());
views.get("btnq17").setLeft(views.get("btnq16").getLeft()+views.get("btnq16").getWidth());
views.get("btnq17").setTop(views.get("btnq1").getTop());
views.get("btnq18").setWidth(views.get("btnq6").getWidth());
views.get("btnq18").setHeight(views.get("btnq6").getHeight());
views.get("btnq18").setLeft(views.get("btnq17").getLeft()+views.get("btnq17").getWidth());
views.get("btnq18").setTop(views.get("btnq1").getTop());
views.get("btnq19").setWidth(views.get("btnq6").getWidth());
views.get("btnq19").setHeight(views.get("btnq6").getHeight());
views.get("btnq19").setLeft(views.get("btnq18").getLeft()+views.get("btnq18").getWidth());
views.get("btnq19").setTop(views.get("btnq1").getTop());
views.get("btnq20").setWidth(views.get("btnq6").getWidth());
views.get("btnq20").setHeight(views.get("btnq6").getHeight());
views.get("btnq20").setLeft(views.get("btnq19").getLeft()+views.get("btnq19").getWidth());
views.get("btnq20").setTop(views.get("btnq1").getTop());
// With height 320 and scale 1, each bottom view is int(35.2)=35 high, so its top is
// int(320-5-35)=280.
views.get("btnclose").setWidth((int)(0.06 * width));
views.get("btnclose").setHeight((int)(0.11 * height));
views.get("btnclose").setLeft((int)(0.039 * width));
views.get("btnclose").setTop((int)((1 * height) - (5.0 * scale) - views.get("btnclose").getHeight()));
views.get("btnemail").setWidth((int)(0.06 * width));
views.get("btnemail").setHeight((int)(0.11 * height));
views.get("btnemail").setLeft((int)((0.961 * width) - views.get("btnemail").getWidth()));
views.get("btnemail").setTop((int)((1 * height) - (5.0 * scale) - views.get("btnemail").getHeight()));
views.get("btnpdf").setWidth((int)(0.06 * width));
views.get("btnpdf").setHeight((int)(0.11 * height));
views.get("btnpdf").setLeft((int)(0.17 * width));
views.get("btnpdf").setTop((int)((1 * height) - (5.0 * scale) - views.get("btnpdf").getHeight()));
views.get("btnviewpdf").setWidth((int)(0.06 * width));
views.get("btnviewpdf").setHeight((int)(0.11 * height));
views.get("btnviewpdf").setLeft((int)((0.83 * width) - views.get("btnviewpdf").getWidth()));
views.get("btnviewpdf").setTop((int)((1 * height) - (5.0 * scale) - views.get("btnviewpdf").getHeight()));
// lblpcent is derived exactly as in the two-row layout, so it still fills the gap between btnpdf
// and btnviewpdf.
views.get("lblpcent").setTop((int)(views.get("btnpdf").getTop() - (10.0 * scale)));
views.get("lblpcent").setHeight((int)((views.get("btnpdf").getTop()+views.get("btnpdf").getHeight()) - (views.get("btnpdf").getTop() - (10.0 * scale))));
views.get("lblpcent").setLeft((int)(views.get("btnpdf").getLeft()+views.get("btnpdf").getWidth()));
views.get("lblpcent").setWidth((int)((views.get("btnviewpdf").getLeft()) - (views.get("btnpdf").getLeft()+views.get("btnpdf").getWidth())));
}
/**
 * Positions pnlbars here, and the top and height written for it are what both row layouts read
 * when placing pnlqs.
 */
public static void LS_general (HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
// scaleAll runs after the rate is set to 0.5 and before the explicit placements below, so the
// values set afterwards overwrite scaleAll's results for p, ivt and pnlbars.
LayoutBuilder.scaleAll(views);
// p covers the whole area, starting at the origin.
views.get("p").setLeft((int)(0));
views.get("p").setTop((int)(0));
views.get("p").setWidth((int)(1 * width));
views.get("p").setHeight((int)(1 * height));
views.get("ivt").setWidth((int)(0.48 * width));
// The height keeps a fixed 0.218 ratio to the width just written, so the width must be set first.
views.get("ivt").setHeight((int)(views.get("ivt").getWidth() * (0.218)));
views.get("ivt").setTop((int)(0));
// Centres ivt horizontally. getWidth returns an int, so dividing by 2 is integer division. With
// width 320, ivt is int(153.6)=153 wide and int(153*0.218)=33 high, and its left is
// int(160-76)=84.
views.get("ivt").setLeft((int)((0.5 * width) - (views.get("ivt").getWidth() / 2)));
views.get("pnlbars").setLeft((int)(0 * width));
// pnlbars spans the full width and runs from 17 to 84 percent of height. At height 480 its top is
// int(81.6)=81 and its height int(321.6)=321, so its bottom is at 402.
views.get("pnlbars").setTop((int)(0.17 * height));
views.get("pnlbars").setWidth((int)(1 * width));
views.get("pnlbars").setHeight((int)(0.67 * height));
}
}
