/*
 * Holds the lock settings read from a JSON description. The constructor copies eight keys out of a
 * map into private fields, and the getters only return them. A null map leaves every field at its
 * Java default, so the lock reads as disabled, with null strings and zero limits.
 */
package com.prirero.android.lock.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import common.ErrorLogger;

public class LockProperties {

	@JsonProperty("enabled")
	private boolean lockEnabled;

	@JsonProperty("lock_type")
	private String lockType;

	@JsonProperty("title")
	private String lockTitle;

	@JsonProperty("subtitle")
	private String lockSubtitle;

	@JsonProperty("min_length")
	private int minLength;

	@JsonProperty("max_failed_attempts")
	private int maxFailedAttempts;

	@JsonProperty("expiration_time")
	private int expirationTime;

	@JsonProperty("fingerprint")
	private boolean isFingerprintAllowed;

	@JsonCreator
	public LockProperties(final Map<String, Object> lockDescription) {
		if (lockDescription == null)
			return;

		// Each boolean and int value is cast and unboxed straight from the map. A missing key of
		// those types, or a value of another type (a Long where an Integer is expected), throws.
		// The catch logs it and forces lockEnabled to false, while fields assigned before the
		// failing key keep their values.
		try {
			lockEnabled = (boolean) lockDescription.get("enabled");
			lockType = (String) lockDescription.get("lock_type");
			lockTitle = (String) lockDescription.get("title");
			lockSubtitle = (String) lockDescription.get("subtitle");
			minLength = (int) lockDescription.get("min_length");
			maxFailedAttempts = (int) lockDescription.get("max_failed_attempts");
			expirationTime = (int) lockDescription.get("expiration_time");
			isFingerprintAllowed = (boolean) lockDescription.get("fingerprint");
		} catch (Exception e) {
			ErrorLogger.log(e);
			lockEnabled = false;
		}
	}

	public boolean isLockEnabled() { return lockEnabled; }

	public String getLockType() { return lockType; }

	public String getLockTitle() { return lockTitle; }

	public String getLockSubtitle() { return lockSubtitle; }

	public int getMinLength() { return minLength; }

	public int getMaxFailedAttempts() { return maxFailedAttempts; }

	public int getExpirationTime() { return expirationTime; }

	public boolean isFingerprintAllowed() { return isFingerprintAllowed; }

}
