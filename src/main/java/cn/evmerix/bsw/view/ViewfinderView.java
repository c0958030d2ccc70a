package cn.evmerix.bsw.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import cn.evmerix.bsw.R;
import cn.evmerix.bsw.camera.CameraManager;

import java.util.Collection;
import java.util.HashSet;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it, as well as the laser scanner animation and result points.
 */
public final class ViewfinderView extends View {
	private final Paint paint;

	private final int maskColor;

	private final int resultColor;

	private final int resultPointColor;

	private int scannerAlphaIndex;

	/**
	 * Alpha steps for the laser line, one per frame. A full pulse is 8 frames, about 0.8 s at the
	 * 100 ms redraw interval.
	 */
	private static final int[] scannerAlpha = { 0, 64, 128, 192, 255, 192, 128,
			64 };
	/**
	 * Raw collections of ResultPoint. The first holds points found since the last frame, the
	 * second the points drawn in the previous frame.
	 */
	private Collection possibleResultPoints;

	private Collection lastPossibleResultPoints;

	private Bitmap resultBitmap;
	private final int laserColor;
	private final int frameColor;

	// This constructor is used when the class is built from an XML resource.
	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		paint = new Paint();
		Resources resources = getResources();
		maskColor = resources.getColor(R.color.viewfinder_mask);
		resultColor = resources.getColor(R.color.result_view);
		frameColor  = resources.getColor(R.color.viewfinder_frame);
		laserColor  = resources.getColor(R.color.viewfinder_laser);
		resultPointColor = resources.getColor(R.color.possible_result_points);
		scannerAlphaIndex = 0;
		possibleResultPoints = new HashSet(5);
	}

	public void clearResultBitmap() {
		resultBitmap = null;
		invalidate();
	}

	/**
	 * Points collect until the next onDraw, which takes over the set and starts an empty one.
	 */
	public void addPossibleResultPoint(ResultPoint point) {
		possibleResultPoints.add(point);
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Nothing is drawn, and no redraw is scheduled, while there is no framing rect.
		Rect frame = CameraManager.get().getFramingRect();

		if (frame == null) {
			return;
		}
		int width = canvas.getWidth();
		int height = canvas.getHeight();

		// Draw the exterior (i.e. outside the framing rect) darkened
		paint.setColor(resultBitmap != null ? resultColor : maskColor);
		// Four bands around the frame. The +1 on right and bottom treats those edges as pixels
		// inside the frame.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1,
				paint);
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);
		
		if (resultBitmap != null) {
			// Draw the opaque result bitmap over the scanning rectangle
			paint.setAlpha(255);
			// No redraw is scheduled on this path, so the result stays until clearResultBitmap
			// invalidates.
			canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
		} else {
			
			
		// Draw a two pixel solid border inside the framing rect
			paint.setColor(frameColor);
			// Two-pixel edges: rows top..top+1, columns left..left+1, columns right-1..right and
			// rows bottom-1..bottom.
			canvas.drawRect(frame.left, frame.top, frame.right + 1,
					frame.top + 2 , paint);
			canvas.drawRect(frame.left, frame.top + 2, frame.left + 2,
					frame.bottom - 1, paint);
			canvas.drawRect(frame.right - 1, frame.top, frame.right + 1,
					frame.bottom - 1, paint);
			canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1,
					frame.bottom + 1, paint);
		
			// Draw the "laser scanner" line through the middle to show decoding is active
			paint.setColor(laserColor);
			paint.setAlpha(scannerAlpha[scannerAlphaIndex]);
			// Wraps from index 7 back to 0.
			scannerAlphaIndex = (scannerAlphaIndex + 1) % scannerAlpha.length;
			// E.g. top 100 and height 200 give middle 200, so the line covers rows 199 to 201.
			int middle = frame.height() / 2 + frame.top;
			canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1,
					middle + 2 , paint);


			// Kept in locals because the fields are replaced during this pass.
			Collection currentPossible = possibleResultPoints;
			Collection currentLast = lastPossibleResultPoints;
			if (currentPossible.isEmpty()) {
				lastPossibleResultPoints = null;
			} else {
				// The set is swapped instead of cleared. This frame's points are drawn again
				// fainter next frame, and an empty set ends that trail.
				possibleResultPoints = new HashSet(5);
				lastPossibleResultPoints = currentPossible;
				paint.setAlpha(255);
				paint.setColor(resultPointColor);
				for (ResultPoint point : (Collection<ResultPoint>) currentPossible) {
					// Point coordinates are relative to the frame's top-left corner.
					canvas.drawCircle(frame.left + point.getX(),
							frame.top + point.getY(), 6.0f, paint);
				}
			}
			if (currentLast != null) {
				// The previous frame's points use half alpha and a smaller radius.
				paint.setColor(resultPointColor);
				paint.setAlpha(127);
				for (ResultPoint point : (Collection<ResultPoint>) currentLast) {
					canvas.drawCircle(frame.left + point.getX(),
							frame.top + point.getY(), 3.0f, paint);
				}
			}

			// Request another update at the animation interval, repainting only the framing rect.
			postInvalidateDelayed(100, frame.left, frame.top,
					frame.right, frame.bottom);
		}
	}
}
