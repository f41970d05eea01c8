/*
 * Sets the left, top, width and height of each view in a modal dialog layout from the width and
 * height arguments, with one method per screen variant plus LS_general for pnlbackground. Each
 * variant first sizes pnldialog, then anchors the OK, email and cancel buttons to its height, then
 * centres ivheader in its width, and finally fills the gap between header and OK button with
 * svdialogtext and lbldialog. Later statements read sizes written by earlier ones through the
 * getters, so statement order is a dependency order and must be kept. A key missing from the map
 * makes get return null, and the next call then throws NullPointerException.
 */
package eohs.ComplianceSurveyDemo.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_mdldialog {

/**
 * Every value is computed as a double and truncated by the int cast. With width 320 and height
 * 480, pnldialog becomes 259 by 384, and the OK button becomes 80 by 38 at left 6.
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
// Bottom-aligns the button inside pnldialog with a gap of 2% of height, so btnok's height must be
// set first. With height 480 this gives (int)(384 - 9.6 - 38) = 336.
views.get("btnok").setTop((int)(views.get("pnldialog").getHeight()-height*0.02-views.get("btnok").getHeight()));
views.get("btncancel").setLeft((int)(width*0.55));
views.get("btncancel").setWidth((int)(width*0.8-width*0.55));
views.get("btncancel").setHeight((int)(height*0.08));
views.get("btncancel").setTop((int)(views.get("pnldialog").getHeight()-height*0.02-views.get("btncancel").getHeight()));
// Starts just right of the OK button with a gap of 1.5% of width, reading btnok's left and width.
// At width 320 that is 6 + 80 + 4.8, truncated to 90.
views.get("btnemail").setLeft((int)(views.get("btnok").getLeft()+views.get("btnok").getWidth()+width*0.015));
views.get("btnemail").setHeight((int)(height*0.08));
views.get("btnemail").setWidth((int)(width*0.25));
views.get("btnemail").setTop((int)(views.get("pnldialog").getHeight()+height*0.3-views.get("btnemail").getHeight()));
views.get("ivheader").setTop((int)(height*0.02));
views.get("ivheader").setWidth((int)(views.get("pnldialog").getWidth()-width*0.4));
// Keeps the header's height at 0.218 of its width, so a header 131 wide is 28 high.
views.get("ivheader").setHeight((int)(views.get("ivheader").getWidth()*0.218));
// Centres the header in pnldialog. getWidth()/2 is integer division while the panel half uses 2.0,
// so with widths 259 and 131 the left is (int)(129.5 - 65) = 64.
views.get("ivheader").setLeft((int)(views.get("pnldialog").getWidth()/2.0-views.get("ivheader").getWidth()/2));
views.get("svdialogtext").setTop((int)(views.get("ivheader").getTop()+views.get("ivheader").getHeight()+height*0.01));
views.get("svdialogtext").setWidth((int)(views.get("pnldialog").getWidth()-width*0.04));
views.get("svdialogtext").setLeft((int)(views.get("pnldialog").getWidth()/2.0-views.get("svdialogtext").getWidth()/2));
// Fills from the header's bottom to the OK button's top, less 2% of height. Because it reads
// btnok's top, the buttons must be placed before this line. At 320 by 480 it gives (int)(336 - 37
// - 9.6) = 289.
views.get("svdialogtext").setHeight((int)(views.get("btnok").getTop()-(views.get("ivheader").getTop()+views.get("ivheader").getHeight())-height*0.02));
// Uses the same box as svdialogtext, so the label and the scroll view cover the same area.
views.get("lbldialog").setTop((int)(views.get("ivheader").getTop()+views.get("ivheader").getHeight()+height*0.01));
views.get("lbldialog").setWidth((int)(views.get("pnldialog").getWidth()-width*0.04));
views.get("lbldialog").setLeft((int)(views.get("pnldialog").getWidth()/2.0-views.get("lbldialog").getWidth()/2));
views.get("lbldialog").setHeight((int)(views.get("btnok").getTop()-(views.get("ivheader").getTop()+views.get("ivheader").getHeight())-height*0.02));
}

/**
 * Buttons here are 15% of height tall. OK and cancel sit symmetrically around pnldialog's centre,
 * each 14% of width from it and 6% of width in from the panel's edges. With width 480 and height
 * 320, pnldialog is 388 by 256 and each of the two buttons is roughly 98 wide and 48 high.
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
// Copies the OK button's width, so the email button matches it exactly instead of being
// recomputed.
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
views.get("svdialogtext").setTop((int)(views.get("ivheader").getTop()+views.get("ivheader").getHeight()+height*0.01));
views.get("svdialogtext").setWidth((int)(views.get("pnldialog").getWidth()-width*0.04));
views.get("svdialogtext").setLeft((int)(views.get("pnldialog").getWidth()/2.0-views.get("svdialogtext").getWidth()/2));
views.get("svdialogtext").setHeight((int)(views.get("btnok").getTop()-(views.get("ivheader").getTop()+views.get("ivheader").getHeight())-height*0.02));
views.get("lbldialog").setTop((int)(views.get("ivheader").getTop()+views.get("ivheader").getHeight()+height*0.01));
views.get("lbldialog").setWidth((int)(views.get("pnldialog").getWidth()-width*0.04));
views.get("lbldialog").setLeft((int)(views.get("pnldialog").getWidth()/2.0-views.get("lbldialog").getWidth()/2));
views.get("lbldialog").setHeight((int)(views.get("btnok").getTop()-(views.get("ivheader").getTop()+views.get("ivheader").getHeight())-height*0.02));
}

/**
 * Stretches pnlbackground from 0 to the full width and height. The multiplications by 0 and 1
 * leave the values unchanged.
 */
public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("pnlbackground").setTop((int)(height*0));
views.get("pnlbackground").setHeight((int)(height*1-height*0));
views.get("pnlbackground").setLeft((int)(width*0));
views.get("pnlbackground").setWidth((int)(width*1-width*0));
}
}
