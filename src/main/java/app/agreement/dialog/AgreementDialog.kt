/*
 * Shows a dialog with the app name and a consent text whose two bracketed titles are red, tappable
 * links to local HTML pages. newInstance puts the name in the fragment arguments but keeps the
 * confirm callback and host activity in companion fields, which the listener and span classes
 * read. Confirm runs the callback and then dismisses, while the other button only dismisses.
 */
package app.agreement.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import app.agreement.dialog.R

class AgreementDialog : AppCompatDialogFragment() {
    companion object {
        /**
         * These are static, so every dialog shares them; the click listener and the spans throw if
         * they run before any newInstance call sets them.
         */
        lateinit var mConfirmClick: ConfirmListener
        lateinit var mActivity: Activity

        @JvmStatic
        fun newInstance(confirmClick: ConfirmListener, appName: String, hostActivity: Activity): AgreementDialog {
            val dialog = AgreementDialog()
            val bundle = Bundle()
            bundle.putString("appName", appName)
            dialog.arguments = bundle
            // Each call overwrites these, so only the most recent callback and activity are used.
            mConfirmClick = confirmClick
            mActivity = hostActivity
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_rules, group, false)
        // This is null if the dialog was not built through newInstance, which leaves the name view
        // empty.
        val appName = arguments?.getString("appName")
        view.findViewById<TextView>(R.id.tv_app_name).text = appName
        view.findViewById<TextView>(R.id.tv_config).setOnClickListener(ConfirmClickListener(this))
        view.findViewById<TextView>(R.id.tv_wait).setOnClickListener(CancelClickListener(this))
        setupContent(view)
        return view
    }

    private fun setupContent(view: View) {
        val tips = SpannableStringBuilder()
        tips.append("我们非常尊重您的个人隐私及个人信息安全，为了更好地保护您的隐私和个人信息安全，根据国家法律规定拟定了《用户协议》和《隐私政策》，请您在使用前仔细阅读并同意。")
        // Offsets 50–56 and 57–63 cover 《用户协议》 and 《隐私政策》 with their brackets, so editing the text
        // means recounting them.
        tips.setSpan(UserAgreementSpan(), 50, 56, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)
        tips.setSpan(PrivacyPolicySpan(), 57, 63, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE)

        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        tvContent.text = tips

        // 设置文本颜色
        tips.setSpan(
            ForegroundColorSpan(Color.parseColor("#E60012")),
            50,
            56,
            SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
        )

        tips.setSpan(
            ForegroundColorSpan(Color.parseColor("#E60012")),
            57,
            63,
            SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Without this movement method the clickable spans get no taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        // The text is set again after the colour spans were added, so the view shows them.
        tvContent.setText(tips);
    }

    interface ConfirmListener {
        fun onConfirm()
    }
}
