// Stand-in for the PDF SDK, which no registry serves; the SDK's annotation configuration with its
// builder (app.AnnotationConfiguration is the same base, named without the builder).
package o;

import app.AnnotationConfiguration;

public interface BaseConfiguration extends AnnotationConfiguration {
    interface BaseBuilder<T extends BaseBuilder<T>> {
        BaseConfiguration build();
    }
}
