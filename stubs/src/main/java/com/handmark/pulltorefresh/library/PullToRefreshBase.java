// Stand-in for the pull-to-refresh library's base view: a drag down at the top (or up at the end) reaches the listeners.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private final T refreshableView;
	private OnRefreshListener<T> listener;
	private OnRefreshListener2<T> listener2;
	private boolean enabled = true;
	private boolean refreshing;
	private float downY;
	private boolean downAtTop, downAtEnd;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		refreshableView = createRefreshableView(context);
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context);

	protected abstract boolean isAtStart();

	protected abstract boolean isAtEnd();

	/** Shows whether a refresh is running. */
	protected abstract void showRefreshing(boolean on);

	public final T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener2 = listener;
	}

	public void setPullToRefreshEnabled(boolean enable) {
		this.enabled = enable;
	}

	public void onRefreshComplete() {
		refreshing = false;
		showRefreshing(false);
	}

	/**
	 * Only down and up events are read, so a pull fires on release; the library instead follows
	 * the moving finger and drags its loading header into view.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			downAtTop = isAtStart();
			downAtEnd = isAtEnd();
			break;
		case MotionEvent.ACTION_UP:
			// A drag longer than a tenth of the view's height counts as a pull.
			float dy = ev.getY() - downY;
			float min = Math.max(getHeight() / 10f, 20f);
			if (dy > min && downAtTop) {
				pulled(true);
			} else if (-dy > min && downAtEnd) {
				pulled(false);
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private void pulled(boolean down) {
		if (!enabled || refreshing || (listener == null && listener2 == null)
				|| (!down && listener2 == null)) {
			return;
		}
		refreshing = true;
		showRefreshing(true);
		if (listener2 != null) {
			if (down) {
				listener2.onPullDownToRefresh(this);
			} else {
				listener2.onPullUpToRefresh(this);
			}
		} else {
			listener.onRefresh(this);
		}
	}
}
