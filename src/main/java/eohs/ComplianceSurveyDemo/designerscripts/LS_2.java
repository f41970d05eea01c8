/*
 * Lays out a second screen's views by name from the views map, mostly as fractions of width and
 * height. LS_general runs scaleAll, makes pmain fill the area and centres imageview2 at the top.
 * LS_480x320_1 and LS_320x480_1 then place imageview1, six buttons, lblpercent and sv1. Both read
 * imageview2's top and height, so they depend on LS_general having set them. In 480x320 the
 * buttons form a column on the right edge; in 320x480 five form a row above imageview1, and in
 * both sv1 fills the space between imageview2 and the lower controls.
 */
package eohs.ComplianceSurveyDemo.designerscripts;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.HashMap;

public class LS_2 {   

    public static void LS_480x320_1(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
        views.get("imageview1").setWidth((int) (0.38d*width));
        views.get("imageview1").setHeight((int) (views.get("imageview1").getWidth()*0.132));
        // imageview1 sits at a fixed 0.92 of height rather than bottom-aligned; with width 480 and
        // height 320 it is 182 × 24 at top 294.
        views.get("imageview1").setTop((int) (0.92d*height));
        views.get("imageview1").setLeft((int) (0.5d*width-(views.get("imageview1").getWidth()/2)));
        views.get("btnsave").setWidth((int) (0.08d*width));
        // Right-aligned: width minus its own width, 480 − 38 = 442.
        views.get("btnsave").setLeft((int) (1d*width-views.get("btnsave").getWidth()));
        views.get("btnsave").setHeight((int) (0.14d*height));
        // The column starts 0.16 of height below imageview2. With imageview2 at top 0 and 50 high,
        // btnsave's top is 50 + 51.2, giving 101. Each following button sits one 44-unit height
        // plus 3.2 below the last, giving 148, 195 and 242.
        views.get("btnsave").setTop((int) (views.get("imageview2").getTop()+views.get("imageview2").getHeight()+0.16d*height));
        views.get("btnopen").setWidth((int) (0.08d*width));
        views.get("btnopen").setLeft((int) (1d*width-views.get("btnopen").getWidth()));
        views.get("btnopen").setHeight((int) (0.14d*height));
        views.get("btnopen").setTop((int) (views.get("btnsave").getTop()+views.get("btnsave").getHeight()+0.01d*height));
        views.get("btnview").setWidth((int) (0.08d*width));
        views.get("btnview").setLeft((int) (1d*width-views.get("btnview").getWidth()));
        views.get("btnview").setHeight((int) (0.14d*height));
        views.get("btnview").setTop((int) (views.get("btnopen").getTop()+views.get("btnopen").getHeight()+0.01d*height));
        views.get("btnreset").setWidth((int) (0.08d*width));
        views.get("btnreset").setLeft((int) (1d*width-views.get("btnreset").getWidth()));
        views.get("btnreset").setHeight((int) (0.14d*height));
        views.get("btnreset").setTop((int) (views.get("btnview").getTop()+views.get("btnview").getHeight()+0.01d*height));
        views.get("btnhelp").setWidth((int) (0.08d*width));
        views.get("btnhelp").setLeft((int) (1d*width-views.get("btnhelp").getWidth()));
        views.get("btnhelp").setHeight((int) (0.14d*height));
        // 0.15 of height is btnhelp's own 0.14 height plus a 0.01 gap, so it ends just above
        // btnsave: 101 − 48 = 53.
        views.get("btnhelp").setTop((int) (views.get("btnsave").getTop()-(0.15d*height)));
        views.get("btnnote").setWidth((int) (0.08d*width));
        views.get("btnnote").setHeight((int) (0.14d*height));
        views.get("btnnote").setTop((int) (views.get("btnhelp").getTop()));
        // btnnote shares btnhelp's top and sits to its left with a 0.01-width gap: 442 − 4.8 − 38,
        // giving 399.
        views.get("btnnote").setLeft((int) (views.get("btnhelp").getLeft()-(0.01d*width)-views.get("btnnote").getWidth()));
        views.get("lblpercent").setTop((int) (views.get("btnnote").getTop()+views.get("btnnote").getHeight()+(0.01d*height)));
        // lblpercent hangs below btnnote with their right edges aligned and keeps its own size.
        views.get("lblpercent").setLeft((int) (views.get("btnnote").getLeft()+views.get("btnnote").getWidth()-views.get("lblpercent").getWidth()));
        views.get("sv1").setTop((int) (views.get("imageview2").getTop()+views.get("imageview2").getHeight()+(0.01d*height)));
        // Subtracting only imageview2's height gives the span below it only while imageview2's top
        // is 0, as LS_general sets it. Here 294 − 50 − 6.4 gives 237, ending at 290, above
        // imageview1.
        views.get("sv1").setHeight((int) (views.get("imageview1").getTop()-views.get("imageview2").getHeight()-(0.02d*height)));
        views.get("sv1").setWidth((int) (views.get("btnnote").getLeft()-(0.05d*width)));
        // The width stops 0.05 of width short of btnnote, and the left puts the right edge 0.03
        // short, so sv1 starts at 0.02 of width: 375 wide at left 9.
        views.get("sv1").setLeft((int) (views.get("btnnote").getLeft()-(0.03d*width)-views.get("sv1").getWidth()));
    }

    public static void LS_320x480_1(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
        views.get("imageview1").setWidth((int) (0.38d*width));
        views.get("imageview1").setHeight((int) (views.get("imageview1").getWidth()*0.132));
        // Bottom-aligned here; with width 320 and height 480, imageview1 is 121 × 15 at top 465.
        views.get("imageview1").setTop((int) (1d*height-views.get("imageview1").getHeight()));
        views.get("imageview1").setLeft((int) (0.5d*width-(views.get("imageview1").getWidth()/2)));
        views.get("btnsave").setWidth((int) (0.12d*width));
        // The five buttons are each 0.12 of width wide at lefts 0.03, 0.23, 0.43, 0.63 and 0.83 of
        // width, leaving gaps of 0.08. All end 5 × scale above imageview1: 465 − 5 − 38 = 422 with
        // scale 1.
        views.get("btnsave").setLeft((int) (0d*width+(0.03d*width)));
        views.get("btnsave").setHeight((int) (0.08d*height));
        views.get("btnsave").setTop((int) (views.get("imageview1").getTop()-((5d)*scale)-views.get("btnsave").getHeight()));
        views.get("btnopen").setWidth((int) (0.12d*width));
        views.get("btnopen").setLeft((int) (0d*width+(0.23d*width)));
        views.get("btnopen").setHeight((int) (0.08d*height));
        views.get("btnopen").setTop((int) (views.get("imageview1").getTop()-((5d)*scale)-views.get("btnopen").getHeight()));
        views.get("btnview").setWidth((int) (0.12d*width));
        views.get("btnview").setLeft((int) (0d*width+(0.43d*width)));
        views.get("btnview").setHeight((int) (0.08d*height));
        views.get("btnview").setTop((int) (views.get("imageview1").getTop()-((5d)*scale)-views.get("btnview").getHeight()));
        views.get("btnreset").setWidth((int) (0.12d*width));
        views.get("btnreset").setLeft((int) (0d*width+(0.63d*width)));
        views.get("btnreset").setHeight((int) (0.08d*height));
        views.get("btnreset").setTop((int) (views.get("imageview1").getTop()-((5d)*scale)-views.get("btnreset").getHeight()));
        views.get("btnhelp").setWidth((int) (0.12d*width));
        views.get("btnhelp").setLeft((int) (0d*width+(0.83d*width)));
        views.get("btnhelp").setHeight((int) (0.08d*height));
        views.get("btnhelp").setTop((int) (views.get("imageview1").getTop()-((5d)*scale)-views.get("btnhelp").getHeight()));
        views.get("btnnote").setHeight((int) (0.08d*height));
        views.get("btnnote").setWidth((int) (0.12d*width));
        // btnnote stacks over the btnhelp column, 8 × scale above the row, whose tops are all
        // equal: 422 − 8 − 38 = 376.
        views.get("btnnote").setTop((int) (views.get("btnview").getTop()-((8d)*scale)-views.get("btnnote").getHeight()));
        views.get("btnnote").setLeft((int) (0d*width+(0.83d*width)));
        // lblpercent is centred vertically on btnnote, with its right edge touching btnnote's left
        // edge.
        views.get("lblpercent").setTop((int) (views.get("btnnote").getTop()+(views.get("btnnote").getHeight()/2)-(views.get("lblpercent").getHeight()/2)));
        views.get("lblpercent").setLeft((int) (views.get("btnnote").getLeft()-(views.get("lblpercent").getWidth())));
        views.get("sv1").setTop((int) (views.get("imageview2").getTop()+views.get("imageview2").getHeight()+(0.01d*height)));
        views.get("sv1").setWidth((int) (0.95d*width));
        views.get("sv1").setLeft((int) (0d*width+(0.03d*width)));
        // sv1 fills from 0.01 of height below imageview2 to 0.02 of height above btnnote: 376 − 33
        // − 0 − 9.6, giving 333.
        views.get("sv1").setHeight((int) (views.get("btnnote").getTop()-views.get("imageview2").getHeight()-views.get("imageview2").getTop()-(height*0.02d)));
    }

    /**
     * Both variant methods take imageview2's position from here; scaleAll runs over every view
     * first.
     */
    public static void LS_general(HashMap<String, ViewWrapper<?>> views, int width, int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double) (0.3));
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
        views.get("pmain").setLeft((int) (((0d)*scale)));
        views.get("pmain").setTop((int) (0d*height));
        views.get("pmain").setWidth((int) (width*1d));
        views.get("pmain").setHeight((int) (height*1d));
        views.get("imageview2").setWidth((int) (0.48d*width));
        // Height keeps a 0.218 ratio to width; width 320 gives 153 × 33.
        views.get("imageview2").setHeight((int) (views.get("imageview2").getWidth()*0.218));
        views.get("imageview2").setTop((int) (0d*height));
        views.get("imageview2").setLeft((int) (0.5d*width-(views.get("imageview2").getWidth()/2)));
    }
}
