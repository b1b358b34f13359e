/*
 * Declares an interface that extends annotation configuration with a getter for an aggregation
 * strategy.
 */
package app;

import com.pspdfkit.configuration.annotations.AnnotationAggregationStrategy;

public interface AnnotationAggregationConfiguration extends AnnotationConfiguration {
    AnnotationAggregationStrategy getAnnotationAggregationStrategy();
}
