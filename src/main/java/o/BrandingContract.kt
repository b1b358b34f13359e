/*
 * Declares the view and presenter contracts for a branding page, adding input, description, hint
 * and image display on top of the shared activation page contract.
 */
package o

import shared.ActivationPageContract as BaseContract

public interface BrandingContract {
  public interface View : BaseContract.View {
    public fun getBrandingInputValue(): String

    public fun displayBrandingDescription(description: String)

    public fun displayBrandingInputHint(hint: String)

    public fun displayImage()
  }

  public interface InputListener : BaseContract.Presenter {
    public fun onInput(value: String): Unit
  }
}
