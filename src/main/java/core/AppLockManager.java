/*
 * Manages one app-lock instance. It caches lock properties loaded from the default LockRepository,
 * decides whether the lock is supported and enabled, and shows lock dialogs on a FragmentManager
 * under the tag app_lock_fragment. Callers get the singleton through getInstance and call
 * loadLockProperties, since getLockProperties throws until the properties are stored. They then
 * route LockCommand values through handleCommand. isSupported, isLockEnabled and getLockProperties
 * all go through the static dispatch method, which picks a private helper from an integer
 * selector. resetAppLock checks a pending ResetCodeStore request against the intent token and, on
 * a match, swaps in a fresh SetLockFragment.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prirero.android.intents.ResetAppLockIntent;
import com.prirero.android.lock.app.set.SetLockFragment;
import com.prirero.android.lock.app.show.ShowLockFragment;
import com.prirero.android.lock.data.LockCommand;

import android.preference.PreferenceManager;
import app.DeviceUtils;
import app.Injection;
import common.MainApplication;
import o.AppDeps;
import o.LockRepository;
import o.Translations;
import shared.CipherState;
import shared.ReflectionCache;

/**
 * Implements AppLock. It has a private constructor, so the only instance is the one held by
 * InstanceHolder.
 */
public class AppLockManager implements AppLock {
    /**
     * Holder-class idiom: INSTANCE is created when the JVM first initializes this nested class,
     * which happens on the first getInstance call. Class initialization runs once, so concurrent
     * first calls still get the same object.
     */
    static final class InstanceHolder {
        private static final AppLockManager INSTANCE = new AppLockManager();
    }

    /**
     * Byte deltas read by buildString after the first character. Every caller in this file asks
     * for a one-character name, so no element is read.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedSeed;
    // Counters driving the opaque branch conditions
    private static int stateIndexA;
    private static int stateIndexB;
    /**
     * Shared by all methods and every caller. Each update keeps the value in 0..127, and the
     * parity of the pre-modulo sum decides several branches.
     */
    private static int guardIndex;
    private static int guardCounter;
    /**
     * This key and the two below are XORed with the same 64-bit mask inside decryptString, and the
     * results are applied to every output character.
     */
    private static long cipherLongKey;
    private static int cipherIntKey;
    private static char cipherCharKey;

    /**
     * Set by setListener. dismissListener notifies it once and then clears it.
     */
    private AppLock.Listener listener;
    /**
     * Stays null until the repository callback in loadLockProperties stores a value.
     * requireLockProperties throws while it is null.
     */
    private com.prirero.android.lock.data.LockProperties lockProperties;
    /**
     * Captured when the singleton is constructed, so it holds whatever MainApplication.instance
     * was at first use of getInstance.
     */
    private MainApplication appContext = MainApplication.instance;

    static {
        encodedSeed = 105;
        stateIndexA = 0;
        stateIndexB = 1;
        guardIndex = 0;
        guardCounter = 1;
        cipherLongKey = 8747327347119024345L;
        cipherIntKey = -688580492;
        cipherCharKey = '\ue8d9';
    }

    private AppLockManager() {
    }

    /**
     * Returns the holder's instance. The surrounding arithmetic only moves the shared counters.
     */
    public static AppLockManager getInstance() {
        int zero = 2 % 2;
        int next = guardCounter + 37;
        guardIndex = next % 128;
        int parity = next % 2;
        AppLockManager instance = InstanceHolder.INSTANCE;
        int after = guardIndex + 103;
        guardCounter = after % 128;
        if (after % 2 == 0) {
            int trap = 16 / 0;
        }
        return instance;
    }

    public static boolean isSupported() {
        // Routes through dispatch with no arguments. The cast means the selected branch must
        // return a Boolean. The third argument comes from the clock, so it changes on every call.
        return (Boolean) dispatch(new Object[0], 1269421479, -1269421477, (int) System.currentTimeMillis());
    }

    public final boolean isLockEnabled() {
        // Passes this instance as args[0]. The branch that checks the lock reads it as an
        // AppLockManager.
        return (Boolean) dispatch(new Object[]{this}, 1227948798, -1227948797, System.identityHashCode(this));
    }

    /**
     * Static setter that the repository callback can reach without holding a reference to the
     * private field. It returns the same object it stored.
     */
    static com.prirero.android.lock.data.LockProperties storeLockProperties(AppLockManager manager,
            com.prirero.android.lock.data.LockProperties properties) {
        int zero = 2 % 2;
        int next = guardIndex + 23;
        int counter = guardCounter = next % 128;
        int parity = next % 2;
        manager.lockProperties = properties;
        int after = counter + 33;
        guardIndex = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return properties;
    }

    /**
     * Shows the set-lock or show-lock dialog for a command. A null manager fails fast, before any
     * preference or dialog work.
     */
    public final void handleCommand(LockCommand command, FragmentManager manager) {
        int zero = 2 % 2;
        if (manager == null) {
            throw new RuntimeException("FragmentManager is NULL!");
        }
        // When the preference flag read by readLockFlag is true, no command is acted on.
        if (readLockFlag()) {
            int next = guardIndex + 37;
            guardCounter = next % 128;
            int parity = next % 2;
            return;
        }
        switch (command) {
            case SHOW_SET_LOCK:
                // SetLockFragment is shown only when no fragment tagged app_lock_fragment exists
                // yet. See showSetLock with two arguments.
                showSetLock(manager, SetLockFragment.newInstance());
                break;
            default: {
                int counter = guardCounter;
                int next = counter + 69;
                guardIndex = next % 128;
                if (next % 2 != 0) {
                    // No command is handled on this branch
                    return;
                }
                // Only SHOW_LOCK gets a dialog here. Any other command falls through without
                // effect.
                if (command != LockCommand.SHOW_LOCK) {
                    return;
                }
                counter += 67;
                guardIndex = counter % 128;
                if (counter % 2 != 0) {
                    showSetLock(manager, ShowLockFragment.newInstance());
                    int trap = 91 / 0;
                    return;
                }
                showSetLock(manager, ShowLockFragment.newInstance());
                return;
            }
        }
    }

    /**
     * Reads a boolean from the default SharedPreferences, with false as the default. The key name
     * is produced at runtime by decryptString, and intern() returns the canonical String instance
     * for the lookup.
     */
    private boolean readLockFlag() {
        int zero = 2 % 2;
        int next = guardIndex + 113;
        guardCounter = next % 128;
        int parity = next % 2;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        char[] encrypted = {};
        // The value passed is getScrollBarFadeDuration shifted right by 16. It becomes the shift
        // added to key[2] in decryptString.
        int shift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        char[] key = {};
        char[] seed = {};
        long uptime = SystemClock.uptimeMillis();
        // The sign of uptimeMillis is -1, 0 or 1, so the initial character is 39745 minus that
        // sign. With positive uptime this is 39744.
        char initial = (char) (39745 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
        Object[] decrypted = new Object[1];
        decryptString(encrypted, shift, key, seed, initial, decrypted);
        // A missing key yields false, so the lock is not bypassed unless the flag was written as
        // true.
        boolean flag = preferences.getBoolean(((String) decrypted[0]).intern(), false);
        int after = guardCounter + 105;
        guardIndex = after % 128;
        int afterParity = after % 2;
        return flag;
    }

    /**
     * Asks the repository for properties only when none are cached. Each call made before the
     * callback has stored a value issues another request.
     */
    public final void loadLockProperties() {
        int zero = 2 % 2;
        int next = guardCounter + 13;
        guardIndex = next % 128;
        int parity = next % 2;
        if (this.lockProperties == null) {
            AppLockManager manager = this;
            requestProperties(new LockRepository.Callback<com.prirero.android.lock.data.LockProperties>() {
                @Override
                public final void onResult(com.prirero.android.lock.data.LockProperties properties) {
                    // Stores the result on the captured manager. From then on, getLockProperties
                    // and isLockEnabled see it.
                    AppLockManager.storeLockProperties(manager, properties);
                }
            });
            int after = guardCounter + 65;
            guardIndex = after % 128;
            int afterParity = after % 2;
        }
        int last = guardIndex + 17;
        guardCounter = last % 128;
        int lastParity = last % 2;
    }

    /**
     * Backs getLockProperties. It throws with an explanatory message instead of returning null, so
     * callers never receive a missing properties object.
     */
    private static Object requireLockProperties(Object[] args) {
        AppLockManager manager = (AppLockManager) args[0];
        int zero = 2 % 2;
        int counter = guardCounter;
        int next = counter + 99;
        guardIndex = next % 128;
        int parity = next % 2;
        com.prirero.android.lock.data.LockProperties properties = manager.lockProperties;
        if (properties == null) {
            throw new RuntimeException("AppLock properties are NULL, did you init AppLockManager ?");
        }
        counter += 5;
        guardIndex = counter % 128;
        int after = counter % 2;
        return properties;
    }

    public final com.prirero.android.lock.data.LockProperties getLockProperties() {
        return (com.prirero.android.lock.data.LockProperties) dispatch(new Object[]{this}, -813426564, 813426564, System.identityHashCode(this));
    }

    /**
     * Delegates to the lock repository from Injection. The callback receives the result; this
     * method returns nothing.
     */
    public static void requestProperties(LockRepository.Callback<com.prirero.android.lock.data.LockProperties> callback) {
        int zero = 2 % 2;
        int next = guardCounter + 75;
        guardIndex = next % 128;
        int parity = next % 2;
        Injection.defaultLockRepository().loadLockProperties(callback);
        int after = guardCounter + 105;
        guardIndex = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Shows the given dialog under the tag app_lock_fragment, but only when no fragment with that
     * tag is present. Repeated commands therefore do not stack dialogs.
     */
    private static void showSetLock(FragmentManager fragmentManager, DialogFragment dialogFragment) {
        int zero = 2 % 2;
        int next = guardCounter + 87;
        guardIndex = next % 128;
        int parity = next % 2;
        if (!hasLockFragment(fragmentManager)) {
            int inner = guardIndex + 25;
            guardCounter = inner % 128;
            int innerParity = inner % 2;
            // The secure-window setting is applied to the fragment's activity before the dialog is
            // shown.
            DeviceUtils.setSecureWindow(dialogFragment.getActivity());
            dialogFragment.show(fragmentManager, "app_lock_fragment");
        }
        int after = guardCounter + 41;
        guardIndex = after % 128;
        int afterParity = after % 2;
    }

    // Decodes a string with a key stream produced by reflective helper calls
    private static void decryptString(char[] encryptedCharArray, int shiftAmount, char[] keyArray, char[] seedArray, char initialChar, Object[] output) {
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            int seedLength = seedArray.length;
            char[] seedCopy = new char[seedLength];
            int keyLength = keyArray.length;
            char[] keyCopy = new char[keyLength];
            System.arraycopy(seedArray, 0, seedCopy, 0, seedLength);
            System.arraycopy(keyArray, 0, keyCopy, 0, keyLength);
            // Mixes the caller's initial character into the first seed slot and the shift into the
            // third key slot before any characters are processed.
            seedCopy[0] ^= initialChar;
            keyCopy[2] += (char) shiftAmount;
            int length = encryptedCharArray.length;
            char[] decryptedCharArray = new char[length];
            state.index = 0;
            // state.index is both the loop counter and an input to the reflective helpers, so it
            // must advance only after a character is written.
            while (state.index < length) {
                int next = stateIndexB + 113;
                stateIndexA = next % 128;
                int parity = next % 2;
                Throwable failure;
                attempt: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {state};
                        // Each reflective Method is looked up once and then reused from
                        // ReflectionCache.methodCache under a fixed integer key. Later calls skip
                        // loadClass and getMethod.
                        Object firstMethod = ReflectionCache.methodCache.get(213154479);
                        if (firstMethod == null) {
                            int nameLength = KeyEvent.keyCodeFromString("") + 32;
                            char classSeed = (char) ExpandableListView.getPackedPositionType(0L);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            firstMethod = ((Class) ReflectionCache.loadClass(nameLength, classSeed,
                                    50 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1))).getMethod("", Object.class);
                            ReflectionCache.methodCache.put(213154479, firstMethod);
                        }
                        // The first helper returns an index into keyCopy. The second, below,
                        // returns an index into seedCopy and keyCopy.
                        firstIndex = (Integer) ((java.lang.reflect.Method) firstMethod).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondMethod = ReflectionCache.methodCache.get(1756921622);
                        if (secondMethod == null) {
                            int nameLength = TextUtils.indexOf("", '0') + 24;
                            char classSeed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 49925);
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class ownerClass = (Class) ReflectionCache.loadClass(nameLength, classSeed,
                                    443 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1));
                            byte base = (byte) 0;
                            byte offset = (byte) (base + 3);
                            Object[] methodName = new Object[1];
                            // buildString returns a one-character method name here, because
                            // lengthSeed is offset minus 3, which is 0.
                            buildString(base, offset, (byte) (offset - 3), methodName);
                            secondMethod = ownerClass.getMethod((String) methodName[0], Object.class);
                            ReflectionCache.methodCache.put(1756921622, secondMethod);
                        }
                        secondIndex = (Integer) ((java.lang.reflect.Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break attempt;
                    }
                    // Uses index mod 4, so only the first four seed slots take part in this
                    // product. seedCopy needs at least four elements once index reaches 3.
                    int seedMix = seedCopy[state.index % 4] * 32718;
                    char keyChar = keyCopy[firstIndex];
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) keyChar;
                        updateArgs[1] = seedMix;
                        updateArgs[0] = state;
                        Object updateMethod = ReflectionCache.methodCache.get(-241653513);
                        if (updateMethod == null) {
                            Class ownerClass = (Class) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode() >> 16)
                                    + 20, (char) (58154 - KeyEvent.getDeadChar(0, 0)),
                                    TextUtils.indexOf("", "", 0) + 1029);
                            byte base = (byte) 0;
                            byte offset = (byte) base;
                            Object[] methodName = new Object[1];
                            buildString(base, offset, (byte) offset, methodName);
                            updateMethod = ownerClass.getMethod((String) methodName[0], Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-241653513, updateMethod);
                        }
                        ((java.lang.reflect.Method) updateMethod).invoke(null, updateArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break attempt;
                    }
                    int secondMix = seedCopy[secondIndex] * 32718;
                    char secondKeyChar = keyCopy[firstIndex];
                    char mixedChar;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) secondKeyChar;
                        mixArgs[0] = secondMix;
                        Object mixMethod = ReflectionCache.methodCache.get(824004930);
                        if (mixMethod == null) {
                            float complexValue = TypedValue.complexToFloat(0);
                            int nameLength = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 9;
                            char classSeed = (char) Color.green(0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class ownerClass = (Class) ReflectionCache.loadClass(nameLength, classSeed,
                                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 211);
                            byte base = (byte) 0;
                            byte offset = (byte) (base + 2);
                            Object[] methodName = new Object[1];
                            buildString(base, offset, (byte) (offset - 2), methodName);
                            mixMethod = ownerClass.getMethod((String) methodName[0], int.class, int.class);
                            ReflectionCache.methodCache.put(824004930, mixMethod);
                        }
                        // The mix helper returns the char written back into keyCopy at
                        // secondIndex. Key and seed entries therefore change as decoding proceeds,
                        // and each character depends on all earlier ones.
                        mixedChar = (Character) ((java.lang.reflect.Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break attempt;
                    }
                    keyCopy[secondIndex] = mixedChar;
                    seedCopy[secondIndex] = state.value;
                    int position = state.index;
                    char encryptedChar = encryptedCharArray[state.index];
                    // Output character = new seed value XOR encrypted character XOR the three
                    // cipher keys, each unmasked with the same 64-bit constant. The char cast
                    // keeps the low 16 bits.
                    decryptedCharArray[position] = (char) (int) (seedCopy[secondIndex] ^ encryptedChar ^ (cipherLongKey ^ 0x7964bfe07b16e8d9L)
                            ^ (int) (cipherIntKey ^ 0x7964bfe07b16e8d9L)
                            ^ (char) (int) (cipherCharKey ^ 0x7964bfe07b16e8d9L));
                    state.index++;
                    int after = stateIndexB + 85;
                    stateIndexA = after % 128;
                    int afterParity = after % 2;
                    continue;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause surfaces the helper's own exception, and the wrapper is
                // thrown only when there is no cause.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            output[0] = new String(decryptedCharArray);
        } catch (Throwable throwable) {
            // rethrow passes any Throwable, checked ones included, to the caller unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Returns true only when properties are loaded, the preference flag is false, and the
     * properties report the lock as enabled. With no properties it returns false without reading
     * preferences.
     */
    private static Object checkLockEnabled(Object[] args) {
        boolean enabled = false;
        AppLockManager manager = (AppLockManager) args[0];
        int zero = 2 % 2;
        if (manager.lockProperties != null) {
            int next = guardIndex + 113;
            guardCounter = next % 128;
            if (next % 2 == 0) {
                manager.readLockFlag();
                throw null;
            }
            // A true preference flag overrides the stored setting and reports the lock as
            // disabled.
            if (!manager.readLockFlag() && manager.lockProperties.isLockEnabled()) {
                int inner = guardIndex + 19;
                guardCounter = inner % 128;
                int innerParity = inner % 2;
                enabled = true;
            }
        }
        return enabled;
    }

    /**
     * Reports whether the manager already holds a fragment tagged app_lock_fragment, the tag both
     * showSetLock variants use.
     */
    private static boolean hasLockFragment(FragmentManager fragmentManager) {
        int zero = 2 % 2;
        int next = guardIndex + 27;
        guardCounter = next % 128;
        if (next % 2 == 0) {
            fragmentManager.findFragmentByTag("app_lock_fragment");
            ((Object) null).hashCode();
            throw null;
        }
        boolean found = fragmentManager.findFragmentByTag("app_lock_fragment") != null;
        int after = guardIndex + 55;
        guardCounter = after % 128;
        int afterParity = after % 2;
        return found;
    }

    // Routes to the lock-enabled check, the support check or the properties lookup
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int mask = ~(~first | second);
        int selector = first * 71 + second * -69 + (~(second | third) | mask) * -140 + ~(first | second | third) * 70
                + (~(first | third) | (~(~second | first) | mask)) * 70;
        boolean supported = true;
        Object result;
        if (selector != 1) {
            if (selector != 2) {
                result = requireLockProperties(args);
            } else {
                int zero = 2 % 2;
                int next = guardIndex + 125;
                guardCounter = next % 128;
                int parity = next % 2;
                // Support depends on the repository having user data: null user data makes the
                // result false.
                if (Injection.defaultLockRepository().getUserData() != null) {
                    int inner = guardIndex + 53;
                    guardCounter = inner % 128;
                    if (inner % 2 == 0) {
                        supported = false;
                    }
                } else {
                    int inner = guardIndex + 35;
                    guardCounter = inner % 128;
                    int innerParity = inner % 2;
                    supported = false;
                }
                result = supported;
            }
        } else {
            result = checkLockEnabled(args);
        }
        return result;
    }

    /**
     * Replaces any previous listener without notifying it. Only dismissListener calls
     * onSetLockDismissed.
     */
    public final void setListener(AppLock.Listener listener) {
        int zero = 2 % 2;
        int next = guardIndex + 45;
        int counter = next % 128;
        guardCounter = counter;
        int parity = next % 2;
        this.listener = listener;
        if (parity == 0) {
            int trap = 73 / 0;
        }
        counter += 65;
        guardIndex = counter % 128;
        int after = counter % 2;
    }

    /**
     * Validates a reset intent against the pending request held by ResetCodeStore. On success it
     * clears the stored code and shows a fresh set-lock screen; otherwise it shows the
     * code_expired message. Toast duration 1 is Toast.LENGTH_LONG.
     */
    public final void resetAppLock(ResetAppLockIntent intent, FragmentManager fragmentManager) {
        try {
            int zero = 2 % 2;
            int next = guardIndex + 21;
            guardCounter = next % 128;
            int parity = next % 2;
            // Checked before any store access, so a null manager never reaches the toast or the
            // fragment code.
            if (fragmentManager == null) {
                throw new RuntimeException("FragmentManager is NULL!");
            }
            Translations translator = AppDeps.getTranslations();
            ResetCodeStore.INSTANCE.refresh();
            // With no pending request the method ends after the toast. The comparison below may
            // therefore dereference getPendingReset directly. refresh is called before each read
            // of getPendingReset.
            if (ResetCodeStore.getPendingReset() == null) {
                int inner = guardIndex + 61;
                guardCounter = inner % 128;
                int innerParity = inner % 2;
                Toast.makeText(this.appContext,
                        translator.translate("app_lock.forgot_password.code_expired"), 1)
                        .show();
                return;
            }
            int counter = guardIndex;
            int checked = counter + 87;
            guardCounter = checked % 128;
            int checkedParity = checked % 2;
            int branch = counter + 1;
            guardCounter = branch % 128;
            if (branch % 2 == 0) {
                ResetCodeStore.INSTANCE.refresh();
                ResetCodeStore.getPendingReset().userId
                        .equals((String) MainApplication.dispatch(new Object[]{this.appContext},
                        1068949339, -1068949333,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.prirero.android.R.string.pspdf__page_overlay).substring(2, 4).length() + 953979461));
                throw null;
            }
            ResetCodeStore.INSTANCE.refresh();
            ResetRequest pending = ResetCodeStore.getPendingReset();
            // Both conditions must hold: the request's userId equals the String
            // MainApplication.dispatch returns for the app context, and the intent token equals
            // the stored code. A mismatch in either shows the same expired-code toast as a missing
            // request.
            if (pending.userId.equals((String) MainApplication.dispatch(new Object[]{this.appContext},
                    1068949339, -1068949333,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.prirero.android.R.string.pspdf__page_overlay).substring(2, 4).length() + 953979461))
                    && intent.token.equals(pending.code)) {
                ResetCodeStore.INSTANCE.refresh();
                // Writes an empty string over resetAppCode in the encrypted appLockPreferences
                // store before the set-lock screen appears. apply() saves asynchronously.
                Injection.getEncryptedPreferences("appLockPreferences").edit().putString("resetAppCode", "").apply();
                // Calls the one-argument overload, which replaces the container instead of showing
                // a dialog.
                showSetLock(fragmentManager);
                int done = guardIndex + 15;
                guardCounter = done % 128;
                int doneParity = done % 2;
                return;
            }
            Toast.makeText(this.appContext,
                    translator.translate("app_lock.forgot_password.code_expired"), 1).show();
            int after = guardCounter + 67;
            guardIndex = after % 128;
            if (after % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable throwable) {
            // Reflective checked exceptions such as ClassNotFoundException leave through rethrow
            // unchanged. Because of that, the method needs no throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Dismisses any fragment tagged app_lock_fragment, then puts a new SetLockFragment into the
     * activity container under the same tag. Unlike the two-argument overload, it runs even when a
     * lock fragment exists. The tagged fragment must be a DialogFragment, or the cast throws
     * ClassCastException.
     */
    private static void showSetLock(FragmentManager fragmentManager) {
        int zero = 2 % 2;
        int next = guardCounter + 5;
        guardIndex = next % 128;
        int parity = next % 2;
        Fragment fragment = fragmentManager.findFragmentByTag("app_lock_fragment");
        if (fragment != null) {
            int inner = guardIndex + 49;
            guardCounter = inner % 128;
            int innerParity = inner % 2;
            ((DialogFragment) fragment).dismiss();
            int after = guardIndex + 111;
            guardCounter = after % 128;
            int afterParity = after % 2;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(com.prirero.android.R.anim.fade_in, com.prirero.android.R.anim.freeze,
                com.prirero.android.R.anim.freeze, com.prirero.android.R.anim.fade_out);
        // 4097 is FragmentTransaction.TRANSIT_FRAGMENT_OPEN. The custom fade animations set just
        // above apply as well.
        transaction.setTransition(4097);
        transaction.replace(com.prirero.wipo.R.id.activity_container, SetLockFragment.newInstance(), "app_lock_fragment");
        // commit() schedules the transaction asynchronously, and it throws if called after the
        // activity has saved its state.
        transaction.commit();
    }

    /**
     * Public teardown. It notifies the current listener, if any, and drops it.
     */
    public final void release() {
        int zero = 2 % 2;
        int next = guardIndex + 9;
        guardCounter = next % 128;
        int parity = next % 2;
        this.dismissListener();
        int after = guardCounter + 21;
        guardIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Calls onSetLockDismissed at most once per registered listener, because the field is cleared
     * right after. With no listener it returns without effect.
     */
    private void dismissListener() {
        int zero = 2 % 2;
        int counter = guardIndex;
        int next = counter + 25;
        guardCounter = next % 128;
        AppLock.Listener current;
        if (next % 2 == 0) {
            current = this.listener;
            int trap = 2 / 0;
            if (current == null) {
                return;
            }
        } else {
            current = this.listener;
            if (current == null) {
                return;
            }
        }
        counter += 35;
        guardCounter = counter % 128;
        if (counter % 2 == 0) {
            current.onSetLockDismissed();
            this.listener = null;
            throw null;
        }
        current.onSetLockDismissed();
        // Clearing after the callback lets the callback still see this listener as registered
        // while it runs.
        this.listener = null;
    }

    // Builds a short method name from the seed values
    private static void buildString(byte offsetSeed, short valueSeed, byte lengthSeed, Object[] output) {
        int value = 115 - valueSeed;
        int length = 1 - lengthSeed * 4;
        int position = 4 - offsetSeed * 3;
        byte[] source = encodedBytes;
        byte[] result = new byte[length];
        int index;
        if (source == null) {
            value = length + value;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            result[index] = (byte) value;
            if (nextIndex == length) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 maps each
                // byte to the char of the same low 8 bits.
                output[0] = new String(result, 0);
                return;
            }
            value += source[position];
            position++;
            index = nextIndex;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
