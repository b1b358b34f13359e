/*
 * Base for row renderers that build per-row info objects and render mustache text. init copies the
 * document's template map into this object, preCalculateRow asks the subclass for a fresh info
 * object and attaches the raw render values, and renderString feeds text, the stored templates and
 * row values to MustacheRenderer. init must run before renderString, since the template map stays
 * null until then.
 */
package o;

import com.prirero.android.models.navdoc.RenderableNavDoc;
import com.prirero.android.models.navdoc.RowRenderType;
import com.prirero.android.ui.inflaters.rowinfo.RowInfo;
import com.prirero.android.utils.RenderValues;

import java.util.Map;

public abstract class RowInfoCalculator<I extends RowInfo> implements RowRenderer<I> {
  private Map<String, Object> mustacheTemplates;

  @Override public void init(RenderableNavDoc doc, RowRenderType rowRenderType) {
    setMustacheTemplates(doc.getMustacheTemplates());
  }

  @Override public I preCalculateRow(RenderValues renderValues) {
    // A new info object is made for each row, so rows never share rawData.
    final I info = createInfoObject();
    info.rawData = renderValues;
    return info;
  }

  protected abstract I createInfoObject();

  protected String renderString(RenderValues d, String text) {
    return MustacheRenderer.render(text, getMustacheTemplates(), d);
  }

  /**
   * Returns the mustacheTemplates that can be used for rendering
   */
  protected Map<String, Object> getMustacheTemplates() {
    return mustacheTemplates;
  }

  /**
   * Sets the mustacheTemplates that can be used for rendering
   *
   * @param mustacheTemplates the navDocs mustacheTemplates
   */
  protected void setMustacheTemplates(Map<String, Object> mustacheTemplates) {
    this.mustacheTemplates = mustacheTemplates;
  }
}
