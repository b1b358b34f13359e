/*
 * Builds the span for one Markdown list item from render properties. A bullet item gets a span
 * with its nesting level, and an ordered item gets a span with its number label. If a required
 * property is missing, a NullPointerException carrying that property's name is thrown.
 */
package o;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.Prop;
import io.noties.markwon.core.spans.BulletListItemSpan;
import io.noties.markwon.core.spans.OrderedListItemSpan;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.CoreProps;

public final class ListItemSpanFactory implements SpanFactory {
    @Override
    public final Object getSpans(MarkwonConfiguration props, RenderProps configuration) {
        // Each required property throws with its name when it is missing
        Prop<CoreProps.ListItemType> typeKey = CoreProps.LIST_ITEM_TYPE;
        Object type = configuration.get(typeKey);
        if (type == null) {
            throw new NullPointerException(typeKey.name());
        }
        Object span;
        // Any type other than BULLET, including ordered types, takes the ordered branch.
        if (type == CoreProps.ListItemType.BULLET) {
            Prop<Integer> levelKey = CoreProps.BULLET_LIST_ITEM_LEVEL;
            Object level = configuration.get(levelKey);
            if (level == null) {
                throw new NullPointerException(levelKey.name());
            }
            span = new BulletListItemSpan(props.theme(), ((Integer) level).intValue());
        } else {
            Prop<Integer> numberKey = CoreProps.ORDERED_LIST_ITEM_NUMBER;
            Object number = configuration.get(numberKey);
            if (number == null) {
                throw new NullPointerException(numberKey.name());
            }
            span = new OrderedListItemSpan(props.theme(), String.valueOf(number) + ".\u00A0");
        }
        return span;
    }
}
