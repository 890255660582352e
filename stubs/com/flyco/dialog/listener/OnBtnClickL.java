// Stand-in for FlycoDialog (com.flyco.dialog.listener.OnBtnClickL): a tap on one of a dialog's buttons.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
