/*
 * Looks up, or checks for, a CamcorderProfile by two integer keys.
 */
package internal;

import android.media.CamcorderProfile;

interface CamcorderProfileSource {
    CamcorderProfile getProfile(int i, int i2);

    boolean hasProfile(int i, int i2);
}
