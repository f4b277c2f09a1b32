/*
 * Chooses what to show on start. When Main.userMessage is null, "x" or empty, it opens the
 * tutorial for a player with zero XP and the main menu otherwise. If not, it takes the next
 * message from the queue held in userMessage, where messages are separated by "#NEXT", and shows
 * it in a dialog. A message can take three forms: an "#UPDATE#" header and text, a "#LINK#" form
 * with a source link, or plain text. Each dialog's OK button starts disabled with the "wait"
 * label, and Run.runMessageTimer is posted after btnOk and timer are set. OK calls goStart again,
 * so queued messages appear one after another until "x" is reached.
 */
package com.melneno.wgg.appspot;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

public class Menu1Start {
    /**
     * Index in Main.btnView of the current dialog's OK button, taken from Create.btnPosition
     * before that button is created.
     */
    static int btnOk;
    /**
     * Set to 6 for update messages and to 4 for the other forms, just before Run.runMessageTimer
     * is posted.
     */
    static int timer;

    static void goStart() {
        // Comparing interned strings with == compares content; "x" is the value stored once the
        // queue is used up.
        if(Main.userMessage==null||Main.userMessage.intern()=="x"||Main.userMessage.intern()==""){
            if(Main.userXp==0){Menu1Tutorial1.goStart();return;}
            Menu1.goStart();
        }
        else{
            String str= Main.userMessage;
            if(Main.userMessage.contains("#NEXT#")){
                // With a limit of 2, the string is split only at the first "#NEXT": the first part
                // is shown now and everything after it is stored back for the next call.
                String[] splited=str.split("#NEXT",2);
                str=splited[0];
                Main.userMessage=splited[1];
            }else{
                // Nothing is queued after this message, so "x" makes the next goStart go to the
                // tutorial or menu.
                Main.userMessage="x";
            }
            if(str.contains("#UPDATE#")){
                str=str.replaceAll("#UPDATE#","");
                // Once the marker is removed, part 0 before the first "#" is the header and part 1
                // is the body.
                final String header=str.split("#")[0];
                final String text=str.split("#")[1];
                Create.start();
                Main.goPage=0;
                Create.txt(Main.txtSmall1,text,175,50,595,900);
                Main.txtView[Create.txtPosition-1].setGravity(Gravity.LEFT);
                Main.txtView[Create.txtPosition-1].setGravity(Gravity.CENTER_VERTICAL);
                // The pixel width of the body on one line is used to estimate how tall the dialog
                // must be.
                Paint pp =Main.txtView[Create.txtPosition-1].getPaint();float measureText = pp.measureText(text);Log.v("LENGTH_MSG",""+measureText);
                // Line count is that width divided by 75% of the screen width, clamped to 1..17.
                // The height is 250 plus 28 per line, centred on 525. For example, 5 lines give
                // hight 390, translateY 195 and showY 330, and the buttons land at top 590.
                int lines =(int)measureText/(Main.pxW*750/1000);if(lines<1)lines=1;else if(lines>17)lines=17;
                int hight =250+lines*28;int translateY=hight/2;int mY=525;int showY=mY-translateY;
                Create.frameBackground(showY,0,hight,1000,5);
                Create.txt(Main.txtLarge,header,showY,100,100,800);
                Create.correctSizeTxt(760,header);
                Main.txtView[Create.txtPosition-2].bringToFront();
                final String location2="https://translate.google.com/#en/"+Menu1SettingsLanguage.getLanguage()+"/";
                // Body for the translation address: <br> becomes a space, then "%" is escaped
                // before ";" so the new "%3B" codes are not escaped again.
                String text2=(text.replaceAll("<br>"," "));
                text2=(text2.replaceAll("%","%25"));
                text2=(text2.replaceAll(";","%3B"));
                final String location3=location2+text2;
                // Languages 0 and 1 get no translation button. In the other branch,
                // translateY+=395 inside the first call leaves the updated value for the OK
                // button, so both buttons share one row.
                if(Main.language!=1&&Main.language!=0){
                    Create.btn(Main.base,Main.txtNormal,Menu1SettingsLanguage.getLanguageName(),translateY+=395,60,100,400);
                    Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
                        public void onClick(View arg0) {
                            Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(location3));
                            Main.activity.startActivity(myWebLink);
                        }
                    });
                    btnOk= Create.btnPosition;
                    Create.btn(Main.base,Main.txtNormal, DataText.wait,translateY,540,100,400);
                    Create.setBtnImage(Create.btnPosition-1, R.drawable.blue_button_off);
                    Main.btnView[Create.btnPosition-1].setEnabled(false);
                    Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
                        public void onClick(View arg0) {
                            // OK sends a player with zero XP to the tutorial; otherwise it
                            // re-enters goStart to show the next queued message or the menu.
                            if(Main.userXp==0){Menu1Tutorial1.goStart();return;}
                            goStart();
                        }
                    });
                }else{
                    btnOk= Create.btnPosition;
                    Create.btn(Main.base,Main.txtNormal, DataText.wait,translateY+=395,275,100,450);
                    Create.setBtnImage(Create.btnPosition-1, R.drawable.blue_button_off);
                    Main.btnView[Create.btnPosition-1].setEnabled(false);
                    Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
                        public void onClick(View arg0) {
                            if(Main.userXp==0){Menu1Tutorial1.goStart();return;}
                            goStart();
                        }
                    });
                }
                timer=6;
                Main.handler.post(Run.runMessageTimer);
                Create.frame(showY,0,hight,1000,5);
                Create.end();
            }
            else{
                if(str.contains("#LINK#")){
                    // Split on "#", a message such as "#LINK#url#Name#Head#Body" gives "", "LINK",
                    // "url", "Name", "Head" and "Body", so indexes 2 to 5 are the link, its button
                    // label, the header and the body.
                    final String source=str.split("#")[2];
                    final String sourceName=str.split("#")[3];
                    final String header=str.split("#")[4];
                    final String text=str.split("#")[5];
                    Create.start();
                    Main.goPage=0;
                    Create.txt(Main.txtSmall1,text,195,50,595,900);
                    Paint pp =Main.txtView[Create.txtPosition-1].getPaint();float measureText = pp.measureText(text);Log.v("LENGTH_MSG",""+measureText);
                    // Here the width is divided by a fixed 900 pixels and the base height is 350.
                    // For example, a width of 2700 gives 3 lines, hight 434, translateY 217 and
                    // showY 308.
                    int lines =(int)measureText/900;if(lines<1)lines=1;else if(lines>17)lines=17;
                    int hight =350+lines*28;int translateY=hight/2;int mY=525;int showY=mY-translateY;
                    Create.frameBackground(showY,0,hight,1000,5);
                    Create.txt(Main.txtLarge,header,showY,100,100,800);
                    Create.correctSizeTxt(760,header);
                    Main.txtView[Create.txtPosition-2].bringToFront();
                    // A source of "NONE" means no link button, and the OK button is centred alone.
                    if(source.intern()!="NONE"){
                        Create.btn(Main.base,Main.txtNormal,sourceName,translateY+=395,60,100,400);
                        Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
                            public void onClick(View arg0) {
                                Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(source));
                                Main.activity.startActivity(myWebLink);
                            }
                        });
                        btnOk= Create.btnPosition;
                        Create.btn(Main.base,Main.txtNormal, DataText.wait,translateY,540,100,400);
                        Create.setBtnImage(Create.btnPosition-1, R.drawable.blue_button_off);
                        Main.btnView[Create.btnPosition-1].setEnabled(false);
                        Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
                            public void onClick(View arg0) {
                                if(Main.userXp==0){Menu1Tutorial1.goStart();return;}
                                goStart();
                            }
                        });
                    }else{
                        btnOk= Create.btnPosition;
                        Create.btn(Main.base,Main.txtNormal, DataText.wait,translateY+=395,275,100,450);
                        Create.setBtnImage(Create.btnPosition-1, R.drawable.blue_button_off);
                        Main.btnView[Create.btnPosition-1].setEnabled(false);
                        Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
                            public void onClick(View arg0) {
                                if(Main.userXp==0){Menu1Tutorial1.goStart();return;}
                                goStart();
                            }
                        });
                    }
                    timer=4;
                    Main.handler.post(Run.runMessageTimer);
                    Create.frame(showY,0,hight,1000,5);
                    Create.end();
                }
                else{
                    Create.start();
                    Main.goPage=0;
                    // Plain messages use the normal text size, and the title comes from
                    // DataText.message.
                    Create.txt(Main.txtNormal,str,195,50,595,900);
                    Paint pp =Main.txtView[Create.txtPosition-1].getPaint();float measureText = pp.measureText(str);Log.v("LENGTH_MSG",""+measureText);
                    int lines =(int)measureText/900;if(lines<1)lines=1;else if(lines>17)lines=17;
                    int hight =350+lines*28;int translateY=hight/2;int mY=525;int showY=mY-translateY;
                    Create.frameBackground(showY,0,hight,1000,5);
                    Create.txt(Main.txtLarge, DataText.message,showY,100,100,800);Create.correctSizeTxt(760, DataText.message);
                    Main.txtView[Create.txtPosition-2].bringToFront();
                    btnOk= Create.btnPosition;
                    // translateY+395 is passed without assignment because only one button follows.
                    Create.btn(Main.base,Main.txtNormal, DataText.wait,translateY+395,275,100,450);
                    Create.setBtnImage(Create.btnPosition-1, R.drawable.blue_button_off);
                    Main.btnView[Create.btnPosition-1].setEnabled(false);
                    Main.btnView[Create.btnPosition-1].setOnClickListener(new View.OnClickListener() {
                        public void onClick(View arg0) {
                            if(Main.userXp==0){Menu1Tutorial1.goStart();return;}
                            goStart();
                        }
                    });
                    timer=4;
                    Main.handler.post(Run.runMessageTimer);
                    Create.frame(showY,0,hight,1000,5);
                    Create.end();
                }
            }
        }
    }
}
