/*
 * Button handler that runs the stored confirm callback and then closes the dialog.
 */
package app.agreement.dialog

import android.view.View

class ConfirmClickListener(private val dialog: AgreementDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        AgreementDialog.mConfirmClick.onConfirm()
        dialog.dismiss()
    }
}
