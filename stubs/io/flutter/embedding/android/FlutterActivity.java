// Stands in for Flutter's FlutterActivity, the activity that hosts the Flutter engine.
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {}
