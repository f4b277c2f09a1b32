package com.melneno.wgg.appspot;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Builds every screen from the view pools in Main. Places are on a 1000 x 1000 grid over the play
 * area: top and height in thousandths of pxH, left and width in thousandths of pxW, plus the
 * pxHSet/pxWSet offsets. Each btn, txt and img takes the next slot of its pool, and every view is
 * raised to the front, so creation order is drawing order. Frames and panels take one img slot.
 */
class Create {
	static int btnPosition, txtPosition, imgPosition;
	private final static int LINE = 0xFF333333;

	static void btn(int res, float textSize, String text, int top, int left, int height, int width) {
		int i = btnPosition++;
		if (Main.btnView[i] == null) {
			Main.btnParams[i] = new RelativeLayout.LayoutParams(0, 0);
			Main.btnView[i] = new Button(Main.activity);
			Main.layout_2.addView(Main.btnView[i], Main.btnParams[i]);
		}
		Button v = Main.btnView[i];
		v.setBackgroundResource(res);
		v.setOnClickListener(null);
		v.setClickable(true);
		text(v, textSize, text);
		show(v, Main.btnParams[i], top, left, height, width);
	}

	static void txt(float textSize, String text, int top, int left, int height, int width) {
		int i = txtPosition++;
		if (Main.txtView[i] == null) {
			Main.txtParams[i] = new RelativeLayout.LayoutParams(0, 0);
			Main.txtView[i] = new TextView(Main.activity);
			Main.layout_2.addView(Main.txtView[i], Main.txtParams[i]);
		}
		Main.txtView[i].setTextColor(Color.BLACK);
		text(Main.txtView[i], textSize, Html.fromHtml(text));
		show(Main.txtView[i], Main.txtParams[i], top, left, height, width);
	}

	static void img(int res, int top, int left, int height, int width) {
		int i = imgPosition++;
		if (Main.imgView[i] == null) {
			Main.imgParams[i] = new RelativeLayout.LayoutParams(0, 0);
			Main.imgView[i] = new ImageView(Main.activity);
			Main.layout_2.addView(Main.imgView[i], Main.imgParams[i]);
		}
		// The background property stretches the drawable to the box.
		Main.imgView[i].setBackgroundResource(res);
		Main.imgView[i].setEnabled(true);
		show(Main.imgView[i], Main.imgParams[i], top, left, height, width);
	}

	static void setBtnImage(int btnIndex, int res) {
		Main.btnView[btnIndex].setBackgroundResource(res);
	}

	static void setImage(int imgIndex, int res) {
		Main.imgView[imgIndex].setBackgroundResource(res);
	}

	static void correctSizeTxt(int maxWidth, String text) {
		fit(Main.txtView[txtPosition - 1], maxWidth, text);
	}

	static void correctSizeBtn(int maxWidth, String text) {
		fit(Main.btnView[btnPosition - 1], maxWidth, text);
	}

	static void correctSizeTxtId(int maxWidth, String text, int txtIndex) {
		fit(Main.txtView[txtIndex], maxWidth, text);
	}

	static void correctSizeBtnId(int maxWidth, String text, int btnIndex) {
		fit(Main.btnView[btnIndex], maxWidth, text);
	}

	// A see-through border, drawn over what was created before it.
	static void frame(int top, int left, int height, int width, int k) {
		box(Color.TRANSPARENT, LINE, top, left, height, width, k);
	}

	// A light panel behind what is created after it, so black text stays readable.
	static void frameBackground(int top, int left, int height, int width, int k) {
		box(0xEEFFFFFF, Color.TRANSPARENT, top, left, height, width, k);
	}

	static void frameBackgroundRank(int top, int left, int height, int width, int k) {
		box(0xEEFFF3C4, Color.TRANSPARENT, top, left, height, width, k);
	}

	// dir 0 runs right for length thousandths of pxW, dir 1 runs down for length thousandths of pxH.
	static void frameLine(int dir, int top, int left, int length, int k) {
		img(0, top, left, dir * length, (1 - dir) * length);
		RelativeLayout.LayoutParams p = Main.imgParams[imgPosition - 1];
		if (dir == 0) p.height = thick(k); else p.width = thick(k);
		Main.imgView[imgPosition - 1].setLayoutParams(p);
		Main.imgView[imgPosition - 1].setBackgroundColor(LINE);
	}

	// Hides every pooled btn, txt and img view and starts all three pools again at 0.
	static void start() {
		hide(0, 0, 0);
		btnPosition = 0;
		txtPosition = 0;
		imgPosition = 0;
	}

	// Hides the slots above the ones this screen used, left over from a bigger earlier screen.
	static void end() {
		hide(btnPosition, txtPosition, imgPosition);
		Main.layout_2.requestLayout();
	}

	// A whole-display button that swallows the taps meant for the page below it.
	static void btnBackground(int res, int i, String s) {
		btn(res, i, s, 0, 0, 0, 0);
		full(Main.btnView[btnPosition - 1], Main.btnParams[btnPosition - 1]);
	}

	static void imgBackground(int res, int i) {
		full(Main.imgBackgroundView[i], Main.imgBackgroundParams[i]);
		Main.imgBackgroundView[i].setBackgroundResource(res);
		Main.imgBackgroundView[i].setVisibility(View.VISIBLE);
	}

	// Restores the text defaults Main gives the pools, as screens change them on the slots they use.
	private static void text(TextView v, float textSize, CharSequence text) {
		v.setPadding(0, 0, 0, 0);
		v.setGravity(Gravity.CENTER);
		v.setTypeface(Typeface.SERIF, Typeface.BOLD);
		v.setPaintFlags(v.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
		v.setEnabled(true);
		v.setTextSize(textSize);
		v.setLineSpacing(0, Main.txtLineSpacing);
		v.setText(text);
	}

	// Writes the grid box into the view's live params, which screens also change by hand.
	private static void show(View v, RelativeLayout.LayoutParams p, int top, int left, int height, int width) {
		p.topMargin = Main.pxHSet + top * Main.pxH / 1000;
		p.leftMargin = Main.pxWSet + left * Main.pxW / 1000;
		p.height = height * Main.pxH / 1000;
		p.width = width * Main.pxW / 1000;
		v.setLayoutParams(p);
		v.setVisibility(View.VISIBLE);
		v.bringToFront();
	}

	private static void full(View v, RelativeLayout.LayoutParams p) {
		p.topMargin = 0;
		p.leftMargin = 0;
		p.height = Main.pxHfull;
		p.width = Main.pxWfull;
		v.setLayoutParams(p);
	}

	private static void box(int fill, int line, int top, int left, int height, int width, int k) {
		img(0, top, left, height, width);
		GradientDrawable d = new GradientDrawable();
		d.setColor(fill);
		d.setStroke(thick(k), line);
		d.setCornerRadius(2 * thick(k));
		Main.imgView[imgPosition - 1].setBackground(d);
	}

	// k in thousandths of pxW, at least 1 pixel.
	private static int thick(int k) {
		return Math.max(1, k * Main.pxW / 1000);
	}

	// Steps the text size down by 1 from its current size until text fits in max thousandths of pxW.
	private static void fit(TextView v, int max, String text) {
		float size = v.getTextSize() / v.getResources().getDisplayMetrics().scaledDensity;
		for (int i = 0; i < 100 && v.getPaint().measureText(text) > Main.pxW * max / 1000.0; i++) {
			v.setTextSize(--size);
		}
	}

	private static void hide(int btn, int txt, int img) {
		for (int i = 0; i < 250; i++) {
			if (i >= btn && Main.btnView[i] != null) Main.btnView[i].setVisibility(View.INVISIBLE);
			if (i >= txt && Main.txtView[i] != null) Main.txtView[i].setVisibility(View.INVISIBLE);
			if (i >= img && Main.imgView[i] != null) Main.imgView[i].setVisibility(View.INVISIBLE);
		}
	}
}
