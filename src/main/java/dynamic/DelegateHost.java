package dynamic;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a lifecycle delegate that is created on demand: the first lifecycle call asks the subclass to
 * create it ({@link #setListener}); calls made before it exists run once it is created.
 */
public abstract class DelegateHost {
    private LifecycleDelegate delegate;
    private final List<Runnable> pending = new ArrayList<>();
    private final OnDelegateCreatedListener onCreated = created -> {
        delegate = created;
        for (Runnable call : new ArrayList<>(pending)) {
            call.run();
        }
        pending.clear();
    };

    public LifecycleDelegate getDelegate() {
        return delegate;
    }

    /** Creates the delegate and hands it to the listener. */
    public abstract void setListener(OnDelegateCreatedListener listener);

    private void runOnDelegate(Runnable call) {
        if (delegate != null) {
            call.run();
            return;
        }
        pending.add(call);
        setListener(onCreated);
    }

    public void onCreate(Bundle savedInstanceState) {
        runOnDelegate(() -> delegate.onCreate(savedInstanceState));
    }

    public void onStart() {
        runOnDelegate(() -> delegate.onStart());
    }

    public void onResume() {
        runOnDelegate(() -> delegate.onResume());
    }

    public void onStop() {
        if (delegate != null) {
            delegate.onStop();
        }
    }

    public void onDestroy() {
        if (delegate != null) {
            delegate.onDestroy();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (delegate != null) {
            delegate.onSaveInstanceState(outState);
        }
    }
}
