// Stand-in for Flutter's io.flutter.embedding.engine.dart.DartExecutor (the Flutter engine is a host
// program that can't be had here): holds the messenger the Dart side talks through.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor {
    private final BinaryMessenger binaryMessenger = new BinaryMessenger();

    public BinaryMessenger getBinaryMessenger() {
        return binaryMessenger;
    }
}
