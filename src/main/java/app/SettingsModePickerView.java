/*
 * A card view lets the user pick page transition, page layout, scroll direction, theme and a
 * keep-screen-awake switch, and reports choices to a ModeChangeListener. Public set methods push
 * the current state in without notifying; the select methods pass a flag so the listener hears the
 * change. Screen-awake, theme and layout updates go through the static dispatch, which picks a
 * handler from the sum of its first two integers. Each layout, theme, transition or
 * scroll-direction update finishes by checking for continuous scrolling, which locks the layout
 * buttons on AUTO. The string that setThemeMode passes on is built at runtime by decodeString.
 */
package app;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.pspdfkit.R;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollDirection;
import com.pspdfkit.configuration.page.PageScrollMode;
import com.pspdfkit.configuration.settings.SettingsMenuItemType;
import com.pspdfkit.configuration.theming.ThemeMode;
import com.pspdfkit.utils.PdfLog;

import java.util.EnumSet;

import shared.ReflectionCache;

public class SettingsModePickerView extends CardView {
    /**
     * Current selections start as null, so the first set or select call with any mode counts as a
     * change and refreshes the matching buttons.
     */
    private PageLayoutMode layoutMode;
    private LinearLayout screenAwakeContainer;
    private SettingsSwitch screenAwakeSwitch;
    private View screenAwakeSeparator;
    private ModeChangeListener modeChangedListener;
    private SettingsOptionView transitionJumpButton;
    private SettingsOptionView transitionContinuousButton;
    private SettingsOptionView singleLayoutButton;
    private SettingsOptionView doubleLayoutButton;
    private SettingsOptionView autoLayoutButton;
    private SettingsOptionView horizontalScrollButton;
    private SettingsOptionView verticalScrollButton;
    private SettingsOptionView themeNightButton;
    private SettingsOptionView themeDefaultButton;

    private PageScrollMode scrollMode;
    private PageScrollDirection scrollDirection;
    private ThemeMode themeMode;
    /**
     * Only 0 and Long.MAX_VALUE let the screen-awake row show; setItemsVisibility reads this
     * value, so call setScreenTimeoutMode before it if both are used.
     */
    private long screenTimeout = 0;

    /**
     * Tables and keys read only by decodeString and decodeName; changing any of them changes the
     * strings those methods build.
     */
    private static short[] encodedShorts;
    private static final byte[] nameBytes = {};
    private static final int nameSeed = 1;
    private static int stringIndexKey = -874976550;
    private static byte[] encodedBytes = new byte[]{};
    private static int lengthKey = 513776090;
    private static int charKey = -1518754321;

    /**
     * Receives the user's choices. It is only called when the stored value actually changes,
     * except for the screen-timeout callback, which fires on every switch toggle.
     */
    public interface ModeChangeListener {

        void OnPageLayoutChange(PageLayoutMode pageLayoutMode);

        void OnScrollModeChange(PageScrollMode scrollMode);

        void OnThemeChange(ThemeMode themeMode);

        /**
         * handleScreenAwake passes Long.MAX_VALUE when the switch is checked and 0 when it is
         * unchecked, the same two values that setScreenTimeoutMode accepts as visible states.
         */
        void OnScreenTimeoutChange(long screenTimeout);

        void OnScrollDirectionChange(PageScrollDirection scrollDirection);
    }

    /**
     * first + second is -1789999559 + 1789999560 = 1, so dispatch runs handleScreenAwake with the
     * flag in args[1].
     */
    final void selectScreenAwake(boolean checked) {
        dispatch(new Object[]{this, Boolean.valueOf(checked)}, -1789999559, 1789999560, System.identityHashCode(this));
    }

    /**
     * The sum 2095819798 - 2095819795 = 3 selects handleThemeMode, and the fixed true makes it
     * notify the listener.
     */
    final void selectThemeMode(ThemeMode themeMode) {
        dispatch(new Object[]{this, themeMode, Boolean.valueOf(true)}, 2095819798, -2095819795, System.identityHashCode(this));
    }

    /**
     * The sum is 2, and case 2 of dispatch re-dispatches with a true flag and keys that sum to 0,
     * which ends in handleLayoutMode with notification on.
     */
    final void selectLayoutMode(PageLayoutMode layoutMode) {
        dispatch(new Object[]{this, layoutMode}, -1836529930, 1836529932, System.identityHashCode(this));
    }

    /**
     * Uses the same keys as selectThemeMode, but the caller chooses whether the listener is told.
     */
    private void dispatchThemeMode(ThemeMode themeMode, boolean checked) {
        dispatch(new Object[]{this, themeMode, Boolean.valueOf(checked)}, 2095819798, -2095819795, System.identityHashCode(this));
    }

    /**
     * The keys sum to 0, which reaches the default case of dispatch and so handleLayoutMode
     * directly, with checked as the notify flag.
     */
    private void dispatchLayoutMode(PageLayoutMode layoutMode, boolean checked) {
        dispatch(new Object[]{this, layoutMode, Boolean.valueOf(checked)}, -1808998728, 1808998728, System.identityHashCode(this));
    }

    /**
     * The true flag makes updateScrollDirection call OnScrollDirectionChange when the direction
     * differs from the stored one.
     */
    final void selectScrollDirection(PageScrollDirection scrollDirection) {
        updateScrollDirection(scrollDirection, true);
    }

    /**
     * The true flag makes updateScrollModeButtons call OnScrollModeChange when the mode differs
     * from the stored one.
     */
    final void selectScrollMode(PageScrollMode scrollMode) {
        updateScrollModeButtons(scrollMode, true);
    }

    /**
     * Every constructor inflates the layout and wires the buttons, so the fields are set before
     * any setter can be called.
     */
    public SettingsModePickerView(Context context) {
        super(context);
        initViews();
    }

    public SettingsModePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SettingsModePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The switch is shown only for 0 (unchecked) or Long.MAX_VALUE (checked); any other value, for
     * example 30000, hides the row. This runs regardless of the item set given to
     * setItemsVisibility.
     */
    public void setScreenTimeoutMode(long timeout) {
        screenTimeout = timeout;
        if (timeout == 0) {
            screenAwakeSeparator.setVisibility(View.VISIBLE);
            screenAwakeContainer.setVisibility(View.VISIBLE);
            // The listener is removed before setChecked so that this programmatic change does not
            // reach handleScreenAwake and report a timeout back. A fresh listener is attached
            // afterwards.
            screenAwakeSwitch.setOnCheckedChangeListener(null);
            screenAwakeSwitch.setChecked(false);
            screenAwakeSwitch.setOnCheckedChangeListener(createScreenAwakeListener());
        } else if (timeout == java.lang.Long.MAX_VALUE) {
            screenAwakeSeparator.setVisibility(View.VISIBLE);
            screenAwakeContainer.setVisibility(View.VISIBLE);
            screenAwakeSwitch.setOnCheckedChangeListener(null);
            screenAwakeSwitch.setChecked(true);
            screenAwakeSwitch.setOnCheckedChangeListener(createScreenAwakeListener());
        } else {
            // A hidden switch keeps no listener, so nothing is reported until a later call with 0
            // or Long.MAX_VALUE attaches one again.
            screenAwakeSeparator.setVisibility(View.GONE);
            screenAwakeContainer.setVisibility(View.GONE);
            screenAwakeSwitch.setOnCheckedChangeListener(null);
        }
    }

    /**
     * Unlike the other setters, the label passed to ik.a is built at runtime by decodeString. The
     * theme is then applied with the notify flag off.
     */
    public void setThemeMode(ThemeMode mode) {
        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] decoded = new Object[1];
        // Results come back through the one-element array; decodeString stores the built string in
        // decoded[0].
        decodeString(716737744 - Color.red(0),
                (byte) (67 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                TextUtils.getTrimmedLength("") + 1142539375,
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 43,
                (short) Gravity.getAbsoluteGravity(0, 0), decoded);
        // The string is interned before use, so equal decoded texts share one instance.
        com.pspdfkit.internal.ik.a(mode, ((String) decoded[0]).intern());
        dispatchThemeMode(mode, false);
    }

    /**
     * Sets the state without notifying the listener. A CONTINUOUS scroll mode still keeps the
     * layout buttons locked afterwards, because handleLayoutMode ends with applyContinuousState.
     */
    public void setPageLayoutMode(PageLayoutMode mode) {
        com.pspdfkit.internal.ik.a(mode, "layout");
        dispatchLayoutMode(mode, false);
    }

    public void setTransitionMode(PageScrollMode mode) {
        com.pspdfkit.internal.ik.a(mode, "transition");
        updateScrollModeButtons(mode, false);
    }

    public void setScrollMode(PageScrollDirection mode) {
        com.pspdfkit.internal.ik.a(mode, "scroll");
        updateScrollDirection(mode, false);
    }

    /**
     * A single listener is held; setting a new one replaces the old one, and null turns reporting
     * off, since every caller checks it for null.
     */
    public void setOnModeChangedListener(ModeChangeListener listener) {
        modeChangedListener = listener;
    }

    /**
     * At most one theme button is activated; if themeMode is still null, neither is.
     */
    private void updateThemeButtons() {
        themeDefaultButton.setActivated(themeMode == ThemeMode.DEFAULT);
        themeNightButton.setActivated(themeMode == ThemeMode.NIGHT);
    }

    /**
     * Re-enabling all three buttons undoes the lock that applyContinuousState sets. Callers that
     * can run in continuous mode call applyContinuousState after this method.
     */
    private void updateLayoutButtons() {
        singleLayoutButton.setActivated((layoutMode == PageLayoutMode.SINGLE) ? true : false);
        doubleLayoutButton.setActivated(layoutMode == PageLayoutMode.DOUBLE);
        autoLayoutButton.setActivated((layoutMode == PageLayoutMode.AUTO) ? true : false);
        singleLayoutButton.setEnabled(true);
        doubleLayoutButton.setEnabled(true);
        autoLayoutButton.setEnabled(true);
    }

    /**
     * Each menu section is a header, a container and a separator that are shown or hidden
     * together.
     */
    public void setItemsVisibility(EnumSet<SettingsMenuItemType> items) {
        if (items.contains(SettingsMenuItemType.PAGE_TRANSITION)) {
            findViewById(R.id.pspdf__transition_header).setVisibility(View.VISIBLE);
            findViewById(R.id.pspdf__transition_container).setVisibility(View.VISIBLE);
            findViewById(R.id.pspdf__layout_separator).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.pspdf__transition_header).setVisibility(View.GONE);
            findViewById(R.id.pspdf__transition_container).setVisibility(View.GONE);
            findViewById(R.id.pspdf__layout_separator).setVisibility(View.GONE);
        }
        if (items.contains(SettingsMenuItemType.PAGE_LAYOUT)) {
            findViewById(R.id.pspdf__layout_header).setVisibility(View.VISIBLE);
            findViewById(R.id.pspdf__layout_container).setVisibility(View.VISIBLE);
            // The layout separator is shared by the transition and layout sections. The earlier
            // block may show it, the else branch hides it, and this check shows it again, so it
            // stays visible only when both PAGE_TRANSITION and PAGE_LAYOUT are present.
            if (items.contains(SettingsMenuItemType.PAGE_TRANSITION)) {
                findViewById(R.id.pspdf__layout_separator).setVisibility(View.VISIBLE);
            }
        } else {
            findViewById(R.id.pspdf__layout_header).setVisibility(View.GONE);
            findViewById(R.id.pspdf__layout_container).setVisibility(View.GONE);
            findViewById(R.id.pspdf__layout_separator).setVisibility(View.GONE);
        }
        if (items.contains(SettingsMenuItemType.SCROLL_DIRECTION)) {
            findViewById(R.id.pspdf__scroll_header).setVisibility(View.VISIBLE);
            findViewById(R.id.pspdf__scroll_container).setVisibility(View.VISIBLE);
            findViewById(R.id.pspdf__scroll_separator).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.pspdf__scroll_header).setVisibility(View.GONE);
            findViewById(R.id.pspdf__scroll_container).setVisibility(View.GONE);
            findViewById(R.id.pspdf__scroll_separator).setVisibility(View.GONE);
        }
        if (items.contains(SettingsMenuItemType.THEME)) {
            findViewById(R.id.pspdf__theme_header).setVisibility(View.VISIBLE);
            findViewById(R.id.pspdf__theme_container).setVisibility(View.VISIBLE);
            findViewById(R.id.pspdf__theme_separator).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.pspdf__theme_header).setVisibility(View.GONE);
            findViewById(R.id.pspdf__theme_container).setVisibility(View.GONE);
            findViewById(R.id.pspdf__theme_separator).setVisibility(View.GONE);
        }
        // The screen-awake row needs both the SCREEN_AWAKE item and a timeout of 0 or
        // Long.MAX_VALUE. For example, SCREEN_AWAKE with a timeout of 60000 still hides the row.
        if (items.contains(SettingsMenuItemType.SCREEN_AWAKE) && (screenTimeout == 0 || screenTimeout == java.lang.Long.MAX_VALUE)) {
            screenAwakeContainer.setVisibility(View.VISIBLE);
            screenAwakeSeparator.setVisibility(View.VISIBLE);
        } else {
            screenAwakeContainer.setVisibility(View.GONE);
            screenAwakeSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the theme icon so it draws in one colour when activated and in another otherwise. For
     * any mode besides DEFAULT and NIGHT it logs an error and returns null.
     */
    private StateListDrawable createThemeIcon(ThemeMode mode) {
        int colorActivated = ContextCompat.getColor(getContext(), R.color.pspdf__settings_mode_picker_item_activated);
        int colorDefault = ContextCompat.getColor(getContext(), R.color.pspdf__settings_mode_picker_item_default);
        StateListDrawable stateDrawable = new StateListDrawable();
        switch (mode) {
            case DEFAULT:
                // The activated state is added first because the drawable uses the first state set
                // that matches, and the empty set added next matches every state.
                stateDrawable.addState(new int[]{android.R.attr.state_activated},
                        com.pspdfkit.internal.h5.a(getContext(), colorActivated, Color.WHITE));
                stateDrawable.addState(new int[0],
                        com.pspdfkit.internal.h5.a(getContext(), colorDefault, Color.WHITE));
                break;
            case NIGHT:
                stateDrawable.addState(new int[]{android.R.attr.state_activated},
                        com.pspdfkit.internal.h5.a(getContext(), colorActivated, Color.BLACK));
                stateDrawable.addState(new int[0],
                        com.pspdfkit.internal.h5.a(getContext(), colorDefault, Color.BLACK));
                break;
            default:
                PdfLog.e("PSPDFKit.SettingsModePicker", "Theme %s mode not handled", mode);
                stateDrawable = null;
                break;
        }
        return stateDrawable;
    }

    /**
     * The layout is inflated with attachToRoot set to true, so its children belong to this card
     * and findViewById can find them. A view of another type under one of these ids would cause a
     * ClassCastException in the casts.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.pspdf__view_settings_mode_picker, this,
                true);

        transitionJumpButton = (SettingsOptionView) findViewById(R.id.pspdf__transition_jump_button);
        transitionContinuousButton = (SettingsOptionView) findViewById(R.id.pspdf__transition_continuous_button);
        singleLayoutButton = (SettingsOptionView) findViewById(R.id.pspdf__layout_single_button);
        doubleLayoutButton = (SettingsOptionView) findViewById(R.id.pspdf__layout_double_button);
        autoLayoutButton = (SettingsOptionView) findViewById(R.id.pspdf__layout_auto_button);
        horizontalScrollButton = (SettingsOptionView) findViewById(R.id.pspdf__scroll_horizontal_button);
        verticalScrollButton = (SettingsOptionView) findViewById(R.id.pspdf__scroll_vertical_button);
        themeDefaultButton = (SettingsOptionView) findViewById(R.id.pspdf__theme_default_button);
        themeNightButton = (SettingsOptionView) findViewById(R.id.pspdf__theme_night_button);
        screenAwakeSeparator = findViewById(R.id.pspdf__screen_awake_separator);
        screenAwakeContainer = (LinearLayout) findViewById(R.id.pspdf__screen_awake_container);
        screenAwakeSwitch = (SettingsSwitch) findViewById(R.id.pspdf__screen_awake_switch);

        // Each button gets its own listener instance bound to one fixed mode or direction.
        transitionJumpButton.setOnClickListener(
                createScrollModeClickListener(PageScrollMode.PER_PAGE));
        transitionContinuousButton.setOnClickListener(
                createScrollModeClickListener(PageScrollMode.CONTINUOUS));
        singleLayoutButton.setOnClickListener(
                createLayoutModeClickListener(PageLayoutMode.SINGLE));
        doubleLayoutButton.setOnClickListener(
                createLayoutModeClickListener(PageLayoutMode.DOUBLE));
        autoLayoutButton.setOnClickListener(
                createLayoutModeClickListener(PageLayoutMode.AUTO));
        horizontalScrollButton.setOnClickListener(
                createScrollDirectionClickListener(PageScrollDirection.HORIZONTAL));
        verticalScrollButton.setOnClickListener(
                createScrollDirectionClickListener(PageScrollDirection.VERTICAL));

        themeDefaultButton.setOnClickListener(createThemeModeClickListener(ThemeMode.DEFAULT));
        themeNightButton.setOnClickListener(createThemeModeClickListener(ThemeMode.NIGHT));

        // An icon is set only on option views that have an icon view.
        if (themeDefaultButton.iconView != null) {
            StateListDrawable icon = createThemeIcon(ThemeMode.DEFAULT);
            themeDefaultButton.iconView.setImageDrawable(icon);
        }

        if (themeNightButton.iconView != null) {
            StateListDrawable icon = createThemeIcon(ThemeMode.NIGHT);
            themeNightButton.iconView.setImageDrawable(icon);
        }

        // The switch listener is attached after the buttons are wired; the switch is not put into
        // any state here.
        screenAwakeSwitch.setOnCheckedChangeListener(createScreenAwakeListener());
    }

    /**
     * These factories only build listener objects that hold this view and the given value; they
     * register nothing themselves.
     */
    private View.OnClickListener createScrollModeClickListener(final PageScrollMode mode) {
        return new ScrollModeClickListener(this, mode);
    }

    /**
     * A new instance is made on each call, because setScreenTimeoutMode removes and then
     * reattaches the listener.
     */
    private CompoundButton.OnCheckedChangeListener createScreenAwakeListener() {
        return new ScreenAwakeChangeListener(this);
    }

    private View.OnClickListener createThemeModeClickListener(final ThemeMode mode) {
        return new ThemeModeClickListener(this, mode);
    }

    private View.OnClickListener createLayoutModeClickListener(final PageLayoutMode mode) {
        return new LayoutModeClickListener(this, mode);
    }

    private View.OnClickListener createScrollDirectionClickListener(
            final PageScrollDirection direction) {
        return new ScrollDirectionClickListener(this, direction);
    }

    /**
     * The transition buttons and the listener are updated only when the mode changes. The layout
     * buttons are refreshed on every call.
     */
    private void updateScrollModeButtons(PageScrollMode mode, boolean notifyListener) {
        if (scrollMode != mode) {
            scrollMode = mode;
            updateTransitionButtons();
            if (notifyListener && modeChangedListener != null) {
                modeChangedListener.OnScrollModeChange(scrollMode);
            }
        }
        // Leaving continuous mode needs updateLayoutButtons. For example, going from CONTINUOUS to
        // PER_PAGE re-enables the buttons and shows the stored layoutMode again instead of the
        // forced AUTO.
        if (!applyContinuousState()) {
            updateLayoutButtons();
        }
    }

    /**
     * In continuous mode AUTO is shown as activated and all layout buttons are disabled, but the
     * layoutMode field is left alone, so the real choice comes back once continuous mode ends.
     * Returns whether the lock was applied.
     */
    private boolean applyContinuousState() {
        if (scrollMode == PageScrollMode.CONTINUOUS) {
            singleLayoutButton.setActivated(false);
            doubleLayoutButton.setActivated(false);
            autoLayoutButton.setActivated(true);
            singleLayoutButton.setEnabled(false);
            doubleLayoutButton.setEnabled(false);
            autoLayoutButton.setEnabled(false);
            return true;
        }
        return false;
    }

    private void updateTransitionButtons() {
        transitionJumpButton.setActivated(scrollMode == PageScrollMode.PER_PAGE);
        transitionContinuousButton.setActivated(scrollMode == PageScrollMode.CONTINUOUS);
    }

    private void updateScrollDirectionButtons() {
        horizontalScrollButton.setActivated(scrollDirection == PageScrollDirection.HORIZONTAL);
        verticalScrollButton.setActivated(scrollDirection == PageScrollDirection.VERTICAL);
    }

    /**
     * The direction only changes the icon on the continuous transition button and the direction
     * buttons. The listener is called only on a real change with notifyListener set.
     */
    private void updateScrollDirection(PageScrollDirection direction, boolean notifyListener) {
        if (scrollDirection != direction) {
            scrollDirection = direction;
            // Any direction other than HORIZONTAL, including null, gets the vertical icon.
            if (direction == PageScrollDirection.HORIZONTAL) {
                transitionContinuousButton.setIcon(
                        ContextCompat.getDrawable(getContext(),
                                R.drawable.pspdf__ic_settings_continuous_horizontal));
            } else {
                transitionContinuousButton.setIcon(
                        ContextCompat.getDrawable(getContext(),
                                R.drawable.pspdf__ic_settings_continuous_vertical));
            }
            updateScrollDirectionButtons();
            if (notifyListener && modeChangedListener != null) {
                modeChangedListener.OnScrollDirectionChange(scrollDirection);
            }
        }
        // Called even when the direction is unchanged, so the layout lock is applied whenever the
        // scroll mode is CONTINUOUS.
        applyContinuousState();
    }

    /**
     * Routes a packed argument array to a handler. args[0] is always the view, and the others
     * depend on the case. The salt passed by callers is an identity hash code and has no effect on
     * the case chosen.
     */
    public static Object dispatch(Object[] args, int first, int second, int salt) {
        int inverted = ~second;
        // The selector always reduces to first + second.
        int selector = first * -963 - 964 + second * 965 + (~first | ~(inverted | salt)) * -964
                + (~(first | inverted) | ~(~salt | inverted)) * -964;
        // Case 1 handles screen awake, case 2 forwards a layout selection, and case 3 handles the
        // theme. Any other sum, such as 0 from dispatchLayoutMode, falls to handleLayoutMode,
        // which expects three entries in args.
        switch (selector) {
            case 1:
                return handleScreenAwake(args);
            // selectLayoutMode supplies only the view and the mode, so this case rebuilds the
            // array with a third entry of true before reaching handleLayoutMode.
            case 2: {
                Object[] forwarded = new Object[3];
                SettingsModePickerView obj = (SettingsModePickerView) (forwarded[0] = (SettingsModePickerView) args[0]);
                forwarded[1] = (PageLayoutMode) args[1];
                forwarded[2] = true;
                // -1808998728 + 1808998728 = 0, which reaches the default case.
                dispatch(forwarded, -1808998728, 1808998728, System.identityHashCode(obj));
                return null;
            }
            case 3:
                return handleThemeMode(args);
            default:
                return handleLayoutMode(args);
        }
    }

    /**
     * The listener gets a call on every toggle, whether or not the value changed, so repeated
     * identical values are passed through.
     */
    private static Object handleScreenAwake(Object[] data) {
        SettingsModePickerView obj = (SettingsModePickerView) data[0];
        boolean isChecked = (Boolean) data[1];
        ModeChangeListener listener = obj.modeChangedListener;
        if (listener != null) {
            listener.OnScreenTimeoutChange(isChecked ? java.lang.Long.MAX_VALUE : 0L);
        }
        return null;
    }

    /**
     * Expects args of view, layout mode and notify flag. Unboxing a null flag would throw
     * NullPointerException.
     */
    private static Object handleLayoutMode(Object[] data) {
        SettingsModePickerView obj = (SettingsModePickerView) data[0];
        PageLayoutMode mode = (PageLayoutMode) data[1];
        boolean notifyListener = (Boolean) data[2];
        // A repeated mode changes nothing and is not reported. A new mode is stored, the buttons
        // are refreshed, and the listener is told only if notifyListener is set.
        if (obj.layoutMode != mode) {
            obj.layoutMode = mode;
            obj.updateLayoutButtons();
            if (notifyListener) {
                ModeChangeListener listener = obj.modeChangedListener;
                if (listener != null) {
                    listener.OnPageLayoutChange(mode);
                }
            }
        }
        // updateLayoutButtons above re-enables every layout button. Running this afterwards locks
        // them again if continuous scrolling is active, so a layout change made in that mode
        // cannot unlock them.
        obj.applyContinuousState();
        return null;
    }

    /**
     * Same pattern as handleLayoutMode: args are view, theme and notify flag, and nothing happens
     * for a repeated theme apart from the final continuous-mode check.
     */
    private static Object handleThemeMode(Object[] data) {
        SettingsModePickerView obj = (SettingsModePickerView) data[0];
        ThemeMode mode = (ThemeMode) data[1];
        boolean notifyListener = (Boolean) data[2];
        if (obj.themeMode != mode) {
            obj.themeMode = mode;
            obj.updateThemeButtons();
            if (notifyListener) {
                ModeChangeListener listener = obj.modeChangedListener;
                if (listener != null) {
                    listener.OnThemeChange(mode);
                }
            }
        }
        // The theme does not touch the layout buttons; this call only re-applies the lock when the
        // scroll mode is CONTINUOUS.
        obj.applyContinuousState();
        return null;
    }

    // Builds a string from the encoded tables and stores it in out[0].
    private static void decodeString(int index, byte mask, int charSeed, int lengthSeed, short shift, Object[] out) {
        // Any failure is turned into a thrown exception. Reflective calls report errors wrapped,
        // so the wrapped cause is rethrown when there is one, and otherwise the failure itself.
        try {
            DecoderState state = new DecoderState();
            java.lang.StringBuilder builder = new java.lang.StringBuilder();
            Throwable failure;
            decode: {
                int length;
                try {
                    // Reflected methods are looked up once and cached under fixed integer keys in
                    // ReflectionCache.methodCache. Later calls reuse the cached Method, whose name
                    // comes from decodeName.
                    Object method = ReflectionCache.methodCache.get(-738004212);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class<?> lookupClass = (Class<?>) ReflectionCache.loadClass(24
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                (char) Color.argb(0, 0, 0, 0), 373 - ExpandableListView.getPackedPositionType(0L));
                        byte seed = (byte) nameSeed;
                        Object[] name = new Object[1];
                        decodeName((byte) (nameSeed - 1), seed, (byte) (seed - 1), name);
                        method = lookupClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-738004212, method);
                    }
                    // The first reflected call turns lengthSeed and lengthKey into a length. A
                    // result of -1 means the length must be read from the tables.
                    length = (Integer) ((java.lang.reflect.Method) method).invoke(null,
                            new Object[]{lengthSeed, lengthKey});
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // useBytes is 1 only for the -1 result. It also adds one to the start index
                // computed below.
                int useBytes = length == -1 ? 1 : 0;
                if (useBytes != 0) {
                    // Each byte of encodedBytes goes through a second reflected method. Any error
                    // leaves through break decode with failure set.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int position = 0; position < count; position++) {
                            byte value;
                            try {
                                Object method = ReflectionCache.methodCache.get(-504683053);
                                if (method == null) {
                                    Class<?> lookupClass = (Class<?>) ReflectionCache.loadClass(
                                            android.os.Process.getGidForName("") + 5,
                                            (char) (-16777216 - Color.rgb(0, 0, 0)),
                                            732 - TextUtils.getCapsMode("", 0, 0));
                                    byte seed = (byte) (nameSeed - 1);
                                    Object[] name = new Object[1];
                                    decodeName(seed, seed, seed, name);
                                    method = lookupClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methodCache.put(-504683053, method);
                                }
                                value = (Byte) ((java.lang.reflect.Method) method).invoke(null,
                                        new Object[]{(int) bytes[position]});
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decoded[position] = value;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        // The lookup index comes from the same reflected method as the length,
                        // this time applied to index and stringIndexKey.
                        byte[] source = encodedBytes;
                        int lookupIndex;
                        try {
                            Object method = ReflectionCache.methodCache.get(-738004212);
                            if (method == null) {
                                Class<?> lookupClass = (Class<?>) ReflectionCache.loadClass(22
                                        - android.os.Process.getGidForName(""),
                                        (char) (TextUtils.indexOf("", '0', 0) + 1),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 374);
                                byte seed = (byte) nameSeed;
                                Object[] name = new Object[1];
                                decodeName((byte) (nameSeed - 1), seed, (byte) (seed - 1), name);
                                method = lookupClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-738004212, method);
                            }
                            lookupIndex = (Integer) ((java.lang.reflect.Method) method).invoke(null,
                                    new Object[]{index, stringIndexKey});
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // Each table entry and key is XORed with the same long constant and
                        // narrowed to int before use. The length is the unmasked entry plus the
                        // unmasked lengthKey, cut to a byte.
                        length = (byte) ((byte) (int) (source[lookupIndex] ^ 0x5e6a12071e9f99eaL)
                                + (int) (lengthKey ^ 0x5e6a12071e9f99eaL));
                    } else {
                        // When encodedBytes is null the length comes from the short table instead,
                        // at index plus the unmasked stringIndexKey, cut to a short.
                        length = (short) ((short) (int) (encodedShorts[index
                                + (int) (stringIndexKey ^ 0x5e6a12071e9f99eaL)]
                                ^ 0x5e6a12071e9f99eaL) + (int) (lengthKey ^ 0x5e6a12071e9f99eaL));
                    }
                }
                // A length of zero or less builds nothing, and out[0] receives an empty string.
                if (length > 0) {
                    // The string is read from the end of its slice: state.index begins at the
                    // slice's last entry and is decremented for each character.
                    state.index = index + length - 2
                            + (int) (stringIndexKey ^ 0x5e6a12071e9f99eaL) + useBytes;
                    Object appended;
                    try {
                        Object method = ReflectionCache.methodCache.get(1585264731);
                        if (method == null) {
                            Class<?> lookupClass = (Class<?>) ReflectionCache.loadClass(
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4,
                                    (char) KeyEvent.keyCodeFromString(""),
                                    TextUtils.indexOf("", "", 0, 0) + 1143);
                            byte firstSeed = (byte) (nameSeed - 1);
                            byte secondSeed = (byte) (firstSeed + 3);
                            Object[] name = new Object[1];
                            decodeName(firstSeed, secondSeed, (byte) (secondSeed - 3), name);
                            method = lookupClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(1585264731, method);
                        }
                        // A third reflected method fills the first character into state.current
                        // and returns the builder it was given, which is then cast back to a
                        // StringBuilder.
                        appended = ((java.lang.reflect.Method) method).invoke(null,
                                new Object[]{state, charSeed, charKey, builder});
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((java.lang.StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    // Here bytes only decides which table the loop reads; the loop itself reads
                    // encodedBytes or encodedShorts directly.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int position = 0; position < count; position++) {
                            decoded[position] = (byte) (int) (bytes[position] ^ 0x5e6a12071e9f99eaL);
                        }
                        bytes = decoded;
                    }
                    int fromBytes = bytes != null ? 1 : 0;
                    // Position 0 is the character appended above, so the loop adds length minus 1
                    // more characters.
                    state.position = 1;
                    while (state.position < length) {
                        if (fromBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[state.index--] ^ 0x5e6a12071e9f99eaL);
                            // Each character is the previous one plus the shifted, masked table
                            // value. For example, a previous 'a' (97) plus a step of 1 gives 'b'
                            // (98).
                            state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[state.index--] ^ 0x5e6a12071e9f99eaL);
                            state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                // The result goes out through the array because the method returns nothing.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow passes on checked Throwables without a throws clause. The throw keyword
            // here only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a method name for decodeString by adding each entry of nameBytes, starting at
     * position 4 - offset * 3, to a running value that starts at 121 - base.
     */
    private static void decodeName(int offset, byte base, short count, Object[] out) {
        int doubled = count * 2;
        int position = 4 - offset * 3;
        byte[] source = nameBytes;
        int value = 121 - base;
        // The array holds 1 - 2 * count bytes, so only count values of 0 or less give a valid
        // size. The loop writes indices 0 to -2 * count and then stops.
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int current;
        // With a null table the running value and the start position are adjusted once before the
        // loop.
        if (source == null) {
            current = 0;
            value = position + value;
            position++;
        } else {
            current = 0;
        }
        while (true) {
            result[current] = (byte) value;
            if (current == last) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte of every
                // char, so each byte maps directly to one character.
                out[0] = new String(result, 0);
                return;
            }
            current++;
            value += source[position];
            position++;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
