/*
 * Sizes and places the views of one screen, looked up by name in the views map, mostly as
 * fractions of the area's width and height, with every value truncated by the int cast. LS_general
 * fills the area with popen, centres imageview3 at the top and imageview4 at the bottom, and
 * places two title labels and lblvers. LS_480x320_1 and LS_320x480_1 place lbleohs, lbleasyohs and
 * a row of three buttons. They read imageview4's top, which only LS_general sets, so their result
 * depends on it having run.
 */
package eohs.ComplianceSurveyDemo.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_1 {

    /**
     * btnoptions is centred, and btnsurvey and btninstructions flank it with a gap of 0.02 of
     * width.
     */
    public static void LS_480x320_1(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
        views.get("lbleohs").setWidth((int) (1d*width));
        views.get("lbleohs").setHeight((int) (0.08d*height));
        views.get("lbleohs").setLeft((int) (((0d)*scale)));
        // lbleohs's bottom edge meets imageview4's top; with height 320 its height is 0.08 × 320 =
        // 25.6, truncated to 25.
        views.get("lbleohs").setTop((int) (views.get("imageview4").getTop()-views.get("lbleohs").getHeight()));
        views.get("lbleasyohs").setWidth((int) (0.8d*width));
        // This centring pattern recurs: half the width minus half the view's width, the half in
        // integer division. With width 480 the label is 384 wide and its left is 240 − 192 = 48.
        views.get("lbleasyohs").setLeft((int) (0.5d*width-(views.get("lbleasyohs").getWidth()/2)));
        // This uses the height lbleasyohs has before the next line sets it, and shifts it down
        // 0.02 of height, where LS_320x480_1 shifts it up.
        views.get("lbleasyohs").setTop((int) (views.get("lbleohs").getTop()+(0.02d*height)-views.get("lbleasyohs").getHeight()));
        views.get("lbleasyohs").setHeight((int) (0.1d*height));
        // With width 480 and height 320, btnoptions gets top 171, size 48 × 64 and, centred, left
        // 216.
        views.get("btnoptions").setTop((int) (0.535d*height));
        views.get("btnoptions").setWidth((int) (0.1d*width));
        views.get("btnoptions").setHeight((int) (0.2d*height));
        views.get("btnoptions").setLeft((int) (0.5d*width-(views.get("btnoptions").getWidth()/2)));
        views.get("btnsurvey").setWidth((int) (0.3d*width));
        views.get("btnsurvey").setHeight((int) (0.25d*height));
        // 216 − 9.6 − 144 = 62.4, so left 62; btninstructions mirrors this on the right at 216 +
        // 48 + 9.6, giving 273.
        views.get("btnsurvey").setLeft((int) (views.get("btnoptions").getLeft()-(0.02d*width)-views.get("btnsurvey").getWidth()));
        views.get("btnsurvey").setTop((int) (0.5d*height));
        views.get("btninstructions").setWidth((int) (0.3d*width));
        views.get("btninstructions").setHeight((int) (0.25d*height));
        views.get("btninstructions").setLeft((int) (views.get("btnoptions").getLeft()+views.get("btnoptions").getWidth()+(0.02d*width)));
        views.get("btninstructions").setTop((int) (0.5d*height));
    }

    public static void LS_320x480_1(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
        views.get("lbleohs").setWidth((int) (1d*width));
        views.get("lbleohs").setHeight((int) (0.07d*height));
        views.get("lbleohs").setLeft((int) (((0d)*scale)));
        views.get("lbleohs").setTop((int) (views.get("imageview4").getTop()-views.get("lbleohs").getHeight()));
        views.get("lbleasyohs").setWidth((int) (0.8d*width));
        views.get("lbleasyohs").setLeft((int) (0.5d*width-(views.get("lbleasyohs").getWidth()/2)));
        views.get("lbleasyohs").setTop((int) (views.get("lbleohs").getTop()-(0.02d*height)-views.get("lbleasyohs").getHeight()));
        views.get("lbleasyohs").setHeight((int) (0.1d*height));
        views.get("btnoptions").setTop((int) (0.525d*height));
        views.get("btnoptions").setWidth((int) (0.15d*width));
        views.get("btnoptions").setHeight((int) (0.1d*height));
        views.get("btnoptions").setLeft((int) (0.5d*width-(views.get("btnoptions").getWidth()/2)));
        views.get("btnsurvey").setWidth((int) (0.41d*width));
        views.get("btnsurvey").setHeight((int) (0.15d*height));
        // The gap is 0.01 of width here but 0.02 for btninstructions. With width 320, btnoptions
        // is 48 wide at left 136, so btnsurvey (131 wide) lands at left 1 and btninstructions at
        // 190.
        views.get("btnsurvey").setLeft((int) (views.get("btnoptions").getLeft()-(0.01d*width)-views.get("btnsurvey").getWidth()));
        views.get("btnsurvey").setTop((int) (0.5d*height));
        views.get("btninstructions").setWidth((int) (0.41d*width));
        views.get("btninstructions").setHeight((int) (0.15d*height));
        views.get("btninstructions").setLeft((int) (views.get("btnoptions").getLeft()+views.get("btnoptions").getWidth()+(0.02d*width)));
        views.get("btninstructions").setTop((int) (0.5d*height));
    }

    public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
        // scaleAll runs over every view in the map before the placements below overwrite some of
        // them; lblvers's size is never set here, so it keeps the scaled value.
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        views.get("popen").setLeft((int) (((0d)*scale)));
        views.get("popen").setTop((int) (0d*height));
        views.get("popen").setWidth((int) (width*1d));
        views.get("popen").setHeight((int) (height*1d));
        views.get("imageview3").setWidth((int) (0.48d*width));
        // Height follows width at a fixed 0.218 ratio; width 480 gives 230 × 50.
        views.get("imageview3").setHeight((int) (views.get("imageview3").getWidth()*0.218));
        views.get("imageview3").setTop((int) (0d*height));
        views.get("imageview3").setLeft((int) (0.5d*width-(views.get("imageview3").getWidth()/2)));
        views.get("imageview4").setWidth((int) (0.38d*width));
        views.get("imageview4").setHeight((int) (views.get("imageview4").getWidth()*0.132));
        views.get("imageview4").setLeft((int) (0.5d*width-(views.get("imageview4").getWidth()/2)));
        views.get("imageview4").setTop((int) (1d*height-views.get("imageview4").getHeight()));
        views.get("lbltitle1").setWidth((int) (width*1d));
        views.get("lbltitle1").setHeight((int) (0.2d*height));
        views.get("lbltitle1").setLeft((int) (((0d)*scale)));
        views.get("lbltitle1").setTop((int) (0.17d*height));
        views.get("lbltitle2").setWidth((int) (width*1d));
        views.get("lbltitle2").setHeight((int) (0.2d*height));
        views.get("lbltitle2").setLeft((int) (((0d)*scale)));
        views.get("lbltitle2").setTop((int) (0.3d*height));
        // lblvers's bottom lines up with imageview3's bottom, and it starts 5 × scale to the right
        // of imageview3.
        views.get("lblvers").setTop((int) (views.get("imageview3").getTop()+views.get("imageview3").getHeight()-views.get("lblvers").getHeight()));
        views.get("lblvers").setLeft((int) (views.get("imageview3").getLeft()+views.get("imageview3").getWidth()+(5d)*scale));
    }
}
