package com.example.samplestickerapp;

import android.app.Application;

/**
 * The application base class of the sticker part; the app's own application extends it.
 */
public class StickerApplication extends Application {
}
