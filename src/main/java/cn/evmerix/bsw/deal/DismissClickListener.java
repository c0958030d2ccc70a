/*
 * A dialog button listener whose click handler is empty, so pressing the button runs no code of
 * its own.
 */
package cn.evmerix.bsw.deal;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final DealSubActivity activity;

    DismissClickListener(DealSubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
