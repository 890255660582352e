/*
 * A base for bottom dialogs. Subclasses supply the content in onCreateView. onCreate places that
 * content at the bottom over a transparent window background. onStart scales animateView down to
 * 95% over 200 ms, and onStop scales it back.
 */
package common.widget.dialog.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melnozo.utils.ScreenUtils;

/**
 * A dialog that rises from the bottom of the screen at full width. While it shows, the screen
 * behind it (animateView) steps back slightly.
 */
public abstract class SourceDialog extends Dialog {

    private final View animateView;

    protected SourceDialog(Context context, View animateView) {
        super(context);
        this.animateView = animateView;
        // Called in the constructor because window features must be requested before content is
        // set, and the content is set later in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Builds the content; called once, when the dialog is first shown.
     */
    protected abstract View onCreateView();

    /**
     * Converts with ScreenUtils, which needs its init call to have run.
     */
    protected int dp(float value) {
        return ScreenUtils.dpToPx(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
        Window window = getWindow();
        // Transparent so that only the content's own background shows, without the default dialog
        // frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        animateView.animate().scaleX(0.95f).scaleY(0.95f).setDuration(200).start();
    }

    @Override
    protected void onStop() {
        // Scale 1 is restored whenever the dialog stops, so every dismissal undoes the shrink from
        // onStart.
        animateView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        super.onStop();
    }
}
