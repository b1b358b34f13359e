/*
 * Implements CardBackend by installing an InAppNotificationContentInAppNotificationData on the
 * card as its icon and keeping the radius, color and padding there, while elevation is set on the
 * card's View directly. getData casts the icon back, so initialize must run before any other
 * method reads it. Changes to max elevation, compat padding or corner overlap all go through
 * setMaxElevation, which pushes the values into the drawable and then recomputes the shadow
 * padding.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class MutableDateTime implements CardBackend {

  @Override
  public void initialize(CardHost cardView, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
    cardView.setIcon(new InAppNotificationContentInAppNotificationData(backgroundColor, radius));
    View view = cardView.getView();
    // Clipping to the outline makes the view's contents follow the shape of its outline.
    view.setClipToOutline(true);
    view.setElevation(elevation);
    // Called here rather than storing the value alone, so the shadow padding is computed once at
    // setup.
    setMaxElevation(cardView, maxElevation);
  }

  @Override
  public void initStatic() {
    // empty method
  }

  @Override
  public void setRadius(CardHost cardView, float radius) {
    getData(cardView).setRadius(radius);
  }

  @Override
  public void setMaxElevation(CardHost cardView, float maxElevation) {
    getData(cardView)
        .setPadding(
            maxElevation, cardView.getUseCompatPadding(), cardView.getPreventCornerOverlap());
    updatePadding(cardView);
  }

  @Override
  public float getMaxElevation(CardHost cardView) {
    // The max elevation is read back from the drawable's padding value, not from a separate field.
    return getData(cardView).getPadding();
  }

  @Override
  public float getMinWidth(CardHost cardView) {
    // A card is at least twice its corner radius wide, and the same holds for its height.
    return getRadius(cardView) * 2;
  }

  @Override
  public float getMinHeight(CardHost cardView) {
    return getRadius(cardView) * 2;
  }

  @Override
  public float getRadius(CardHost cardView) {
    return getData(cardView).getRadius();
  }

  @Override
  public void setElevation(CardHost cardView, float elevation) {
    cardView.getView().setElevation(elevation);
  }

  @Override
  public float getElevation(CardHost cardView) {
    return cardView.getView().getElevation();
  }

  @Override
  public void updatePadding(CardHost cardView) {
    // Without compat padding, the shadow padding is zero on every side and nothing else is
    // computed.
    if (!cardView.getUseCompatPadding()) {
      cardView.setShadowPadding(0, 0, 0, 0);
      return;
    }
    float maxElevation = getMaxElevation(cardView);
    float radius = getRadius(cardView);
    // Math.ceil rounds a fractional padding up, so 2.3 becomes 3 pixels and the shadow is never
    // cut off.
    int hPadding = (int) Math.ceil(ExtensionSchemaLite1.calculateHorizontalPadding(maxElevation, radius, cardView.getPreventCornerOverlap()));
    int vPadding = (int) Math.ceil(ExtensionSchemaLite1.calculateVerticalPadding(maxElevation, radius, cardView.getPreventCornerOverlap()));
    cardView.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
  }

  @Override
  public void onCompatPaddingChanged(CardHost cardView) {
    // Re-applying the current max elevation passes the changed flag to the drawable and refreshes
    // the padding.
    setMaxElevation(cardView, getMaxElevation(cardView));
  }

  @Override
  public void onPreventCornerOverlapChanged(CardHost cardView) {
    setMaxElevation(cardView, getMaxElevation(cardView));
  }

  @Override
  public void setBackgroundColor(CardHost cardView, ColorStateList color) {
    getData(cardView).setColor(color);
  }

  @Override
  public ColorStateList getBackgroundColor(CardHost cardView) {
    return getData(cardView).getColor();
  }

  private InAppNotificationContentInAppNotificationData getData(CardHost cardView) {
    return (InAppNotificationContentInAppNotificationData) cardView.getIcon();
  }
}
