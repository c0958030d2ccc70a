/*
 * On the dialog's click, takes the name typed in input and keeps it as the activity's pendingText.
 * It then constructs an UploadController for the image file under that name plus ".png", so "ring"
 * becomes "ring.png".
 */
package cn.evmerix.bsw.deal;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.evmerix.bsw.account.PrefsStore;
import cn.evmerix.bsw.net.UploadController;

import java.io.File;

class SaveNamedImageListener implements DialogInterface.OnClickListener {

    private final File imageFile;
    private final EditText input;
    final DealSubActivity activity;

    SaveNamedImageListener(DealSubActivity activity, EditText input, File imageFile) {
        this.activity = activity;
        this.input = input;
        this.imageFile = imageFile;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.pendingText = input.getText().toString();
        PrefsStore.init(activity.context);
        String imageName = activity.pendingText + ".png";
        new UploadController(imageFile, imageName, activity.context, false);
    }
}
