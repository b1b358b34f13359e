/*
 * Binds rows as the base inflater does, then makes each row's item view not clickable.
 */
package app;

import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;

public final class NonClickableRowBinder extends BaseRowInflater<BaseRowInflater.RowViewHolder, BaseRowInfo> {
    @Override
    public final void bindRow(BaseRowInflater.RowViewHolder holder, BaseRowInfo rowInfo) {
        super.bindRow(holder, rowInfo);
        // This runs after super.bindRow, so it overrides any clickable setting the base binding
        // made.
        holder.itemView.setClickable(false);
    }
}
