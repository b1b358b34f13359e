/*
 * Inline factory that returns a new DefaultInlineProcessor wrapping each context it is given.
 */
package o;

final class SchemaNodeBuilderFactory implements InlineFactory {
    private SchemaNode.Builder builder;

    SchemaNodeBuilderFactory(SchemaNode.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final InlineProcessor create(InlineContext wire) {
        return new DefaultInlineProcessor(wire);
    }
}
