# Layout 3 (this project's .bal text format, see README.md).
# Chart: pnlbars (bar chart), pnlqs with the 20 question buttons, result label and buttons.
# name|type|parent|event|left|top|width|height|text|image|props  (dip on a 320x480 screen;
# the designer script LS_3 moves most views)

p|Panel|activity||0|0|320|480|||color=#FF0D2A5C
ivt|ImageView|p||83|0|153|33||logo_top.png|
# the chart is drawn on pnlbars in white, yellow, cyan, magenta and green: keep it dark
pnlbars|Panel|p||0|82|320|322|||color=#FF0A0F1E
# pnlqs overlaps the bottom of pnlbars: transparent, so the chart shows between the buttons
pnlqs|Panel|p||0|358|320|78|||color=#00000000
btnq1|Button|pnlqs||12|10|30|24|1||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq2|Button|pnlqs||12|34|30|24|2||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq3|Button|pnlqs||42|10|30|24|3||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq4|Button|pnlqs||42|34|30|24|4||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq5|Button|pnlqs||72|10|30|24|5||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq6|Button|pnlqs||72|34|30|24|6||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq7|Button|pnlqs||102|10|30|24|7||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq8|Button|pnlqs||102|34|30|24|8||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq9|Button|pnlqs||132|10|30|24|9||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq10|Button|pnlqs||132|34|30|24|10||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq11|Button|pnlqs||162|10|30|24|11||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq12|Button|pnlqs||162|34|30|24|12||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq13|Button|pnlqs||192|10|30|24|13||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq14|Button|pnlqs||192|34|30|24|14||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq15|Button|pnlqs||222|10|30|24|15||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq16|Button|pnlqs||222|34|30|24|16||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq17|Button|pnlqs||252|10|30|24|17||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq18|Button|pnlqs||252|34|30|24|18||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq19|Button|pnlqs||282|10|30|24|19||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnq20|Button|pnlqs||282|34|30|24|20||color=#FF24406E;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnclose|Button|p||12|442|32|33|Close||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=8;gravity=center
btnpdf|Button|p||54|442|32|33|PDF||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=8;gravity=center
lblpcent|Label|p||86|432|147|43|Compliance result:||color=#FFFFF8E1;textcolor=#FF0D2A5C;textsize=14;gravity=center
btnviewpdf|Button|p||233|442|32|33|View PDF||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=8;gravity=center
btnemail|Button|p||275|442|32|33|Email||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=8;gravity=center
