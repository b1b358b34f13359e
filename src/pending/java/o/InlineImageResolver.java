/*
 * Builds an InlineImageInfo from the context's current node and an integer taken from the scope
 * under CoreProps.findIgnoreUnknownProperties.
 */
package o;

import io.noties.markwon.core.CoreProps;

public final class InlineImageResolver implements PropertyResolver {
    @Override
    public Object resolve(RenderContext renderContext, PropertyScope propertyScope) {
        Node node = renderContext.node;
        Object val = propertyScope.get(CoreProps.findIgnoreUnknownProperties);
        // A missing value throws NullPointerException with the property's name, and a value that
        // is not an Integer fails the cast.
        if (val == null) {
            String msg = CoreProps.findIgnoreUnknownProperties.name;
            throw new NullPointerException(msg);
        }
        int imageSize = (Integer) val;
        return new InlineImageInfo(node, imageSize);
    }

}
