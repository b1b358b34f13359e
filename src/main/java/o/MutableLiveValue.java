/*
 * LiveData subclass that makes postValue and setValue public so that holders can push values. Both
 * methods just delegate to LiveData.
 */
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
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
