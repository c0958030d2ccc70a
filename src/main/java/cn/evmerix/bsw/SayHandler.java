package cn.evmerix.bsw;

import android.os.Handler;
import android.os.Message;

class SayHandler extends Handler
{
  final GemSayActivity activity;

  SayHandler(GemSayActivity paramSayActivity)
  {
    this.activity = paramSayActivity;
  }

  /**
   * what 0 only reads isFinishing and shows nothing; what 1 hides the progress dialog.
   */
  public void handleMessage(Message msg)
  {
    if (!Thread.currentThread().isInterrupted())
      switch (msg.what)
      {
      default:
        break;
      case 0:
        this.activity.isFinishing();
        break;
      case 1:
        this.activity.progressDialog.hide();
      }
    super.handleMessage(msg);
  }
}
