// Stand-in for the PDF SDK, which no registry serves; the base of a page render request's builder.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.AnnotationType;

import java.util.ArrayList;
import java.util.List;

public final class b4 {
  private b4() {
  }

  public abstract static class a {
    final List<AnnotationType> excludedTypes = new ArrayList<>();
    final List<Object> annotations = new ArrayList<>();
    boolean highlighted;

    /** Adds to the request: annotation types to leave out, or annotations to draw. */
    public a a(List<?> items) {
      for (Object item : items) {
        if (item instanceof AnnotationType) {
          excludedTypes.add((AnnotationType) item);
        } else {
          annotations.add(item);
        }
      }
      return this;
    }

    /** Whether the page is drawn highlighted. */
    public a a(boolean highlighted) {
      this.highlighted = highlighted;
      return this;
    }
  }
}
