/*
 * Immutable value and label pair read from a native form option at construction; equality, hashing
 * and the text form all use both strings.
 */
package o;

import com.pspdfkit.internal.jni.NativeFormOption;

public final class FormOption {
  private final String value;
  public final String label;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof FormOption)) {
      return false;
    } else {
      FormOption other = (FormOption)o;
      // Both strings must be non-null here and in hashCode, since each is dereferenced.
      return this.value.equals(other.value) && this.label.equals(other.label);
    }
  }

  @Override
  public final int hashCode() {
    int result = this.value.hashCode();
    return 31 * result + this.label.hashCode();
  }

  @Override
  public final String toString() {
    return "FormOption{" + "value='" + this.value + '\'' + ", label='" + this.label + '\'' + '}';
  }

  FormOption(NativeFormOption option) {
    this.value = option.getValue();
    this.label = option.getLabel();
  }
}
