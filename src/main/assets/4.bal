# Layout 4 (this project's .bal text format, see README.md).
# Report form: pnlbig dims the screen, pnlshadow and pnl; the form's views are inside pnl.
# name|type|parent|event|left|top|width|height|text|image|props  (dip on a 320x480 screen;
# the designer script LS_4 moves most views)

pnlbig|Panel|activity||0|0|320|480|||color=#B0000000
pnlshadow|Panel|pnlbig||35|57|256|288|||color=#FF303848
pnl|Panel|pnlbig||28|48|256|288|||color=#FFF0F4FA
lbltitle|Label|pnl||0|0|256|26|PDF report details||color=#FF1B3F73;textcolor=#FFFFFFFF;textsize=14;gravity=center
lbl1|Label|pnl||5|29|68|29|File name||textcolor=#FF102040;textsize=11;gravity=left
txtp1|EditText|pnl||74|29|153|29|||color=#FFFFFFFF;textcolor=#FF000000;textsize=11
btnfn|Button|pnl||227|29|25|29|...||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=12;gravity=center
lbl2|Label|pnl||5|63|68|29|Company||textcolor=#FF102040;textsize=11;gravity=left
txtp2|EditText|pnl||74|63|153|29|||color=#FFFFFFFF;textcolor=#FF000000;textsize=11
lbl3|Label|pnl||5|98|68|29|Date||textcolor=#FF102040;textsize=11;gravity=left
txtp3|EditText|pnl||74|98|153|29|||color=#FFFFFFFF;textcolor=#FF000000;textsize=11
# the date button's handler is requester._btndate_click: its event name is btndate
btnpdate|Button|pnl|btndate|227|98|25|29|Date||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=10;gravity=center
lbl4|Label|pnl||5|132|68|29|Auditor||textcolor=#FF102040;textsize=11;gravity=left
txtp4|EditText|pnl||74|132|153|29|||color=#FFFFFFFF;textcolor=#FF000000;textsize=11
lbl5|Label|pnl||5|167|68|29|Advice below||textcolor=#FF102040;textsize=11;gravity=left
spilowlevel|Spinner|pnl||74|167|120|29|||color=#FFDDE6F3;textcolor=#FF000000;textsize=11
chkadvice|CheckBox|pnl||74|201|153|14|Include advice||textcolor=#FF102040;textsize=11
chkauditornotes|CheckBox|pnl||74|218|153|14|Include auditor notes||textcolor=#FF102040;textsize=11
btndefault|Button|pnl||227|207|25|29|Reset||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=10;gravity=center
btnpok|Button|pnl||0|241|127|38|OK||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=14;gravity=center
btnpcancel|Button|pnl||129|241|127|38|Cancel||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=14;gravity=center
