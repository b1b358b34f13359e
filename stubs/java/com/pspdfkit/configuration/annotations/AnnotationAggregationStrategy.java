// Stand-in for the PDF SDK, which no registry serves.
package com.pspdfkit.configuration.annotations;

public enum AnnotationAggregationStrategy {
  AUTOMATIC,
  SEPARATE,
  MERGE_IF_POSSIBLE
}
