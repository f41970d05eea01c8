# Layout 2 (this project's .bal text format, see README.md).
# Survey: question list sv1 (rows added by code), percentage label and the six buttons.
# name|type|parent|event|left|top|width|height|text|image|props  (dip on a 320x480 screen;
# the designer script LS_2 moves most views)

pmain|Panel|activity||0|0|320|480|||color=#FF0D2A5C
imageview2|ImageView|pmain||83|0|153|33||logo_top.png|
sv1|ScrollView|pmain||10|37|304|332|||color=#FFE8ECF5
lblpercent|Label|pmain||201|376|64|36|0%||color=#FFFFFFFF;textcolor=#FF0D2A5C;textsize=18;gravity=center
btnnote|Button|pmain||266|375|38|38|Note||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=9;gravity=center
btnsave|Button|pmain||10|421|38|38|Save||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=9;gravity=center
btnopen|Button|pmain||74|421|38|38|Open||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=9;gravity=center
btnview|Button|pmain||138|421|38|38|Chart||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=9;gravity=center
btnreset|Button|pmain||202|421|38|38|Reset||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=9;gravity=center
btnhelp|Button|pmain||266|421|38|38|Help||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=9;gravity=center
imageview1|ImageView|pmain||99|464|121|16||logo_bottom.png|
