/*
 * RenderValues subclass with a private constructor, so instances come only from INSTANCE.
 */
package com.prirero.android.utils;

public class DoNotRenderValues extends RenderValues {
	public static DoNotRenderValues INSTANCE = new DoNotRenderValues();

	private DoNotRenderValues() {
	}
}
