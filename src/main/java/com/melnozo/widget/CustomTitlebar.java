/*
 * A FrameLayout title bar with a back button on the left, a centred title created on demand, and
 * optional views added at the right or left. The constructor adds the back ImageView with this bar
 * as its click listener, and getTitleView creates the title TextView on first use; both
 * setTitleText overloads go through it. setBgAlpha fades the bar's background.
 */
package com.melnozo.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.ColorRes;
import app.resources2.DimenRes;
import app.resources2.DrawableRes;
import app.resources2.MipmapRes;
import app.resources2.ViewIds;

import com.melnozo.utils.ScreenUtils;

public class CustomTitlebar extends FrameLayout implements View.OnClickListener {

	private TextView titleView;
	private int alpha=-1;
	private ImageView backButton;

	public CustomTitlebar(Context context) {
		this(context,null);
	}

	public CustomTitlebar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomTitlebar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Every instance gets this same id, which replaces any id taken from XML attributes.
		setId(ViewIds.tool_bar);

		backButton = new ImageView(getContext());
		backButton.setImageResource(MipmapRes.nav_return_normal);
		backButton.setBackgroundResource(DrawableRes.click_while_to_gray);
		// dp_15 is resolved to pixels and truncated, then used as left and right padding, which
		// widens the clickable area beyond the icon.
		int paddingH = (int) getContext().getResources().getDimension(DimenRes.dp_15);
		backButton.setPadding(paddingH,0,paddingH,0);
		addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		backButton.setOnClickListener(this);
	}

	public ImageView getImageView() {
		return backButton;
	}

	public TextView getTitleView() {
		// Created on the first call, so a bar whose title is never set has no title view.
		if (titleView == null) {
			titleView = new TextView(getContext());
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			titleView.setTextColor(getContext().getResources().getColor(ColorRes.tv_main));
			titleView.setGravity(Gravity.CENTER);
			titleView.setSingleLine(true);
			titleView.setHorizontallyScrolling(true);
			titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);// Set the marquee behavior. Options are:  start //end none normal
			titleView.setMarqueeRepeatLimit(-1);//Set the number of times to repeat the marquee animation. Only applicable if the TextView has been set to scroll. Can be an integer, or "marquee_forever".
			// The marquee scrolls only while the view is focused or selected, hence the focus
			// settings.
			titleView.setFocusable(true);
			titleView.setFocusableInTouchMode(true);
			LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER;
			addView(titleView, layoutParams);
		}
		return titleView;
	}

	@Override
	public void onClick(View v) {
		Context context = getContext();
		// Only an Activity context gets its back handling; with any other context the click does
		// nothing.
		if(context instanceof Activity) {
			((Activity)context).onBackPressed();
		}
	}

	public void setBgAlpha(float fraction) {
		// Example: fraction 0.5 gives (int)127.5 = 127, and 1.2 gives 306, capped at 255. Because
		// alpha starts at -1, the first call always applies.
		int newAlpha =Math.min(255, (int) (255 * fraction));
		if (alpha==newAlpha) {
			return;
		}
		this.alpha=newAlpha;
		// Needs a background to be set; mutate keeps the alpha change from reaching other views
		// that share this drawable's state.
		Drawable drawable = getBackground().mutate();
		drawable.setAlpha(newAlpha);

	}

	public void setTitleText(int resource) {
		setTitleText(getContext().getString(resource));
	}

	public void setTitleText(String str) {
		getTitleView().setText(str);
	}

	private static FrameLayout.LayoutParams getRightMenuParams() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.RIGHT;
		return lp;
	}

	public static TextView addRightText(CustomTitlebar lyTitleBar, String text) {
		return addRightText(lyTitleBar, text, ViewIds.title_bar_right);
	}

	/**
	 * Each call adds a new view, right-aligned at full height, on top of any added before it.
	 */
	public static TextView addRightText(CustomTitlebar lyTitleBar, String text, int id) {
		TextView tvOptionText = new TextView(lyTitleBar.getContext());
		tvOptionText.setId(id);
		tvOptionText.setGravity(Gravity.CENTER);
		tvOptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		tvOptionText.setTextColor(lyTitleBar.getContext().getResources().getColor(ColorRes.tv_gray));
		tvOptionText.setBackgroundResource(DrawableRes.click_while_to_gray);

		int recTextMargin = (int) lyTitleBar.getContext().getResources().getDimension(DimenRes.com_pad);
		tvOptionText.setPadding(recTextMargin, 0, recTextMargin, 0);
		tvOptionText.setText(text);
		lyTitleBar.addView(tvOptionText, getRightMenuParams());
		return tvOptionText;
	}

	public void addLeftView(View view) {
		LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		// The view fills the bar except for a 36dp left margin, converted by ScreenUtils.dpToPx.
		layoutParams.leftMargin = ScreenUtils.dpToPx(36);
		addView(view, layoutParams);
	}

}
