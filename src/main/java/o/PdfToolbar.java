package o;

import android.widget.ImageView;

/** The PDF screen's action bar buttons and who hears their clicks. */
public final class PdfToolbar {
    public final ToolbarActions.Callbacks searchListener;
    public ImageView searchButton;
    public ImageView gridButton;
    public ImageView annotateButton;
    public ImageView qaButton;
    public ImageView shareButton;

    public PdfToolbar(ToolbarActions.Callbacks searchListener) {
        this.searchListener = searchListener;
    }
}
