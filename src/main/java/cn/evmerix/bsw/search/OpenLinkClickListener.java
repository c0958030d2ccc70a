/*
 * Handles the positive button of the scan result dialog. When the button label is the browse
 * label, it opens the scanned text with an ACTION_VIEW intent. With any other label the click only
 * closes the dialog.
 */
package cn.evmerix.bsw.search;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.evmerix.bsw.upload.ToastUtil;

class OpenLinkClickListener implements DialogInterface.OnClickListener {

	final CaptureActivity activity;
	private final String url;
	private final String buttonText;

	OpenLinkClickListener(CaptureActivity activity, String buttonText, String url) {
		this.activity = activity;
		this.buttonText = buttonText;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if (buttonText.equals("前往浏览")) {
			try {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				activity.startActivity(intent);
			} catch (Exception e) {
				try {
					Uri uri = Uri.parse("http://" + url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					activity.startActivity(intent);
				} catch (Exception e2) {
					ToastUtil.showToast("无法前往" + url, activity.context);
				}
			}
		}
	}
}
