/*
 * Mirrors WebView load progress, 0 to 100, into GemSay's progress bar. At 100 it posts message 1
 * so the handler hides the progress dialog.
 */
package cn.evmerix.bsw;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class SayChromeClient extends WebChromeClient
{
  final GemSayActivity activity;

  SayChromeClient(GemSayActivity activity)
  {
    this.activity = activity;
  }

  public void onProgressChanged(WebView view, int progress)
  {
    this.activity.progressBar.setProgress(progress);
    // postInvalidate asks for a redraw and may be called from any thread.
    this.activity.progressBar.postInvalidate();
    if (progress == 100)
      this.activity.handler.sendEmptyMessage(1);
    super.onProgressChanged(view, progress);
  }
}
