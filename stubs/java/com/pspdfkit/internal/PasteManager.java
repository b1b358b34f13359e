// Stand-in for the PDF SDK, which no registry serves; the fragment's annotation clipboard: copy keeps
// the annotation, cut keeps it and removes it from its document.
package com.pspdfkit.internal;

import com.pspdfkit.document.PdfDocument;

import java.util.function.Supplier;

import io.reactivex.Completable;
import o.AnnotationBase;

public final class PasteManager {
  private final Supplier<PdfDocument> document;
  private AnnotationBase copied;

  public PasteManager(Supplier<PdfDocument> document) {
    this.document = document;
  }

  /** Copies the annotation. */
  public Completable a(AnnotationBase annotation) {
    return Completable.fromAction(() -> copied = annotation);
  }

  /** Cuts the annotation: copies it, then removes it from the document. */
  public Completable b(AnnotationBase annotation) {
    return a(annotation).andThen(Completable.defer(() -> {
      PdfDocument current = document.get();
      return current == null ? Completable.complete() : current.getAnnotationProvider().removeAnnotationFromPageAsync(annotation);
    }));
  }
}
