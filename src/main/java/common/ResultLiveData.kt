package common

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A LiveData filled as its call goes on: setting [result] on the main thread hands it to the
 * observers at once (so each step is seen), from another thread it is posted.
 */
class ResultLiveData<T> : MutableLiveData<T>() {
    var result: T?
        get() = value
        set(value) {
            if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
        }
}
