# Layout mdldialog (this project's .bal text format, see README.md).
# Dialog screen: pnldialog on a dimmed background, header image, text, OK / Email / Cancel.
# name|type|parent|event|left|top|width|height|text|image|props  (dip on a 320x480 screen;
# the designer script LS_mdldialog moves most views)

pnlbackground|Panel|activity||0|0|320|480|||color=#B0000000
pnlborder|Panel|pnlbackground||38|62|259|384|||color=#FF303848
pnldialog|Panel|pnlbackground||29|48|259|384|||color=#FFF0F4FA
ivheader|ImageView|pnldialog||64|9|131|28||header.png|
svdialogtext|ScrollView|pnldialog||6|41|247|289|||color=#FFFFFFFF
lbldialog|Label|pnldialog||6|41|247|289|||textcolor=#FF102040;textsize=14;gravity=top
btnok|Button|pnldialog||6|336|80|38|OK||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=14;gravity=center
btnemail|Button|pnldialog||91|336|80|38|Email||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=14;gravity=center
btncancel|Button|pnldialog||176|336|80|38|Cancel||color=#FF3A6FB0;textcolor=#FFFFFFFF;textsize=14;gravity=center
