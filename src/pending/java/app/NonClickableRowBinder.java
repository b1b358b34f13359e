package app;

import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;

public final class NonClickableRowBinder extends RowBinder {
    @Override
    public final void bind(RowAdapter.RowViewHolder holder, BaseRowInfo rowInfo) {
        super.bind(holder, rowInfo);
        holder.itemView.setClickable(false);
    }
}
