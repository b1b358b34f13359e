/*
 * Lays out a snackbar's message and action button. During measurement it caps the content width
 * and chooses between a side-by-side and a stacked arrangement. The constructor reads the width
 * limits from styled attributes, and onFinishInflate finds both children by id. Measuring
 * therefore depends on inflation having finished, since onMeasure reads both children. The two
 * animate methods fade the children in and out with fixed timings.
 */
package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.snackbar.ContentViewCallback;

/** Snackbar content holding the message text and an action button. */
public class SnackbarContentView extends LinearLayout implements ContentViewCallback {
  TextView messageView;
  public Button actionView;

  /**
   * A value of -1, the attribute default, turns the width cap off, because onMeasure only applies
   * positive values.
   */
  private int maxWidth;
  /**
   * A value of -1 disables stacking, since the vertical branch needs a positive limit.
   * setMaxInlineActionWidth can change it after construction.
   */
  private int maxInlineActionWidth;

  public SnackbarContentView(Context context) {
    this(context, null);
  }

  public SnackbarContentView(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SnackbarLayout);
    maxWidth = a.getDimensionPixelSize(R.styleable.SnackbarLayout_android_maxWidth, -1);
    maxInlineActionWidth =
        a.getDimensionPixelSize(R.styleable.SnackbarLayout_maxActionInlineWidth, -1);
    // The TypedArray is recycled right after the two reads, so it must not be used past this
    // point.
    a.recycle();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    messageView = findViewById(R.id.snackbar_text);
    actionView = findViewById(R.id.snackbar_action);
  }

  /**
   * Constrains the width of the content to a value defined by the `android:maxWidth` attribute.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The first pass runs before the line count is read, because the message layout comes from
    // measuring the children.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    if (maxWidth > 0) {
      int measuredWidth = getMeasuredWidth();
      if (measuredWidth > maxWidth) {
        // For example, with maxWidth 600 and a measured width of 720, the content is measured
        // again at exactly 600. That exact spec is also reused by the later passes.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
    }

    final int multiLineVPadding =
        getResources().getDimensionPixelSize(R.dimen.design_snackbar_padding_vertical_2lines);
    final int singleLineVPadding =
        getResources().getDimensionPixelSize(R.dimen.design_snackbar_padding_vertical);
    // More than one line in the message selects the larger vertical padding.
    final boolean isMultiLine = messageView.getLayout().getLineCount() > 1;

    // The layout stacks only when the message wraps and the measured action is wider than the
    // inline limit. In every other case it stays horizontal.
    if (isMultiLine && maxInlineActionWidth > 0
        && actionView.getMeasuredWidth() > maxInlineActionWidth) {
      // Top padding is the multi-line value, and bottom padding is the difference between the two
      // paddings. If they were 24 and 14, the message would get 24 on top and 10 below.
      if (updateLayoutIfNeeded(
          LinearLayout.VERTICAL, multiLineVPadding, multiLineVPadding - singleLineVPadding)) {
        // A new measure pass runs only when the orientation or padding actually changed, which
        // keeps onMeasure from measuring again on every call.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
    } else {
      final int messagePadding = isMultiLine ? multiLineVPadding : singleLineVPadding;
      if (updateLayoutIfNeeded(LinearLayout.HORIZONTAL, messagePadding, messagePadding)) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      }
    }
  }

  /**
   * Returns true if it changed the orientation, the message padding, or both. Otherwise it leaves
   * the view untouched and returns false.
   */
  private boolean updateLayoutIfNeeded(final int orientation, final int messagePadTop,
      final int messagePadBottom) {
    boolean changed = false;
    if (orientation != getOrientation()) {
      setOrientation(orientation);
      changed = true;
    }
    if (messageView.getPaddingTop() != messagePadTop
        || messageView.getPaddingBottom() != messagePadBottom) {
      updateTopBottomPadding(messageView, messagePadTop, messagePadBottom);
      changed = true;
    }
    return changed;
  }

  private static void updateTopBottomPadding(
      View view, int topPadding, int bottomPadding) {
    // Relative padding keeps the existing start and end values, so right-to-left layouts keep
    // their side padding. Only the top and bottom are replaced.
    if (ViewCompat.isPaddingRelative(view)) {
      ViewCompat.setPaddingRelative(view, ViewCompat.getPaddingStart(view), topPadding,
          ViewCompat.getPaddingEnd(view), bottomPadding);
    } else {
      view.setPadding(view.getPaddingLeft(), topPadding, view.getPaddingRight(), bottomPadding);
    }
  }
  @Override
  public final void animateContentIn(int delay, int duration) {
    // Fade the message (and the action, if visible) in.
    messageView.setAlpha(0f);

    // The message fades in over 180 ms after a 70 ms delay. The action uses the same timing only
    // when it is visible.
    long animationDuration = 180;
    long animationDelay = 70;

    messageView.animate().alpha(1f).setDuration(animationDuration).setStartDelay(animationDelay).start();

    if (actionView.getVisibility() == VISIBLE) {
      actionView.setAlpha(0f);

      animationDuration = 180;
      animationDelay = 70;

      actionView.animate().alpha(1f).setDuration(animationDuration).setStartDelay(animationDelay).start();
    }
  }

  /**
   * Each child's alpha is reset to 1 first, so the fade always starts fully opaque, even if an
   * earlier fade was interrupted.
   */
  @Override
  public final void animateContentOut(int delay, int duration) {
    // Fade the message (and the action, if visible) out.
    messageView.setAlpha(1f);

    long animationDuration = 180;
    long animationDelay = 0;

    messageView.animate().alpha(0f).setDuration(animationDuration).setStartDelay(animationDelay).start();

    if (actionView.getVisibility() == VISIBLE) {
      actionView.setAlpha(1f);

      animationDuration = 180;
      animationDelay = 0;

      actionView.animate().alpha(0f).setDuration(animationDuration).setStartDelay(animationDelay).start();
    }
  }

  public void setMaxInlineActionWidth(int width) {
    maxInlineActionWidth = width;
  }
}
