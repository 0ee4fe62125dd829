// Stand-in for Flutter's BinaryMessenger: the side of a method channel that the engine stand-in implements.
package io.flutter.plugin.common;

public interface BinaryMessenger {

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void invokeMethod(String channel, MethodCall call);
}
