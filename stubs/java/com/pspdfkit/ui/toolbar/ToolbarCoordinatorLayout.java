// Stand-in for the PDF SDK, which no registry serves; the layout that shows one contextual
// toolbar at a time at its edge. The members with obfuscated names are the ones the app's PDF screen
// calls: the displayed toolbar, showing one, and removing it.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ToolbarCoordinatorLayout extends FrameLayout {
  /** The contextual toolbar shown now, or null. */
  public View ProtoBufTypeBuilder;

  /** Told when a contextual toolbar moved to another edge, or null. */
  public OnContextualToolbarPositionListener effectTypeIsVoIP;

  /** Told when a contextual toolbar moved from one edge to another. */
  public interface OnContextualToolbarPositionListener {
    void onContextualToolbarPositionChanged(o.ToolbarPanel toolbar, LayoutParams.Position from, LayoutParams.Position to);
  }

  public ToolbarCoordinatorLayout(Context context) {
    super(context);
  }

  /** Shows the given toolbar at the top, in place of the one shown before. */
  public void ProtoBufTypeBuilder(View toolbar) {
    native_onBookmarkMouseUpEvent(false);
    addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    ProtoBufTypeBuilder = toolbar;
  }

  /** Removes the toolbar shown now, if any (there is no animation here). */
  public void native_onBookmarkMouseUpEvent(boolean animated) {
    if (ProtoBufTypeBuilder != null) {
      removeView(ProtoBufTypeBuilder);
      ProtoBufTypeBuilder = null;
    }
  }

  public static class LayoutParams extends FrameLayout.LayoutParams {
    public enum Position {
      TOP,
      LEFT,
      RIGHT
    }

    /** The edge the toolbar was moved to by the user, or null. */
    public Position findIgnoreUnknownProperties;
    /** The edge the toolbar is shown at by default. */
    public Position BuiltInFictitiousFunctionClassFactory = Position.TOP;

    public LayoutParams(int width, int height) {
      super(width, height);
    }

    /** Wrapping its content, shown at the given edge; the edges it may be moved to are not kept here. */
    public LayoutParams(Position position, java.util.EnumSet<Position> allowedPositions) {
      super(WRAP_CONTENT, WRAP_CONTENT);
      BuiltInFictitiousFunctionClassFactory = position;
    }
  }
}
