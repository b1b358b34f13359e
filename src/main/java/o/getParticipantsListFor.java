package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class getParticipantsListFor extends RecyclerView.ViewHolder {
    protected getParticipantsListFor() {
        super((View) null);
    }
}
