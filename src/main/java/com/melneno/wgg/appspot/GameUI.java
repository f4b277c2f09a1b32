/*
 * Builds the in-game question screen, wires its input, and then resets and hides that input for
 * each question. loadMain creates every view through Create. It copies Create's running button,
 * text and image counters into the static fields, so each field is a slot in Main.btnView,
 * Main.txtView or Main.imgView, and each Start/End pair bounds a half-open range. loadButtons
 * attaches click handlers that find views through those fields and read the current question row
 * Main.qLoad[Main.quest-1]. set prepares the views for a question according to Main.diffSet, and
 * hideSet hides that difficulty's input group afterwards. loadMain must run before the other
 * three, because until then every index field is 0.
 */
package com.melneno.wgg.appspot;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;

public class GameUI {

    /**
     * Range markers into Main.btnView, Main.txtView and Main.imgView. Each holds Create's counter
     * at the moment it was read. A Start/End pair bounds the half-open range [Start, End), so End
     * minus Start is the number of views Create made in between. btnButtons is the first of the
     * eight option buttons and btnButtonsEnd the slot just after them.
     */
    static	int btnButtonsEnd;
    static	int btnButtons;
    static	int txtKeyboardStart;
    static	int imgKeyboardStart;
    static	int btnKeyboardStart;
    static	int txtKeyboardEnd;
    static	int imgKeyboardEnd;
    static	int btnKeyboardEnd;
    static	int txtKeyboardNumberStart;
    static	int imgKeyboardNumberStart;
    static	int btnKeyboardNumberStart;
    static	int txtKeyboardNumberEnd;
    static	int imgKeyboardNumberEnd;
    static	int btnKeyboardNumberEnd;

    /**
     * Single-view indices, each read from Create.btnPosition, txtPosition or imgPosition just
     * before the Create call that makes the view. loadMain does not assign btnTopFinish,
     * txtTopFinish or imgTopFinish.
     */
    static	int btnFinish;
    static	int btnInfo;
    static	int btnReport;
    static	int btnPractice;
    static	int btnSkipPractice;
    static	int btnTopFinish;
    static	int txtTopFinish;
    static	int imgTopFinish;

    /**
     * btnPrediction is the first of seven suggestion buttons, btnPrediction+0 to +6.
     * txtPredictionText is the line that shows what was typed on the letter keyboard. loadMain
     * does not assign the two imgTopPrediction fields.
     */
    static	int btnPrediction;
    static	int txtPredictionText;
    static	int imgTopPredictionText;
    static	int imgTopPredictionTextEnd;

    /**
     * btnKeyboard is the first letter key, and the other letters follow it in creation order.
     * There are as many as the active layout creates. loadMain does not assign btnTopKeyboard or
     * btnTopKeyboardEnd.
     */
    static	int btnKeyboard;
    static	int btnTopKeyboard;
    static	int btnTopKeyboardEnd;

    /**
     * txtNumber shows the formatted number typed on the number pad. btnTopKeyboardNumber is the
     * first of ten digit keys, created in the order 7 8 9 4 5 6 1 2 3 0. The other fields are the
     * pad's special keys.
     */
    static	int txtNumber;
    static	int btnKeyboardNumberDelete;
    static	int btnKeyboardNumberThreeZero;
    static	int btnKeyboardNumberDot;
    static	int btnKeyboardNumberBackspace;
    static	int btnKeyboardNumberEnter;
    static	int btnTopKeyboardNumber;
    static	int btnTopKeyboardNumberEnd;

    /**
     * The bottom row of the letter keyboard: space in the middle, backspace on the right, and on
     * the left a key labelled DataText.delete that resets the typed line to its placeholder.
     */
    static	int btnKeyboardSpace;
    static	int btnKeyboardBackspace;
    static	int btnKeyboardSkip;

    /**
     * btnAnswer is an invisible button covering the whole answer panel. btnTopAnswer, txtTopAnswer
     * and imgTopAnswer are read right after it and, together with the TopQuestion fields, bound
     * the range hidden between questions.
     */
    static	int btnAnswer;
    static	int btnTopAnswer;
    static	int txtTopAnswer;
    static	int imgTopAnswer;
    static	int txtAnswerTop;
    static	int imgAnswerTop;
    static	int txtAnswerSmall;
    static	int txtAnswerWrong;
    static	int txtAnswerMain;
    static	int imgBonus;
    static	int txtScore;
    static	int btnTopQuestion;
    static	int txtTopQuestion;
    static	int imgTopQuestion;
    static	int imgChest;
    static	int imgEmblem;
    static	int imgFlag;
    static	int imgSaving;
    static	int imgFind;
    static	int imgZoomWorld;
    static	int imgHighLow;
    /**
     * Three text lines over the question picture: a main line, a top line and a small line. A
     * number-pad hint may replace the small line's text.
     */
    static	int txtQuestionTop;
    static	int txtQuestionMain;
    static	int txtQuestionSmall;
    static	int imgQuestion;
    /**
     * imgZoom is the small plus/minus icon over the picture. btnZoom is an invisible button with
     * the picture's own rectangle, so a tap anywhere on the picture toggles zoom.
     */
    static	int imgZoom;
    static	int btnZoom;
    static	int btnHint;
    static	int btnTimer;
    static	int btnNumberQuestion;

    /**
     * True while the world view is shown. The btnZoom handler flips it and loads the other view,
     * so with the starting value of true, the first tap loads the picture named before '#'.
     */
    static boolean zoom = true;

    static	int imgHint;
    static	int txtHint;

    /**
     * hints is how many hint uses are left for the current question; set() sets it from
     * Main.diffSet and each use lowers it by one. hintsUsed counts the uses on this question and
     * is shown as "-n".
     */
    static	int hints;
    static	int hintsUsed;
    /**
     * Raw text typed on the number pad: digits with '.' as the decimal point, whatever the display
     * language. The digit and "000" handlers detect the reset state with == against the literal
     * "0". That only matches because every reset assigns the literal, so a reset must keep
     * assigning "0" itself rather than a string built at run time.
     */
    static String diff5number;

    /**
     * Double-tap gate. The answer-panel and option handlers act only while it is true and set it
     * false before posting their work. The number-pad Enter key checks it without clearing it.
     * Nothing in this class sets it back to true.
     */
    static	boolean boolClickable = true;

    /**
     * Creates every view of the question page in one pass, and the order matters. Each index field
     * is read from Create's counter just before the view it names. Ranges such as [btnTopQuestion,
     * btnTopAnswer) or [btnKeyboardStart, btnKeyboardEnd) cover whatever is created between their
     * markers. Inserting a Create call therefore shifts every index after it and can move views
     * into or out of a range. The last four numbers of each Create call act as top, left, height
     * and width in thousandths of the screen, as the two-column option grid shows.
     */
    static void loadMain() {
        Main.goPage = 50;
        Create.start();

        // The question area starts 100 down and is 300 tall. The picture is inset to top 118 and
        // left 30.
        Create.frameBackground(100,0,300,1000,5);
        // The question picture, the invisible zoom button, the world overlay and imgFind all share
        // one rectangle: top 118, left 30, 264 tall, 940 wide. They are stacked in creation order.
        imgQuestion = Create.imgPosition;
        Create.img(0,118,30,264,940);
        btnZoom = Create.btnPosition;
        Create.btn(0,0,"",118,30,264,940);

        imgZoomWorld = Create.imgPosition;
        Create.img(0,118,30,264,940);
        imgFind = Create.imgPosition;
        Create.img(0,118,30,264,940);
        imgZoom = Create.imgPosition;
        Create.img(0,127,825,40,128);
        txtQuestionMain = Create.txtPosition;
        Create.txt(Main.txtLarge2,"",100,50,300,900);
        txtQuestionTop = Create.txtPosition;
        Create.txt(Main.txtLarge,"",105,50,100,900);
        txtQuestionSmall = Create.txtPosition;
        Create.txt(Main.txtSmall,"",300,50,100,900);
        Create.frame(100,0,300,1000,5);
        // The hint button spans left 350 to 650 at top 400. It starts hidden, and set() shows it
        // only outside challenge mode.
        btnHint = Create.btnPosition;
        Create.btn(Main.base,Main.txtNormal,DataText.hint,400,350,75,300);
        Main.btnView[btnHint].setVisibility(View.GONE);
        imgHint = Create.imgPosition;
        // The hint icon sits at top 412, left 493, inside the hint button's rectangle. txtHint
        // beside it shows "-n" after a use.
        Create.img(R.drawable.hint,400+12,625-132,50,80);
        txtHint = Create.txtPosition;
        Create.txt(Main.txtNormal,"",400,457,75,50);
        imgHighLow = Create.imgPosition;
        Create.img(0,400,400,100,200);

        btnTimer = Create.btnPosition;
        // The timer and question-counter buttons flank the hint button at left 50 and left 675,
        // each 275 wide; 0*Main.pxW/1000 adds nothing. The top padding of 5 thousandths of the
        // screen height, e.g. 9 px when pxH is 1920, moves each label below the small caption
        // created right after it at the same top.
        Create.btn(R.drawable.silver_frame_small,Main.txtLarge,"",400,0*Main.pxW/1000+50,75,275);
        Main.btnView[btnTimer].setPadding(0*Main.pxW/1000,5*Main.pxH/1000,0*Main.pxW/1000,0);
        Create.txt(Main.txtSmall2,DataText.time,400,50,25,275);

        btnNumberQuestion = Create.btnPosition;
        Create.btn(R.drawable.silver_frame_small,Main.txtLarge,"",400,0*Main.pxW/1000+675,75,275);
        Main.btnView[btnNumberQuestion].setPadding(0*Main.pxW/1000,5*Main.pxH/1000,0*Main.pxW/1000,0);
        Create.txt(Main.txtSmall2,DataText.question,400,675,25,275);

        imgFlag = Create.imgPosition;
        Create.img(0,152,255,200,480);
        imgEmblem = Create.imgPosition;
        Create.img(0,130,308,240,384);

        // Markers read before the option buttons. Every button, text and image created from here
        // to the end of loadMain is hidden when loadMain finishes. The part up to btnTopAnswer is
        // hidden again by set() and after the last question.
        btnTopQuestion = Create.btnPosition;
        txtTopQuestion = Create.txtPosition;
        imgTopQuestion = Create.imgPosition;

        // Eight option buttons in four rows (tops 520, 630, 740, 850) and two columns (left 0 and
        // 505, each 495 wide). btnButtons+i is row i/2, column i%2; for example, +5 is the right
        // button at top 740. The hint handler and set() rely on these eight being contiguous from
        // btnButtons.
        btnButtons = Create.btnPosition;
        Create.btn(Main.base,Main.txtNormal,"",520,0*Main.pxW/1000,100,495);
        Create.btn(Main.base,Main.txtNormal,"",520,505,100,495);
        Create.btn(Main.base,Main.txtNormal,"",630,0*Main.pxW/1000,100,495);
        Create.btn(Main.base,Main.txtNormal,"",630,505,100,495);
        Create.btn(Main.base,Main.txtNormal,"",740,0*Main.pxW/1000,100,495);
        Create.btn(Main.base,Main.txtNormal,"",740,505,100,495);
        Create.btn(Main.base,Main.txtNormal,"",850,0*Main.pxW/1000,100,495);
        Create.btn(Main.base,Main.txtNormal,"",850,505,100,495);
        btnButtonsEnd = Create.btnPosition;

        int padding;
        // Side padding of 2% of the screen width, using integer division; e.g. 21 px when pxW is
        // 1080.
        padding = 2*Main.pxW/100;
        for (int i = 0; i < 8; i++) {
            Main.btnView[btnButtons+i].setPadding(padding,0,padding,0);
        }

        // Sixteen more buttons, all in the same rectangle. They lie outside [btnButtons,
        // btnButtonsEnd) but inside the top range, so they are hidden with it. Each is reached
        // through Create.btnPosition-1, which relies on every Create.btn call advancing the
        // counter by exactly one.
        for (int i = 0; i < 16; i++) {
            Create.btn(Main.base,Main.txtNormal,"",650,250,100,495);
            Main.btnView[Create.btnPosition-1].setPadding(padding,0,padding,0);
        }

        Create.img(Main.backgroundBlack,400,0,100,1000);

        btnReport = Create.btnPosition;
        Create.btn(Main.base,Main.txtNormal,DataText.report,420,0,60,270);
        Create.correctSizeBtn(235,DataText.report);
        btnInfo = Create.btnPosition;
        Create.btn(Main.base,Main.txtNormal,DataText.info,405,280,90,440);
        btnFinish = Create.btnPosition;
        Create.btn(Main.base,Main.txtNormal,DataText.finish,420,730,60,270);
        Create.correctSizeBtn(256,DataText.finish);

        // Create.btnPosition-1 is btnFinish here, the button just created. Below user level 5 it
        // is disabled, made unclickable and greyed with the off image.
        if (Main.userLevel < 5) {
            Main.btnView[Create.btnPosition-1].setEnabled(false);
            Main.btnView[Create.btnPosition-1].setClickable(false);
            Create.setBtnImage(Create.btnPosition-1,R.drawable.blue_button_off);
        }

        // The answer panel starts at top 500 and is 450 tall. The result headline, score, bonus
        // and wrong-answer texts are placed inside it.
        Create.frameBackground(500,0,450,1000,5);
        txtAnswerMain = Create.txtPosition;
        Create.txt(Main.txtLarge,"",725,50,150,900);
        // CENTER | TOP centres the text horizontally and anchors it to the top of its 150-tall
        // box, so longer text grows downward.
        Main.txtView[txtAnswerMain].setGravity(Gravity.CENTER | Gravity.TOP);

        imgAnswerTop = Create.imgPosition;
        Create.img(0,505,0,85,1000);
        txtAnswerTop = Create.txtPosition;
        Create.txt(Main.txtLarge,"",495,80,85,840);

        // Shrinks txtAnswerTop, the last text created, until DataText.rightAnswer fits in 525
        // thousandths of the screen width. Each pass sets the size one unit lower, starting from
        // Main.txtLarge, and measures again with the view's paint. With pxW 1080 the limit is 567
        // px. After 100 steps the loop stops whatever the measured width.
        float textSize = 0;
        float getTextWidth = Main.txtView[Create.txtPosition-1].getPaint().measureText(DataText.rightAnswer);
        while (getTextWidth > Main.pxW/1000.0*525) {
            textSize++;
            Main.txtView[Create.txtPosition-1].setTextSize(Main.txtLarge-textSize);
            getTextWidth = Main.txtView[Create.txtPosition-1].getPaint().measureText(DataText.rightAnswer);
            if (textSize >= 100) break;
        }

        // The same fit for DataText.wrongAnswer. Measurement starts from the size the first loop
        // left, and textSize is reset so the 100-step cap applies afresh.
        textSize = 0;
        getTextWidth = Main.txtView[Create.txtPosition-1].getPaint().measureText(DataText.wrongAnswer);
        while (getTextWidth > Main.pxW/1000.0*525) {
            textSize++;
            Main.txtView[Create.txtPosition-1].setTextSize(Main.txtLarge-textSize);
            getTextWidth = Main.txtView[Create.txtPosition-1].getPaint().measureText(DataText.wrongAnswer);
            if (textSize >= 100) break;
        }

        txtScore = Create.txtPosition;
        Create.txt(Main.txtLarge,"",602+8,50,100,900);

        imgBonus = Create.imgPosition;
        // The bonus image, plus a right-aligned text beside it at top 562, left 351. That text
        // gets no field, so it can only be reached by its place in the creation order.
        Create.img(0,590,499,40,64);
        Create.txt(Main.txtNormal,"",562,351,100,150);
        Main.txtView[Create.txtPosition-1].setGravity(Gravity.RIGHT | Gravity.CENTER);
        txtAnswerWrong = Create.txtPosition;
        Create.txt(Main.txtSmall,"",615,40,75,920);
        // The wrong-answer detail is drawn in red, parsed from a hex colour string.
        Main.txtView[txtAnswerWrong].setTextColor(Color.parseColor("#DD0000"));

        txtAnswerSmall = Create.txtPosition;
        Create.txt(Main.txtNormal,DataText.clickToContinue,855,80,100,840);

        Create.frame(505,0,450,1000,5);
        // An invisible button with the panel's exact rectangle, so a tap anywhere on the answer
        // panel moves on to the next question.
        btnAnswer = Create.btnPosition;
        Create.btn(0,0,"",505,0,450,1000);
        // Read right after btnAnswer. [btnTopQuestion, btnTopAnswer) therefore covers the options,
        // the sixteen extra buttons, report, info, finish and btnAnswer itself. The text and image
        // ranges end at the same point.
        btnTopAnswer = Create.btnPosition;
        txtTopAnswer = Create.txtPosition;
        imgTopAnswer = Create.imgPosition;

        // Start of the letter-keyboard group. Its frame, the seven suggestion buttons, the typed
        // line, the letter keys and the bottom row all fall between these and the End markers. The
        // hint handler, set() and hideSet show or hide the group as one range.
        btnKeyboardStart = Create.btnPosition;
        imgKeyboardStart = Create.imgPosition;
        txtKeyboardStart = Create.txtPosition;

        Create.frameBackground(480,0*Main.pxW/1000,190,1000,2);
        Create.frame(480,0*Main.pxW/1000,190,1000,2);

        // Seven underlined suggestion buttons. Three are full width at tops 552, 516 and 588. Four
        // are half width at tops 516 and 588, one on each side. The full and half ones overlap.
        // set() and the backspace handler hide all seven.
        btnPrediction = Create.btnPosition;
        Create.btn(Main.btn_white_click,Main.txtNormal,"",552,14+0,72,972);
        Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
        Create.btn(Main.btn_white_click,Main.txtNormal,"",516,14+0,72,972);
        Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
        Create.btn(Main.btn_white_click,Main.txtNormal,"",588,14+0,72,972);
        Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
        Create.btn(Main.btn_white_click,Main.txtNormal,"",516,14+0,72,486);
        Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
        Create.btn(Main.btn_white_click,Main.txtNormal,"",516,14+486,72,486);
        Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
        Create.btn(Main.btn_white_click,Main.txtNormal,"",588,14+0,72,486);
        Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
        Create.btn(Main.btn_white_click,Main.txtNormal,"",588,14+486,72,486);
        Main.btnView[Create.btnPosition-1].setPaintFlags(Main.btnView[Create.btnPosition-1].getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
        txtPredictionText = Create.txtPosition;
        Create.txt(Main.txtNormal,"",482,0,50,1000);

        // The suggestion buttons get half the option buttons' side padding, 1% of the screen
        // width.
        padding = 1*Main.pxW/100;
        for (int i = 0; i < 2; i++) {
            Main.btnView[btnPrediction].setPadding(padding,0,padding,0);
        }

        // Letter keys, chosen by Main.differentKeyboard (and Main.qwerty for layout 0), on three
        // rows at tops 675, 750 and 825, each 75 tall. Keys 100 wide fit ten per row; keys 83 wide
        // fit twelve, since 12 x 83 = 996. Each branch must create exactly as many keys as
        // loadButtons counts for the same differentKeyboard value. Handlers are attached to
        // btnKeyboard+0 up to that count.
        btnKeyboard = Create.btnPosition;
        if (Main.differentKeyboard == 0) {
            if (Main.qwerty != 2) {
                Create.btn(Main.kb0,Main.txtNormal,"Q",675,0,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"W",675,100,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"E",675,200,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"R",675,300,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"T",675,400,75,100);
                // qwerty 1 puts Y on the top row and Z at the start of the bottom row. Any other
                // value except 2 swaps those two letters. The 26 key positions stay the same
                // either way.
                if (Main.qwerty == 1) {
                    Create.btn(Main.kb0,Main.txtNormal,"Y",675,500,75,100);
                }
                else {Create.btn(Main.kb0,Main.txtNormal,"Z",675,500,75,100);}
                Create.btn(Main.kb0,Main.txtNormal,"U",675,600,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"I",675,700,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"O",675,800,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"P",675,900,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"A",750,50,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"S",750,150,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"D",750,250,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"F",750,350,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"G",750,450,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"H",750,550,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"J",750,650,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"K",750,750,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"L",750,850,75,100);
                if (Main.qwerty == 1) {
                    Create.btn(Main.kb0,Main.txtNormal,"Z",825,100,75,100);
                }
                else {Create.btn(Main.kb0,Main.txtNormal,"Y",825,100,75,100);}
                Create.btn(Main.kb0,Main.txtNormal,"X",825,200,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"C",825,300,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"V",825,400,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"B",825,500,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"N",825,600,75,100);
                Create.btn(Main.kb0,Main.txtNormal,"M",825,700,75,100);
            }
            else {
                // qwerty 2 uses a different letter order with keys 95 wide, placed at steps of 95
                // and written as 100k - 5k; e.g. R sits at 300-15 = 285 = 3 x 95. The middle row
                // starts at 47 and the bottom at 95. There are ten keys on the middle row and six
                // on the bottom, still 26 in all.
                Create.btn(Main.kb0,Main.txtNormal,"A",675,0,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"Z",675,100-5,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"E",675,200-10,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"R",675,300-15,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"T",675,400-20,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"Y",675,500-25,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"U",675,600-30,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"I",675,700-35,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"O",675,800-40,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"P",675,900-45,75,100-5);

                Create.btn(Main.kb0,Main.txtNormal,"Q",750,50-3,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"S",750,150-8,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"D",750,250-13,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"F",750,350-18,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"G",750,450-23,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"H",750,550-28,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"J",750,650-33,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"K",750,750-38,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"L",750,850-43,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"M",750,950-48,75,100-5);

                Create.btn(Main.kb0,Main.txtNormal,"W",825,100-5,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"X",825,200-10,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"C",825,300-15,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"V",825,400-20,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"B",825,500-25,75,100-5);
                Create.btn(Main.kb0,Main.txtNormal,"N",825,600-30,75,100-5);
            }
        }
        else if (Main.differentKeyboard == 1) {
            // Layout 1 has twelve keys on the top row, eleven on the middle row offset by 41
            // (about half a key), and ten on the bottom row. That makes 33, matching keys = 33 in
            // loadButtons.
            Create.btn(Main.kb0,Main.txtNormal,"\u0419",675,0,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0426",675,83,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0423",675,166,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041A",675,249,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0415",675,332,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041D",675,415,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0413",675,498,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0428",675,581,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0429",675,664,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0417",675,747,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0425",675,830,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u042A",675,913,75,83);

            Create.btn(Main.kb0,Main.txtNormal,"\u0424",750,41,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u042B",750,124,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0412",750,207,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0410",750,290,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041F",750,373,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0420",750,456,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041E",750,539,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041B",750,622,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0414",750,705,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0416",750,788,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u042D",750,871,75,83);

            Create.btn(Main.kb0,Main.txtNormal,"\u042F",825,83,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0427",825,166,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0421",825,249,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041C",825,332,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0418",825,415,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0422",825,498,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u042C",825,581,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0411",825,664,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u042E",825,747,75,83);

            Create.btn(Main.kb0,Main.txtNormal,"\u0401",825,830,75,83);
        }
        else if (Main.differentKeyboard == 4) {
            // Layout 4 uses the same grid as layout 1 with some labels changed and no key at left
            // 830 on the bottom row. That makes 32 keys, matching keys = 32.
            Create.btn(Main.kb0,Main.txtNormal,"\u0419",675,0,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0426",675,83,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0423",675,166,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041A",675,249,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0415",675,332,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041D",675,415,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0413",675,498,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0428",675,581,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0429",675,664,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0417",675,747,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0425",675,830,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0407",675,913,75,83);

            Create.btn(Main.kb0,Main.txtNormal,"\u0424",750,41,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0406",750,124,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0412",750,207,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0410",750,290,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041F",750,373,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0420",750,456,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041E",750,539,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041B",750,622,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0414",750,705,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0416",750,788,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0404",750,871,75,83);

            Create.btn(Main.kb0,Main.txtNormal,"\u042F",825,83,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0427",825,166,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0421",825,249,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041C",825,332,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0418",825,415,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0422",825,498,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u042C",825,581,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0411",825,664,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u042E",825,747,75,83);
        }
        else if (Main.differentKeyboard == 5) {
            // Layout 5 has 12 + 11 + 7 = 30 keys, with the bottom row starting at 166. loadButtons
            // sets keys = 30 for it.
            Create.btn(Main.kb0,Main.txtNormal,"\u0409",675,0,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u040A",675,83,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0415",675,166,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0420",675,249,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0422",675,332,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0417",675,415,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0423",675,498,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0418",675,581,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041E",675,664,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041F",675,747,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0428",675,830,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0402",675,913,75,83);

            Create.btn(Main.kb0,Main.txtNormal,"\u0410",750,41,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0421",750,124,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0414",750,207,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0424",750,290,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0413",750,373,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0425",750,456,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0408",750,539,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041A",750,622,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041B",750,705,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0427",750,788,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u040B",750,871,75,83);

            Create.btn(Main.kb0,Main.txtNormal,"\u040F",825,166,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0426",825,249,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0412",825,332,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0411",825,415,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041D",825,498,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041C",825,581,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0416",825,664,75,83);
        }
        else if (Main.differentKeyboard == 6) {
            // Layout 6 uses keys 100 wide: eight on the top row starting at 158, ten on the middle
            // row shifted 42 left so it starts at 8, and nine on the bottom starting at 58. That
            // makes 27 keys, matching keys = 27.
            Create.btn(Main.kb0,Main.txtNormal,"\u05E7",675,0+158,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05E8",675,100+158,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05D0",675,200+158,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05D8",675,300+158,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05D5",675,400+158,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05DF",675,500+158,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05DD",675,600+158,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05E4",675,700+158,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05E9",750,50-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05D3",750,150-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05D2",750,250-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05DB",750,350-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05E2",750,450-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05D9",750,550-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05D7",750,650-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05DC",750,750-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05DA",750,850-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05E3",750,950-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05D6",825,100-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05E1",825,200-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05D1",825,300-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05D4",825,400-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05E0",825,500-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05DE",825,600-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05E6",825,700-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05EA",825,800-42,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u05E5",825,900-42,75,100);
        }
        else if (Main.differentKeyboard == 2) {
            // Layout 2 has 8 + 9 + 7 = 24 keys, with the top row starting at 200, matching keys =
            // 24.
            Create.btn(Main.kb0,Main.txtNormal,"\u0395",675,200,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u03A1",675,300,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u03A4",675,400,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u03A5",675,500,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u0398",675,600,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u0399",675,700,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u039F",675,800,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u03A0",675,900,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u0391",750,50,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u03A3",750,150,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u0394",750,250,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u03A6",750,350,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u0393",750,450,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u0397",750,550,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u039E",750,650,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u039A",750,750,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u039B",750,850,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u0396",825,100,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u03A7",825,200,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u03A8",825,300,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u03A9",825,400,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u0392",825,500,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u039D",825,600,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u039C",825,700,75,100);
        }
        else if (Main.differentKeyboard == 3) {
            // Layout 3 has 12 + 11 + 11 = 34 keys, 83 wide, with the bottom row starting at 0.
            // loadButtons writes this count as 18 + 16.
            Create.btn(Main.kb0,Main.txtNormal,"\u0636",675,0,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0635",675,83,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u062B",675,166,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0642",675,249,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0641",675,332,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u063A",675,415,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0639",675,498,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0647",675,581,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u062E",675,664,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u062D",675,747,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u062C",675,830,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u062F",675,913,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0634",750,41,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0633",750,124,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u064A",750,207,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0628",750,290,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0644",750,373,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0627",750,456,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u062A",750,539,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0646",750,622,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0645",750,705,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0643",750,788,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0637",750,871,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0630",825,0,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0626",825,83,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0621",825,166,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0624",825,249,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0631",825,332,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\uFEFB",825,415,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0649",825,498,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0629",825,581,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0648",825,664,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0632",825,747,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0638",825,830,75,83);
        }
        else if (Main.differentKeyboard == 7) {
            // Layout 7 has 12 + 9 + 9 = 30 keys, matching keys = 30.
            Create.btn(Main.kb0,Main.txtNormal,"\u042F",675,0,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0412",675,83,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0415",675,166,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0420",675,249,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0422",675,332,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u042A",675,415,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0423",675,498,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0418",675,581,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041E",675,664,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041F",675,747,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0428",675,830,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0429",675,913,75,83);

            Create.btn(Main.kb0,Main.txtNormal,"\u0410",750,41,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0421",750,124,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0414",750,207,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0424",750,290,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0413",750,373,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0425",750,456,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0419",750,539,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041A",750,622,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041B",750,705,75,83);

            Create.btn(Main.kb0,Main.txtNormal,"\u0417",825,83,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u042C",825,166,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0426",825,249,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0416",825,332,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0411",825,415,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041D",825,498,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u041C",825,581,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u0427",825,664,75,83);
            Create.btn(Main.kb0,Main.txtNormal,"\u042E",825,747,75,83);
        }
        else if (Main.differentKeyboard == 8) {
            // Layout 8 has 10 + 9 + 9 = 28 keys, 100 wide, matching keys = 28.
            Create.btn(Main.kb0,Main.txtNormal,"\u3142",675,0,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3148",675,100,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3137",675,200,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3131",675,300,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3145",675,400,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u315B",675,500,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3155",675,600,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3151",675,700,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3150",675,800,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3154",675,900,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3141",750,50,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3134",750,150,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3147",750,250,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3139",750,350,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u314E",750,450,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3157",750,550,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3153",750,650,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u314F",750,750,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3163",750,850,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u314B",825,100,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u314C",825,200,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u314A",825,300,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u314D",825,400,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3160",825,500,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u315C",825,600,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3161",825,700,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3152",825,800,75,100);
            Create.btn(Main.kb0,Main.txtNormal,"\u3156",825,900,75,100);
        }
        // Bottom row at top 913: skip from 0 to 300, space from 300 to 700, backspace from 700 to
        // 1000. These come after the letters, so their indices change with the layout. Read them
        // from these fields rather than computing them from btnKeyboard.
        btnKeyboardSpace = Create.btnPosition;
        Create.btn(Main.kb2,Main.txtNormal," ",912+1,0*Main.pxW/1000+300,75,400);
        btnKeyboardBackspace = Create.btnPosition;
        Create.btn(Main.kb2,Main.txtLarge,"\u2190",912+1,700,75,300);
        btnKeyboardSkip = Create.btnPosition;
        Create.btn(Main.kb2,Main.txtNormal,DataText.delete,912+1,0*Main.pxW/1000,75,300);

        // End markers read after the bottom row. The number-pad Start markers read next hold the
        // same values, so the two groups are adjacent and do not overlap.
        btnKeyboardEnd = Create.btnPosition;
        txtKeyboardEnd = Create.txtPosition;
        imgKeyboardEnd = Create.imgPosition;


        btnKeyboardNumberStart = Create.btnPosition;
        imgKeyboardNumberStart = Create.imgPosition;
        txtKeyboardNumberStart = Create.txtPosition;

        // A display box at top 486, 65 tall, with txtNumber drawn over its frame.
        Create.frameBackground(486,50,65,900,2);
        Create.frame(486,50,65,900,2);
        txtNumber = Create.txtPosition;
        Create.txt(Main.txtLarge,"",486,50,65,900);

        // Digit keys, 200 wide and 106 tall, in three columns at tops 562, 668, 774 and 880. The
        // handlers append each key's label, so this order only decides which
        // btnTopKeyboardNumber+j holds which digit. Delete and backspace take the right column
        // (left 600, 400 wide). Enter spans the last two rows with a height of 212.
        btnTopKeyboardNumber = Create.btnPosition;
        Create.btn(Main.kb1,Main.txtNormal,"7",562,0*Main.pxW/1000,106,200);
        Create.btn(Main.kb1,Main.txtNormal,"8",562,200,106,200);
        Create.btn(Main.kb1,Main.txtNormal,"9",562,400,106,200);
        Create.btn(Main.kb1,Main.txtNormal,"4",668,0,106,200);
        Create.btn(Main.kb1,Main.txtNormal,"5",668,200,106,200);
        Create.btn(Main.kb1,Main.txtNormal,"6",668,400,106,200);
        Create.btn(Main.kb1,Main.txtNormal,"1",774,0,106,200);
        Create.btn(Main.kb1,Main.txtNormal,"2",774,200,106,200);
        Create.btn(Main.kb1,Main.txtNormal,"3",774,400,106,200);
        Create.btn(Main.kb1,Main.txtNormal,"0",880,0,106,200);
        btnKeyboardNumberDelete = Create.btnPosition;
        Create.btn(Main.kb2,Main.txtNormal,DataText.delete,562,600,106,400);
        btnKeyboardNumberThreeZero = Create.btnPosition;
        Create.btn(Main.kb1,Main.txtNormal,"000",880,200,106,200);
        btnKeyboardNumberDot = Create.btnPosition;
        Create.btn(Main.kb1,Main.txtNormal,".",880,400,106,200);
        btnKeyboardNumberBackspace = Create.btnPosition;
        Create.btn(Main.kb2,Main.txtLarge,"\u2190",668,600,106,400);
        btnKeyboardNumberEnter = Create.btnPosition;
        Create.btn(Main.kb3,Main.txtNormal,DataText.enter,774,600,212,400);
        btnTopKeyboardNumberEnd = Create.btnPosition;

        btnKeyboardNumberEnd = Create.btnPosition;
        imgKeyboardNumberEnd = Create.imgPosition;
        txtKeyboardNumberEnd = Create.txtPosition;

        // The answer headline image and text were created before the keyboards, which overlap the
        // answer panel's area. Bringing them to the front keeps them drawn above the keys.
        Main.imgView[imgAnswerTop].bringToFront();
        Main.txtView[txtAnswerTop].bringToFront();

        // Hides everything created since the top-question markers: options, extra buttons, report,
        // info and finish, the answer panel and both keyboards. set() later shows only the group
        // the question's difficulty needs. Views made before the markers keep the visibility they
        // were given.
        for (int i = 0; i < Create.btnPosition-btnTopQuestion; i++) {
            Main.btnView[btnTopQuestion+i].setVisibility(View.GONE);
        }

        for (int i = 0; i < Create.txtPosition-txtTopQuestion; i++) {
            Main.txtView[txtTopQuestion+i].setVisibility(View.GONE);
        }

        for (int i = 0; i < Create.imgPosition-imgTopQuestion; i++) {
            Main.imgView[imgTopQuestion+i].setVisibility(View.GONE);
        }

        Create.end();
    }


    /**
     * Attaches every click handler. Run it after loadMain, since each handler finds its views
     * through the index fields. Loops copy the counter into a final variable so each listener
     * keeps its own index. Handlers read the current question from Main.qLoad[Main.quest-1]:
     * column 0 is its difficulty, column 4 the right answer (or several joined by '&'), and
     * columns 6 to 13 the texts of the eight option buttons.
     */
    static void loadButtons() {
        Main.btnView[btnHint].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside training, a hint use also counts toward Main.gameHint, which set()
                // compares with Main.userHint, and raises Main.arrGameAchiev[7].
                if (Main.training == 0) {
                    Main.gameHint++;
                    Main.arrGameAchiev[7]++;
                }
                // Main.boolGameHint tells hideSet that a hint this question may have swapped a
                // keyboard for the option grid.
                Main.boolGameHint = true;
                hintsUsed++;
                // The button label is cleared and "-n" is shown; after the second use, txtHint
                // reads "-2".
                Main.btnView[btnHint].setText("");
                Main.txtView[txtHint].setText("-"+hintsUsed);
                Main.imgView[imgHint].setVisibility(View.VISIBLE);

                int diff = Integer.valueOf(Main.qLoad[Main.quest-1][0]);

                // Difficulty 6 is handled like 3. For 4 and 5, the first use (while hints is still
                // 3) swaps the keyboard for the eight options. Later uses, with hints below 3,
                // take the difficulty-3 path and disable wrong options among those eight.
                if (diff == 6) diff = 3;
                if ((diff == 4) || (diff == 5)) {
                    if (hints < 3) diff = 3;
                }

                // Ten random swaps among the first diff*2+2 slots give a random order in which
                // options are tried. That is 4, 6 or 8 slots for diff 1, 2 or 3, the counts set()
                // shows. Which wrong options get disabled therefore varies from use to use.
                int[] arrHint = new int[]{0, 1, 2, 3, 4, 5, 6, 7};

                if (diff < 4) {
                    for (int i = 0; i < 10; i++) {
                        int rand = Main.random.nextInt((diff*2+2));
                        int rand2 = Main.random.nextInt((diff*2+2));
                        int dummy = arrHint[rand];
                        arrHint[rand] = arrHint[rand2];
                        arrHint[rand2] = dummy;
                    }

                    // How many wrong options to disable: diff+1, except on the last remaining hint
                    // (hints == 1), where diff 3 disables 2 and diff 2 disables 1. For example,
                    // difficulty 3 with two hints disables 4 then 2, leaving 2 of 8 live.
                    // Difficulty 2 disables 3 then 1, leaving 2 of 6. Difficulty 1 with its single
                    // hint disables 2 of 4.
                    int countHint = diff+1;
                    if ((diff == 3) && (hints == 1)) countHint = 2;
                    if ((diff == 2) && (hints == 1)) countHint = 1;

                    int hinted = 0;
                    for (int i = 0; i < diff*2+2; i++) {
                        // word is the option text in shuffled slot i. If column 4 contains '&',
                        // the option is right when it equals any '&'-separated part; otherwise it
                        // must equal column 4. The == tests compare interned strings, so equal
                        // contents compare as equal.
                        String word = Main.qLoad[Main.quest-1][6+arrHint[i]];
                        boolean boolWrongAnswer;
                        if (Main.qLoad[Main.quest-1][4].intern().contains("&")) {
                            boolWrongAnswer = true;
                            for (String split : Main.qLoad[Main.quest-1][4].split("&")) {
                                if (word.intern() == split.intern()) boolWrongAnswer = false;
                            }
                        }
                        else {
                            if (word.intern() != Main.qLoad[Main.quest-1][4].intern()) boolWrongAnswer = true;
                            else boolWrongAnswer = false;
                        }

                        // Only wrong options that are still enabled count, so a button disabled by
                        // an earlier hint is skipped rather than counted twice. The right option
                        // is never disabled here, because boolWrongAnswer is false for it.
                        if ((boolWrongAnswer) && (Main.btnView[btnButtons + arrHint[i]].isEnabled())) {
                            Create.setBtnImage(btnButtons + arrHint[i], R.drawable.blue_button_off);
                            Main.btnView[btnButtons + arrHint[i]].setEnabled(false);
                            hinted++;
                        }
                        // Stops as soon as hinted reaches countHint. If fewer enabled wrong
                        // options remain, the loop ends having disabled fewer.
                        if (hinted > countHint-1) break;
                    }
                }
                else {
                    // Keyboard difficulties: the hint hides the keyboard group (letters for 4,
                    // number pad for 5). It then shows all eight option buttons enabled, with the
                    // normal image, turning the question into multiple choice.
                    switch (diff) {
                        case 4: {
                            for (int i = 0; i < imgKeyboardEnd-imgKeyboardStart; i++) Main.imgView[imgKeyboardStart+i].setVisibility(View.GONE);
                            for (int i = 0; i < btnKeyboardEnd-btnKeyboardStart; i++) Main.btnView[btnKeyboardStart+i].setVisibility(View.GONE);
                            for (int i = 0; i < txtKeyboardEnd-txtKeyboardStart; i++) Main.txtView[txtKeyboardStart+i].setVisibility(View.GONE);
                            break;
                        }
                        case 5: {
                            for (int i = 0; i < imgKeyboardNumberEnd-imgKeyboardNumberStart; i++) Main.imgView[imgKeyboardNumberStart+i].setVisibility(View.GONE);
                            for (int i = 0; i < btnKeyboardNumberEnd-btnKeyboardNumberStart; i++) Main.btnView[btnKeyboardNumberStart+i].setVisibility(View.GONE);
                            for (int i = 0; i < txtKeyboardNumberEnd-txtKeyboardNumberStart; i++) Main.txtView[txtKeyboardNumberStart+i].setVisibility(View.GONE);

                            // For difficulty 5 with Main.diffSet 5, when column 3 holds
                            // '&'-separated parts, the small question line is replaced by the part
                            // before the first '&'.
                            if ((Main.qLoad[Main.quest-1][3].contains("&")) && (Main.diffSet == 5)) {
                                Main.txtView[txtQuestionSmall].setText(Main.qLoad[Main.quest - 1][3].split("&")[0]);
                            }
                            break;
                        }
                    }

                    for (int i = 0; i < 8; i++) {
                        Main.btnView[btnButtons+i].setVisibility(View.VISIBLE);
                        Create.setBtnImage(btnButtons+i,Main.base);
                        Main.btnView[btnButtons+i].setEnabled(true);
                        Main.btnView[btnButtons+i].setClickable(true);
                    }
                }

                // One hint spent. At zero, the hint button is greyed and disabled; set()
                // re-enables it for the next question if Main.userHint still exceeds
                // Main.gameHint.
                hints--;
                if (hints < 1) {
                    Create.setBtnImage(btnHint, R.drawable.blue_button_off);
                    Main.btnView[btnHint].setEnabled(false);
                }
            }
        });

        // The first tap clears boolClickable and disables the panel button so repeated taps are
        // ignored, then moves on after 10 ms. On the last question (quest equals questMax), the
        // whole top range is hidden first. Game.newQuestion runs in both cases.
        Main.btnView[btnAnswer].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (boolClickable) {
                    boolClickable = false;
                    Main.btnView[btnAnswer].setEnabled(false);
                    Main.btnView[btnAnswer].setClickable(false);
                    Main.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (Main.quest == Main.questMax) {
                                for (int i = 0; i < btnTopAnswer-btnTopQuestion; i++) {
                                    Main.btnView[btnTopQuestion+i].setVisibility(View.GONE);
                                }

                                for (int i = 0; i < imgTopAnswer-imgTopQuestion; i++) {
                                    Main.imgView[imgTopQuestion+i].setVisibility(View.GONE);
                                }

                                for (int i = 0; i < txtTopAnswer-txtTopQuestion; i++) {
                                    Main.txtView[txtTopQuestion+i].setVisibility(View.GONE);
                                }
                            }
                            Game.newQuestion();
                        }
                    }, 10);
                }
            }
        });

        // Each option button, gated by boolClickable, submits its text from column 6+i of the
        // current question to Game.isRightAnswer after 1 ms. i is the final copy of the loop
        // index, so button +5 submits column 11.
        for (int j = 0; j < 8; j++) {
            final int i = j;
            Main.btnView[btnButtons+j].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (boolClickable) {
                        boolClickable = false;
                        Main.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Game.isRightAnswer(Main.qLoad[Main.quest-1][6+i]);
                            }
                        }, 1);
                    }
                }
            });
        }

        // Must equal the number of letter keys loadMain creates for the same
        // Main.differentKeyboard, e.g. 33 for layout 1 (12 + 11 + 10) and 26 for either order of
        // layout 0. A larger count would attach letter handlers to the bottom-row keys that follow
        // the letters. A smaller one would leave some letters without a handler.
        int keys;
        if (Main.differentKeyboard == 1) keys = 33;
        else if (Main.differentKeyboard == 2) keys = 24;
        else if (Main.differentKeyboard == 4) keys = 32;
        else if (Main.differentKeyboard == 5) keys = 30;
        else if (Main.differentKeyboard == 3) keys = 18 + 16;
        else if (Main.differentKeyboard == 6) keys = 27;
        else if (Main.differentKeyboard == 7) keys = 30;
        else if (Main.differentKeyboard == 8) keys = 28;
        else keys = 26;

        // On the first press a key replaces the placeholder DataText.predictionText; after that it
        // appends, so pressing A then B shows "AB". The typed line is stored, interned, in
        // Main.strAnswerPrediction, and then answerPrediction of a new RunSearch is started.
        for (int j = 0; j < keys; j++) {
            final int i = j;
            Main.btnView[btnKeyboard+j].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Main.txtView[txtPredictionText].getText().toString().intern() == DataText.predictionText.intern()) {
                        Main.txtView[txtPredictionText].setText(Main.btnView[btnKeyboard+i].getText());
                    } else {
                        Main.txtView[txtPredictionText].setText(Main.txtView[txtPredictionText].getText() + Main.btnView[btnKeyboard+i].getText().toString());
                    }
                    Main.strAnswerPrediction = Main.txtView[txtPredictionText].getText().toString().intern();
                    new RunSearch().answerPrediction.start();
                }
            });
        }

        // Backspace does nothing while the placeholder is shown. Otherwise it drops the last
        // character. If that empties the line, the placeholder returns, RunSearch.predictSame is
        // reset to 0, and the seven suggestion buttons are hidden and disabled, the same state
        // set() creates. If text remains, the search runs again.
        Main.btnView[btnKeyboardBackspace].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String word = Main.txtView[txtPredictionText].getText().toString();
                if (word.intern() != DataText.predictionText.intern()) {
                    word = word.substring(0,word.length()-1);
                    Main.txtView[txtPredictionText].setText(word);
                    if (Main.txtView[txtPredictionText].length() < 1) {
                        RunSearch.predictSame = 0;
                        Main.txtView[txtPredictionText].setText(DataText.predictionText);
                        for (int i = 0; i < 7; i++) {
                            Main.btnView[btnPrediction+i].setVisibility(View.GONE);
                            Main.btnView[btnButtons+i].setClickable(false);
                            Main.btnView[btnPrediction+i].setEnabled(false);
                        }
                    }
                    else {
                        Main.strAnswerPrediction = Main.txtView[txtPredictionText].getText().toString().intern();
                        new RunSearch().answerPrediction.start();
                    }
                }
            }
        });

        // A space is appended only after typed text, and only when the last character is not
        // already a space. So "AB" becomes "AB " once, and further taps change nothing.
        Main.btnView[btnKeyboardSpace].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String word = Main.txtView[txtPredictionText].getText().toString().intern();
                if ((word.intern() != DataText.predictionText.intern()) && (word.charAt(word.length()-1) != ' ')) {
                    Main.txtView[txtPredictionText].setText(word+" ");
                    new RunSearch().answerPrediction.start();
                }
            }
        });

        // Resets the line to the placeholder, stores it as Main.strAnswerPrediction and starts the
        // search again.
        Main.btnView[btnKeyboardSkip].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Main.txtView[txtPredictionText].setText(DataText.predictionText);
                Main.strAnswerPrediction = Main.txtView[txtPredictionText].getText().toString().intern();
                new RunSearch().answerPrediction.start();
            }
        });


        // A suggestion's label is interned and submitted as the answer to Game.isRightAnswer.
        for (int i = 0; i < 7; i++) {
            final int j = i;
            Main.btnView[btnPrediction+i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Game.isRightAnswer(Main.btnView[btnPrediction+j].getText().toString().intern());
                }
            });
        }

        // Digit keys edit diff5number and redraw txtNumber through Main.numberFormat. In the reset
        // state "0", the first digit replaces it; after that, digits are appended. Whole numbers,
        // and decimals ending in a non-zero digit, are formatted directly. Decimals ending in
        // zeros go through the rebuild below so the zeros still show.
        for (int j = 0; j < 10; j++) {
            final int i = j;
            Main.btnView[btnTopKeyboardNumber+j].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String diff5num = GameUI.diff5number;
                    if (diff5num == "0") {
                        diff5num = Main.btnView[btnTopKeyboardNumber+i].getText().toString();
                        Main.txtView[txtNumber].setText(diff5num);
                        diff5number = diff5num;
                    }
                    else {
                        // Caps the raw text at 15 characters. The "000" key stops at 12, so its
                        // three zeros also stay within 15.
                        if (diff5num.length() >= 15) return;

                        diff5num = diff5num + Main.btnView[btnTopKeyboardNumber+i].getText().toString();
                        diff5number = diff5num;

                        if (!diff5num.contains(".")) {
                            Main.txtView[txtNumber].setText(Main.numberFormat.format(Double.parseDouble(diff5num)));
                        }
                        else {
                            if (diff5num.charAt(diff5num.length() - 1) != '0') {
                                double num = Double.parseDouble(diff5num);
                                String diff = Main.numberFormat.format(num);
                                Main.txtView[txtNumber].setText(diff);
                            }
                            else {
                                // keep the trailing decimal zeros that the number format would drop
                                int count = 2;
                                // count ends as 1 plus the number of trailing zeros. At the latest
                                // it stops at the '.', which this branch guarantees exists. For
                                // "3.500": the second-last '0' raises count to 3, and the
                                // third-last '5' stops the loop. The substring keeps "3.5", which
                                // is formatted, and count-1 = 2 zeros are appended, giving "3.500"
                                // when the format prints 3.5 as "3.5".
                                while (diff5num.charAt(diff5num.length() - count) == '0') {
                                    count++;
                                }
                                diff5num = diff5num.substring(0, diff5num.length() - (count - 1));

                                String diff;
                                // When only zeros followed the point, e.g. "2.0", the kept part is
                                // "2.". The number is formatted and the separator added back, "."
                                // for "en" and "," otherwise, followed by the zero, giving "2.0"
                                // or "2,0".
                                if (diff5num.charAt(diff5num.length() - 1) == '.') {
                                    if (Menu1SettingsLanguage.getLanguage().intern() == "en") diff = Main.numberFormat.format(Double.parseDouble(diff5num)) + ".";
                                    else diff = Main.numberFormat.format(Double.parseDouble(diff5num)) + ",";
                                }
                                else {
                                    diff = Main.numberFormat.format(Double.parseDouble(diff5num));
                                }
                                for (int r = 1; r < count; r++) {
                                    diff = diff + "0";
                                }
                                // For languages other than "en", every '.' in the built text
                                // becomes ','; the raw diff5number keeps '.'.
                                if (Menu1SettingsLanguage.getLanguage().intern() == "en") Main.txtView[txtNumber].setText(diff);
                                else Main.txtView[txtNumber].setText(diff.replace(".", ","));
                            }
                        }
                    }
                }
            });
        }

        // "000" is ignored in the reset state "0" and once 12 or more characters are typed. For
        // example, "12" becomes "12000". "1.5" becomes "1.5000", which ends in zeros, so it is
        // redrawn through the trailing-zero rebuild and all three zeros show.
        Main.btnView[btnKeyboardNumberThreeZero].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String diff5num = GameUI.diff5number;
                if (diff5num != "0") {
                    if (diff5num.length() >= 12) return;

                    diff5num = diff5num + "000";
                    diff5number = diff5num;

                    if (!diff5num.contains(".")) {
                        Main.txtView[txtNumber].setText(Main.numberFormat.format(Double.parseDouble(diff5num)));
                    }
                    else {
                        if (diff5num.charAt(diff5num.length() - 1) != '0') {
                            double num = Double.parseDouble(diff5num);
                            String diff = Main.numberFormat.format(num);
                            Main.txtView[txtNumber].setText(diff);
                        }
                        else {
                            int count = 2;
                            while (diff5num.charAt(diff5num.length() - count) == '0') {
                                count++;
                            }
                            diff5num = diff5num.substring(0, diff5num.length() - (count - 1));

                            String diff;
                            if (diff5num.charAt(diff5num.length() - 1) == '.') {
                                if (Menu1SettingsLanguage.getLanguage().intern() == "en") diff = Main.numberFormat.format(Double.parseDouble(diff5num)) + ".";
                                else diff = Main.numberFormat.format(Double.parseDouble(diff5num)) + ",";
                            }
                            else {
                                diff = Main.numberFormat.format(Double.parseDouble(diff5num));
                            }
                            for (int r = 1; r < count; r++) {
                                diff = diff + "0";
                            }
                            if (Menu1SettingsLanguage.getLanguage().intern() == "en") Main.txtView[txtNumber].setText(diff);
                            else Main.txtView[txtNumber].setText(diff.replace(".", ","));
                        }
                    }
                }
            }
        });

        // Adds the decimal point only once. The display gets "." or "," appended to its current
        // text without reformatting, and the raw string gets '.'. From the reset state this gives
        // "0.", which no longer matches the literal "0", so the next digit appends: "0.5".
        Main.btnView[btnKeyboardNumberDot].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String diff5num = GameUI.diff5number;
                if (diff5num.indexOf(".") == -1) {
                    if (Menu1SettingsLanguage.getLanguage().intern() == "en") Main.txtView[txtNumber].setText(Main.txtView[txtNumber].getText().toString().intern() + ".");
                    else Main.txtView[txtNumber].setText(Main.txtView[txtNumber].getText().toString().intern() + ",");
                    diff5number = diff5num + ".";
                }
            }
        });

        // Backspace removes the last raw character and redraws. When only one character is left,
        // it resets to the literal "0". For example, "12.5" becomes "12." and shows the formatted
        // 12 plus the separator; "3.50" becomes "3.5".
        Main.btnView[btnKeyboardNumberBackspace].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String diff5num = GameUI.diff5number;

                if (diff5num.length() > 1) {
                    diff5num = diff5num.substring(0,diff5num.length()-1);
                    diff5number = diff5num;

                    // With no point left, the value is parsed and formatted. For languages other
                    // than "en", '.' in the formatted text becomes ','.
                    if (!diff5num.contains(".")) {
                        double num = Double.parseDouble(diff5num);
                        if (Menu1SettingsLanguage.getLanguage().intern() == "en") Main.txtView[txtNumber].setText(Main.numberFormat.format(num));
                        else Main.txtView[txtNumber].setText(Main.numberFormat.format(num).replace(".", ","));
                    }
                    else {
                        if (diff5num.charAt(diff5num.length() - 1) != '0') {
                            // diff5number was just set to diff5num, so this tests whether the new
                            // last character is the point itself. Formatting drops a trailing
                            // point, so the separator is written back after the formatted whole
                            // part.
                            if (diff5number.charAt(diff5number.length() - 1) != '.') {
                                double num = Double.parseDouble(diff5num);
                                if (Menu1SettingsLanguage.getLanguage().intern() == "en") Main.txtView[txtNumber].setText(Main.numberFormat.format(num));
                                else Main.txtView[txtNumber].setText(Main.numberFormat.format(num).replace(".", ","));
                            }
                            else {
                                double num = Double.parseDouble(diff5num);
                                if (Menu1SettingsLanguage.getLanguage().intern() == "en") Main.txtView[txtNumber].setText(Main.numberFormat.format(num)+".");
                                else Main.txtView[txtNumber].setText(Main.numberFormat.format(num).replace(".", ",")+",");
                            }
                        }
                        else {
                            // The same trailing-zero rebuild as the digit handler. For example,
                            // removing the final "5" from "4.1005" leaves "4.100": count reaches
                            // 3, "4.1" is kept and two zeros are appended.
                            int count = 2;
                            while (diff5num.charAt(diff5num.length() - count) == '0') {
                                count++;
                            }
                            diff5num = diff5num.substring(0, diff5num.length() - (count - 1));

                            String diff;
                            if (diff5num.charAt(diff5num.length() - 1) == '.') {
                                if (Menu1SettingsLanguage.getLanguage().intern() == "en") diff = Main.numberFormat.format(Double.parseDouble(diff5num)) + ".";
                                else diff = Main.numberFormat.format(Double.parseDouble(diff5num)) + ",";
                            }
                            else {
                                diff = Main.numberFormat.format(Double.parseDouble(diff5num));
                            }
                            for (int r = 1; r < count; r++) {
                                diff = diff + "0";
                            }
                            if (Menu1SettingsLanguage.getLanguage().intern() == "en") Main.txtView[txtNumber].setText(diff);
                            else Main.txtView[txtNumber].setText(diff.replace(".", ","));
                        }
                    }
                }
                else {
                    // With a single character left, the display and raw value reset to the literal
                    // "0", the state the digit handler detects with ==.
                    Main.txtView[txtNumber].setText("0");
                    diff5number = "0";
                }
            }
        });

        // Enter submits the text as displayed, formatted and with the language's decimal
        // separator, rather than diff5number. It acts only while boolClickable is true.
        Main.btnView[btnKeyboardNumberEnter].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (boolClickable) Game.isRightAnswer(Main.txtView[txtNumber].getText().toString().intern());
            }
        });

        // Clears the display and raw value to the literal "0".
        Main.btnView[btnKeyboardNumberDelete].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Main.txtView[txtNumber].setText("0");
                diff5number = "0";
            }
        });


        // Finish asks for confirmation through MenuConfirm, passing the "finish" key.
        Main.btnView[btnFinish].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuConfirm.goStart("finish");
            }
        });

        // Opens the encyclopedia only while Game.infoEnabled is true, and chooses the search key
        // by question type. In challenge mode it is the second '&' part of column 4. When column 1
        // contains '_', it is column 5, with some image names mapped to fixed
        // DataText.fullCountries entries. Otherwise it is column 1. Entries [0][21] and [2][41]
        // are recognised by their column 3 text and replaced by their column 0 text.
        Main.btnView[btnInfo].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Game.infoEnabled) {
                    Main.goPageGameEncyclopedia = 1;
                    String strToFind = "";
                    if (Main.challenge == 1) {
                        // In challenge mode, column 4 must hold at least two '&'-separated parts;
                        // the key is the second part.
                        strToFind = String.valueOf(Main.qLoad[Main.quest-1][4].split("&")[1]);
                        if (strToFind.intern() == DataText.fullCountries[0][21][3].intern()) {strToFind = DataText.fullCountries[0][21][0];}
                        else if (strToFind.intern() == DataText.fullCountries[2][41][3].intern()) {strToFind = DataText.fullCountries[2][41][0];}
                        else if (strToFind.intern() == DataText.fullCountries[2][41][3].intern()) {strToFind = DataText.fullCountries[2][41][0];}
                    }
                    else if (Main.qLoad[Main.quest-1][1].contains("_")){
                        strToFind = Main.qLoad[Main.quest-1][5];
                        // If looking up one of these fixed entries throws, the exception is
                        // swallowed and strToFind keeps column 5.
                        try {
                            if (Main.qLoad[Main.quest-1][1].intern() == "x_seychelles_borderc") {strToFind = DataText.fullCountries[2][41][0];}
                            else if (Main.qLoad[Main.quest-1][1].intern() == "x_jamaica_borderc") {strToFind = DataText.fullCountries[0][21][0];}
                            else if (Main.qLoad[Main.quest-1][1].intern() == "x_ascension_borderc") {strToFind = DataText.fullCountries[6][43][0];}
                            else if (Main.qLoad[Main.quest-1][1].intern() == "x_sint_eustatius_borderc") {strToFind = DataText.fullCountries[6][57][0];}
                            else if (Main.qLoad[Main.quest-1][1].intern() == "x_switzerland_borderc") {strToFind = DataText.fullCountries[1][41][0];}
                            else if (Main.qLoad[Main.quest-1][1].intern() == "x_nauru_borderc") {strToFind = DataText.fullCountries[4][5][0];}
                            else if (Main.qLoad[Main.quest-1][1].intern() == "x_cayman_islands_borderc") {strToFind = DataText.fullCountries[6][32][0];}
                        } catch (Exception ignored) {}
                    }
                    else {
                        strToFind = Main.qLoad[Main.quest-1][1];
                        // These two entries are chosen only when column 5 also equals the entry's
                        // column 13 value formatted with Main.numberFormat. A question with the
                        // same column 3 text but a different value keeps column 1 as the key.
                        if ((strToFind.intern() == DataText.fullCountries[2][41][3].intern()) &&
                                (Main.qLoad[Main.quest-1][5].intern() == String.valueOf(Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[2][41][13]))).intern()))
                            strToFind = DataText.fullCountries[2][41][0];
                        else if ((strToFind.intern() == DataText.fullCountries[0][21][3].intern()) &&
                                (Main.qLoad[Main.quest-1][5].intern() == String.valueOf(Main.numberFormat.format(Double.parseDouble(DataText.fullCountries[0][21][13]))).intern()))
                            strToFind = DataText.fullCountries[0][21][0];
                    }
                    Menu2Encyclopedia2.goStart(strToFind);
                }
            }
        });

        // contactUs is set to 0 before MenuReport.goStart is called.
        Main.btnView[btnReport].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MenuReport.contactUs = 0;
                MenuReport.goStart();
            }
        });

        // Column 1 holds two drawable names joined by '#': the part before '#' is the normal
        // picture, the part after it the zoomed one. getIdentifier returns 0 for a missing
        // drawable, and the code uses 0 to mean "not found".
        Main.btnView[btnZoom].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception inside, such as column 1 having no '#', is swallowed and ends the
                // toggle at the point where it failed.
                try {
                    if (zoom == false) {
                        zoom = true;
                        Create.setImage(imgZoom,R.drawable.zoom_minus);

                        // For each entry of Main.listRestriction, r4 looks for an entry-specific
                        // zoomed image by inserting the entry before "_zoom"; e.g. "b_zoom" with
                        // entry "r1" becomes "b_r1_zoom". The first entry that has one wins. raw
                        // then holds that entry's world image "z_world_<entry>_zoom", since it is
                        // reassigned on every pass and the loop breaks right after.
                        int raw = 0;
                        int r3 = 0;
                        if (Main.listRestriction.size() > 0) {
                            for (int i = 0; i < Main.listRestriction.size(); i++) {
                                raw = Main.context.getResources().getIdentifier("z_world_"+
                                        Main.listRestriction.get(i)+
                                        "_zoom", "drawable",
                                        Main.context.getPackageName());

                                int r4 = Main.context.getResources().getIdentifier(Main.qLoad[Main.quest-1][1].split("#")[1].replace("_zoom","_"+Main.listRestriction.get(i)+"_zoom"),
                                        "drawable",Main.context.getPackageName());
                                if (r4 != 0) {r3 = r4; break;}
                            }
                        }

                        // Fallbacks: the plain zoomed image named after '#', and the generic
                        // "z_world_zoom" world image. If no entry matched, raw still holds the
                        // last entry's lookup, so the fallback applies only when that is 0. The
                        // world image goes on imgQuestion, the zoomed image on the overlay
                        // imgZoomWorld, and imgFind is hidden.
                        if (r3 == 0) {r3 = Main.context.getResources().getIdentifier(Main.qLoad[Main.quest-1][1].split("#")[1], "drawable",Main.context.getPackageName());}
                        if (raw == 0) {raw = Main.context.getResources().getIdentifier("z_world_zoom", "drawable", Main.context.getPackageName());}
                        Create.setImage(imgQuestion, raw);
                        Create.setImage(imgZoomWorld, r3);

                        Main.imgView[imgFind].setVisibility(View.INVISIBLE);
                    }
                    else {
                        // Back to the normal picture: the part before '#' is loaded, the plus icon
                        // shown, the overlay cleared with resource 0, and imgFind shown again.
                        zoom = false;
                        int rawZoom = Main.context.getResources().getIdentifier(Main.qLoad[Main.quest-1][1].split("#")[0], "drawable", Main.context.getPackageName());
                        Create.setImage(imgQuestion, rawZoom);
                        Create.setImage(imgZoom, R.drawable.zoom_plus);
                        Create.setImage(imgZoomWorld, 0);

                        Main.imgView[imgFind].setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {}
            }
        });
    }

    /**
     * Prepares the page for a question: hint button and counters, the hint budget, timers, and the
     * input Main.diffSet needs. It hides the whole top range, then shows only the option buttons
     * or keyboard for the current difficulty.
     */
    static void set() {
        if (Main.challenge == 0) {
            Main.btnView[btnHint].setVisibility(View.VISIBLE);
            // Hints remain while Main.userHint exceeds Main.gameHint, which the hint handler
            // raises outside training. For example, userHint 5 and gameHint 5 leave the button
            // visible but disabled, with the off image.
            if ((Main.userHint - Main.gameHint)>0) {
                Main.btnView[btnHint].setEnabled(true);
                Main.btnView[btnHint].setClickable(true);
                Create.setBtnImage(btnHint, Main.base);
            }
            else {
                Main.btnView[btnHint].setEnabled(false);
                Create.setBtnImage(btnHint, R.drawable.blue_button_off);
            }
        }
        else {
            Main.btnView[btnHint].setVisibility(View.GONE);
            // Challenge mode has no hint button. If column 2 equals DataText.highest, imgHighLow
            // gets the arrow_high image; any other value gives arrow_low.
            if (Main.qLoad[Main.quest-1][2].toString().intern() == DataText.highest.intern()) {Create.setImage(imgHighLow, R.drawable.arrow_high);}
            else {Create.setImage(imgHighLow, R.drawable.arrow_low);}
        }
        // Resets the per-question hint state: the label goes back to DataText.hint, the flag read
        // by hideSet is cleared, the "-n" text is emptied, the icon hidden and the counter zeroed.
        Main.btnView[btnHint].setText(DataText.hint);
        Main.boolGameHint = false;
        Main.txtView[txtHint].setText("");
        Main.imgView[imgHint].setVisibility(View.INVISIBLE);
        hintsUsed = 0;

        // Hint budget by difficulty: 1 for diffSet 1; 2 for 2, 3 and 6; 3 for 4 and 5. For 4 and 5
        // the keyboard-to-options swap uses up the first hint. Any other diffSet keeps hints from
        // the previous question.
        if (Main.diffSet == 1) hints = 1;
        else if (Main.diffSet == 2) hints = 2;
        if (Main.diffSet == 3) hints = 2;
        if (Main.diffSet == 4) hints = 3;
        if (Main.diffSet == 5) hints = 3;
        if (Main.diffSet == 6) hints = 2;

        // Hides the top range before showing this question's input. The keyboards lie after
        // btnTopAnswer and are shown by the switch below and hidden by hideSet.
        for (int i = 0; i < btnTopAnswer-btnTopQuestion; i++) {
            Main.btnView[btnTopQuestion+i].setVisibility(View.GONE);
        }

        for (int i = 0; i < imgTopAnswer-imgTopQuestion; i++) {
            Main.imgView[imgTopQuestion+i].setVisibility(View.GONE);
        }

        for (int i = 0; i < txtTopAnswer-txtTopQuestion; i++) {
            Main.txtView[txtTopQuestion+i].setVisibility(View.GONE);
        }

        // Run.runTimer is posted only in a normal game, neither training nor challenge. Challenge
        // mode posts Challenge.runTimerChallenge instead. Every game outside challenge mode writes
        // a fixed symbol on the timer button.
        if ((Main.training == 0) && (Main.challenge == 0)) {
            Main.handler.post(Run.runTimer);
        }

        if (Main.challenge == 1) {Main.handler.post(Challenge.runTimerChallenge);}
        else {Main.btnView[btnTimer].setText("\u221E");}

        // Difficulties 1, 2 and 3 show and enable the first 4, 6 or 8 option buttons, i.e. two,
        // three or four rows of the grid. Each gets the normal image again, undoing any greying
        // from earlier hints. The hint handler's shuffle uses the same counts.
        switch (Main.diffSet) {
            case 1: {
                for (int i = 0; i < 4; i++) {
                    Main.btnView[btnButtons+i].setVisibility(View.VISIBLE);
                    Create.setBtnImage(btnButtons+i,Main.base);
                    Main.btnView[btnButtons+i].setClickable(true);
                    Main.btnView[btnButtons+i].setEnabled(true);
                }
                break;
            }
            case 2: {
                for (int i = 0; i < 6; i++) {
                    Main.btnView[btnButtons+i].setVisibility(View.VISIBLE);
                    Create.setBtnImage(btnButtons+i,Main.base);
                    Main.btnView[btnButtons+i].setClickable(true);
                    Main.btnView[btnButtons+i].setEnabled(true);
                }
                break;
            }
            case 3: {
                for (int i = 0; i < 8; i++) {
                    Main.btnView[btnButtons+i].setVisibility(View.VISIBLE);
                    Create.setBtnImage(btnButtons+i,Main.base);
                    Main.btnView[btnButtons+i].setClickable(true);
                    Main.btnView[btnButtons+i].setEnabled(true);
                }
                break;
            }
            // Letter keyboard: RunSearch.predictSame is reset and the typed line gets the
            // placeholder. The keyboard group is shown, and then the seven suggestion buttons are
            // hidden and disabled again, because the group loop has just made them visible.
            case 4: {
                RunSearch.predictSame = 0;
                Main.txtView[txtPredictionText].setText(DataText.predictionText);
                for (int i = 0; i < imgKeyboardEnd-imgKeyboardStart; i++) {
                    Main.imgView[imgKeyboardStart+i].setVisibility(View.VISIBLE);
                    Main.btnView[btnButtons+i].setClickable(true);
                    Main.imgView[imgKeyboardStart+i].setEnabled(true);
                }
                for (int i = 0; i < btnKeyboardEnd-btnKeyboardStart; i++) {
                    Main.btnView[btnKeyboardStart+i].setVisibility(View.VISIBLE);
                    Main.btnView[btnButtons+i].setClickable(true);
                    Main.btnView[btnKeyboardStart+i].setEnabled(true);
                }
                for (int i = 0; i < txtKeyboardEnd-txtKeyboardStart; i++) {
                    Main.txtView[txtKeyboardStart+i].setVisibility(View.VISIBLE);
                    Main.btnView[btnButtons+i].setClickable(true);
                    Main.txtView[txtKeyboardStart+i].setEnabled(true);
                }

                for (int i = 0; i < 7; i++) {
                    Main.btnView[btnPrediction+i].setVisibility(View.GONE);
                    Main.btnView[btnButtons+i].setClickable(false);
                    Main.btnView[btnPrediction+i].setEnabled(false);
                }
                break;
            }
            // Number pad: the display and raw value start at the literal "0", which the digit and
            // "000" handlers detect with ==. Then the pad group is shown.
            case 5: {
                Main.txtView[txtNumber].setText("0");
                diff5number = "0";
                for (int i = 0; i < imgKeyboardNumberEnd-imgKeyboardNumberStart; i++) {
                    Main.imgView[imgKeyboardNumberStart+i].setVisibility(View.VISIBLE);
                    Main.btnView[btnButtons+i].setClickable(true);
                    Main.imgView[imgKeyboardNumberStart+i].setEnabled(true);
                }
                for (int i = 0; i < btnKeyboardNumberEnd-btnKeyboardNumberStart; i++) {
                    Main.btnView[btnKeyboardNumberStart+i].setVisibility(View.VISIBLE);
                    Main.btnView[btnButtons+i].setClickable(true);
                    Main.btnView[btnKeyboardNumberStart+i].setEnabled(true);
                }
                for (int i = 0; i < txtKeyboardNumberEnd-txtKeyboardNumberStart; i++) {
                    Main.txtView[txtKeyboardNumberStart+i].setVisibility(View.VISIBLE);
                    Main.btnView[btnButtons+i].setClickable(true);
                    Main.txtView[txtKeyboardNumberStart+i].setEnabled(true);
                }
                break;
            }
        }
    }

    /**
     * Hides and disables the current difficulty's input group after a question. For diffSet 4 and
     * 5, a hint this question (Main.boolGameHint) has already hidden the keyboard and shown the
     * eight option buttons. Those cases are treated as difficulty 3, so the eight buttons are
     * hidden instead.
     */
    static void hideSet() {

        int diffSet = Main.diffSet;
        if (((Main.diffSet == 4) || (Main.diffSet == 5)) && (Main.boolGameHint)) {
            diffSet = 3;
        }
        // Difficulties 1 to 3 hide exactly the buttons set() showed: 4, 6 or 8.
        switch (diffSet) {
            case 1: {
                for (int i = 0; i < 4; i++) {
                    Main.btnView[btnButtons+i].setVisibility(View.GONE);
                    Main.btnView[btnButtons+i].setClickable(false);
                    Main.btnView[btnButtons+i].setEnabled(false);
                }
                break;
            }
            case 2: {
                for (int i = 0; i < 6; i++) {
                    Main.btnView[btnButtons+i].setVisibility(View.GONE);
                    Main.btnView[btnButtons+i].setClickable(false);
                    Main.btnView[btnButtons+i].setEnabled(false);
                }
                break;
            }
            case 3: {
                for (int i = 0; i < 8; i++) {
                    Main.btnView[btnButtons+i].setVisibility(View.GONE);
                    Main.btnView[btnButtons+i].setClickable(false);
                    Main.btnView[btnButtons+i].setEnabled(false);
                }
                break;
            }
            // The keyboard groups are hidden as whole ranges, the same ranges set() shows.
            case 4: {
                for (int i = 0; i < imgKeyboardEnd-imgKeyboardStart; i++) {
                    Main.imgView[imgKeyboardStart+i].setVisibility(View.GONE);
                    Main.btnView[btnButtons+i].setClickable(false);
                    Main.imgView[imgKeyboardStart+i].setEnabled(false);
                }
                for (int i = 0; i < btnKeyboardEnd-btnKeyboardStart; i++) {
                    Main.btnView[btnKeyboardStart+i].setVisibility(View.GONE);
                    Main.btnView[btnButtons+i].setClickable(false);
                    Main.btnView[btnKeyboardStart+i].setEnabled(false);
                }
                for (int i = 0; i < txtKeyboardEnd-txtKeyboardStart; i++) {
                    Main.txtView[txtKeyboardStart+i].setVisibility(View.GONE);
                    Main.btnView[btnButtons+i].setClickable(false);
                    Main.txtView[txtKeyboardStart+i].setEnabled(false);
                }
                break;
            }
            case 5: {
                for (int i = 0; i < imgKeyboardNumberEnd-imgKeyboardNumberStart; i++) {
                    Main.imgView[imgKeyboardNumberStart+i].setVisibility(View.GONE);
                    Main.btnView[btnButtons+i].setClickable(false);
                    Main.imgView[imgKeyboardNumberStart+i].setEnabled(false);
                }
                for (int i = 0; i < btnKeyboardNumberEnd-btnKeyboardNumberStart; i++) {
                    Main.btnView[btnKeyboardNumberStart+i].setVisibility(View.GONE);
                    Main.btnView[btnButtons+i].setClickable(false);
                    Main.btnView[btnKeyboardNumberStart+i].setEnabled(false);
                }
                for (int i = 0; i < txtKeyboardNumberEnd-txtKeyboardNumberStart; i++) {
                    Main.txtView[txtKeyboardNumberStart+i].setVisibility(View.GONE);
                    Main.btnView[btnButtons+i].setClickable(false);
                    Main.txtView[txtKeyboardNumberStart+i].setEnabled(false);
                }
                break;
            }
        }

    }
}
