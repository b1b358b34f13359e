// Stand-in for the PDF SDK, which no registry serves; the builder of an annotation tool's
// configuration (app.AnnotationToolFactory.Builder). Its parts carry no settings here, so it builds an
// empty configuration for its tool.
package com.pspdfkit.internal;

import android.content.Context;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;

import app.AnnotationToolFactory;

public class rm implements AnnotationToolFactory.Builder {
  private final Context context;
  public final AnnotationTool tool;

  public rm(Context context, AnnotationTool tool) {
    this.context = context;
    this.tool = tool;
  }

  @Override
  public AnnotationToolFactory build() {
    return new AnnotationToolFactory() {};
  }
}
