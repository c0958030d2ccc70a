/*
 * Process-wide static sizes that LoadBitmapTask passes to scaleBitmap.
 */
package cn.evmerix.bsw.view;

public class BitmapSizes {
	
	public static int bitmapWidth;
	
	public static int bitmapHeight;
	
	public static int cropSize;

}
