# Layout 1 (this project's .bal text format, see README.md).
# Title screen: titles, version, logos and the buttons Survey / Options / Instructions.
# name|type|parent|event|left|top|width|height|text|image|props  (dip on a 320x480 screen;
# the designer script LS_1 moves most views)

popen|Panel|activity||0|0|320|480|||color=#FF0D2A5C
imageview3|ImageView|popen||83|0|153|33||logo_top.png|
lblvers|Label|popen||241|13|76|20|Version 1.0||textcolor=#FFFFE082;textsize=10;gravity=left
lbltitle1|Label|popen||0|82|320|96|Compliance Survey||textcolor=#FFFFFFFF;textsize=30;gravity=center
lbltitle2|Label|popen||0|144|320|96|Workplace health and safety check||textcolor=#FFFFE082;textsize=18;gravity=center
btnsurvey|Button|popen||2|240|131|72|Survey||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=18;gravity=center
btnoptions|Button|popen||136|252|48|48|Options||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=9;gravity=center
btninstructions|Button|popen||190|240|131|72|Instructions||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=16;gravity=center
lbleasyohs|Label|popen||32|373|256|48|Safety made simple||textcolor=#FFFFFFFF;textsize=20;gravity=center
lbleohs|Label|popen||0|431|320|33|OHS compliance in 20 questions||textcolor=#FFB0C4DE;textsize=12;gravity=center
imageview4|ImageView|popen||99|464|121|16||logo_bottom.png|
