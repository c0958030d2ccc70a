package cn.evmerix.bsw.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Result point callback that passes new ResultPoints on to a
 * ViewfinderView.
 */
public final class ViewfinderResultCallback implements ResultPointCallback {

    private final ViewfinderView view;

    public ViewfinderResultCallback(ViewfinderView viewfinderView) {
        view = viewfinderView;
    }

    /**
     * Each candidate point is drawn at the view's next onDraw, then kept one more frame.
     */
    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        view.addPossibleResultPoint(point);
    }
}
