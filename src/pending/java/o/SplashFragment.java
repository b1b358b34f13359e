/*
 * Renders HTML ol and ul tags in Markwon. It works out how deeply the list is nested, visits each
 * child, and then spans each li child with the span factory registered under Externalizable.
 * Ordered items get a running number and bullet items get the nesting level.
 */
package o;

import io.noties.markwon.core.CoreProps;

import java.util.Arrays;
import java.util.Collection;

public final class SplashFragment extends HtmlTagHandler {
    @Override
    public final Collection<String> supportedTags() {
        return Arrays.asList(new String[]{"ol", "ul"});
    }

    @Override
    public final void handle(MarkdownVisitor visitor, NativePrivateKeyEncoding renderer, ParameterHandler tag) {
        if (tag.isBlock()) {
            ParameterHandler.Block block = tag.getAsBlock();
            boolean isOrdered = "ol".equals(block.name());
            boolean isBullet = "ul".equals(block.name());
            if (isOrdered || isBullet) {
                RenderConfiguration configuration = visitor.configuration();
                RenderProperties renderProps = visitor.renderProps();
                // When no factory is registered, children are still visited but no list item spans
                // are set.
                SpanProvider spanProvider = configuration.spanFactories.get(Externalizable.class);
                ParameterHandler.Block parent = block;
                // Count the enclosing lists to get the nesting level.
                int level = 0;
                // Counts only ancestors that are lists, so a top-level list has level 0 and a ul
                // inside an ol inside a ul has level 2.
                while (true) {
                    parent = parent.parent();
                    if (parent == null) {
                        break;
                    } else if ("ul".equals(parent.name()) || "ol".equals(parent.name())) {
                        level++;
                    }
                }
                // The number advances only for li children, so other children between items do not
                // skip numbers.
                int number = 1;
                for (ParameterHandler.Block child : block.children()) {
                    // Props are set after the child is visited, so any values a nested list writes
                    // while visiting are replaced before this item's spans are built.
                    visitChildren(visitor, renderer, child);
                    if (spanProvider != null && "li".equals(child.name())) {
                        if (isOrdered) {
                            renderProps.set(CoreProps.LIST_ITEM_TYPE, CoreProps.ListItemType.ORDERED);
                            renderProps.set(CoreProps.ORDERED_LIST_ITEM_NUMBER, Integer.valueOf(number));
                            number++;
                        } else {
                            renderProps.set(CoreProps.LIST_ITEM_TYPE, CoreProps.ListItemType.BULLET);
                            renderProps.set(CoreProps.BULLET_LIST_ITEM_LEVEL, Integer.valueOf(level));
                        }
                        // The span covers the child's full range from start to end, including
                        // nested content rendered during the visit.
                        AnnotationUseSiteTarget.setSpans(visitor.builder(), spanProvider.getSpans(configuration, renderProps), child.start(), child.end());
                    }
                }
            }
        }
    }
}
