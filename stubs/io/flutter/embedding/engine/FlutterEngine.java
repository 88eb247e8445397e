// Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngine (the Flutter engine is a host
// program that can't be had here): no Dart VM, only the executor whose messenger carries the calls.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
