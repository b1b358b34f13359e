/*
 * Both constructors start from EmptyTextMessageFour's shared default; the byte argument only
 * selects the package-visible one.
 */
package o;


public final class EmptyTextMessageFourBuilder extends zbue implements zbvy {
  private EmptyTextMessageFourBuilder() {
    super(EmptyTextMessageFour.DEFAULT_INSTANCE);
  }

  EmptyTextMessageFourBuilder(byte b) {
    super(EmptyTextMessageFour.DEFAULT_INSTANCE);
  }
}
