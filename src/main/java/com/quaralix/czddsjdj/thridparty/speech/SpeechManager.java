package com.quaralix.czddsjdj.thridparty.speech;

import android.util.Log;

import com.quaralix.czddsjdj.thridparty.listener.OnCompletedListener;

/*
 * Stand-in for the text-to-speech engine: speech needs a device, so this plain replacement only
 * logs what it would say (tag "SpeechManager") and reports each text as spoken at once.
 */
public class SpeechManager {
    private static final String TAG = "SpeechManager";
    private static SpeechManager instance;

    private SpeechManager() {
    }

    public static synchronized SpeechManager getInstance() {
        if (instance == null) {
            instance = new SpeechManager();
        }
        return instance;
    }

    public void startSpeaking(String text) {
        startSpeaking(text, null);
    }

    /**
     * Logs the text; listener, when given, is told at once that speaking has finished.
     */
    public void startSpeaking(String text, OnCompletedListener listener) {
        Log.i(TAG, "speak: " + text);
        if (listener != null) {
            listener.onCompleted();
        }
    }

    /**
     * Navigation prompts go the same way as other texts.
     */
    public void startNaviSpeaking(String text, OnCompletedListener listener) {
        startSpeaking(text, listener);
    }

    public void stopSpeaking() {
        Log.i(TAG, "stop");
    }

    /**
     * Drops the shared instance; the next getInstance makes a new one.
     */
    public void destroy() {
        Log.i(TAG, "destroy");
        synchronized (SpeechManager.class) {
            instance = null;
        }
    }
}
