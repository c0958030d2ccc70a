/*
 * Tapping the viewfinder sets the capture handler's state to SUCCESS and restarts preview and
 * decoding. It reads captureHandler directly, which is non-null only after initCamera has
 * succeeded and before onPause runs.
 */
package cn.evmerix.bsw.search;

import android.view.View;

import cn.evmerix.bsw.decode.CaptureHandler;
import cn.evmerix.bsw.decode.DecodeState;

class ViewfinderClickListener implements View.OnClickListener {
	final CaptureActivity activity;

	ViewfinderClickListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		CaptureHandler captureHandler = activity.captureHandler;
		captureHandler.setState(DecodeState.SUCCESS);
		captureHandler.restartPreviewAndDecode();
	}
}
