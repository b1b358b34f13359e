/*
 * Subclass of ConfiguredBase that fixes its constructor argument at 10.
 */
package com.google.android.gms.internal.base;

import shared.ConfiguredBase;

public final class zam extends ConfiguredBase {
	public zam() {
		super(10);
	}
}
