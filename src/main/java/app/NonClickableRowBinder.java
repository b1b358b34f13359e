package app;

import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;

import o.Inflater;

public final class NonClickableRowBinder extends Inflater {
    @Override
    public final void bindRow(Inflater.ViewHolder holder, BaseRowInfo rowInfo) {
        super.bindRow(holder, rowInfo);
        holder.itemView.setClickable(false);
    }
}
