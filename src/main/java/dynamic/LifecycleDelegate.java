package dynamic;

import android.os.Bundle;

/** The lifecycle calls that a host passes on to the view it holds. */
public interface LifecycleDelegate {

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onStop();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);
}
