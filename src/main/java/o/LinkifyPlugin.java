/*
 * Markwon plugin that turns plain text into links. Once CorePlugin is present, it registers a
 * text-added listener that runs Android link detection over each text chunk. Each URLSpan that
 * detection finds is turned into the spans configured for markdown Link nodes. Those spans are
 * placed at the matching range of the rendered output, so detected addresses render like written
 * links.
 */
package o;

import org.commonmark.node.Link;
import androidx.core.text.util.LinkifyCompat;
import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.SpannableBuilder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import io.noties.markwon.core.CoreProps;

public final class LinkifyPlugin extends AbstractMarkwonPlugin {

    /**
     * Linkify flag set passed to whichever linkifier configure builds.
     */
    final int linkifyMask;
    /**
     * Makes configure build a MaskedLinkifier instead of the plain Linkifier.
     */
    final boolean overrideLinkify;

    // The arguments are ignored: web URLs, e-mail addresses and phone numbers are always linked
    public LinkifyPlugin(int linkifyMask, boolean overrideLinkify) {
        this.linkifyMask = Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS;
        this.overrideLinkify = false;
    }

    @Override
    public void configure(MarkwonPlugin.Registry registry) {
        // The action runs with the CorePlugin instance, which is where text-added listeners are
        // registered.
        registry.require(CorePlugin.class, new MarkwonPlugin.Action() {
            @Override
            public void apply(MarkwonPlugin plugin) {
                final CorePlugin corePlugin = (CorePlugin) plugin;
                final Linkifier spanner;
                if (overrideLinkify) {
                    spanner = new MaskedLinkifier(linkifyMask);
                } else {
                    spanner = new Linkifier(linkifyMask);
                }
                corePlugin.addOnTextAddedListener(spanner);
            }
        });
    }

    static class Linkifier implements CorePlugin.OnTextAddedListener {

        private final int mask;

        Linkifier(int mask) {
            this.mask = mask;
        }

        @Override
        public final void onTextAdded(MarkwonVisitor visitor, String text, int start) {
            // Without a span factory for Link there is nothing to render links with, so detection
            // is skipped.
            final SpanFactory factory = visitor.configuration().spansFactory().get(Link.class);
            if (factory == null) {
                return;
            }

            // Detection runs on a scratch copy of the chunk; only the resulting spans are copied
            // into the visitor's builder.
            final SpannableStringBuilder sb = new SpannableStringBuilder(text);

            if (addLinks(sb, mask)) {

                final int length = sb.length();
                final URLSpan[] spans = sb.getSpans(0, length, URLSpan.class);
                if (spans != null
                        && spans.length > 0) {

                    final RenderProps props = visitor.renderProps();
                    final SpannableBuilder builder = visitor.builder();

                    for (URLSpan span : spans) {

                        // The factory reads the destination from props, so it is set afresh before
                        // each span's getSpans call.
                        props.set(CoreProps.LINK_DESTINATION, span.getURL());

                        // Span offsets are relative to the chunk, and adding start maps them into
                        // the builder: a span at 4..15 in a chunk added at start 10 lands at
                        // 14..25.
                        SpannableBuilder.setSpans(builder,
                                factory.getSpans(visitor.configuration(), props),
                                sb.getSpanStart(span) + start,
                                sb.getSpanEnd(span) + start);
                    }
                }
            }
        }

        /**
         * Hook for subclasses; when it returns false, meaning no link was added, onTextAdded does
         * nothing more.
         */
        protected boolean addLinks(
                Spannable spannable,
                int mask) {
            return Linkify.addLinks(spannable, mask);
        }
    }

    // Finds links with LinkifyCompat instead of the platform Linkify
    static final class MaskedLinkifier extends Linkifier {

        /**
         * @param mask allowed link types
         */
        MaskedLinkifier(int mask) {
            super(mask);
        }

        @Override
        protected final boolean addLinks(
                Spannable spannable,
                int mask) {
            return LinkifyCompat.addLinks(spannable, mask);
        }
    }

}
