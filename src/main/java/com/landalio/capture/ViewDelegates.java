package com.landalio.capture;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class ViewDelegates {
    public Set<EditTextMonitor> editTextDelegates;

    public ViewDelegates() {
        editTextDelegates = Collections.synchronizedSet(new LinkedHashSet<EditTextMonitor>());
    }

}
