package org.moonfin.androidtv;

import io.flutter.embedding.android.FlutterActivity;

public class MainActivity extends FlutterActivity {}
