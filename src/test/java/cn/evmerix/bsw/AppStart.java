/*
 * Finds the activity that the app's package registers for MAIN/LAUNCHER and opens it through
 * AppTestBase's open and next helpers. It then runs the paused main looper's clock forward and
 * opens whatever screen the splash started. Finally it lays out that screen's decor view at a
 * fixed size, walks the view tree to print it, and draws it into a bitmap.
 */
package cn.evmerix.bsw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README: mvn -q -B test -Dtest=AppStart): the stand-in server comes up, the
 * launcher's activity opens, the splash hands on to the home screen, whose texts are printed and
 * whose picture is saved to target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// Takes the first launcher match; get(0) throws if the package declares no launcher
		// activity.
		ResolveInfo launcher = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
		launch.setClassName(context, launcher.activityInfo.name);
		Activity splash = open(launch);
		System.out.println("server: 127.0.0.1:" + port + ", launcher: " + launcher.activityInfo.name);
		// Robolectric's paused looper runs delayed messages only when its clock advances, so
		// moving it 2 s forward lets the splash's start of the next screen happen before
		// next(splash) reads it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		Activity home = open(next(splash));
		View root = home.getWindow().getDecorView();
		// Nothing has laid the window out here, so measure and layout give it a fixed 480×800
		// size, the same as the bitmap it is drawn into.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		System.out.println("screen: " + home.getClass().getName());
		print(root, "  ");
		Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		File png = new File("target/home.png");
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: " + png.getAbsolutePath());
	}

	/**
	 * Skips invisible views together with their subtrees; indent is passed on unchanged, so every
	 * printed line has the same two-space indent.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
		} else if (view instanceof AdapterView) {
			System.out.println(indent + view.getClass().getSimpleName() + " with "
					+ ((AdapterView<?>) view).getCount() + " items");
		}
		// Kept apart from the chain above so that an AdapterView's children are walked as well as
		// its count printed.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
