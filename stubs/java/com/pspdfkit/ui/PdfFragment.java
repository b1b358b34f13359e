// Stand-in for the PDF SDK, which no registry serves. No PDF renderer is rebuilt: the fragment opens
// the document source, counts its pages (with the platform's PdfRenderer, or by its page objects where
// that is unavailable), keeps the current page and tells its document listeners.
package com.pspdfkit.ui;

import o.AnnotationBase;
import o.AnnotationCreationCallback;
import o.AnnotationEditingCallback;
import o.AnnotationProvider;
import o.SoundAnnotation;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry;
import o.AnnotationListenerRegistry;
import o.TextHighlighter;
import o.TextSelectionListeners;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.providers.DataProvider;
import com.pspdfkit.listeners.DocumentListener;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfFragment extends Fragment {
  private final com.pspdfkit.internal.FragmentInternal internal = new com.pspdfkit.internal.FragmentInternal(this::getDocument);

  /** The fragment's internals (its view coordinator). */
  public com.pspdfkit.internal.FragmentInternal getInternal() {
    return internal;
  }

  private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

  private final List<DocumentListener> documentListeners = new ArrayList<>();
  private DataProvider source;
  private PdfDocument document;
  private int pageIndex;

  public void setCustomPdfSource(DataProvider source) {
    this.source = source;
  }

  /** The configuration given in the arguments, else the default one. */
  public PdfConfiguration getConfiguration() {
    PdfConfiguration configuration = getArguments() == null ? null : getArguments().getParcelable("PSPDFKit.Configuration");
    return configuration != null ? configuration : new PdfConfiguration.Builder().build();
  }

  private final AnnotationConfigurationRegistry annotationConfiguration = new AnnotationConfigurationRegistry();

  /** The annotation tools' configurations. */
  public AnnotationConfigurationRegistry getAnnotationConfiguration() {
    return annotationConfiguration;
  }

  private final List<AnnotationProvider.OnAnnotationUpdatedListener> updatedListeners = new ArrayList<>();

  /** Told when the document's annotations are created, updated, removed or reordered. */
  public void addOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener listener) {
    updatedListeners.add(listener);
    if (document != null) {
      document.getAnnotationProvider().addOnAnnotationUpdatedListener(listener);
    }
  }

  public void removeOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener listener) {
    updatedListeners.remove(listener);
    if (document != null) {
      document.getAnnotationProvider().removeOnAnnotationUpdatedListener(listener);
    }
  }

  @Nullable
  public PdfDocument getDocument() {
    return document;
  }

  public int getPageIndex() {
    return pageIndex;
  }

  public void setPageIndex(int pageIndex) {
    if (document == null || pageIndex < 0 || pageIndex >= document.getPageCount() || pageIndex == this.pageIndex) {
      return;
    }
    this.pageIndex = pageIndex;
    for (DocumentListener listener : new ArrayList<>(documentListeners)) {
      listener.onPageChanged(document, pageIndex);
    }
  }

  /** Shows the given page (the stand-in does not animate). */
  public void setPageIndex(int pageIndex, boolean animated) {
    setPageIndex(pageIndex);
  }

  private int navigationDepth;

  /** Starts a navigation: page changes until endNavigation count as one step. */
  public void beginNavigation() {
    navigationDepth++;
  }

  public void endNavigation() {
    if (navigationDepth > 0) {
      navigationDepth--;
    }
  }

  /** Runs a document action: a go-to action shows its page; the stand-in runs no other kind. */
  public void executeAction(app.ElementAction action) {
    if (action.getType() == com.pspdfkit.annotations.actions.ActionType.GOTO && action.getPageIndex() >= 0) {
      setPageIndex(action.getPageIndex());
    }
  }

  /** Selects the annotation, as a tap on it does. */
  public void setSelectedAnnotation(AnnotationBase annotation) {
    selectAnnotation(annotation);
  }

  /** Shows the given page; the rectangle and animation are not drawn here. */
  public void scrollTo(RectF rect, int pageIndex, long duration, boolean zoom) {
    setPageIndex(pageIndex);
  }

  public void addDocumentListener(DocumentListener listener) {
    documentListeners.add(listener);
    if (document != null) {
      listener.onDocumentLoaded(document);
    }
  }

  public void removeDocumentListener(DocumentListener listener) {
    documentListeners.remove(listener);
  }

  private final List<AnnotationListenerRegistry.CreationModeListener> creationListeners = new ArrayList<>();
  private final List<AnnotationListenerRegistry.EditingModeListener> editingListeners = new ArrayList<>();
  private final List<TextSelectionListeners.TextSelectionModeChangeListener> textSelectionListeners = new ArrayList<>();
  private final List<TextHighlighter> drawableProviders = new ArrayList<>();
  private AnnotationCreationCallback creationController;
  private AnnotationEditingCallback editingController;

  private final o.UndoHistory undoHistory = new o.UndoHistory() {
    private final List<o.UndoHistoryChangeListener> listeners = new ArrayList<>();

    @Override
    public void addOnUndoHistoryChangeListener(o.UndoHistoryChangeListener listener) {
      listeners.add(listener);
    }

    @Override
    public void removeOnUndoHistoryChangeListener(o.UndoHistoryChangeListener listener) {
      listeners.remove(listener);
    }

    @Override
    public boolean canUndo() {
      return false;
    }

    @Override
    public boolean canRedo() {
      return false;
    }

    @Override
    public void undo() {
      throw new com.pspdfkit.undo.exceptions.UndoEditFailedException("There is no edit to undo.");
    }

    @Override
    public void redo() {
      throw new com.pspdfkit.undo.exceptions.RedoEditFailedException("There is no edit to redo.");
    }
  };

  /** The annotation edits' undo history (the stand-in records no edits, so it stays empty). */
  public o.UndoHistory getUndoManager() {
    return undoHistory;
  }

  /** Redraws the annotation's page (the stand-in draws no pages). */
  public void notifyAnnotationHasChanged(AnnotationBase annotation) {
  }

  /** Draws what the provider gives over the pages (the stand-in keeps it only). */
  public void addDrawableProvider(TextHighlighter provider) {
    drawableProviders.add(provider);
  }

  /** Starts the annotation creation mode and tells its listeners. */
  public void enterAnnotationCreationMode() {
    if (creationController != null) {
      return;
    }
    creationController = new o.AnnotationCreationMode(this);
    for (AnnotationListenerRegistry.CreationModeListener listener : new ArrayList<>(creationListeners)) {
      listener.onEnterAnnotationCreationMode(creationController);
    }
  }

  /** Selects an annotation as a tap on it does: the mode running now ends and the editing mode starts. */
  public void selectAnnotation(AnnotationBase annotation) {
    exitCurrentlyActiveMode();
    editingController = new EditingController(annotation);
    for (AnnotationListenerRegistry.EditingModeListener listener : new ArrayList<>(editingListeners)) {
      listener.onEnterAnnotationEditingMode(editingController);
    }
  }

  /** Ends the mode running now, if any, and tells its listeners. */
  public void exitCurrentlyActiveMode() {
    AnnotationEditingCallback editing = editingController;
    if (editing != null) {
      editingController = null;
      for (AnnotationListenerRegistry.EditingModeListener listener : new ArrayList<>(editingListeners)) {
        listener.onExitAnnotationEditingMode(editing);
      }
    }
    AnnotationCreationCallback controller = creationController;
    if (controller == null) {
      return;
    }
    creationController = null;
    for (AnnotationListenerRegistry.CreationModeListener listener : new ArrayList<>(creationListeners)) {
      listener.onExitAnnotationCreationMode(controller);
    }
  }

  /** The editing mode of one selected annotation. */
  private final class EditingController implements AnnotationEditingCallback {
    private final AnnotationBase annotation;
    private o.InspectorContract inspectorController;

    EditingController(AnnotationBase annotation) {
      this.annotation = annotation;
    }

    @Override
    public AnnotationBase getCurrentlySelectedAnnotation() {
      return annotation;
    }

    @Override
    public PdfFragment getFragment() {
      return PdfFragment.this;
    }

    @Override
    public PdfConfiguration getConfiguration() {
      return PdfFragment.this.getConfiguration();
    }

    @Override
    public PdfFragment getAnnotationManager() {
      return PdfFragment.this;
    }

    @Override
    public void exitActiveMode() {
      exitCurrentlyActiveMode();
    }

    /** The stand-in has no note editor to open. */
    @Override
    public void showAnnotationEditor(AnnotationBase annotation) {
    }

    /** The inspector is shown by the editing mode's listeners while it runs; there is nothing to toggle here. */
    @Override
    public void toggleAnnotationInspector() {
    }

    /** Removes the annotation from the document and ends the mode. */
    @Override
    public void deleteCurrentlySelectedAnnotation() {
      if (document != null) {
        document.getAnnotationProvider().removeAnnotationFromPage(annotation);
      }
      exitCurrentlyActiveMode();
    }

    /** The stand-in plays no sound. */
    @Override
    public void enterAudioPlaybackMode() {
    }

    /** The stand-in records no sound. */
    @Override
    public void enterAudioRecordingMode() {
    }

    /** Every annotation but notes, sounds and files has a colour to pick. */
    @Override
    public boolean shouldDisplayPicker() {
      AnnotationType type = annotation.getType();
      return type != AnnotationType.NOTE && type != AnnotationType.SOUND && type != AnnotationType.FILE;
    }

    /** A sound annotation with samples can be played. */
    @Override
    public boolean shouldDisplayPlayAudioButton() {
      return annotation instanceof SoundAnnotation && ((SoundAnnotation) annotation).soundState != null;
    }

    /** A sound annotation without samples can be recorded. */
    @Override
    public boolean shouldDisplayRecordAudioButton() {
      return annotation instanceof SoundAnnotation && ((SoundAnnotation) annotation).soundState == null;
    }

    /** Keeps the property inspector controller that shows this mode (the stand-in draws no inspector). */
    @Override
    public void bindAnnotationInspectorController(o.InspectorContract controller) {
      inspectorController = controller;
    }

    @Override
    public void unbindAnnotationInspectorController() {
      inspectorController = null;
    }
  }

  public void addOnAnnotationCreationModeChangeListener(AnnotationListenerRegistry.CreationModeListener listener) {
    creationListeners.add(listener);
  }

  public void removeOnAnnotationCreationModeChangeListener(AnnotationListenerRegistry.CreationModeListener listener) {
    creationListeners.remove(listener);
  }

  public void addOnAnnotationEditingModeChangeListener(AnnotationListenerRegistry.EditingModeListener listener) {
    editingListeners.add(listener);
  }

  public void removeOnAnnotationEditingModeChangeListener(AnnotationListenerRegistry.EditingModeListener listener) {
    editingListeners.remove(listener);
  }

  public void addOnTextSelectionModeChangeListener(TextSelectionListeners.TextSelectionModeChangeListener listener) {
    textSelectionListeners.add(listener);
  }

  public void removeOnTextSelectionModeChangeListener(TextSelectionListeners.TextSelectionModeChangeListener listener) {
    textSelectionListeners.remove(listener);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return new FrameLayout(inflater.getContext());
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (source == null && getArguments() != null) {
      // A fragment made by a builder gets its documents' uris in its arguments: it opens the first.
      java.util.ArrayList<android.net.Uri> uris = getArguments().getParcelableArrayList("PSPDF.DocumentUris");
      if (uris != null && !uris.isEmpty()) {
        source = new com.pspdfkit.document.providers.ContentResolverDataProvider(uris.get(0));
      }
    }
    if (document != null || source == null) {
      return;
    }
    try {
      document = new PdfDocument(source, countPages(requireContext(), source));
    } catch (IOException | RuntimeException e) {
      for (DocumentListener listener : new ArrayList<>(documentListeners)) {
        listener.onDocumentLoadFailed(e);
      }
      return;
    }
    for (AnnotationProvider.OnAnnotationUpdatedListener listener : updatedListeners) {
      document.getAnnotationProvider().addOnAnnotationUpdatedListener(listener);
    }
    for (DocumentListener listener : new ArrayList<>(documentListeners)) {
      listener.onDocumentLoaded(document);
    }
  }

  /** The number of pages of a document (read by the platform renderer, else counted from its page objects). */
  public static int countPages(Context context, DataProvider source) throws IOException {
    try (ParcelFileDescriptor descriptor = source.openFileDescriptor(context);
        PdfRenderer renderer = new PdfRenderer(descriptor)) {
      return renderer.getPageCount();
    } catch (IOException | RuntimeException | LinkageError e) {
      // No platform renderer here: count the page objects instead.
      try (ParcelFileDescriptor descriptor = source.openFileDescriptor(context);
          FileInputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
        byte[] bytes = new byte[(int) descriptor.getStatSize()];
        int read = 0;
        while (read < bytes.length) {
          int n = in.read(bytes, read, bytes.length - read);
          if (n < 0) {
            break;
          }
          read += n;
        }
        String text = new String(bytes, 0, read, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
          throw new IOException("Not a PDF document");
        }
        Matcher matcher = PAGE_OBJECT.matcher(text);
        int pages = 0;
        while (matcher.find()) {
          pages++;
        }
        return pages;
      }
    }
  }
}
