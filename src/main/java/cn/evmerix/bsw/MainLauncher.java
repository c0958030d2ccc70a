/*
 * Posted by StartActivity with a delay: opens MainActivity, finishes the splash screen and removes
 * any pending copy of launchTask from the handler.
 */
package cn.evmerix.bsw;

import android.content.Intent;

class MainLauncher implements Runnable
{
  final StartActivity activity;

  MainLauncher(StartActivity activity)
  {
    this.activity = activity;
  }

  public void run()
  {
    Intent intent = new Intent();
    intent.setClass(this.activity.context, MainActivity.class);
    this.activity.startActivity(intent);
    this.activity.finish();
    this.activity.handler.removeCallbacks(this.activity.launchTask);
  }
}
