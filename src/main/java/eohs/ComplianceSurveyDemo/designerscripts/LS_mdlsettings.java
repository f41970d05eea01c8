/*
 * Positions the views of a settings dialog layout from the width and height arguments, with one
 * method per screen variant plus LS_general for pnlbackground. Each variant sizes pnldialog,
 * anchors the OK, email and cancel buttons to its bottom and centres ivheader. It then stacks
 * lblpdfresults, chkadvice, chkauditornotes and the spilowlevel row downward, each 1% of height
 * below the previous. svdialogtext and lbldialog take the remaining space, below the stack in one
 * variant and in pnldialog's right half in the other. Each row reads the top and height of the row
 * before it, so statements must run in their written order.
 */
package eohs.ComplianceSurveyDemo.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_mdlsettings {

/**
 * Row heights are 40 times the scale argument rather than a share of height. With scale 1 at 320
 * by 480, the rows sit at tops 41, 85, 129 and 173, each 40 high.
 */
public static void LS_320x480_1(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("pnlborder").setWidth((int)(width*0.81));
views.get("pnlborder").setHeight((int)(height*0.8));
views.get("pnlborder").setLeft((int)(width*0.12));
views.get("pnlborder").setTop((int)(height*0.13));
views.get("pnldialog").setWidth((int)(width*0.81));
views.get("pnldialog").setHeight((int)(height*0.8));
views.get("pnldialog").setLeft((int)(width*0.09));
views.get("pnldialog").setTop((int)(height*0.1));
views.get("btnok").setLeft((int)(width*0.02));
views.get("btnok").setWidth((int)(width*0.27-width*0.02));
views.get("btnok").setHeight((int)(height*0.08));
views.get("btnok").setTop((int)(views.get("pnldialog").getHeight()-height*0.02-views.get("btnok").getHeight()));
views.get("btncancel").setLeft((int)(width*0.55));
views.get("btncancel").setWidth((int)(width*0.8-width*0.55));
views.get("btncancel").setHeight((int)(height*0.08));
views.get("btncancel").setTop((int)(views.get("pnldialog").getHeight()-height*0.02-views.get("btncancel").getHeight()));
views.get("btnemail").setLeft((int)(views.get("btnok").getLeft()+views.get("btnok").getWidth()+width*0.015));
views.get("btnemail").setHeight((int)(height*0.08));
views.get("btnemail").setWidth((int)(width*0.25));
views.get("btnemail").setTop((int)(views.get("pnldialog").getHeight()+height*0.3-views.get("btnemail").getHeight()));
views.get("ivheader").setTop((int)(height*0.02));
views.get("ivheader").setWidth((int)(views.get("pnldialog").getWidth()-width*0.4));
views.get("ivheader").setHeight((int)(views.get("ivheader").getWidth()*0.218));
views.get("ivheader").setLeft((int)(views.get("pnldialog").getWidth()/2.0-views.get("ivheader").getWidth()/2));
views.get("lblpdfresults").setTop((int)(views.get("ivheader").getTop()+views.get("ivheader").getHeight()+height*0.01));
// Only lblpdfresults is half the panel width less 4% of width, 116 at width 320. The two
// checkboxes below it span the full panel width less the same margin.
views.get("lblpdfresults").setWidth((int)(views.get("pnldialog").getWidth()/2.0-width*0.04));
views.get("lblpdfresults").setLeft((int)(width*0.02));
views.get("lblpdfresults").setHeight((int)(40*scale));
views.get("chkadvice").setTop((int)(views.get("lblpdfresults").getTop()+views.get("lblpdfresults").getHeight()+height*0.01));
views.get("chkadvice").setWidth((int)(views.get("pnldialog").getWidth()-width*0.04));
views.get("chkadvice").setLeft((int)(width*0.02));
views.get("chkadvice").setHeight((int)(40*scale));
views.get("chkauditornotes").setTop((int)(views.get("chkadvice").getTop()+views.get("chkadvice").getHeight()+height*0.01));
views.get("chkauditornotes").setWidth((int)(views.get("pnldialog").getWidth()-width*0.04));
views.get("chkauditornotes").setLeft((int)(width*0.02));
views.get("chkauditornotes").setHeight((int)(40*scale));
// The spinner's width is 20% of pnldialog less 4% of width, which gives (int)(51.8 - 12.8) = 39 at
// width 320.
views.get("spilowlevel").setTop((int)(views.get("chkauditornotes").getTop()+views.get("chkauditornotes").getHeight()+height*0.01));
views.get("spilowlevel").setWidth((int)(views.get("pnldialog").getWidth()*0.2-width*0.04));
views.get("spilowlevel").setLeft((int)(width*0.02));
views.get("spilowlevel").setHeight((int)(40*scale));
// Shares the spinner's top and continues directly to its right with no gap. Its left is the
// spinner's left plus its width, 6 + 39 = 45 at width 320.
views.get("lbllowlevel").setTop(views.get("spilowlevel").getTop());
views.get("lbllowlevel").setLeft((int)(views.get("spilowlevel").getLeft()+views.get("spilowlevel").getWidth()));
views.get("lbllowlevel").setHeight((int)(40*scale));
views.get("lbllowlevel").setWidth((int)(views.get("pnldialog").getWidth()*0.75));
// Starts the text area 5% of height below the spinner row, which gives (int)(173 + 40 + 24) = 237
// at 320 by 480 with scale 1.
views.get("svdialogtext").setTop((int)(views.get("spilowlevel").getTop()+views.get("spilowlevel").getHeight()+height*0.05));
views.get("svdialogtext").setWidth((int)(views.get("pnldialog").getWidth()-width*0.04));
views.get("svdialogtext").setLeft((int)(views.get("pnldialog").getWidth()/2.0-views.get("svdialogtext").getWidth()/2));
views.get("svdialogtext").setTop((int)(views.get("spilowlevel").getTop()+views.get("spilowlevel").getHeight()+height*0.05));
// Reaches down to 1% of height above the OK button's top, repeating the top expression. At 320 by
// 480 the height is (int)(336 - 4.8 - 237) = 94. It turns negative if the stacked rows extend
// below that point.
views.get("svdialogtext").setHeight((int)(views.get("btnok").getTop()-height*0.01-(views.get("spilowlevel").getTop()+views.get("spilowlevel").getHeight()+height*0.05)));
views.get("lbldialog").setTop(views.get("svdialogtext").getTop());
views.get("lbldialog").setWidth(views.get("svdialogtext").getWidth());
// Centres lbldialog on svdialogtext. Its width was just copied from svdialogtext, so the
// half-widths cancel and the left equals svdialogtext's left.
views.get("lbldialog").setLeft((int)(views.get("svdialogtext").getLeft()+views.get("svdialogtext").getWidth()/2-views.get("lbldialog").getWidth()/2));
views.get("lbldialog").setHeight(views.get("svdialogtext").getHeight());
}

/**
 * Controls stay in a left column, and the text area moves to pnldialog's right half. At 480 by
 * 320, pnldialog is 388 by 256 and btnok sits at top (int)(256 - 6.4 - 48) = 201.
 */
public static void LS_480x320_1(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("pnlborder").setWidth((int)(width*0.81));
views.get("pnlborder").setHeight((int)(height*0.8));
views.get("pnlborder").setLeft((int)(width*0.11));
views.get("pnlborder").setTop((int)(height*0.13));
views.get("pnldialog").setWidth((int)(width*0.81));
views.get("pnldialog").setHeight((int)(height*0.8));
views.get("pnldialog").setLeft((int)(width*0.09));
views.get("pnldialog").setTop((int)(height*0.1));
views.get("btnok").setLeft((int)(width*0.06));
views.get("btnok").setWidth((int)(views.get("pnldialog").getWidth()/2.0-width*0.14-width*0.06));
views.get("btnok").setHeight((int)(height*0.15));
views.get("btnok").setTop((int)(views.get("pnldialog").getHeight()-height*0.02-views.get("btnok").getHeight()));
views.get("btnemail").setLeft((int)(views.get("btnok").getLeft()+views.get("btnok").getWidth()+width*0.04));
views.get("btnemail").setHeight((int)(height*0.15));
views.get("btnemail").setWidth(views.get("btnok").getWidth());
views.get("btnemail").setTop((int)(views.get("pnldialog").getHeight()+height*0.3-views.get("btnemail").getHeight()));
views.get("btncancel").setLeft((int)(views.get("pnldialog").getWidth()/2.0+width*0.14));
views.get("btncancel").setWidth((int)(views.get("pnldialog").getWidth()-width*0.06-(views.get("pnldialog").getWidth()/2.0+width*0.14)));
views.get("btncancel").setHeight((int)(height*0.15));
views.get("btncancel").setTop((int)(views.get("pnldialog").getHeight()-height*0.02-views.get("btncancel").getHeight()));
views.get("ivheader").setTop((int)(height*0.02));
views.get("ivheader").setWidth((int)(views.get("pnldialog").getWidth()-width*0.4));
views.get("ivheader").setHeight((int)(views.get("ivheader").getWidth()*0.218));
views.get("ivheader").setLeft((int)(views.get("pnldialog").getWidth()/2.0-views.get("ivheader").getWidth()/2));
views.get("lblpdfresults").setTop((int)(views.get("ivheader").getTop()+views.get("ivheader").getHeight()+height*0.01));
views.get("lblpdfresults").setWidth((int)(views.get("pnldialog").getWidth()/2.0-width*0.04));
views.get("lblpdfresults").setLeft((int)(width*0.02));
views.get("lblpdfresults").setHeight((int)(40*scale));
views.get("chkadvice").setTop((int)(views.get("lblpdfresults").getTop()+views.get("lblpdfresults").getHeight()+height*0.01));
// The checkboxes here are only half the panel width less the margin, which keeps them clear of the
// text area in the right half.
views.get("chkadvice").setWidth((int)(views.get("pnldialog").getWidth()/2.0-width*0.04));
views.get("chkadvice").setLeft((int)(width*0.02));
views.get("chkadvice").setHeight((int)(40*scale));
views.get("chkauditornotes").setTop((int)(views.get("chkadvice").getTop()+views.get("chkadvice").getHeight()+height*0.01));
views.get("chkauditornotes").setWidth((int)(views.get("pnldialog").getWidth()/2.0-width*0.04));
views.get("chkauditornotes").setLeft((int)(width*0.02));
views.get("chkauditornotes").setHeight((int)(40*scale));
views.get("spilowlevel").setTop((int)(views.get("chkauditornotes").getTop()+views.get("chkauditornotes").getHeight()+height*0.01));
// Divides by 7.0 so the division stays in double arithmetic. The spinner is (int)(388 / 7.0 -
// 19.2) = 36 wide at width 480, and lbllowlevel after it is (int)(129.3 - 19.2) = 110.
views.get("spilowlevel").setWidth((int)(views.get("pnldialog").getWidth()/7.0-width*0.04));
views.get("spilowlevel").setLeft((int)(width*0.02));
views.get("spilowlevel").setHeight((int)(40*scale));
views.get("lbllowlevel").setTop(views.get("spilowlevel").getTop());
views.get("lbllowlevel").setLeft((int)(views.get("spilowlevel").getLeft()+views.get("spilowlevel").getWidth()));
views.get("lbllowlevel").setHeight((int)(40*scale));
views.get("lbllowlevel").setWidth((int)(views.get("pnldialog").getWidth()/3.0-width*0.04));
// The text area's top is tied to the header rather than the spinner row, because it sits beside
// the column. With header top 6 and height 42, this gives (int)(6 + 42 + 3.2) = 51.
views.get("svdialogtext").setTop((int)(views.get("ivheader").getTop()+views.get("ivheader").getHeight()+height*0.01));
views.get("svdialogtext").setWidth((int)(views.get("pnldialog").getWidth()/2.0-width*0.02));
// Begins at the panel's horizontal midpoint, 194 at width 480, and ends 2% of width short of the
// right edge, giving a width of 184.
views.get("svdialogtext").setLeft((int)(views.get("pnldialog").getWidth()/2.0));
// Fills from the header's bottom to 2% of height above the OK button, (int)(201 - 48 - 6.4) = 146
// at 480 by 320.
views.get("svdialogtext").setHeight((int)(views.get("btnok").getTop()-(views.get("ivheader").getTop()+views.get("ivheader").getHeight())-height*0.02));
views.get("lbldialog").setTop(views.get("svdialogtext").getTop());
views.get("lbldialog").setWidth(views.get("svdialogtext").getWidth());
views.get("lbldialog").setLeft((int)(views.get("svdialogtext").getLeft()+views.get("svdialogtext").getWidth()/2-views.get("lbldialog").getWidth()/2));
views.get("lbldialog").setHeight(views.get("svdialogtext").getHeight());
}

/**
 * Stretches pnlbackground from 0 to the full width and height. The factors 0 and 1 leave the
 * arguments unchanged.
 */
public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("pnlbackground").setTop((int)(height*0));
views.get("pnlbackground").setHeight((int)(height*1-height*0));
views.get("pnlbackground").setLeft((int)(width*0));
views.get("pnlbackground").setWidth((int)(width*1-width*0));
}
}
