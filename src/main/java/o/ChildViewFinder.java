package o;

import android.view.View;
import android.view.ViewGroup;

public final class ChildViewFinder {

    // Searches each direct child of the given view for the id.
    public static <T extends View> T findViewByIdRecursive(View view, int id) {
        if(view instanceof  ViewGroup) {
            for (int i=0, count = ((ViewGroup) view).getChildCount(); i<count; i++) {
                View viewById = ((ViewGroup) view).getChildAt(i).findViewById(id);
                if(viewById!=null){
                    return (T) viewById;
                }
            }
        }

        return null;
    }
}
