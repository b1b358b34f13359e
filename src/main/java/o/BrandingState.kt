package o

import androidx.lifecycle.MutableLiveData

/** The branding tree's current value, observable: a MutableLiveData under the name BrandingRepository gives it. */
typealias BrandingState<T> = MutableLiveData<T>
