package org.moonfin.androidtv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Display;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PlayerViewRegistry;
import unnamed.TvDisplay;
import unnamed.VideoPlayerView;
import unnamed.ViewCalls;

/**
 * The Dart side of the app, no more: starts MainActivity, creates one player view as Dart does,
 * sends each call of the file named by -Dcalls to the view's channel and prints the replies and
 * the events sent to Dart. A line is `methodName {json arguments}` or `wait <ms>`; $CALLS_DIR
 * stands for the calls file's folder. Before the first call, `view {json}` sets the view's
 * creation arguments and `display ["1920x1080@60", …]` the TV's modes (the first is current);
 * `hdmi added` / `hdmi removed` plugs the HDMI output in or out.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsExample {
    @Test
    public void run() throws Exception {
        File calls = new File(System.getProperty("calls", "example/playback.calls")).getAbsoluteFile();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FlutterEngine engine = activity.getFlutterEngine();
        DartExecutor dart = engine.getDartExecutor();
        for (String channel : new String[]{"org.moonfin.androidtv/main", "com.ryanheise.android_audio_manager"}) {
            dart.setDartHandler(channel, (call, result) -> System.out.println("<- " + call.method + " " + json(call.arguments)));
        }
        dart.setDartHandler("moonfin_native_video/events", (call, result) -> printEvent(call.arguments));
        Map creationParams = new HashMap();
        creationParams.put("channelName", "main");
        boolean created = false;
        for (String line : Files.readAllLines(calls.toPath())) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println(line);
            String[] parts = line.split("\\s+", 2);
            Object arguments = parts.length > 1 ? fromJson(new JSONTokener(parts[1].replace("$CALLS_DIR", calls.getParent())).nextValue()) : null;
            if (parts[0].equals("view")) {
                creationParams = (Map) arguments;
                continue;
            }
            if (parts[0].equals("display")) {
                TvDisplay.setModes(((List<String>) arguments).toArray(new String[0]));
                continue;
            }
            if (!created) {
                engine.getPlatformViewsController().createView("moonfin_native_video", 0, creationParams);
                dart.sendFromDart("moonfin_native_video/events", new MethodCall("listen", null), reply("listen"));
                created = true;
            }
            if (parts[0].equals("wait")) {
                for (long ms = Long.parseLong(parts[1]); ms > 0; ms -= 50) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(ms, 50)));
                    settle();
                }
            } else if (parts[0].equals("hdmi")) {
                TvDisplay.hdmi(activity, parts[1].equals("added"));
            } else {
                dart.sendFromDart("moonfin_native_video/0", new MethodCall(parts[0], arguments), reply(parts[0]));
            }
            settle();
            // The panel takes the mode the window asks for, as a TV does.
            if (TvDisplay.followWindow(activity)) {
                Display.Mode mode = TvDisplay.currentMode();
                System.out.println("<- display " + json(Map.of("modeId", mode.getModeId(), "refreshRate", mode.getRefreshRate())));
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    // Runs what the view's player thread and the main looper have queued, until both are idle.
    private static void settle() {
        ViewCalls.settle((VideoPlayerView) PlayerViewRegistry.viewsById.get(0), 0);
    }

    private static MethodChannel.Result reply(String method) {
        return new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                if (!method.equals("listen")) {
                    System.out.println("-> success " + json(result));
                }
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                System.out.println("-> error " + errorCode + " " + errorMessage + " " + json(errorDetails));
            }

            @Override
            public void notImplemented() {
                System.out.println("-> notImplemented");
            }
        };
    }

    private static void printEvent(Object event) {
        Map fields = new LinkedHashMap((Map) event);
        Object name = fields.remove("event");
        System.out.println("<- " + name + " " + json(fields));
    }

    private static String json(Object value) {
        return String.valueOf(JSONObject.wrap(value));
    }

    private static Object fromJson(Object value) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map map = new LinkedHashMap();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
