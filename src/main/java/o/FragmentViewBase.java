package o;

import android.view.View;

import com.prirero.android.fragments.CoreFragment;
import com.prirero.android.helpers.ThemeHelper;

import app.Injection;

/**
 * The view part of a CoreFragment: the fragment it belongs to, the content view it binds, the
 * texts and the theme helper it styles with. A subclass shows its loading state, applies its theme
 * and binds again when the fragment re-binds it.
 */
public abstract class FragmentViewBase {
    private final CoreFragment fragment;
    protected final View contentView;

    protected FragmentViewBase(CoreFragment fragment, View rootView) {
        this.fragment = fragment;
        this.contentView = rootView;
    }

    public CoreFragment getFragment() {
        return fragment;
    }

    /** The texts of the current event, by translation key. */
    public StringTable getStrings() {
        return Injection.provideTrHelper();
    }

    public ThemeHelper getThemeHelper() {
        return ThemeHelper.getInstance();
    }

    public abstract void showLoading();

    public abstract void applyTheme();

    /** The fragment binds this view again (after its view was re-created); nothing to do here. */
    public void onRebind() {
    }
}
