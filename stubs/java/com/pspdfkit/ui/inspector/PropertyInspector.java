// Stand-in for the PDF SDK, which no registry serves; the annotation property inspector: a scroll view
// over the container of its rows. The members with obfuscated names are the ones its callbacks read.
package com.pspdfkit.ui.inspector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

import o.InspectorPanel;
import o.InspectorView;

public class PropertyInspector extends FrameLayout {
  /** The scroll view of the rows. */
  public final NestedScrollView ProtoBufTypeBuilder;
  /** The container of the rows. */
  public final LinearLayout effectTypeIsVoIP;
  /** The decorations drawn around the rows. */
  public final List<ProtoBufTypeBuilder> findIgnoreUnknownProperties = new ArrayList<>();

  /** A decoration of the rows: the room it takes around a row, and what it draws under and over them. */
  public abstract static class ProtoBufTypeBuilder {
    public void getItemOffsets(Rect outRect, InspectorPanel item, PropertyInspector inspector) {
    }

    public void onDraw(Canvas canvas, PropertyInspector inspector) {
    }

    public void onDrawOver(Canvas canvas, PropertyInspector inspector) {
    }
  }

  public PropertyInspector(Context context) {
    super(context);
    ProtoBufTypeBuilder = new NestedScrollView(context);
    effectTypeIsVoIP = new LinearLayout(context);
    effectTypeIsVoIP.setOrientation(LinearLayout.VERTICAL);
    ProtoBufTypeBuilder.addView(effectTypeIsVoIP);
    addView(ProtoBufTypeBuilder);
  }

  private final List<InspectorView> inspectorViews = new ArrayList<>();
  private CharSequence title;
  private boolean cancelOnTouchOutside;

  /** Whether a touch outside the inspector dismisses it. */
  public void setCancelOnTouchOutside(boolean cancel) {
    cancelOnTouchOutside = cancel;
  }

  public void setTitle(CharSequence title) {
    this.title = title;
  }

  public CharSequence getTitle() {
    return title;
  }

  /** Shows the property views as its rows (animated or not). */
  public void setInspectorViews(List<InspectorView> views, boolean animate) {
    clearInspectorViews();
    for (InspectorView view : views) {
      inspectorViews.add(view);
      effectTypeIsVoIP.addView(view);
    }
  }

  public void clearInspectorViews() {
    inspectorViews.clear();
    effectTypeIsVoIP.removeAllViews();
  }
}
