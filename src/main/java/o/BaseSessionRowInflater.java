package o;

import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;

import app.BaseRowInflater;

/**
 * The base of the session rows: a session row fills its own views after the common ones
 * (updateViews) and themes them after the common theme (bindData), from its own copy of the row
 * theme, which it may change to suit the row.
 */
public abstract class BaseSessionRowInflater extends BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo> {
    protected static final String TAG = "BaseSessionRowInflater";

    public static class ViewHolder extends BaseRowInflater.RowViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private JsonNode themeDoc;

    @Override
    public void bindRow(BaseRowInflater.RowViewHolder holder, BaseRowInfo item) {
        super.bindRow(holder, item);
        updateViews(holder, item);
    }

    @Override
    public void applyTheme(BaseRowInflater.RowViewHolder holder, BaseRowInfo item) {
        super.applyTheme(holder, item);
        themeDoc = themedRow().deepCopy();
        bindData(holder, item);
    }

    public void bindData(BaseRowInflater.RowViewHolder holder, BaseRowInfo data) {
    }

    public void updateViews(BaseRowInflater.RowViewHolder holder, BaseRowInfo data) {
    }

    /** The separator's style in the row theme. */
    protected JsonNode getSeparatorStyle() {
        return themedRow().path("separator");
    }

    /** The row theme of the row being themed. */
    protected JsonNode getThemeDoc() {
        return themeDoc;
    }
}
