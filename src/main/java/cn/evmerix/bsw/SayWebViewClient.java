/*
 * Intercepts each GemSay link: posts message 0 to show the progress dialog, then passes the URL to
 * the activity's startLoadTask.
 */
package cn.evmerix.bsw;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SayWebViewClient extends WebViewClient
{
  final GemSayActivity activity;

  SayWebViewClient(GemSayActivity activity)
  {
    this.activity = activity;
  }

  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    this.activity.handler.sendEmptyMessage(0);
    this.activity.startLoadTask(view, url);
    // True means the WebView does not load the URL itself.
    return true;
  }
}
