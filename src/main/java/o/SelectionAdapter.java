package o;

import androidx.recyclerview.widget.RecyclerView;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/** A list adapter that keeps, per position, the set of values selected there. */
public abstract class SelectionAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Map<Integer, HashSet<Object>> selections = new HashMap<>();
}
