/*
 * Keeps a random 4-character code, draws it over four random lines, and checks typed text against
 * it. onDraw picks new lines and colours on every redraw, but the code only changes in
 * refreshCode.
 */
package com.example.mylibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Draws a random 4-character captcha over a few noise lines.
 */
public class ValidationCode extends View {

    /**
     * Leaves out 0, 1, i, l, o, I, L and O, which are easy to confuse.
     */
    private static final String CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKMNPQRSTUVWXYZ";
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String code;

    public ValidationCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called here so code is never null when matches or onDraw run.
        refreshCode();
    }

    /**
     * 生成新的验证码并重绘
     */
    public void refreshCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();
        invalidate();
    }

    /**
     * Whether the typed text is the drawn code, ignoring case.
     */
    public boolean matches(String input) {
        return code.equalsIgnoreCase(input);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        canvas.drawColor(Color.rgb(238, 238, 238));
        paint.setStrokeWidth(2);
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            // The +1 lets endpoints reach the far edge and keeps nextInt valid at zero size.
            canvas.drawLine(random.nextInt(width + 1), random.nextInt(height + 1), random.nextInt(width + 1), random.nextInt(height + 1), paint);
        }
        paint.setTextSize(height * 0.6f);
        // A width of 200 gives a step of 40, so the characters start at x 20, 60, 100 and 140.
        float step = width / (code.length() + 1f);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), height * 0.7f, paint);
        }
    }

    private int randomColor() {
        // Keeping each channel below 160 keeps the colour dark against the light grey background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }
}
