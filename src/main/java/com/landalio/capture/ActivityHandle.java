package com.landalio.capture;

public interface ActivityHandle {
    void initActivity();
}
