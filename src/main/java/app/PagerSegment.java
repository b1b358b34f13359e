/*
 * Bundles a ViewPager2, a Question and a RecyclerView supplied to the constructor; only the
 * question is exposed as a public field, while the pager and list stay private.
 */
package app;

import androidx.recyclerview.widget.RecyclerView;
import com.prirero.android.ui.livestream.model.Question;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerSegment {
    private final ViewPager2 viewPager;
    public final Question question;
    private final RecyclerView recyclerView;

    public PagerSegment(ViewPager2 viewPager2, Question question, RecyclerView recyclerView) {
        this.viewPager = viewPager2;
        this.question = question;
        this.recyclerView = recyclerView;
    }
}
