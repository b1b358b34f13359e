/*
 * Presents a full-screen, non-cancellable dialog where the user enters and confirms a new PIN or
 * password over a blurred snapshot of the activity. onCreate builds a SetPasswordPresenter around
 * the default lock repository and this view, and the presenter can steer the screen through the
 * LockView methods implemented here: titles, hints, keyboard type, errors and toasts. Typing in
 * either field spins a dial knob by a random multiple of 36 degrees. Pressing Done or Enter on the
 * confirm field hands both strings to the presenter's validate. dismiss plays a blink and
 * slide-out chain before it notifies the activity and the caller.
 */
package com.prirero.android.lock.app.set;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.renderscript.RenderScript;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.prirero.android.R;
import com.prirero.android.PrireRoActivity;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.lock.data.LockFieldType;
import com.prirero.android.lock.data.LockType;

import java.util.Random;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import com.google.android.material.textfield.TextInputEditText;

import app.DeviceUtils;
import app.Injection;
import common.MainApplication;
import o.BlurredSnapshotHelper;
import o.LockContract;
import o.LockRepository;
import o.SetPasswordPresenter;

/**
 * Lock Fragment
 */

public class SetLockFragment extends DialogFragment implements LockContract.LockView {

    private static final float BLUR_DOWNSCALE_FACTOR = 0.3f;
    private static final int BLUR_RADIUS = 25;
    /**
     * These are the bounds for the random step count in spinCircle, inclusive at both ends, so a
     * single spin turns the knob from 1 to 10 steps.
     */
    private static final int MIN_RAND = 1;
    private static final int MAX_RAND = 10;
    /**
     * Degrees per step; because 36 divides 360, the knob always comes to rest at a multiple of 36
     * degrees from its starting angle.
     */
    private static final int STEP_DEGREES = 36;
    /**
     * These keys read the default theme's toolbar background colour, which becomes the backdrop
     * when no blurred snapshot can be made.
     */
    private static final String BACKGROUND_COLOR = "background_color";
    private static final String TOOL_BAR = "tool_bar";

    private View blink;
    private View circle;
    private TextInputEditText passwordTextInputEditText;
    private TextInputEditText passwordConfirmTextInputEditText;
    private TextInputLayout passwordTextInputLayout;
    private TextInputLayout passwordConfirmTextInputLayout;
    private View lockDialBackground;
    private View dial;
    private View knob;
    private View top;
    /**
     * This presenter receives the bind and validate calls; onCreate creates it only when
     * setActionListener has not already supplied one.
     */
    private LockContract.LockPresenter actionListener;
    private MainApplication prireRoApplication;
    private String navigationBarColor;
    private TextView title;
    private TextView subtitle;
    private View bottom;
    private FrameLayout coordinator;
    /**
     * This flag is true while a knob rotation is running, and spinCircle ignores calls in the
     * meantime so that fast typing doesn't stack rotations.
     */
    private boolean isSpinning;
    /**
     * This holds the angle the last spin left the knob at; because fillAfter holds the end
     * rotation, the next animation has to start from this value.
     */
    private int fromDegrees;
    private TextWatcher textWatcher;
    private TextWatcher confirmTextWatcher;
    private ThemeHelper themeHelper;

    /**
     * Both text watchers are built once here, so onDestroyView can remove the same instances that
     * onCreateView added. Each watcher spins the knob on every change, deletions as well as
     * additions.
     */
    public SetLockFragment(){
        fromDegrees = 0;
        prireRoApplication = MainApplication.instance;
        themeHelper = ThemeHelper.getInstance();
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                spinCircle();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        confirmTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                spinCircle();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
    }

    public static SetLockFragment newInstance() {
        return new SetLockFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LockRepository repository = Injection.defaultLockRepository();
        setDialogFullScreen();

        // The null check keeps a presenter injected through setActionListener before onCreate,
        // instead of replacing it.
        if (actionListener == null) {
            actionListener = new SetPasswordPresenter(repository, SetLockFragment.this);
        }
    }

    private void setDialogFullScreen() {
        int theme = R.style.Theme_PrireRo_Fullscreen;
        // STYLE_NO_FRAME drops the dialog frame and title, so the fullscreen theme fills the
        // window.
        setStyle(DialogFragment.STYLE_NO_FRAME, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_lock_new, container, false);
        coordinator = view.findViewById(R.id.coordinator);

        title =  view.findViewById(R.id.lock_title);
        subtitle =  view.findViewById(R.id.lock_description);
        passwordTextInputLayout = view.findViewById(R.id.passwordTextInputLayout);
        passwordConfirmTextInputLayout =  view.findViewById(R.id.passwordConfirmTextInputLayout);
        passwordTextInputEditText = view.findViewById(R.id.password);
        passwordConfirmTextInputEditText = view.findViewById(R.id.password_confirm);
        lockDialBackground = view.findViewById(R.id.dialBackground);
        dial = view.findViewById(R.id.dial);
        knob = view.findViewById(R.id.knob);
        top = view.findViewById(R.id.top);
        bottom = view.findViewById(R.id.bottom);
        circle = view.findViewById(R.id.lockCircle);
        blink = view.findViewById(R.id.blink);
        // This colour is read before initBlurredBackground runs, because that method's fallback
        // branch parses it.
        navigationBarColor = themeHelper.getTheme().getDefault().get(TOOL_BAR).get(BACKGROUND_COLOR).asText();

        initListeners();
        initBlurredBackground();
        setLockCircleImages();
        setSoftKeyboardInputMode();
        // With cancelable off, back presses and outside touches don't close the dialog, so it
        // closes only through code that calls dismiss.
        setCancelable(false);

        return view;
    }

    private void initBlurredBackground() {
        MainApplication context = MainApplication.instance;
        // lazily create the shared blur instance
        if (BlurredSnapshotHelper.instance == null) {
            BlurredSnapshotHelper.instance = new BlurredSnapshotHelper();
            // The RenderScript context is created once from the application and stays on the
            // shared helper for every later snapshot.
            BlurredSnapshotHelper.instance.renderScript = RenderScript.create(context);
        }
        try {
            BlurredSnapshotHelper blurHelper = BlurredSnapshotHelper.instance;
            if (blurHelper == null) {
                throw new RuntimeException("BlurKit not initialized!");
            }
            // This snapshots the activity view with id main_constraint_layout. If
            // createBlurredSnapshot throws IllegalArgumentException, the catch sets a plain colour
            // background instead; any other exception propagates.
            Bitmap bitmap = blurHelper.createBlurredSnapshot(getActivity().findViewById(R.id.main_constraint_layout));
            coordinator.setBackground(new BitmapDrawable(getResources(), bitmap));
        } catch (IllegalArgumentException e){
            // fall back to the toolbar colour of the default theme
            coordinator.setBackground(new ColorDrawable(Color.parseColor(navigationBarColor)));
        }
    }

    private void setLockCircleImages() {
        // Dial and knob bitmaps are wrapped as circular drawables, so the square images are
        // clipped round before they become view backgrounds.
        Bitmap dialBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.dial);
        RoundedBitmapDrawable dialCircularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), dialBitMap);
        dialCircularBitmapDrawable.setCircular(true);
        dial.setBackgroundDrawable(dialCircularBitmapDrawable);

        Bitmap knobBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.knob);
        RoundedBitmapDrawable knobCircleBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), knobBitmap);
        knobCircleBitmapDrawable.setCircular(true);
        knob.setBackgroundDrawable(knobCircleBitmapDrawable);
    }

    private void setSoftKeyboardInputMode() {
        // This changes the host activity's window, not only the dialog: the content pans instead
        // of resizing when the keyboard opens, and the keyboard starts hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void initListeners() {
        passwordConfirmTextInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            // The branch fires on a hardware Enter key event or the soft keyboard's Done action.
            // Both strings are read at that moment, and all validation is left to the presenter.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                String password = passwordTextInputEditText.getText().toString();
                String confirmPassword = passwordConfirmTextInputEditText.getText().toString();

                actionListener.validate(password, confirmPassword);
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
        passwordTextInputEditText.addTextChangedListener(textWatcher);
        passwordConfirmTextInputEditText.addTextChangedListener(confirmTextWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // bind runs on every resume, not only the first, and the slide-in animation starts right
        // after it.
        actionListener.bind();
        slideInTopWithBottom();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Starting the top animation drives the others, because its onAnimationStart launches the
     * circle and bottom slides, so all three move together.
     */
    private void slideInTopWithBottom() {
        Animation animation = AnimationUtils.loadAnimation(prireRoApplication, R.anim.lock_slide_in_from_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                slideInLockCircle();
                slideInBottom();
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        top.startAnimation(animation);
    }

    private void slideInLockCircle() {
        Animation animation = AnimationUtils.loadAnimation(prireRoApplication, R.anim.lock_slide_circle_in_from_top);
        circle.startAnimation(animation);
    }

    private void slideInBottom() {
        Animation animation = AnimationUtils.loadAnimation(prireRoApplication, R.anim.lock_slide_in_from_bottom);
        bottom.startAnimation(animation);
    }

    private void setKeyboardLayout(LockType lockType) {
        switch (lockType) {
            case PIN:
                // PIN gets a numeric keyboard, while PASSWORD and any other type get a text
                // password keyboard. Every branch applies the password transformation to both
                // fields, so typed characters appear masked.
                passwordTextInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                passwordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordConfirmTextInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                passwordConfirmTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case PASSWORD:
                passwordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordConfirmTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordConfirmTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            default:
                passwordTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                passwordConfirmTextInputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordConfirmTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
        }
    }

    @Override
    public void dismiss(LockContract.LockView.DismissListener dismissListener) {
        // The activity is captured when dismiss is called. If it is null, the final step does
        // nothing: the dialog stays open and the listener is not called.
        PrireRoActivity activity = (PrireRoActivity) super.getActivity();
        // The steps run in this order: the green blink ends, then top, circle and bottom slide
        // out. Only after that are the keyboard hidden, the activity told, the dialog dismissed
        // and the listener called.
        blinkGreenOneTime(() -> slideOutTopWithBottom(() -> {
            if (activity != null) {
                hideKeyboard();
                activity.onLockDismissed();

                // The SetLockFragment.this qualifier calls the inherited no-argument dismiss
                // rather than this listener-taking overload.
                SetLockFragment.this.dismiss();
                dismissListener.onDismissed();
            }
        }));
    }

    private void blinkGreenOneTime(LockContract.LockView.Callback onDone) {
        // The blink view gets a circle background with a fixed tint and becomes visible; when the
        // animation ends it goes GONE before onDone runs.
        blink.setBackground(getResources().getDrawable(R.drawable.circle));
        getResources();
        blink.setBackgroundTintList(ColorStateList.valueOf(0xFF4CD964));
        blink.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(prireRoApplication, R.anim.blink_green);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                blink.setVisibility(View.GONE);
                onDone.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        blink.startAnimation(animation);
    }

    private void slideOutTopWithBottom(LockContract.LockView.Callback onComplete) {
        Animation animation = AnimationUtils.loadAnimation(prireRoApplication, R.anim.lock_slide_out_from_top);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                slideOutLockCircle();
                slideOutBottom();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the three views once the slide ends keeps them off screen before
                // onComplete runs.
                top.setVisibility(View.GONE);
                bottom.setVisibility(View.GONE);
                circle.setVisibility(View.GONE);
                onComplete.run();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        top.startAnimation(animation);
    }

    private void slideOutLockCircle() {
        Animation animation = AnimationUtils.loadAnimation(prireRoApplication, R.anim.lock_slide_circle_out_from_top);
        circle.startAnimation(animation);
    }

    private void slideOutBottom() {
        Animation animation = AnimationUtils.loadAnimation(prireRoApplication, R.anim.lock_slide_out_from_bottom);
        bottom.startAnimation(animation);
    }

    private void spinCircle() {
        // Calls made while a spin is running are dropped, not queued, so a burst of keystrokes
        // produces one rotation.
        if (isSpinning) return;

        Random random = new Random();
        // nextInt(10) + 1 picks a step count from 1 to 10, and a coin flip picks the direction.
        // For example, with fromDegrees 72, a count of 3 and a negative flip, toDegrees is 72 - 3
        // * 36 = -36, so the knob turns 108 degrees back around its own centre in 500 ms.
        int randomDegree = random.nextInt((MAX_RAND - MIN_RAND) + 1) + MIN_RAND;

        int toDegrees = random.nextBoolean() ? fromDegrees + randomDegree * STEP_DEGREES : fromDegrees - randomDegree * STEP_DEGREES;
        Animation knobRotateAnimation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        knobRotateAnimation.setDuration(500);
        knobRotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        // setFillAfter keeps the knob at toDegrees after the animation, which is why the next spin
        // starts from the stored angle.
        knobRotateAnimation.setFillAfter(true);
        knobRotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isSpinning = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isSpinning = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // fromDegrees is updated before the animation starts, so the stored angle already matches
        // where the knob will rest.
        fromDegrees = toDegrees;
        knob.startAnimation(knobRotateAnimation);
    }

    @Override
    public void showError(LockFieldType fieldType, String errorMessage) {
        // Only the matching layout gets the message, and any other field type sets no error text;
        // the red blink runs in every case.
        switch (fieldType) {
            case PASSWORD:
                passwordTextInputLayout.setErrorEnabled(true);
                passwordTextInputLayout.setError(errorMessage);
                break;
            case CONFIRM_PASSWORD:
                passwordConfirmTextInputLayout.setErrorEnabled(true);
                passwordConfirmTextInputLayout.setError(errorMessage);
                break;
        }
        blinkRedThreeTimes();
    }

    private void blinkRedThreeTimes() {
        // Unlike the green blink, this one sets no background or tint, so it uses whatever the
        // blink view already has, and it hides the view again when the animation ends.
        blink.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(prireRoApplication, R.anim.blink_red);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                blink.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        blink.startAnimation(animation);
    }

    @Override
    public void clearErrors() {
        // Both layouts have their errors disabled and emptied, so neither field shows a message
        // until showError runs again.
        passwordTextInputLayout.setErrorEnabled(false);
        passwordTextInputLayout.setError("");
        passwordConfirmTextInputLayout.setErrorEnabled(false);
        passwordConfirmTextInputLayout.setError("");
    }

    private void hideKeyboard() {
        // This is called only from the dismiss chain, before the dialog closes, while getView()
        // still returns the root view.
        DeviceUtils.hideKeyboard(getActivity(), getView());
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showKeyboard(LockType lockType) {
        // This only switches the input type and masking; it does not open the soft keyboard
        // itself.
        setKeyboardLayout(lockType);
    }

    @Override
    public void showTitleText(String title) {
        this.title.setText(title);
    }

    @Override
    public void showSubtitleText(String subtitle) {
        this.subtitle.setText(subtitle);
    }

    @Override
    public void showPasswordHint(String hint) {
        passwordTextInputLayout.setHint(hint);
    }

    @Override
    public void showPasswordConfirmHint(String hint) {
        passwordConfirmTextInputLayout.setHint(hint);
    }

    /**
     * A helper set here affects the screen only if the call comes before onCreateView, because
     * that is where the theme colour is read.
     */
    public void setThemeHelper(ThemeHelper themeHelper){
        this.themeHelper = themeHelper;
    }

    /**
     * This replaces onCreate's default presenter only when it is called before onCreate runs.
     */
    public void setActionListener(LockContract.LockPresenter actionListener) {
        this.actionListener = actionListener;
    }

    public View getLockDialBackground() {
        return lockDialBackground;
    }

    public TextInputEditText getPasswordEditText() {
        return passwordTextInputEditText;
    }

    /**
     * These setters only swap the field. Listeners are attached in onCreateView, which also
     * reassigns both fields, so a view set here gets no watcher or editor listener.
     */
    public void setPasswordEditText(TextInputEditText passwordEditText) {
        this.passwordTextInputEditText = passwordEditText;
    }

    public TextInputEditText getPasswordConfirmEditText() {
        return passwordConfirmTextInputEditText;
    }

    public void setPasswordConfirmEditText(TextInputEditText passwordConfirmEditText) {
        this.passwordConfirmTextInputEditText = passwordConfirmEditText;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watchers are removed before the text is cleared, so clearing the fields doesn't
        // trigger spinCircle. setText(null) then empties both fields, so no entered characters
        // stay in the views.
        passwordTextInputEditText.removeTextChangedListener(textWatcher);
        passwordConfirmTextInputEditText.removeTextChangedListener(confirmTextWatcher);
        passwordTextInputEditText.setText(null);
        passwordConfirmTextInputEditText.setText(null);
    }
}
