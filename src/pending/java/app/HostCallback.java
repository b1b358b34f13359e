/*
 * Base host that ties a HostFragmentManager to an activity, a context and a handler; subclasses
 * supply the host object through createHost. The package constructor takes one HostActivity, uses
 * it as both activity and context, and creates a new Handler. The remaining hooks are defaults: no
 * extra features, no views found, always ready, and destroy and dump do nothing.
 */
package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.PrintWriter;
import java.util.Objects;

public abstract class HostCallback<E> extends ViewContainer {
    public final Activity activity;
    public final Context context;
    private final int mode;
    public final Handler handler;

    final FragmentManager fragmentManager;

    /**
     * mode is always set to 0 here, and no other line assigns it.
     */
    private HostCallback(Activity activity, Context context, Handler handler) {
        fragmentManager=new HostFragmentManager();
        this.activity=activity;
        // A null context fails at once with a NullPointerException whose message is "context ==
        // null".
        this.context=Objects.requireNonNull(context,"context == null");
        this.handler=handler;
        this.mode=0;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, such as the main thread.
     */
    HostCallback(HostActivity activity) { this(activity,activity,new Handler()); }

    public abstract E createHost();

    public LayoutInflater getLayoutInflater() { return LayoutInflater.from(context); }

    public boolean supportsFeature(String neededFeature) { return false; }

    @Override
    public View findViewAt(int neededId) { return null; }

    /**
     * Starts the intent through ContextHelper with the stored context and the bundle; child and
     * requestCode are not passed on.
     */
    public final void startActivityWithBundle(Fragment child, Intent intent, int requestCode, Bundle compatBundle) { ContextHelper.startActivity(context,intent,compatBundle); }

    @Override
    public boolean isReady() { return true; }

    public final Activity getActivity() { return this.activity; }

    public final Context getContext() { return this.context; }

    public final Handler getHandler() { return this.handler; }

    public void onDestroy() {  }

    public void dump(String args, PrintWriter writer, String[] minutes) {  }
}
