/*
 * Tappable link that opens the bundled user agreement page from the activity last given to
 * newInstance.
 */
package app.agreement.dialog

import android.text.style.ClickableSpan
import android.view.View
import com.example.mylibrary.ui.AgentWebActivity

class UserAgreementSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        AgentWebActivity.start(AgreementDialog.mActivity, "用户协议", "file:///android_asset/yhxy.html")
    }
}
