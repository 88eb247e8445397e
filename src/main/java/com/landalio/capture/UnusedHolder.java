package com.landalio.capture;

public final class UnusedHolder {}
