package o;

import android.util.Size;

import java.util.List;

/** The sizes available for a family (o.DelegatingSizeProvider asks it through o.ServiceLocator). */
public interface FontSizeSource extends CoreFeature {
    List<Size> sizesFor(String family, int i);
}
