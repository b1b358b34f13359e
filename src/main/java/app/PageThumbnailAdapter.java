/*
 * Supplies a RecyclerView with one thumbnail cell per document page. Each cell first shows a
 * placeholder drawable, which is then replaced by a bitmap rendered asynchronously.
 * onBindViewHolder sets the cell's margins and image gravity from the dual-page and cover-page
 * settings and builds render options that include annotations from annotationProviders. It then
 * chains rendering, ThumbnailMapper's framing and cropping, a transition mapping and delivery on
 * the main thread. Each PageViewHolder keeps the subscription of its latest bind and turns clicks
 * into the page index stored on its ImageView. applyStyle derives the colors, thumbnail size and
 * scale factors that later binds read, so the constructor runs it before any cell exists.
 */
package app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PageBinding;
import com.pspdfkit.utils.PdfLog;
import com.pspdfkit.utils.Size;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PageThumbnailAdapter extends RecyclerView.Adapter {
    /**
     * Consulted on every bind; the annotations each provider returns for a page are added to that
     * page's render options, so changes here reach only later binds.
     */
    public final List<AnnotationProvider> annotationProviders;
    private final ArrayList<AnnotationType> annotations;
    private final Paint bitmapPaint;
    /**
     * Set in applyStyle and handed to ThumbnailMapper as its strokeFraction.
     */
    private float bitmapStrokeScale;
    private final Paint blackPaint;
    private float borderScale;
    private final int borderWidth;
    private final Paint borderPaint;
    public final com.pspdfkit.internal.km colors;
    public final boolean coverPage;
    private final Context context;
    public final com.pspdfkit.internal.ld document;
    public final boolean dualPage;
    /**
     * Passed into each page's render options at bind time.
     */
    public boolean highlighted;
    /**
     * Position that isCurrentPage compares against; 0 when the constructor receives null.
     */
    public int offsetIndex;
    private final PageRenderSettings pageConfig;
    private final OnPageClickListener pageClickListener;
    private final int pageRotation;
    private final int pageSpacing;
    final boolean rightEdge;
    private final boolean rotationAware;
    private float strokeScale;
    /**
     * A value of 0 makes onBindViewHolder skip rendering entirely.
     */
    private int thumbHeight;
    private int thumbWidth;

    public PageThumbnailAdapter(Context context, com.pspdfkit.internal.ld document, int pageSpacing, Paint fillPaint,
            Paint borderPaint, PdfConfiguration configuration, OnPageClickListener pageClickListener,
            com.pspdfkit.internal.km colors, Integer offsetIndex) {
        this.annotationProviders = new ArrayList<>();
        this.highlighted = false;
        this.context = context;
        this.document = document;
        this.pageSpacing = pageSpacing;
        // pageRotation and rotationAware are read from this derived config, which is also passed
        // to every page render.
        this.pageConfig = com.pspdfkit.internal.p5.c(configuration, document);
        this.pageRotation = this.pageConfig.pageRotation;
        this.rotationAware = this.pageConfig.rotationAware;
        // Copied into the adapter's own list, which is then given to every page's render options.
        this.annotations = new ArrayList<>(configuration.r8lambdalFv7snXUTpSTC_Lf8q86qBflY8U_2());
        this.blackPaint = fillPaint;
        this.borderPaint = borderPaint;
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setStyle(Paint.Style.FILL);
        this.bitmapPaint.setFilterBitmap(true);
        this.pageClickListener = pageClickListener;
        // The stroke width is truncated to int, so 2.7 becomes 2; onCreateViewHolder adds it twice
        // to each cell dimension.
        this.borderWidth = (int) borderPaint.getStrokeWidth();
        this.dualPage = com.pspdfkit.internal.l6.a(context, document, configuration);
        this.coverPage = configuration.H();
        // Falls back to a new km built from the context when none is supplied.
        this.colors = colors == null ? new com.pspdfkit.internal.km(context) : colors;
        this.offsetIndex = offsetIndex != null ? offsetIndex.intValue() : 0;
        this.rightEdge = document.getPageBinding() == PageBinding.RIGHT_EDGE;
        // Must run before any cell is created, because thumbWidth and thumbHeight size the cells
        // and the scale factors feed ThumbnailMapper.
        applyStyle();
    }

    // In dual-page mode the position is first mapped to the first page of its spread.
    private boolean isCurrentPage(int i) {
        if (this.dualPage) {
            if (i == 0 || (i == 1 && !this.coverPage)) {
                i = 0;
            } else if (!(!this.coverPage ^ !(i % 2 == 0))) {
                i--;
            }
        }
        return i == this.offsetIndex;
    }

    /**
     * Sets colors on the paints shared with the caller. It divides each stroke width by the
     * thumbnail area so that ThumbnailMapper can multiply it back by the rendered bitmap's area.
     * Example: a 100 by 150 thumbnail (area 15000) with border stroke 3 gives strokeScale 0.0002,
     * which becomes 3 again for a bitmap of the same area. New values reach only later binds and
     * cells.
     */
    public final void applyStyle() {
        this.blackPaint.setColor(this.colors.a);
        this.borderPaint.setColor(this.colors.b);
        this.thumbWidth = this.colors.c;
        this.thumbHeight = this.colors.d;
        float strokeWidth = this.borderPaint.getStrokeWidth();
        int width = this.thumbWidth;
        int height = this.thumbHeight;
        this.strokeScale = strokeWidth / (width * height);
        this.bitmapStrokeScale = this.blackPaint.getStrokeWidth() / (width * height);
        // The same constant 15.0f is also passed directly to the placeholder drawable in
        // onBindViewHolder.
        this.borderScale = 15.0f / (width * height);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // One item per page even in dual-page mode; spreads come from margins, gravity and
        // cropping rather than from combined items.
        return this.document.getPageCount();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Disposable renderSubscription;
        PageViewHolder pageViewHolder = (PageViewHolder) holder;
        // The holder's previous render subscription is passed to em.a before this bind replaces it
        // at the end of the method.
        com.pspdfkit.internal.em.a(pageViewHolder.disposable);
        // Margins are reset on every bind because holders are reused across positions. In
        // single-page mode a lone page gets none, the first page gets only a right margin, the
        // last page only a left margin, and all others get both.
        if (this.dualPage) {
            if (i == 0) {
                // For the first position in dual mode, spacing goes on the right only when ge.a,
                // given the index, the cover flag and the page count, returns true.
                if (com.pspdfkit.internal.ge.a(i, this.coverPage, this.document.getPageCount())) {
                    ((RecyclerView.LayoutParams) pageViewHolder.container.getLayoutParams()).setMargins(0, 0, this.pageSpacing, 0);
                } else {
                    ((RecyclerView.LayoutParams) pageViewHolder.container.getLayoutParams()).setMargins(0, 0, 0, 0);
                }
            } else if (i == this.document.getPageCount() - 1) {
                if (com.pspdfkit.internal.ge.a(i, this.coverPage, this.document.getPageCount())) {
                    ((RecyclerView.LayoutParams) pageViewHolder.container.getLayoutParams()).setMargins(this.pageSpacing, 0, 0, 0);
                } else {
                    ((RecyclerView.LayoutParams) pageViewHolder.container.getLayoutParams()).setMargins(0, 0, 0, 0);
                }
            } else if (com.pspdfkit.internal.ge.a(i, this.coverPage, this.rightEdge)) {
                ((RecyclerView.LayoutParams) pageViewHolder.container.getLayoutParams()).setMargins(this.pageSpacing, 0, 0, 0);
            } else {
                ((RecyclerView.LayoutParams) pageViewHolder.container.getLayoutParams()).setMargins(0, 0, this.pageSpacing, 0);
            }
        } else if (this.document.getPageCount() == 1) {
            ((RecyclerView.LayoutParams) pageViewHolder.container.getLayoutParams()).setMargins(0, 0, 0, 0);
        } else if (i == 0) {
            ((RecyclerView.LayoutParams) pageViewHolder.container.getLayoutParams()).setMargins(0, 0, this.pageSpacing, 0);
        } else if (i == this.document.getPageCount() - 1) {
            ((RecyclerView.LayoutParams) pageViewHolder.container.getLayoutParams()).setMargins(this.pageSpacing, 0, 0, 0);
        } else {
            RecyclerView.LayoutParams layoutparams = (RecyclerView.LayoutParams) pageViewHolder.container.getLayoutParams();
            int spacing = this.pageSpacing;
            layoutparams.setMargins(spacing, 0, spacing, 0);
        }
        Size pageSize = this.document.getPageSize(i);
        boolean isCurrentPage = isCurrentPage(i);
        boolean alignedToStart;
        boolean alignedToEnd;
        // In dual mode the image gravity and the placeholder's two alignment flags follow the same
        // ge.a checks as the margins. In single-page mode both flags stay false and the gravity
        // from onCreateViewHolder is kept.
        if (this.dualPage) {
            int gravity;
            if (com.pspdfkit.internal.ge.a(i, this.coverPage, this.document.getPageCount())) {
                gravity = 17;
                alignedToStart = false;
                alignedToEnd = false;
            } else if (com.pspdfkit.internal.ge.a(i, this.coverPage, this.rightEdge)) {
                gravity = 8388629;
                alignedToEnd = true;
                alignedToStart = false;
            } else {
                gravity = 8388627;
                alignedToStart = true;
                alignedToEnd = false;
            }
            ((FrameLayout.LayoutParams) pageViewHolder.imageView.getLayoutParams()).gravity = gravity;
        } else {
            alignedToStart = false;
            alignedToEnd = false;
        }
        // When rotationAware is set, the configured rotation is passed through n8.a; otherwise the
        // raw value is used.
        int rotation = this.rotationAware ? com.pspdfkit.internal.n8.a(this.pageRotation) : this.pageRotation;
        int pageWidth = (int) pageSize.width;
        int pageHeight = (int) pageSize.height;
        // The current page is drawn with the border paint, and other pages with the fill paint.
        Paint paint = isCurrentPage ? this.borderPaint : this.blackPaint;
        com.pspdfkit.internal.am placeholder = new com.pspdfkit.internal.am(rotation, pageWidth, pageHeight, paint, this.borderPaint, 15.0f, isCurrentPage, alignedToStart, alignedToEnd);
        // Shown immediately so the cell has content while rendering runs; this drawable is later
        // captured for the transition.
        pageViewHolder.imageView.setImageDrawable(placeholder);
        // Uses the 1-based page number, so position 0 reads as page 1.
        pageViewHolder.imageView.setContentDescription(this.context.getResources().getString(com.pspdfkit.R.string.pspdf__page_with_number, Integer.valueOf(i + 1)));
        ImageView imageView = pageViewHolder.imageView;
        com.pspdfkit.internal.ld currentDocument = this.document;
        // With no document or a zero thumbnail height, nothing is rendered, no tags are set and
        // the stored subscription is the empty disposable.
        if (currentDocument == null || this.thumbHeight == 0) {
            renderSubscription = EmptyDisposable.INSTANCE;
        } else {
            Size thumbPageSize = currentDocument.getPageSize(i);
            // The width follows the page's aspect ratio at the thumbnail height and never drops
            // below 1. Example: height 150 for a 612 by 792 page gives 150 × 0.7727 = 115.9,
            // truncated to 115.
            int max = Math.max((int) (this.thumbHeight * ((double) thumbPageSize.width / thumbPageSize.height)), 1);
            // The bind time and the placeholder drawable are both handed to TransitionMapper.
            long uptimeMillis = SystemClock.uptimeMillis();
            Drawable drawable = imageView.getDrawable();
            // The bitmap tagged by an earlier bind of this view is passed to uf.h().d. Two fresh
            // bitmaps of equal size are then obtained: one is the render target and the other is
            // ThumbnailMapper's canvas.
            com.pspdfkit.internal.uf.h().d((Bitmap) imageView.getTag(com.pspdfkit.R.id.pspdf__tag_key_bitmap));
            Bitmap bitmap = com.pspdfkit.internal.uf.h().a(max, this.thumbHeight);
            Bitmap outputBitmap = com.pspdfkit.internal.uf.h().a(max, this.thumbHeight);
            imageView.setTag(com.pspdfkit.R.id.pspdf__tag_key_bitmap, bitmap);
            // Read back by PageViewHolder.onClick.
            imageView.setTag(com.pspdfkit.R.id.pspdf__tag_key_page_index, Integer.valueOf(i));
            // The render size is taken from the render target bitmap's dimensions.
            com.pspdfkit.internal.b4.a renderOptionsBuilder = new com.pspdfkit.internal.la.b(this.document, i).c(3).b(this.pageConfig).b(bitmap.getWidth()).a(bitmap.getHeight()).a((Integer) 0).a(this.annotations);
            ArrayList arrayList = new ArrayList();
            if (this.document != null) {
                // Null or empty provider results are skipped.
                for (AnnotationProvider provider : this.annotationProviders) {
                    List providedAnnotations = provider.getAnnotations(this.document, i);
                    if (providedAnnotations != null && !providedAnnotations.isEmpty()) {
                        arrayList.addAll(providedAnnotations);
                    }
                }
            }
            com.pspdfkit.internal.la renderOptions = ((com.pspdfkit.internal.la.b) ((com.pspdfkit.internal.la.b) renderOptionsBuilder.a((List) arrayList)).a(this.highlighted)).b();
            // The consumer reaches the ImageView only through a weak reference, so the pending
            // pipeline holds no strong reference to the view.
            WeakReference weakReference = new WeakReference<>(imageView);
            Single renderTask = com.pspdfkit.internal.ti.a(renderOptions);
            // The render result is observed on the scheduler from uf.u() a(5), then framed and
            // cropped by ThumbnailMapper and passed through TransitionMapper. It is finally
            // delivered on the main thread to ThumbnailLoadedConsumer together with the position;
            // a failure is only logged.
            Scheduler scheduler = ((com.pspdfkit.internal.t) com.pspdfkit.internal.uf.u()).a(5);
            // requireNonNull throws a NullPointerException carrying this message instead of
            // building an operator around null.
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            SingleObserveOn observedTask = new SingleObserveOn<>(renderTask, scheduler);
            ThumbnailMapper thumbnailMapper = new ThumbnailMapper(this.blackPaint, this.borderPaint, this.bitmapPaint, isCurrentPage, outputBitmap, this.strokeScale, this.bitmapStrokeScale, this.borderScale, i, this.document, this.dualPage, this.coverPage, this.rightEdge);
            ObjectHelper.requireNonNull(thumbnailMapper, "mapper is null");
            SingleMap mappedTask = new SingleMap<>(observedTask, thumbnailMapper);
            DrawableTransitions.TransitionMapper transitionMapper = new DrawableTransitions.TransitionMapper(imageView.getResources(), true, uptimeMillis, drawable);
            ObjectHelper.requireNonNull(transitionMapper, "mapper is null");
            SingleMap transitionTask = new SingleMap<>(mappedTask, transitionMapper);
            Scheduler mainThread = AndroidSchedulers.mainThread();
            ObjectHelper.requireNonNull(mainThread, "scheduler is null");
            renderSubscription = new SingleObserveOn<>(transitionTask, mainThread).subscribe(new ThumbnailLoadedConsumer(this, weakReference, i),
                    e -> PdfLog.e("PSPDFKit.ThumbnailGrid", (Throwable) e, "Failed to render thumbnail image!"));
        }
        // Kept so that the next bind of this holder can hand it to em.a.
        pageViewHolder.disposable = renderSubscription;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        FrameLayout frameLayout = new FrameLayout(this.context);
        // Each cell is the thumbnail size plus the border width on every side: a 100 by 150
        // thumbnail with border 2 gives 104 by 154.
        RecyclerView.LayoutParams layoutparams = new RecyclerView.LayoutParams(this.thumbWidth + (this.borderWidth << 1), this.thumbHeight + (this.borderWidth << 1));
        int spacing = this.pageSpacing;
        // Default margins on both sides; onBindViewHolder overwrites them for each position.
        layoutparams.setMargins(spacing, 0, spacing, 0);
        frameLayout.setLayoutParams(layoutparams);
        ImageView imageView = new ImageView(this.context);
        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(-2, -1);
        // Initial gravity, replaced at bind time in dual-page mode.
        imageLayoutParams.gravity = 17;
        imageView.setLayoutParams(imageLayoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(null);
        imageView.setPadding(0, 0, 0, 0);
        imageView.setLayoutDirection(0);
        frameLayout.addView(imageView);
        return new PageViewHolder(frameLayout, imageView, this.pageClickListener);
    }

    /**
     * Draws the rendered page into a separate output bitmap with its frame, and in dual-page mode
     * trims one side. It multiplies the adapter's fractions by the incoming bitmap's area to turn
     * them back into pixel sizes.
     */
    static final class ThumbnailMapper implements Function {
        private final float cropFraction;
        private final com.pspdfkit.document.PdfDocument document;
        private final Paint fillPaint;
        private final Paint bitmapPaint;
        /**
         * True for the current page; enables the rounded fill and the outline.
         */
        private final boolean rounded;
        private final Paint strokePaint;
        /**
         * The canvas target. It is allocated at the same size as the render bitmap, so rect and
         * innerRect fit both.
         */
        private final Bitmap source;
        private final float radiusFraction;
        private final float strokeFraction;
        private final int pageIndex;
        private final boolean dualPage;
        private final boolean coverPage;
        private final boolean rightEdge;

        ThumbnailMapper(Paint fillPaint, Paint strokePaint, Paint bitmapPaint, boolean rounded, Bitmap source, float cropFraction, float strokeFraction,
                float radiusFraction, int pageIndex, com.pspdfkit.document.PdfDocument document, boolean dualPage, boolean coverPage, boolean rightEdge) {
            this.fillPaint = fillPaint;
            this.strokePaint = strokePaint;
            this.bitmapPaint = bitmapPaint;
            this.rounded = rounded;
            this.source = source;
            this.cropFraction = cropFraction;
            this.strokeFraction = strokeFraction;
            this.radiusFraction = radiusFraction;
            this.pageIndex = pageIndex;
            this.document = document;
            this.dualPage = dualPage;
            this.coverPage = coverPage;
            this.rightEdge = rightEdge;
        }

        @Override // io.reactivex.functions.Function
        public final Object apply(Object obj) throws Exception {
            Bitmap bitmap = (Bitmap) obj;
            float area = bitmap.getWidth() * bitmap.getHeight();
            // borderStroke serves as the outline width and, halved, as the inset of the page
            // image: a value of 3 gives an inset of 1.
            int borderStroke = (int) (this.cropFraction * area);
            int inset = (int) (borderStroke * 0.5d);
            int stroke = (int) (this.strokeFraction * area);
            int radius = (int) (this.radiusFraction * area);
            // Drawing goes into source, not into the incoming bitmap.
            Canvas canvas = new Canvas(this.source);
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            Rect innerRect = new Rect(inset, inset, bitmap.getWidth() - inset, bitmap.getHeight() - inset);
            RectF innerRectF = new RectF(innerRect);
            if (this.rounded) {
                canvas.drawRoundRect(rectF, radius, radius, this.bitmapPaint);
            }
            // The page image is scaled into the inner rectangle, leaving an inset margin on each
            // side.
            canvas.drawBitmap(bitmap, rect, innerRect, this.bitmapPaint);
            // Copies are used so that setting stroke widths does not change the shared paints.
            Paint paint = new Paint(this.fillPaint);
            paint.setStrokeWidth(stroke);
            canvas.drawRect(innerRectF, paint);
            if (this.rounded) {
                Paint outlinePaint = new Paint(this.strokePaint);
                outlinePaint.setStrokeWidth(borderStroke);
                canvas.drawRoundRect(rectF, radius, radius, outlinePaint);
            }
            // When there is no document, or ge.a with the page count returns false, inset pixels
            // are cut from one side. They come off the right when the rightEdge check returns
            // true, and off the left otherwise. Example: width 115 with inset 1 yields a
            // 114-pixel-wide bitmap.
            if (this.dualPage) {
                com.pspdfkit.document.PdfDocument pagedDocument = this.document;
                if (pagedDocument == null || !com.pspdfkit.internal.ge.a(this.pageIndex, this.coverPage, pagedDocument.getPageCount())) {
                    if (com.pspdfkit.internal.ge.a(this.pageIndex, this.coverPage, this.rightEdge)) {
                        return Bitmap.createBitmap(this.source, 0, 0, this.source.getWidth() - inset, this.source.getHeight());
                    }
                    return Bitmap.createBitmap(this.source, inset, 0, this.source.getWidth() - inset, this.source.getHeight());
                }
            }
            // Otherwise the whole output bitmap is returned uncropped.
            return this.source;
        }
    }

    /**
     * Holds the cell views and the subscription from its latest bind, and forwards clicks on the
     * image as page indices.
     */
    static final class PageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Disposable disposable;
        private final FrameLayout container;
        private final ImageView imageView;
        private final OnPageClickListener listener;

        PageViewHolder(FrameLayout frameLayout, ImageView imageView, OnPageClickListener listener) {
            super(frameLayout);
            this.container = frameLayout;
            this.imageView = imageView;
            imageView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // The tag is set only by a bind that started rendering, so a cell without it ignores
            // clicks.
            if (this.imageView.getTag(com.pspdfkit.R.id.pspdf__tag_key_page_index) != null) {
                this.listener.onPageClicked(((Integer) this.imageView.getTag(com.pspdfkit.R.id.pspdf__tag_key_page_index)).intValue());
            }
        }
    }

    /**
     * Receives the zero-based page index of a clicked thumbnail.
     */
    public interface OnPageClickListener {
        void onPageClicked(int i);
    }
}
