package com.velvano.iplcricketphotosuit;

public class GlobalVariables {
	/** Drawable id of the background chosen in the picker. */
	public static int backgroundId;
}
