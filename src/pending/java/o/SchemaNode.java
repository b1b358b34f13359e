/*
 * Holds a parser configuration assembled through its Builder: block factories, an inline factory,
 * post-processors and delimiter handlers. Extensions add entries to a Builder through apply, and
 * the constructor then reads the builder into fields. The post-processor and delimiter lists are
 * shared with the builder, not copied.
 */
package o;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class SchemaNode {
    public final List<BlockFactory> methods;
    public final InlineFactory factory;
    public final List<DocumentPostProcessor> tags;
    public final List<DelimiterHandler> values;

    public static final class Builder {
        /**
         * Starts from ParserDefaults.defaultBlockTypes(); it is passed to calculateFactories
         * together with methods when the node is built.
         */
        Set<Class<? extends BlockNode>> classes = ParserDefaults.defaultBlockTypes();
        InlineFactory factory;
        public final java.util.List<BlockFactory> methods = new java.util.ArrayList();
        public final java.util.List<DelimiterHandler> fields = new java.util.ArrayList();
        final java.util.List<DocumentPostProcessor> tags = new java.util.ArrayList();

        /**
         * Only plugins that implement Extension change the builder; other ParserPlugin types are
         * skipped. A null iterable is rejected, while a null element is skipped because instanceof
         * is false for null.
         */
        public final Builder addExtensions(java.lang.Iterable<? extends ParserPlugin> extensionSet) {
            if (extensionSet == null) {
                throw new NullPointerException("extensions must not be null");
            }
            for (ParserPlugin ext : extensionSet) {
                if (ext instanceof Extension) {
                    ((Extension) ext).apply(this);
                }
            }
            return this;
        }
    }

    public interface Extension extends ParserPlugin {
        void apply(Builder builder);
    }

    public SchemaNode(Builder builder, byte b) {
        this(builder);
    }

    private SchemaNode(Builder builder) {
        this.methods = ParserDefaults.calculateFactories(builder.methods, builder.classes);
        InlineFactory configuredFactory = builder.factory;
        this.factory = new SchemaNodeBuilderFactory(builder);
        this.tags = builder.tags;
        this.values = builder.fields;
        // Builds an inline processor once during construction, passing the delimiter handlers and
        // an empty map.
        this.factory.create(new SimpleInlineContext(this.values, Collections.emptyMap()));
    }
}
