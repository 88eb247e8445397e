package com.tortazo.threatmetrix.rl;

/** Told once when a profiling request has ended, with its session and status. */
public interface TMXEndNotifier {
  void complete(TMXProfilingHandle.Result result);
}
