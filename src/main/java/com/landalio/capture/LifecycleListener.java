package com.landalio.capture;

public interface LifecycleListener {
    public void onResume();
    public void onRestart();
    public void onDestroy();
    public void onStop();
    public void onCreate(ActivityHandle handle);
    public void onPause();
}
