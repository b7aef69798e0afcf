/*
 * Declares BuyResultCode(int), a static method whose body is implemented in a loaded native
 * library.
 */
package com.cynovio.xingxingyj;

public class jniHelper {
	public static native void BuyResultCode(int code);
}
