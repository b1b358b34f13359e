/*
 * Holds five nullable strings as one immutable value compared field by field. Its equals and
 * hashCode use the same five fields, so equal snapshots hash alike and can serve as map or set
 * keys.
 */
package o;

import java.util.Objects;

public final class ConfigSnapshot
{
    /**
     * All five fields are public and final, set only by the constructor; any of them may be null.
     */
    public final String value;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    public final String fifthValue;
    
    public ConfigSnapshot(final String value, final String secondValue, final String thirdValue, final String fourthValue, final String fifthValue) {
        this.value = value;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
    }
    
    @Override
    public final boolean equals(final Object other) {
        // b stays true only when all five fields match.
        boolean b = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigSnapshot)) {
            return false;
        }
        final ConfigSnapshot obj = (ConfigSnapshot)other;
        // Objects.equals counts two nulls as equal, so null fields match each other.
        if (Objects.equals(this.value, obj.value) && Objects.equals(this.secondValue, obj.secondValue) && Objects.equals(this.thirdValue, obj.thirdValue) && Objects.equals(this.fourthValue, obj.fourthValue) && Objects.equals(this.fifthValue, obj.fifthValue)) {
            return b;
        }
        b = false;
        return b;
    }
    
    @Override
    public final int hashCode() {
        final String value = this.value;
        // hashCode stays 0 when fifthValue is null, because only the non-null branch assigns it.
        int hashCode = 0;
        int hashCode2;
        if (value != null) {
            hashCode2 = value.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final String secondValue = this.secondValue;
        int hashCode3;
        if (secondValue != null) {
            hashCode3 = secondValue.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final String thirdValue = this.thirdValue;
        int hashCode4;
        if (thirdValue != null) {
            hashCode4 = thirdValue.hashCode();
        }
        else {
            hashCode4 = 0;
        }
        final String fourthValue = this.fourthValue;
        int hashCode5;
        if (fourthValue != null) {
            hashCode5 = fourthValue.hashCode();
        }
        else {
            hashCode5 = 0;
        }
        final String fifthValue = this.fifthValue;
        if (fifthValue != null) {
            hashCode = fifthValue.hashCode();
        }
        // Each null field adds 0, so five nulls give 527*31*31*31*31 = 486695567.
        return ((((hashCode2 + 527) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode;
    }
}
