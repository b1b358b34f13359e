/*
 * Handles HTML img tags by building image spans through the Markwon Image span factory. The src
 * attribute is passed through the configured destination processor. The size comes from the
 * injected parser, which reads the whole attribute map. Both results, plus a flag marking that the
 * replacement text is not a link, are stored in the render props before the factory runs.
 */
package o;
import io.noties.markwon.image.ImageProps;
import io.noties.markwon.image.ImageSize;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import org.commonmark.node.Image;
import io.noties.markwon.SpanFactory;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class ImgTagHandler extends HtmlTagHandler {
    private final SizeParser resolver;

    /**
     * Turns the tag's attribute map into an ImageSize; the result is stored as given, even if
     * null.
     */
    interface SizeParser {
        ImageSize parse(Map<String, String> map);
    }

    public ImgTagHandler(SizeParser imgSrcResolver) {
        this.resolver = imgSrcResolver;
    }

    @Override
    public final Collection<String> supportedTags() {
        return Collections.singleton("img");
    }

    @Override
    public final Object getSpans(MarkwonConfiguration serializer, RenderProps builder, HtmlTag tag) {
        String path = (String) tag.attributes().get("src");
        // With no src, or with no span factory registered for Image, no span is produced and the
        // tag contributes nothing.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        SpanFactory nodeFactory = serializer.spansFactory().get(Image.class);
        if (nodeFactory == null) {
            return null;
        }
        String destination = serializer.imageDestinationProcessor().process(path);
        ImageSize imageSize = this.resolver.parse(tag.attributes());
        // These props must be set before the factory call, because the factory reads them from the
        // same builder.
        builder.set(ImageProps.DESTINATION, destination);
        builder.set(ImageProps.IMAGE_SIZE, imageSize);
        builder.set(ImageProps.REPLACEMENT_TEXT_IS_LINK, Boolean.FALSE);
        return nodeFactory.getSpans(serializer, builder);
    }
}
