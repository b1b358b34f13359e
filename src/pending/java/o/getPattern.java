/*
 * Describes a remote model by name, base model and type, with value equality over all three and a
 * static table mapping base models to names.
 */
package o;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.mlkit_common.zzy;
import com.google.android.gms.internal.mlkit_common.zzz;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.model.BaseModel;

import java.util.EnumMap;
import java.util.Map;

public abstract class getPattern {
    public static final Map modelMap;
    public BaseModel baseModel;
    public String modelName;
    private String uniqueName;
    private ModelType modelType;

    public final String getUniqueName() {
        return this.uniqueName;
    }

    /**
     * Returns null whenever the static map holds no entry for this instance's base model,
     * including when the base model is null.
     */
    public final String lookupName() {
        return (String) modelMap.get(this.baseModel);
    }

    public final ModelType getModelType() {
        return this.modelType;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof getPattern)) {
            return false;
        }
        getPattern other = (getPattern) obj;
        // Two instances compare equal when their model name, base model and model type all match.
        if (!Objects.equal(this.modelName, other.modelName) || !Objects.equal(this.baseModel, other.baseModel) || !Objects.equal(this.modelType, other.modelType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Leaves the model name out of the hash but keeps base model and type, so instances that
        // compare equal still hash alike.
        return Objects.hashCode((Object) null, this.baseModel, this.modelType);
    }

    @Override
    public String toString() {
        // Builds a labelled string from all three fields, in the same order that equals compares
        // them.
        zzy helper = zzz.zzb("RemoteModel");
        helper.zza("modelName", this.modelName);
        helper.zza("baseModel", this.baseModel);
        helper.zza("modelType", this.modelType);
        return helper.toString();
    }

    static {
        new EnumMap(BaseModel.class);
        // The map is keyed by BaseModel, and lookupName reads it by each instance's base model.
        EnumMap enumMap = new EnumMap(BaseModel.class);
        modelMap = enumMap;
    }
}
