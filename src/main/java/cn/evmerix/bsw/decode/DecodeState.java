/*
 * Declares three constant values with no fields or methods of their own.
 */
package cn.evmerix.bsw.decode;

public enum DecodeState
{
	  PREVIEW,
	  SUCCESS,
	  DONE
}
