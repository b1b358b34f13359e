// Stand-in for the PDF SDK, which no registry serves; an annotation's native record: its properties
// and quadrilaterals. No native object is attached here, so syncing to one does nothing.
package com.pspdfkit.internal;

import android.graphics.PointF;

import o.AnnotationProperties;

import java.util.ArrayList;
import java.util.List;

public class q1 extends cd {
  private final AnnotationProperties properties;
  private Object annotationResource;

  /** A record over a copy of the given properties. */
  public q1(AnnotationProperties properties) {
    this.properties = properties.copy();
  }

  public AnnotationProperties getProperties() {
    return properties;
  }

  /** Readies a copied record to be attached as a new annotation: it gets a new id. */
  public void prepareForCopy() {
    properties.a(0, (Object) null);
  }

  /** Whether the annotation has comments of a shared (instant) document: never here. */
  public boolean hasInstantComments() {
    return false;
  }

  public void setAnnotationResource(Object resource) {
    this.annotationResource = resource;
  }

  /** Writes the record to its native object, if one is attached (never here). */
  public void synchronizeToNativeObjectIfAttached() {
  }

  /** Sets the points (key 103) without syncing them to the native object. */
  public void setPointsWithoutCoreSync(List<PointF> points) {
    properties.a(103, new ArrayList<>(points));
  }
}
