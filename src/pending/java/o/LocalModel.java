/*
 * Value holder for a model's file path, asset path, uri and manifest flag, with field-based
 * equality, hashing and string form.
 */
package o;

import android.net.Uri;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.mlkit_common.zzy;
import com.google.android.gms.internal.mlkit_common.zzz;

public class LocalModel {
    public String absoluteFilePath;
    public String assetFilePath;
    public boolean isManifestFile;
    private Uri uri;

    @Override
    public boolean equals(Object obj) {
        // Null, the same instance and other types are settled before any field is compared.
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LocalModel)) {
            return false;
        }
        // Two instances compare equal when their paths, uri and manifest flag all match.
        LocalModel other = (LocalModel) obj;
        return Objects.equal(this.absoluteFilePath, other.absoluteFilePath) && Objects.equal(this.assetFilePath, other.assetFilePath) && Objects.equal(this.uri, other.uri) && this.isManifestFile == other.isManifestFile;
    }

    @Override
    public int hashCode() {
        // absoluteFilePath is left out by passing null in its place, so models that differ only in
        // that path share a hash code; equals still tells them apart.
        return Objects.hashCode(null, this.assetFilePath, this.uri, Boolean.valueOf(this.isManifestFile));
    }

    @Override
    public String toString() {
        // Builds the text through the helper, adding each field by name; the boolean goes through
        // zzb.
        zzy helper = zzz.zza(this);
        helper.zza("absoluteFilePath", this.absoluteFilePath);
        helper.zza("assetFilePath", this.assetFilePath);
        helper.zza("uri", this.uri);
        helper.zzb("isManifestFile", this.isManifestFile);
        return helper.toString();
    }
}
