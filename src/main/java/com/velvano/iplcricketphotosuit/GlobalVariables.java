/*
 * Holds the background resource id chosen on the picker, which First_Activity reads.
 */
package com.velvano.iplcricketphotosuit;

public class GlobalVariables {
	public static int backgroundId;
}
