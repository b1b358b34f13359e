/*
 * Orders name-field pairs by comparing only their Field values, ignoring the string keys.
 */
package o

import com.prirero.android.models.ActivationInfo

class FieldComparator : Comparator<Pair<String, ActivationInfo.Field>> {
    override fun compare(o1: Pair<String, ActivationInfo.Field>, o2: Pair<String, ActivationInfo.Field>) = compareValues(o1.second, o2.second)
}
