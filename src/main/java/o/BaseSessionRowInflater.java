package o;

import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;

/**
 * The base of the session rows: a session row fills its own views after the common ones
 * (updateViews) and themes them after the common theme (bindData), from its own copy of the row
 * theme, which it may change to suit the row.
 */
public abstract class BaseSessionRowInflater extends Inflater {
    protected static final String TAG = "BaseSessionRowInflater";

    public static class ViewHolder extends Inflater.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private JsonNode themeDoc;

    @Override
    public void bindRow(Inflater.ViewHolder holder, BaseRowInfo item) {
        super.bindRow(holder, item);
        updateViews(holder, item);
    }

    @Override
    public void decorateRow(Inflater.ViewHolder holder, BaseRowInfo item) {
        super.decorateRow(holder, item);
        themeDoc = getConfig().deepCopy();
        bindData(holder, item);
    }

    public void bindData(Inflater.ViewHolder holder, BaseRowInfo data) {
    }

    public void updateViews(Inflater.ViewHolder holder, BaseRowInfo data) {
    }

    /** The separator's style in the row theme. */
    protected JsonNode getSeparatorStyle() {
        return getConfig().path("separator");
    }

    /** The row theme of the row being themed. */
    protected JsonNode getThemeDoc() {
        return themeDoc;
    }
}
