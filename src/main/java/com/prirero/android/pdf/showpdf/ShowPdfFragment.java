/*
 * Shows a PDF read from a content URI inside the PSPDFKit PdfFragment and layers its own overlays
 * on the fragment's root view: an action-bar toolbar, a bottom thumbnail bar, a page thumbnail
 * grid, a modular search view, contextual annotation and text-selection toolbars, and a shared
 * inspector. A static factory builds the arguments bundle and stores the page configuration in a
 * static field. onCreate reads the URI and nav document from those arguments and makes a
 * SaveAnnotationsCoroutine, given this fragment, the userActionsListener. Lifecycle events and
 * toolbar button clicks are forwarded to that listener, and the ToolbarActions and ViewActions
 * callback methods below give it a way to show or hide overlays, toggle buttons, bind annotation
 * and text-selection controllers and attach the loaded document to the overlays.
 */
package com.prirero.android.pdf.showpdf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.page.PageFitMode;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollDirection;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.providers.ContentResolverDataProvider;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.kp;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;
import com.pspdfkit.utils.PdfUtils;
import com.prirero.android.R;
import com.prirero.android.PrireRoActivity;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.models.navdoc.DocumentNavDoc;
import com.prirero.android.models.navdoc.NavDoc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.AnnotationCreationToolbar;
import o.AnnotationCreationCallback;
import o.AnnotationCreationInspector;
import o.AnnotationCreationInspectorController;
import o.AnnotationEditingCallback;
import o.AnnotationEditingInspector;
import o.AnnotationEditingInspectorController;
import o.AnnotationEditingToolbar;
import o.EditClickListener;
import o.GridClickListener;
import o.InspectorView;
import o.AppDeps;
import o.AnnotationListenerRegistry;
import o.ModularSearchView;
import o.PdfSourceAdapter;
import o.PdfToolbar;
import o.QnAClickListener;
import o.SearchClickListener;
import o.SearchResult;
import o.SearchViewListener;
import o.ShareClickListener;
import o.TextHighlighter;
import o.TextSelectionController;
import o.TextSelectionListeners;
import o.TextSelectionToolbar;
import o.ThumbnailBar;
import o.ThumbnailBarMode;
import o.ThumbnailGrid;
import o.ToolbarActions;
import o.SaveAnnotationsCoroutine;
import o.ViewActions;
import o.ViewHelper;

/**
 * Implements both callback interfaces so the listener created in onCreate can drive the screen.
 * Most callbacks dereference overlay fields that are only set in onViewCreated, or pdfToolbar,
 * which is only set by addToolbar(), so they must not be called before those have run.
 */
public class ShowPdfFragment extends PdfFragment implements ToolbarActions.Callbacks, ViewActions.Callbacks {

    /**
     * Argument keys written by newBundleWithPdfFileUriAndNavDoc; the PSPDFKit-prefixed keys sit in
     * the same bundle alongside the app's own keys.
     */
    static final String PDF_FILE_URI_ARG = "pdf_file_uri_arg";
    static final String NAV_DOCUMENT_ARG = "nav_document_arg";
    static final String PSPDFKIT_CONFIGURATION_ARG = "PSPDFKit.Configuration";
    static final String PSPDFKIT_P_ARG = "PSPDFKit.P";
    static final String PSPDFKIT_CONTENT_SIGNATURES_ARG = "PSPDFKit.ContentSignatures";

    private Toolbar toolbar;
    private String toolbarTitle;
    private ThumbnailBar pspdfThumbnailBar;
    private ModularSearchView pspdfSearchViewModular;
    private ThumbnailGrid pspdfThumbnailGrid;
    private TextHighlighter highlighter;
    private ToolbarActions.UserActionsListener userActionsListener;
    /**
     * Static, so it holds whichever configuration the factory built last and is shared by every
     * instance; the setXDocument methods skip their work while it is still null.
     */
    private static PdfConfiguration pspdfConfiguration;
    private ToolbarCoordinatorLayout toolbarCoordinatorLayout;
    private AnnotationCreationToolbar annotationCreationToolbar;
    private AnnotationEditingToolbar annotationEditingToolbar;
    private TextSelectionToolbar textSelectionToolbar;
    private AnnotationEditingInspectorController annotationEditingInspectorController;
    private AnnotationCreationInspectorController annotationCreationInspectorController;
    private PdfToolbar pdfToolbar;
    private View actionBarButtonView;
    private Uri pdfFileUri;
    /**
     * Only read when the creation toolbar is bound, so changing it takes effect at the next
     * bindAnnotationCreationController call.
     */
    private boolean isTextHighlightEnabled;

    /**
     * Builds the fragment arguments: a configuration with horizontal scrolling, single-page
     * layout, fit-to-screen and only highlight and note annotations, plus the file URI and the nav
     * document. The fullscreen flag is true only when navDocument is non-null and its isFullscreen
     * returns true. As a side effect the configuration is also stored in the static field.
     */
    public static Bundle newBundleWithPdfFileUriAndNavDoc(final Uri pdfFileUri, final NavDoc navDocument) {
        final PdfConfiguration.Builder builder = new PdfConfiguration.Builder();
        final PageScrollDirection scrollDirection = PageScrollDirection.HORIZONTAL;
        ik.a(scrollDirection, "orientation");
        // The builder fields are written directly instead of through setters; the scroll direction
        // goes into the field named setIconSize, the layout mode into toViewConnectivity and the
        // fit mode into onScreenBlur.
        builder.setIconSize = scrollDirection;
        builder.findIgnoreUnknownProperties = false;
        builder.setCurrentDocument = true;
        final PageLayoutMode layoutMode = PageLayoutMode.SINGLE;
        ik.a(layoutMode, "mode");
        builder.toViewConnectivity = layoutMode;
        final PageFitMode fitMode = PageFitMode.FIT_TO_SCREEN;
        ik.a(fitMode, "mode");
        builder.onScreenBlur = fitMode;
        builder.effectTypeIsVoIP = false;
        // Restricts the annotation types offered to highlight and note.
        final List<AnnotationType> annotationTypes = Arrays.asList(AnnotationType.HIGHLIGHT, AnnotationType.NOTE);
        if (annotationTypes == null) {
            builder.scheduleImpl = new ArrayList<>();
        } else {
            builder.scheduleImpl = annotationTypes;
        }
        // The same instance goes into the bundle below and into the static field that
        // setThumbnailBarDocument and the other document setters read.
        pspdfConfiguration = builder.build();

        Bundle args = new Bundle();
        // Both lists are stored as explicit nulls under their keys.
        args.putStringArrayList(PSPDFKIT_P_ARG, null);
        args.putStringArrayList(PSPDFKIT_CONTENT_SIGNATURES_ARG, null);
        args.putParcelable(PSPDFKIT_CONFIGURATION_ARG, pspdfConfiguration);
        args.putSerializable(NAV_DOCUMENT_ARG, navDocument);
        args.putParcelable(PDF_FILE_URI_ARG, pdfFileUri);
        args.putBoolean("fullscreen", navDocument != null && navDocument.isFullscreen());
        return args;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The nav document is cast to DocumentNavDoc, so passing any other NavDoc type to the
        // factory throws ClassCastException here. getArguments is dereferenced without a check, so
        // the fragment has to be created with the factory bundle.
        userActionsListener = new SaveAnnotationsCoroutine(this, (DocumentNavDoc) getArguments().getSerializable(NAV_DOCUMENT_ARG));
        pdfFileUri = getArguments().getParcelable(PDF_FILE_URI_ARG);
        // The PDF is read through the content resolver from the URI, wrapped in PdfSourceAdapter
        // and set as the fragment's custom source.
        final ContentResolverDataProvider contentResolverDataProvider = new ContentResolverDataProvider(pdfFileUri);
        setCustomPdfSource(new PdfSourceAdapter(contentResolverDataProvider));
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed. The listener gets first say: navigation goes up a level only when its
        // onBackPressed returns false.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!userActionsListener.onBackPressed()) {
                    NavHostFragment.findNavController(ShowPdfFragment.this).navigateUp();
                }
            }
        });

    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Overlays are added to the root in this order, so later ones draw on top: thumbnail bar,
        // grid, coordinator container and inspector, toolbar, search view. addSearchView must
        // follow addToolbar because it reads the toolbar field at once.
        addBottomThumbnailBar(view);
        addThumbnailGrid(view);
        addToolbarCoordinator(view);
        addToolbar(view);
        addSearchView(view);

        view.setBackgroundColor(getResources().getColor(android.R.color.background_light));
        // Enables onCreateOptionsMenu, which clears the menu and reapplies the stored title.
        setHasOptionsMenu(true);
    }

    private void addToolbar(@NonNull final View view) {
        // Inflated without a parent, so the explicit FrameLayout params below decide its size and
        // position; the root view is assumed to be a ViewGroup.
        toolbar = (Toolbar) getLayoutInflater().inflate(R.layout.toolbar_fragment, null);
        toolbar.setId(R.id.fragment_toolbar_id);

        // The colour is looked up under navigation_bar, background_color in the theme's default
        // tree; when parseColorOrNull returns null the inflated layout's own background is kept.
        final String navBackgroundColor = ThemeHelper.getInstance().getTheme().getDefault().path("navigation_bar").path("background_color").asText();
        final Number navBackgroundColorNumber = ThemeHelper.getInstance().parseColorOrNull(navBackgroundColor);
        if (navBackgroundColorNumber != null) {
            toolbar.setBackgroundColor(navBackgroundColorNumber.intValue());
        }

        final FrameLayout.LayoutParams toolbarLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        toolbarLayoutParams.gravity = Gravity.TOP;
        ((ViewGroup) view).addView(toolbar, toolbarLayoutParams);
        ((PrireRoActivity) requireActivity()).setSupportActionBar(toolbar);
    }

    private void addBottomThumbnailBar(@NonNull final View view) {
        pspdfThumbnailBar = new ThumbnailBar(requireContext());
        pspdfThumbnailBar.setId(R.id.pspdf_thumbnailbar_id);
        final FrameLayout.LayoutParams thumbnailBarLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        thumbnailBarLayoutParams.gravity = Gravity.BOTTOM;
        // Tapping a thumbnail moves the PdfFragment to that page index.
        pspdfThumbnailBar.setOnPageChangedListener((thumbnailBar, pageIndex) -> setPageIndex(pageIndex));
        // semi-transparent black
        pspdfThumbnailBar.setBackgroundColor(0x60000000);
        ((ViewGroup) view).addView(pspdfThumbnailBar, thumbnailBarLayoutParams);

        // The bar's mode has to be set by the time it is added here; its document listener is
        // registered with the fragment, and a null mode fails at once with AssertionError.
        final ThumbnailBarMode thumbnailBarMode = pspdfThumbnailBar.mode;
        if (thumbnailBarMode != null) {
            registerDocumentListener(thumbnailBarMode.documentListener());
        } else {
            throw new AssertionError("Thumbnail bar mode not set");
        }
    }

    private void addSearchView(@NonNull final View view) {
        highlighter = new TextHighlighter(requireContext());
        // Added as a drawable provider so search hits can be drawn over the pages.
        addDrawableProvider(highlighter);
        pspdfSearchViewModular = new ModularSearchView(requireContext());
        pspdfSearchViewModular.setId(R.id.pspdf_searchview_modular_id);
        // Starts GONE and fills the parent; showSearchView and hideSearchView toggle it.
        pspdfSearchViewModular.setVisibility(View.GONE);
        final FrameLayout.LayoutParams searchLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        pspdfSearchViewModular.setLayoutParams(searchLayoutParams);

        // The top margin is taken from the toolbar's measured height in a pre-draw listener
        // because that height is only known after measurement.
        ViewHelper.addOnPreDrawListener(toolbar, () -> {
            // keep the search view below the toolbar
            ((FrameLayout.LayoutParams) pspdfSearchViewModular.getLayoutParams()).topMargin = toolbar.getMeasuredHeight();
        });

        ((ViewGroup) view).addView(pspdfSearchViewModular);
        registerDocumentListener(pspdfSearchViewModular);
        pspdfSearchViewModular.setSearchViewListener(new SearchViewListener() {
            @Override
            public void onSearchCleared() {
                highlighter.clear();
            }

            @Override
            public void onSearchResultSelected(final SearchResult result) {
                // highlightResult runs even for a null result; only the scroll below is skipped
                // then.
                highlighter.highlightResult(result);

                if (result != null) {
                    // Scrolls to the union of all of the hit's text rectangles on its page, with a
                    // duration of 250.
                    scrollTo(PdfUtils.createPdfRectUnion(result.textBlock.rects), result.pageIndex, 250, false);
                }
            }

            @Override
            public void onMoreSearchResults(final List<SearchResult> results) {
                // A batch of further results is highlighted all at once, whereas a selected result
                // goes through highlightResult.
                highlighter.highlightResults(results);
            }
        });
    }

    private void addThumbnailGrid(@NonNull final View view) {
        pspdfThumbnailGrid = new ThumbnailGrid(requireContext());
        pspdfThumbnailGrid.setId(R.id.pspdf_thumbnail_grid_id);
        pspdfThumbnailGrid.setClipToPadding(false);
        // Forces left-to-right layout regardless of the device locale.
        pspdfThumbnailGrid.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        final FrameLayout.LayoutParams thumbnailGridLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // INVISIBLE rather than GONE, so the grid is still laid out while hidden.
        pspdfThumbnailGrid.setVisibility(View.INVISIBLE);

        ((ViewGroup) view).addView(pspdfThumbnailGrid, thumbnailGridLayoutParams);
        registerDocumentListener(pspdfThumbnailGrid);
        // Picking a page navigates there and then closes the grid.
        pspdfThumbnailGrid.setOnPageClickListener((thumbnailGrid, pageIndex) -> {
            setPageIndex(pageIndex);
            thumbnailGrid.hide();
        });
    }

    private void addToolbarCoordinator(@NonNull final View view) {
        // The coordinator is wrapped in its own full-size container. The three contextual toolbars
        // are created but not added to any view; the bind methods hand them to the coordinator
        // through ProtoBufTypeBuilder.
        final FrameLayout pspdfToolbarCoordinatorContainer = new FrameLayout(requireContext());
        pspdfToolbarCoordinatorContainer.setId(R.id.pspdf_toolbar_coordinator_container_id);
        final FrameLayout.LayoutParams toolbarCoordinatorLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        pspdfToolbarCoordinatorContainer.addView(toolbarCoordinatorLayout = new ToolbarCoordinatorLayout(requireContext()));
        ((ViewGroup)view).addView(pspdfToolbarCoordinatorContainer, toolbarCoordinatorLayoutParams);
        annotationCreationToolbar = new AnnotationCreationToolbar(requireContext());
        textSelectionToolbar = new TextSelectionToolbar(requireContext());
        annotationEditingToolbar = new AnnotationEditingToolbar(requireContext());

        // One InspectorView is shared by the editing and creation inspector controllers.
        final InspectorView inspectorView = new InspectorView(requireContext());
        // Raises the inspector above sibling overlays with lower elevation.
        inspectorView.setElevation(16);
        ((ViewGroup)view).addView(inspectorView);
        annotationEditingInspectorController = new AnnotationEditingInspector(requireContext(), inspectorView);
        annotationCreationInspectorController = new AnnotationCreationInspector(requireContext(), inspectorView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // initialize runs on every start and closeDocument on every stop, so a fragment that comes
        // back from the background goes through initialize again.
        userActionsListener.initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        userActionsListener.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        userActionsListener.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        userActionsListener.closeDocument();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears any items added by the superclass or the activity, leaving only the custom button
        // view, then reapplies the last title stored by setToolbarTitle.
        menu.clear();

        setToolbarTitle(toolbarTitle);
    }

    @Override
    public boolean isToolbarVisible() {
        // Reports false when the fragment has no activity; the action bar itself is not checked
        // for null here, unlike in addToolbar().
        if (getActivity() != null) {
            return ((PrireRoActivity) getActivity()).getSupportActionBar().isShowing();
        }
        return false;
    }

    @Override
    public void showToolbar() {
        if (getActivity() != null) {
            ((PrireRoActivity) getActivity()).getSupportActionBar().show();
        }
    }

    @Override
    public void hideToolbar() {
        if (getActivity() != null) {
            ((PrireRoActivity) getActivity()).getSupportActionBar().hide();
        }
    }

    @Override
    public boolean isThumbnailBarVisible() {
        return pspdfThumbnailBar.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showThumbnailBar() {
        pspdfThumbnailBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideThumbnailBar() {
        pspdfThumbnailBar.setVisibility(View.GONE);
    }

    @Override
    public void addToolbar() {
        if (getActivity() != null) {
            final ActionBar supportActionBar = ((PrireRoActivity) getActivity()).getSupportActionBar();
            if (supportActionBar != null) {
                // Custom views and the title are both enabled so the buttons and the title appear
                // together.
                supportActionBar.setDisplayShowCustomEnabled(true);
                supportActionBar.setDisplayShowTitleEnabled(true);

                pdfToolbar = new PdfToolbar(this);
                actionBarButtonView = getActivity().getLayoutInflater().inflate(R.layout.pdf_toolbar, null);
                pdfToolbar.searchButton = (ImageView) actionBarButtonView.findViewById(R.id.searchButton);
                pdfToolbar.gridButton = (ImageView) actionBarButtonView.findViewById(R.id.gridButton);
                pdfToolbar.annotateButton = (ImageView) actionBarButtonView.findViewById(R.id.annotateButton);
                pdfToolbar.qaButton = (ImageView) actionBarButtonView.findViewById(R.id.qaButton);
                pdfToolbar.shareButton = (ImageView) actionBarButtonView.findViewById(R.id.shareButton);
                pdfToolbar.searchButton.setOnClickListener(new SearchClickListener(pdfToolbar));
                pdfToolbar.gridButton.setOnClickListener(new GridClickListener(pdfToolbar));
                pdfToolbar.annotateButton.setOnClickListener(new EditClickListener(pdfToolbar));
                pdfToolbar.qaButton.setOnClickListener(new QnAClickListener(pdfToolbar));
                pdfToolbar.shareButton.setOnClickListener(new ShareClickListener(pdfToolbar));

                final ActionBar.LayoutParams factory = new ActionBar.LayoutParams(Gravity.END);
                supportActionBar.setCustomView(actionBarButtonView, factory);
            }
        }
    }

    @Override
    public void removeToolbar() {
        // Detaches the button view from whatever parent holds it; pdfToolbar and
        // actionBarButtonView are kept, so the enable and disable methods still act on the
        // detached buttons.
        if (actionBarButtonView != null && actionBarButtonView.getParent() != null) {
            ((ViewGroup) actionBarButtonView.getParent()).removeView(actionBarButtonView);
        }
    }

    @Override
    public void setToolbarTitle(final String title) {
        // Stored even without an activity so onCreateOptionsMenu can apply it later.
        toolbarTitle = title;

        if (getActivity() != null) {
            ((PrireRoActivity) getActivity()).getSupportActionBar().setTitle(title);
        }
    }

    /**
     * This method and the following enable and disable methods only change the visibility of
     * pdfToolbar's buttons, so each needs addToolbar() to have created pdfToolbar.
     */
    @Override
    public void enableGrid() {
        pdfToolbar.gridButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableGrid() {
        pdfToolbar.gridButton.setVisibility(View.GONE);
    }

    @Override
    public void enableSearch() {
        pdfToolbar.searchButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableSearch() {
        pdfToolbar.searchButton.setVisibility(View.GONE);
    }

    @Override
    public void enableSharing() {
        pdfToolbar.shareButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableSharing() {
        pdfToolbar.shareButton.setVisibility(View.GONE);
    }

    @Override
    public void enableEdit() {
        pdfToolbar.annotateButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableEdit() {
        pdfToolbar.annotateButton.setVisibility(View.GONE);
    }

    @Override
    public void enableTextHighlight() {
        // Only recorded here; enableOrDisableTextHighlight applies it when the creation controller
        // is next bound.
        isTextHighlightEnabled = true;
    }

    @Override
    public void disableTextHighlight() {
        isTextHighlightEnabled = false;
    }

    public void enableQnA() {
        pdfToolbar.qaButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableQnA() {
        pdfToolbar.qaButton.setVisibility(View.GONE);
    }

    @Override
    public boolean isGridViewVisible() {
        return pspdfThumbnailGrid.isDisplayed();
    }

    @Override
    public void showGridView() {
        pspdfThumbnailGrid.show();
    }

    @Override
    public void hideGridView() {
        pspdfThumbnailGrid.hide();
    }

    @Override
    public boolean isSearchViewVisible() {
        return pspdfSearchViewModular.isDisplayed();
    }

    @Override
    public void showSearchView() {
        pspdfSearchViewModular.show();
    }

    @Override
    public void hideSearchView() {
        pspdfSearchViewModular.hide();
    }

    @Override
    public boolean isCreationViewVisible() {
        // Counts as visible whenever the coordinator's ProtoBufTypeBuilder field is non-null.
        return toolbarCoordinatorLayout.ProtoBufTypeBuilder != null;
    }

    @Override
    public void showCreationView() {
        // Enters the PdfFragment's annotation creation mode, whereas hideCreationView exits
        // whichever mode is currently active.
        enterAnnotationCreationMode();
    }

    @Override
    public void hideCreationView() {
        exitCurrentlyActiveMode();
    }

    @Override
    public void showShareView(final String title) {
        // Shares the PDF URI as a stream with read permission granted, using the title as both
        // subject and text and a translated chooser title; without an activity nothing is sent.
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title);
        intent.putExtra(Intent.EXTRA_STREAM, pdfFileUri);
        intent.setType("application/pdf");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (getActivity() != null) {
            getActivity().startActivityForResult(Intent.createChooser(intent, AppDeps.getTranslations().translate("general.share_using")), 27083);
        }
    }

    @Override
    public void showToastMessage(final String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setOrientationUnspecified() {
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void setOrientationPortraitMode() {
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void bindAnnotationCreationController(final AnnotationCreationCallback annotationCreationController) {
        // The inspector and the toolbar are bound separately, each under its own null guard, and
        // the toolbar is then handed to the coordinator.
        if (annotationCreationInspectorController != null) {
            annotationCreationInspectorController.bind(annotationCreationController);
        }

        if (annotationCreationToolbar != null && toolbarCoordinatorLayout != null) {
            annotationCreationToolbar.bindController(annotationCreationController);
            toolbarCoordinatorLayout.ProtoBufTypeBuilder(annotationCreationToolbar);
        }

        // Runs after binding so the highlight item matches isTextHighlightEnabled each time the
        // creation toolbar is bound; unlike the guarded block above, it needs
        // annotationCreationToolbar to exist.
        enableOrDisableTextHighlight();
    }

    private void enableOrDisableTextHighlight() {
        // A missing item is ignored; otherwise the flag makes it VISIBLE or GONE.
        final View textHighlightView = annotationCreationToolbar.findViewById(R.id.pspdf__annotation_creation_toolbar_item_highlight);
        if (textHighlightView != null) {
            if (isTextHighlightEnabled) {
                textHighlightView.setVisibility(View.VISIBLE);
            } else {
                textHighlightView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void unbindAnnotationCreationController() {
        // Calls the coordinator with true before releasing the toolbar and the inspector; all
        // three fields must already be set.
        toolbarCoordinatorLayout.native_onBookmarkMouseUpEvent(true);
        annotationCreationToolbar.unbindController();
        annotationCreationInspectorController.unbind();
    }

    @Override
    public void bindAnnotationEditingController(final AnnotationEditingCallback annotationEditingController) {
        if (annotationEditingInspectorController != null) {
            annotationEditingInspectorController.bind(annotationEditingController);
        }

        if (annotationEditingToolbar != null && toolbarCoordinatorLayout != null) {
            // Mirrors the creation binding: inspector first, then the editing toolbar is set up
            // and passed to the coordinator, with no highlight adjustment.
            annotationEditingToolbar.setAnnotationEditingMode(annotationEditingController);
            toolbarCoordinatorLayout.ProtoBufTypeBuilder(annotationEditingToolbar);
        }
    }

    @Override
    public void unbindAnnotationEditingController() {
        toolbarCoordinatorLayout.native_onBookmarkMouseUpEvent(true);
        annotationEditingToolbar.release();
        annotationEditingInspectorController.unbind();
    }

    @Override
    public void bindTextSelectionController(final TextSelectionController textSelectionController) {
        if (textSelectionToolbar != null && toolbarCoordinatorLayout != null) {
            // detach the previously bound controller first
            if (textSelectionToolbar.presenter != null) {
                textSelectionToolbar.presenter = null;
                kp.a();
            }
            // Clearing the presenter and menuItemsCreated repeats what
            // unbindTextSelectionController does apart from the coordinator call, so binding twice
            // in a row behaves like an unbind followed by a bind.
            textSelectionToolbar.menuItemsCreated = false;
            textSelectionToolbar.presenter = textSelectionController;
            textSelectionToolbar.setupMenuItems();
            toolbarCoordinatorLayout.ProtoBufTypeBuilder(textSelectionToolbar);
        }
    }

    @Override
    public void unbindTextSelectionController() {
        // Same teardown order as the other unbind methods: the coordinator call first, then the
        // toolbar's presenter is cleared.
        toolbarCoordinatorLayout.native_onBookmarkMouseUpEvent(true);
        if (textSelectionToolbar.presenter != null) {
            textSelectionToolbar.presenter = null;
            kp.a();
        }
        textSelectionToolbar.menuItemsCreated = false;
    }

    @Override
    public void setThumbnailBarDocument(final PdfDocument document) {
        // Skipped when the document or the static configuration is null, for example when the
        // factory has not run in this process.
        if (document != null && pspdfConfiguration != null) {
            pspdfThumbnailBar.setDocument(document, pspdfConfiguration);
        }
    }

    @Override
    public void setModularSearchViewDocument(final PdfDocument document) {
        if (document != null && pspdfConfiguration != null) {
            pspdfSearchViewModular.setDocument(document, pspdfConfiguration);
        }
    }

    @Override
    public void setThumbnailGridDocument(final PdfDocument document) {
        if (document != null && pspdfConfiguration != null) {
            pspdfThumbnailGrid.setDocument(document, pspdfConfiguration);
        }
    }

    @Override
    public void registerDocumentListener(final DocumentListener documentListener) {
        // The register and unregister methods below forward to the matching PdfFragment add and
        // remove methods, so the listener never touches the fragment's listener lists directly.
        addDocumentListener(documentListener);
    }

    @Override
    public void unregisterDocumentListener(final DocumentListener documentListener) {
        removeDocumentListener(documentListener);
    }

    @Override
    public void registerAnnotationCreationModeChangeListener(final AnnotationListenerRegistry.CreationModeListener annotationCreationModeChangeListener) {
        addOnAnnotationCreationModeChangeListener(annotationCreationModeChangeListener);
    }

    @Override
    public void unregisterAnnotationCreationModeChangeListener(final AnnotationListenerRegistry.CreationModeListener annotationCreationModeChangeListener) {
        removeOnAnnotationCreationModeChangeListener(annotationCreationModeChangeListener);
    }

    @Override
    public void registerAnnotationEditingModeChangeListener(final AnnotationListenerRegistry.EditingModeListener annotationEditingModeChangeListener) {
        addOnAnnotationEditingModeChangeListener(annotationEditingModeChangeListener);
    }

    @Override
    public void unregisterAnnotationEditingModeChangeListener(final AnnotationListenerRegistry.EditingModeListener annotationEditingModeChangeListener) {
        removeOnAnnotationEditingModeChangeListener(annotationEditingModeChangeListener);
    }

    @Override
    public void registerTextSelectionModeChangeListener(final TextSelectionListeners.TextSelectionModeChangeListener textSelectionModeChangeListener) {
        addOnTextSelectionModeChangeListener(textSelectionModeChangeListener);
    }

    @Override
    public void unregisterTextSelectionModeChangeListener(final TextSelectionListeners.TextSelectionModeChangeListener textSelectionModeChangeListener) {
        removeOnTextSelectionModeChangeListener(textSelectionModeChangeListener);
    }

    @Override
    public void onSearchClicked() {
        // Button clicks are passed to the listener, which decides how to toggle search, grid,
        // creation mode or sharing.
        userActionsListener.toggleSearch();
    }

    @Override
    public void onGridClicked() {
        userActionsListener.toggleGrid();
    }

    @Override
    public void onEditClicked() {
        userActionsListener.showCreationMode();
    }

    @Override
    public void onQnAClicked() {
    }

    @Override
    public void onShareClicked() {
        userActionsListener.onShare();
    }
}
