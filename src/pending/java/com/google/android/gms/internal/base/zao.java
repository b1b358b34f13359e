/*
 * Registers a broadcast receiver, using the flags overload of registerReceiver when zan.zaa()
 * returns true.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import shared.ReceiverHelperBase;

public final class zao extends ReceiverHelperBase {
	@Deprecated
	public static Intent zaa(Context context, BroadcastReceiver receiver, IntentFilter filter) {
		int accessibilityMode = 0x2;
		if (zan.zaa()) {
			// zan.zaa() is queried again here, and a false result clears the flags to 0.
			if (true != zan.zaa()) {
				accessibilityMode = 0x0;
			}
			return context.registerReceiver(receiver, filter, accessibilityMode);
		}
		else {
			return context.registerReceiver(receiver, filter);
		}
	}
}
