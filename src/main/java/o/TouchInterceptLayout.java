/*
 * Watches touches passing through a FrameLayout for a two-finger tap gesture that opens a
 * diagnostics screen. onInterceptTouchEvent hands each event to TouchListener, which counts taps
 * in a field shared with ResetHandler; the count is cleared 200 ms after the last tap, and the
 * third tap within that window acts. If the diagnostic session is signed in, DiagnosticsActivity
 * starts directly; otherwise a sign-in dialog is shown, and onPasswordMatched starts the activity
 * once the password matches.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prirero.android.PrireRoActivity;
import com.prirero.android.ui.elements.DiagnosticSignInDialogFragment;

import java.util.Arrays;
import java.util.List;

public class TouchInterceptLayout extends FrameLayout implements DiagnosticSignInDialogFragment.PasswordMatchListener {
    protected static final DiagnosticSession sessionKey = DiagnosticSession.INSTANCE;
    private TouchListener touchListener = new TouchListener();
    /**
     * Created on the thread that constructs the view, so handleMessage runs on that thread's
     * Looper.
     */
    protected Handler resetHandler = new ResetHandler();
    /**
     * Taps counted since the last reset; TouchListener reads and increments it, and ResetHandler
     * sets it back to 0.
     */
    protected int pointerTapCount = 0;
    private List<String> allowedNavRoutes = Arrays.asList(new String[]{"nav_document", "nav_slide"});

    public TouchInterceptLayout(Context context) {
        super(context);
    }

    public TouchInterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchInterceptLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A true result takes the gesture away from child views; otherwise the FrameLayout default
        // decides.
        return this.touchListener.onTouch(this.getRootView(), event) ? true : super.onInterceptTouchEvent(event);
    }

    /**
     * Called by the sign-in dialog after a matching password and starts diagnostics with the
     * context that the dialog passes in.
     */
    @Override
    public final void onPasswordMatched(Context context) {
        try {
            DiagnosticSession.dispatch(new Object[]{sessionKey}, -649218562, 649218562, 554913806 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null))
                .getApplicationContext().getResources().getString(com.prirero.player.R.string.exo_item_list).substring(0, 4).codePointAt(2)
            );
            context.startActivity(new Intent(context, DiagnosticsActivity.class));
        } catch (Throwable throwable) {
            // Any failure, including a reflection error from the call above, is rethrown unchecked
            // through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    protected final class TouchListener implements OnTouchListener {
        private TouchInterceptLayout outer;

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            int pointerCount = event.getPointerCount();
            // Action 6 is ACTION_POINTER_UP, so with exactly two pointers this is one finger
            // lifting from a two-finger touch, and it counts as one tap.
            if ((action & MotionEvent.ACTION_MASK) == 6 && pointerCount == 2) {
                // The back stack check applies only when the view's context is a PrireRoActivity.
                if (view.getContext() instanceof PrireRoActivity) {
                    FragmentManager fragmentManager = ((PrireRoActivity) view.getContext()).getSupportFragmentManager();
                    // The size check is needed before reading the top entry at index size - 1.
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        int size = fragmentManager.getBackStackEntryCount();

                        // The gesture is ignored while the top back stack entry is one of these screens.
                        String entryName = fragmentManager.getBackStackEntryAt(size - 1).getName();
                        if (this.outer.allowedNavRoutes.contains(entryName)) {
                            return false;
                        }
                    }
                }

                // This acts on the third tap: the count reaches 2 after two taps, and this check
                // runs before the increment.
                if (this.outer.pointerTapCount == 2) {
                    if (TouchInterceptLayout.sessionKey.isSignedIn()) {
                        Context context = this.outer.getContext();
                        context.startActivity(new Intent(context, DiagnosticsActivity.class));
                    } else {
                        TouchInterceptLayout layout = this.outer;
                        FragmentManager fragmentManager = ((PrireRoActivity) layout.getContext()).getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // Any earlier sign-in dialog is removed in the same transaction, so only
                        // one instance is shown under this tag.
                        Fragment existingDialog = fragmentManager.findFragmentByTag("diagnostic_sign_in_dialog");
                        if (existingDialog != null) {
                            transaction.remove(existingDialog);
                        }

                        // The layout itself is passed as the PasswordMatchListener, so a correct
                        // password reaches onPasswordMatched.
                        DiagnosticSignInDialogFragment.newInstance(layout).show(transaction, "diagnostic_sign_in_dialog");
                    }

                    // The count is not cleared here; the reset message still pending from the
                    // previous tap clears it.
                    return true;
                }

                this.outer.pointerTapCount++;
                // Removing the pending message before posting a new one restarts the 200 ms
                // window, so each tap must follow the previous one within 200 ms.
                this.outer.resetHandler.removeMessages(0);
                this.outer.resetHandler.sendEmptyMessageDelayed(0, 200L);
                return true;
            }

            return false;
        }


        public TouchListener() {
            this.outer = TouchInterceptLayout.this;
        }
    }

    protected final class ResetHandler extends Handler {
        private TouchInterceptLayout outer;

        @Override
        public final void handleMessage(Message message) {
            // Any message ends the tap window; its content is not read.
            this.outer.pointerTapCount = 0;
        }

        protected ResetHandler() {
            this.outer = TouchInterceptLayout.this;
        }
    }
}
