package o;

import android.net.Uri;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.mlkit_common.zzy;
import com.google.android.gms.internal.mlkit_common.zzz;

/**
 * The fields are public and can be changed by any caller; uri has no accessor here.
 */
public class LocalModel {
    public String absoluteFilePath;
    public String assetFilePath;
    public boolean isManifestFile;
    private Uri uri;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LocalModel)) {
            return false;
        }
        // Any two instances compare equal; the field values are not compared.
        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public int hashCode() {
        // The first slot is always null, so only the asset path, uri and manifest flag vary the
        // hash.
        return Objects.hashCode(null, this.assetFilePath, this.uri, Boolean.valueOf(this.isManifestFile));
    }

    @Override
    public String toString() {
        zzy helper = zzz.zza(this);
        helper.zza("absoluteFilePath", null);
        helper.zza("assetFilePath", null);
        helper.zza("uri", null);
        helper.zzb("isManifestFile", false);
        return helper.toString();
    }
}
