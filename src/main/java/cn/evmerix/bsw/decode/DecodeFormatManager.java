/*
 * Keeps three fixed lists of ZXing barcode formats as package-visible static Vectors:
 * one-dimensional, QR and Data Matrix.
 */
package cn.evmerix.bsw.decode;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Vector;

/**
 * The barcode formats the scanner looks for when no formats are given.
 */
final class DecodeFormatManager {

	/**
	 * Holds nine linear formats. The Vector is shared, so a change made through it is seen by
	 * every reader of the field.
	 */
	static final Vector<BarcodeFormat> ONE_D_FORMATS = new Vector<BarcodeFormat>(Arrays.asList(
			BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
			BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
			BarcodeFormat.CODE_128, BarcodeFormat.ITF));

	static final Vector<BarcodeFormat> QR_CODE_FORMATS = new Vector<BarcodeFormat>(
			Arrays.asList(BarcodeFormat.QR_CODE));

	static final Vector<BarcodeFormat> DATA_MATRIX_FORMATS = new Vector<BarcodeFormat>(
			Arrays.asList(BarcodeFormat.DATA_MATRIX));

	/**
	 * The constructor is private, so no instance is ever made.
	 */
	private DecodeFormatManager() {
	}
}
