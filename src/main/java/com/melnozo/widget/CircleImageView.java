/*
 * Draws its image as a circle with an optional stroked ring around it. Each image setter turns the
 * new image into a Bitmap, then setupShader wraps it in a CLAMP BitmapShader on bitmapPaint, works
 * out the image and ring radii from the view size and border width, and calls updateMatrix to
 * scale and centre the bitmap as CENTER_CROP would. onDraw paints two circles about the view's
 * centre with those paints.
 */
package com.melnozo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.resources2.Styleable;

public class CircleImageView extends ImageView {
	private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;

	private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
	private final RectF imageRect = new RectF();
	private final RectF viewRect = new RectF();
	private final Matrix shaderMatrix = new Matrix();

	private final Paint bitmapPaint = new Paint();
	private final Paint borderPaint = new Paint();
	private int borderColor = Color.WHITE;
	private int borderWidth = 0;
	private Bitmap bitmap;
	private BitmapShader shader;
	private int bitmapHeight;
	private int bitmapWidth;
	private float imageRadius;
	private float borderRadius;
	// 完成初始化
	private boolean initialized;
	// 等待刷新
	private boolean pendingSetup;

	/**
	 * Drawable值转换为Bitmap
	 *
	 */
	private Bitmap drawableToBitmap(Drawable drawable) {
		// Null gives null, and a BitmapDrawable gives its own bitmap without drawing; any other
		// drawable is rendered into a new bitmap.
		if (drawable == null) {
			return null;
		} else if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		try {
			Bitmap bitmap;
			if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
				// A ColorDrawable, or a shape without intrinsic size, gives one pixel of its color;
				// the CLAMP shader stretches it.
				bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
			} else {
				// Uses the positive intrinsic width and height.
				bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
			}
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
			return bitmap;
		}catch(OutOfMemoryError e) {
			return null;
		}
	}

	/**
	 * matrix中图片变化矩阵
	 * 根据图片大小和长宽比例确定
	 */
	private void updateMatrix() {
		float dx = 0, dy = 0, scale;

		// Resets to identity so scale and translation from an earlier call don't add up.
		this.shaderMatrix.set(null);

		// Cross-multiplied aspect test: a bitmap relatively wider than imageRect is scaled to the
		// rect's height and shifted left by half its overflow; otherwise it is scaled to the
		// rect's width and shifted up.
		if (bitmapWidth * this.imageRect.height() > this.imageRect.width() * bitmapHeight) {
			scale = this.imageRect.height() / bitmapHeight;
			dx = (this.imageRect.width() - bitmapWidth * scale) * 0.5f;
		} else {
			scale = this.imageRect.width() / bitmapWidth;
			dy = (this.imageRect.height() - bitmapHeight * scale) * 0.5f;
		}

		this.shaderMatrix.setScale(scale, scale);
		// Example: a 200x100 bitmap in a 100x100 rect gives scale 1 and dx -50, and (int)(-50 +
		// 0.5) truncates to -49; borderWidth is added because imageRect starts that far inside the
		// view.
		this.shaderMatrix.postTranslate((int) (dx + 0.5f) + this.borderWidth, (int) (dy + 0.5f) + this.borderWidth);

		this.shader.setLocalMatrix(this.shaderMatrix);
	}

	public int getBorderColor() {
		return this.borderColor;
	}

	public int getBorderWidth() {
		return this.borderWidth;
	}

	@Override
	public ScaleType getScaleType() {
		return DEFAULT_SCALE_TYPE;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With no drawable nothing is painted, not even the border.
		if(getDrawable() == null) return;
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, this.imageRadius, this.bitmapPaint);
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, this.borderRadius, this.borderPaint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		setupShader();
	}


	/**
	 *  设置边界的颜色值
	 */
	public void setBorderColor(final int borderColor) {
		// A color change needs no new shader or radii, only the paint color and a redraw.
		if(borderColor == this.borderColor) return;
		this.borderColor = borderColor;
		this.borderPaint.setColor(this.borderColor);

		invalidate();
	}

	/**
	 * 设置边界的宽度
	 */
	public void setBorderWidth(final int borderWidth) {
		// The width changes the radii and the matrix offset, so the whole setup runs again.
		if(borderWidth == this.borderWidth) return;
		this.borderWidth = borderWidth;

		// update shader
		setupShader();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		this.bitmap = bm;
		setupShader();
	}

	@Override
	public void setImageDrawable(final Drawable drawable) {
		super.setImageDrawable(drawable);
		this.bitmap = drawableToBitmap(drawable);
		setupShader();
	}

	@Override
	public void setImageResource(final int resId) {
		super.setImageResource(resId);
		this.bitmap = drawableToBitmap(getDrawable());
		setupShader();
	}

	@Override
	public void setScaleType(final ScaleType scaleType) {
		// 缩放方式固定为CENTER_CROP，其他设置被忽略
	}
	public CircleImageView(Context context) {
		this(context, null);
	}
	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Calls the superclass directly, because this class's setScaleType ignores every value.
		super.setScaleType(DEFAULT_SCALE_TYPE);

		final TypedArray a = context.obtainStyledAttributes(attrs, Styleable.CircleImageView, defStyle, 0);
		// 边框线宽度
		this.borderWidth = a.getDimensionPixelSize(Styleable.CircleImageView_border_width, 0);
		// 边框颜色
		this.borderColor = a.getColor(Styleable.CircleImageView_border_color, Color.WHITE);
		a.recycle();
		this.initialized = true;
		// ImageView's constructor can set an image from XML before this class's field initializers
		// run, so setupShader only marks pendingSetup at that point, and the deferred setup
		// happens here.
		if(this.pendingSetup) {
			// 拿出资源映射的类属性，准备好之后再设置画笔
			setupShader();
			this.pendingSetup = false;
		}
	}

	/**
	 * 画笔赋图片资源
	 * 设置边框颜色，圆圈大小
	 */
	private void setupShader() {
		if(! this.initialized) {
			this.pendingSetup = true;
			return;
		}

		if(this.bitmap == null) {
			return;
		}

		// 决定与view的图形值
		this.shader = new BitmapShader(this.bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

		this.bitmapPaint.setAntiAlias(true);
		this.bitmapPaint.setShader(this.shader);

		// 边界填充样式
		this.borderPaint.setStyle(Paint.Style.STROKE);
		this.borderPaint.setAntiAlias(true);
		this.borderPaint.setColor(this.borderColor);
		this.borderPaint.setStrokeWidth(this.borderWidth);

		this.bitmapHeight = this.bitmap.getHeight();
		this.bitmapWidth = this.bitmap.getWidth();

		this.viewRect.set(0, 0, getWidth(), getHeight());

		// The stroke is centred on this radius, so its outer edge meets the view's edge: a 100x100
		// view with borderWidth 4 gives radius 48 and a ring from 46 to 50, and imageRect is then
		// 92 wide with imageRadius 46, touching the ring's inner edge.
		this.borderRadius = Math.min((this.viewRect.height() - this.borderWidth) / 2.0f, (this.viewRect.width() - this.borderWidth) / 2.0f);

		this.imageRect.set(this.borderWidth, this.borderWidth, this.viewRect.width() - this.borderWidth, this.viewRect.height() - this.borderWidth);
		this.imageRadius = Math.min(this.imageRect.height() / 2.0f, this.imageRect.width() / 2.0f);

		updateMatrix();
		invalidate();
	}

}
