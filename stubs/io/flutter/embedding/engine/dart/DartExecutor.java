// Stand-in for Flutter's DartExecutor: runs no Dart; plays the Dart side of method channels for tests.
package io.flutter.embedding.engine.dart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor implements BinaryMessenger {

    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }

    /** A call the app made on a channel with invokeMethod. */
    public static class Invocation {
        public final String channel;
        public final MethodCall call;

        Invocation(String channel, MethodCall call) {
            this.channel = channel;
            this.call = call;
        }
    }

    /** The reply the app gives to a delivered call. */
    public static class Reply implements MethodChannel.Result {
        private final CountDownLatch done = new CountDownLatch(1);
        private volatile boolean success;
        private volatile Object value;
        private volatile String errorCode;
        private volatile boolean notImplemented;

        @Override
        public void success(Object result) {
            value = result;
            success = true;
            done.countDown();
        }

        @Override
        public void error(String code, String message, Object details) {
            errorCode = code;
            value = message;
            done.countDown();
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
            done.countDown();
        }

        /** Waits for the reply; false when none came in time. */
        public boolean await(long millis) throws InterruptedException {
            return done.await(millis, TimeUnit.MILLISECONDS);
        }

        public boolean isReplied() {
            return done.getCount() == 0;
        }

        public boolean isSuccess() {
            return success;
        }

        public Object getValue() {
            return value;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public boolean isNotImplemented() {
            return notImplemented;
        }
    }

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final List<Invocation> invocations = new ArrayList<>();
    private volatile DartEntrypoint entrypoint;

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        // Only records the entrypoint, unlike Flutter's DartExecutor, which starts running the
        // Dart code.
        entrypoint = dartEntrypoint;
    }

    public DartEntrypoint getEntrypoint() {
        return entrypoint;
    }

    @Override
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public synchronized void invokeMethod(String channel, MethodCall call) {
        // The call is only recorded and never reaches Dart, so no reply ever comes back.
        invocations.add(new Invocation(channel, call));
    }

    public synchronized MethodChannel.MethodCallHandler getHandler(String channel) {
        return handlers.get(channel);
    }

    /** Calls the app made with invokeMethod, oldest first. */
    public synchronized List<Invocation> getInvocations() {
        return new ArrayList<>(invocations);
    }

    /** Delivers a call from the Dart side to the channel's handler; the reply may come later. */
    public Reply deliver(String channel, String method, Object arguments) {
        MethodChannel.MethodCallHandler handler = getHandler(channel);
        Reply reply = new Reply();
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
        return reply;
    }
}
