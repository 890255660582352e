/*
 * Button handler that closes the dialog without calling the confirm callback.
 */
package app.agreement.dialog

import android.view.View

class CancelClickListener(private val dialog: AgreementDialog ) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
