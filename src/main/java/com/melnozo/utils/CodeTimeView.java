/*
 * A TextView used as a cooldown button. startCountdown disables it and shows the remaining seconds
 * once a second. resetCountdown is called by the timer's end or from outside; it cancels the
 * timer, restores the saved text and enables the view again.
 */
package com.melnozo.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "get code" button: after a code is asked for it stays disabled and counts down 60 seconds,
 * then shows its own text again.
 */
public class CodeTimeView extends TextView {

	private static final long COUNTDOWN_MILLIS = 60 * 1000;

	private CharSequence idleText;

	private CountDownTimer timer;

	public CodeTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startCountdown() {
		// A countdown that runs is replaced, so the saved text is the button's own.
		resetCountdown();
		idleText = getText();
		setEnabled(false);
		// Runs for 60000 ms and ticks every 1000 ms. For example, a tick with 59990 ms left shows
		// 60 and one with 400 ms left shows 1.
		timer = new CountDownTimer(COUNTDOWN_MILLIS, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Rounded up, so the first tick reads 60 and the last 1.
				setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
			}

			@Override
			public void onFinish() {
				resetCountdown();
			}
		}.start();
	}

	/**
	 * Stops the countdown, e.g. when sending the code failed, so a code can be asked for at once.
	 */
	public void resetCountdown() {
		// Text is restored only when a timer existed, so a reset with no countdown leaves the
		// current text alone; enabling happens either way.
		if (timer != null) {
			timer.cancel();
			timer = null;
			setText(idleText);
		}
		setEnabled(true);
	}
}
