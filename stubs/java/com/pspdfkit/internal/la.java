// Stand-in for the PDF SDK, which no registry serves; a page render request: document, page,
// size, priority and what to draw on it.
package com.pspdfkit.internal;

import com.pspdfkit.annotations.AnnotationType;

import java.util.ArrayList;
import java.util.List;

import app.PageRenderSettings;

public final class la {
  public final ld document;
  public final int pageIndex;
  public final int priority;
  public final PageRenderSettings settings;
  public final int width;
  public final int height;
  public final Integer backgroundColor;
  public final List<AnnotationType> excludedTypes;
  public final List<Object> annotations;
  public final boolean highlighted;

  la(b builder) {
    this.document = builder.document;
    this.pageIndex = builder.pageIndex;
    this.priority = builder.priority;
    this.settings = builder.settings;
    this.width = builder.width;
    this.height = builder.height;
    this.backgroundColor = builder.backgroundColor;
    this.excludedTypes = new ArrayList<>(builder.excludedTypes);
    this.annotations = new ArrayList<>(builder.annotations);
    this.highlighted = builder.highlighted;
  }

  public static final class b extends b4.a {
    final ld document;
    final int pageIndex;
    int priority;
    PageRenderSettings settings;
    int width;
    int height;
    Integer backgroundColor;

    public b(ld document, int pageIndex) {
      this.document = document;
      this.pageIndex = pageIndex;
    }

    /** The render priority. */
    public b c(int priority) {
      this.priority = priority;
      return this;
    }

    public b b(PageRenderSettings settings) {
      this.settings = settings;
      return this;
    }

    /** The width in pixels. */
    public b b(int width) {
      this.width = width;
      return this;
    }

    /** The height in pixels. */
    public b a(int height) {
      this.height = height;
      return this;
    }

    /** The background colour painted under the page. */
    public b a(Integer backgroundColor) {
      this.backgroundColor = backgroundColor;
      return this;
    }

    public la b() {
      return new la(this);
    }
  }
}
