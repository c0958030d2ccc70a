package cn.evmerix.bsw.manager;

import java.util.Stack;

import android.app.Activity;

/**
 * Holds the open screens so that an exit can close every one of them.
 */
public class ActivityStack {
	private static ActivityStack instance;

	private final Stack<Activity> activities = new Stack<Activity>();

	public static synchronized ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.push(activity);
	}

	public void finishAll() {
		while (!activities.isEmpty()) {
			Activity activity = activities.pop();
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}
}
