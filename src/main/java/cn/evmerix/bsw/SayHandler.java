/*
 * Shows the GemSay progress dialog on message 0 unless the activity is finishing, and hides it on
 * message 1. Other codes only reach the default handling.
 */
package cn.evmerix.bsw;

import android.os.Handler;
import android.os.Message;

class SayHandler extends Handler
{
  final GemSayActivity activity;

  SayHandler(GemSayActivity activity)
  {
    this.activity = activity;
  }

  public void handleMessage(Message msg)
  {
    if (!Thread.currentThread().isInterrupted())
      switch (msg.what)
      {
      default:
        break;
      case 0:
        if (!this.activity.isFinishing())
          this.activity.progressDialog.show();
        break;
      case 1:
        // hide keeps the dialog object, so a later message 0 can show the same dialog again.
        this.activity.progressDialog.hide();
      }
    super.handleMessage(msg);
  }
}
