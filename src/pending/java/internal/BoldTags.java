package internal;
import io.noties.markwon.SpanFactory;

import java.util.Arrays;
import java.util.Collection;

public final class BoldTags extends TagHandler {
   @Override
   public final Object getSpans(RenderConfiguration configuration, RenderProperties props, HtmlTag tag) {
      SpanFactory spanFactory = configuration.spanFactories.get(BoldEmphasis.class);
      return spanFactory == null ? null : spanFactory.createSpans(configuration, props);
   }

   @Override
   public final Collection<String> getSupportedTags() {
      // Both tags get the same bold spans.
      return Arrays.asList("b", "strong");
   }
}
