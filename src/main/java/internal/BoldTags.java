/*
 * Maps the HTML tags b and strong to the same spans Markwon builds for StrongEmphasis, so bold
 * HTML is styled like Markdown bold.
 */
package internal;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import org.commonmark.node.StrongEmphasis;

import java.util.Arrays;
import java.util.Collection;

public final class BoldTags extends TagHandler {
   @Override
   public final Object getSpans(MarkwonConfiguration configuration, RenderProps props, HtmlTag tag) {
      SpanFactory spanFactory = configuration.spansFactory().get(StrongEmphasis.class);
      // Returns null rather than failing when no span factory is registered for StrongEmphasis.
      return spanFactory == null ? null : spanFactory.getSpans(configuration, props);
   }

   @Override
   public final Collection<String> getSupportedTags() {
      return Arrays.asList("b", "strong");
   }
}
