package o;
import io.noties.markwon.core.spans.BulletListItemSpan;
import io.noties.markwon.core.spans.OrderedListItemSpan;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.CoreProps;

public final class ListItemSpanFactory implements SpanFactory {
    @Override
    public final Object createSpan(RenderContext props, PropertyStore configuration) {
        // Each required property throws with its name when it is missing
        PropertyKey typeKey = CoreProps.LIST_ITEM_TYPE;
        Object type = configuration.getProp(typeKey);
        if (type == null) {
            throw new NullPointerException(typeKey.name);
        }
        Object span;
        // Any type other than BULLET is rendered as an ordered item.
        if (type == CoreProps.ListItemType.BULLET) {
            PropertyKey levelKey = CoreProps.BULLET_LIST_ITEM_LEVEL;
            Object level = configuration.getProp(levelKey);
            if (level == null) {
                throw new NullPointerException(levelKey.name);
            }
            // The level must be an Integer, or the cast throws ClassCastException.
            span = new BulletListItemSpan(props.visitor, ((Integer) level).intValue());
        } else {
            PropertyKey numberKey = CoreProps.ORDERED_LIST_ITEM_NUMBER;
            Object number = configuration.getProp(numberKey);
            if (number == null) {
                throw new NullPointerException(numberKey.name);
            }
            span = new OrderedListItemSpan(props.visitor, String.valueOf(number) + ".\u00A0");
        }
        return span;
    }
}
