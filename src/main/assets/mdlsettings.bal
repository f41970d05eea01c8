# Layout mdlsettings (this project's .bal text format, see README.md).
# Options screen: the report defaults (advice, auditor notes, lowest level) and OK / Cancel.
# name|type|parent|event|left|top|width|height|text|image|props  (dip on a 320x480 screen;
# the designer script LS_mdlsettings moves most views)

pnlbackground|Panel|activity||0|0|320|480|||color=#B0000000
pnlborder|Panel|pnlbackground||38|62|259|384|||color=#FF303848
pnldialog|Panel|pnlbackground||29|48|259|384|||color=#FFF0F4FA
ivheader|ImageView|pnldialog||64|9|131|28||header.png|
lblpdfresults|Label|pnldialog||6|42|116|40|PDF results||textcolor=#FF1B3F73;textsize=14;gravity=left
chkadvice|CheckBox|pnldialog||6|86|247|40|Include advice||textcolor=#FF102040;textsize=13
chkauditornotes|CheckBox|pnldialog||6|130|247|40|Include auditor notes||textcolor=#FF102040;textsize=13
spilowlevel|Spinner|pnldialog||6|175|39|40|||color=#FFDDE6F3;textcolor=#FF000000;textsize=12
lbllowlevel|Label|pnldialog||45|175|194|40|Lowest compliance level||textcolor=#FF102040;textsize=13;gravity=left
svdialogtext|ScrollView|pnldialog||6|239|247|92|||color=#FFFFFFFF
lbldialog|Label|pnldialog||6|239|247|92|||textcolor=#FF102040;textsize=12;gravity=top
btnok|Button|pnldialog||6|336|80|38|OK||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=14;gravity=center
btnemail|Button|pnldialog||91|336|80|38|Email||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=14;gravity=center
btncancel|Button|pnldialog||176|336|80|38|Cancel||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=14;gravity=center
