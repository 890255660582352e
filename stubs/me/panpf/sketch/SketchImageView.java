// Stand-in for Sketch (me.panpf.sketch.SketchImageView): an ImageView with pinch zoom and tap-to-retry after a failed display.
package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import me.panpf.sketch.request.DisplayHelper;
import me.panpf.sketch.request.DisplayListener;
import me.panpf.sketch.request.DisplayOptions;

public class SketchImageView extends AppCompatImageView {

    private final DisplayOptions options = new DisplayOptions();
    private DisplayListener displayListener;
    private ScaleGestureDetector zoomDetector;
    private boolean clickRetryOnDisplayError;
    private DisplayHelper failedDisplay;

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisplayOptions getOptions() {
        return options;
    }

    public DisplayListener getDisplayListener() {
        return displayListener;
    }

    public void setDisplayListener(DisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    /** Scales the view between 1x and 4x around the pinch point. */
    public void setZoomEnabled(boolean enabled) {
        // The view itself is scaled, so the zoomed image cannot be panned and there is no
        // double-tap zoom, unlike Sketch's zoomer, which zooms and drags the image inside the
        // view.
        zoomDetector = !enabled ? null : new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(4f, getScaleX() * detector.getScaleFactor()));
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void setClickRetryOnDisplayErrorEnabled(boolean enabled) {
        clickRetryOnDisplayError = enabled;
    }

    /** Called by DisplayHelper; null after a successful display. */
    public void setFailedDisplay(DisplayHelper failedDisplay) {
        this.failedDisplay = failedDisplay;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomDetector != null) {
            zoomDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (clickRetryOnDisplayError && failedDisplay != null) {
            failedDisplay.commit();
            return true;
        }
        return super.performClick();
    }
}
