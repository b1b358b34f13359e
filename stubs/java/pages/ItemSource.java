// Stand-in for the PDF SDK, which no registry serves (a page of another PDF merged onto a new page,
// as pages.NewPage names it): its file, page, placement, z order and visibility.
package pages;

import com.pspdfkit.document.processor.PagePosition;
import com.pspdfkit.document.processor.PageZOrder;
import com.pspdfkit.internal.jni.NativeDataDescriptor;

public class ItemSource {
  private final String filePath;
  public final int pageIndex;
  public final PagePosition position;
  public final PageZOrder zPosition;
  public final boolean visible;

  public ItemSource(String filePath, int pageIndex, PagePosition position, PageZOrder zPosition, boolean visible) {
    this.filePath = filePath;
    this.pageIndex = pageIndex;
    this.position = position;
    this.zPosition = zPosition;
    this.visible = visible;
  }

  public NativeDataDescriptor toNativeDescriptor() {
    return new NativeDataDescriptor(filePath);
  }
}
