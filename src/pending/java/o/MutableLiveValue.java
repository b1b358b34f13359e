package o;

import androidx.lifecycle.LiveData;

public class MutableLiveValue<T> extends LiveData<T> {
    public MutableLiveValue(T value) {
        super(value);
    }

    public MutableLiveValue() {
        super();
    }

    @Override
    public void native_onBookmarkMouseUpEvent(T value) {
        super.native_onBookmarkMouseUpEvent(value);
    }

    @Override
    public void BuiltInFictitiousFunctionClassFactory(T value) {
        super.BuiltInFictitiousFunctionClassFactory(value);
    }
}
