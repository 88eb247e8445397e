package dynamic;

public interface OnDelegateCreatedListener {

    void onDelegateCreated(LifecycleDelegate delegate);
}
