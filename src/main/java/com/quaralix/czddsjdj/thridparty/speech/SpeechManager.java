package com.quaralix.czddsjdj.thridparty.speech;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.quaralix.czddsjdj.app.DrApp;
import com.quaralix.czddsjdj.thridparty.listener.OnCompletedListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Speaks the app's prompts through the system's text-to-speech engine; a new text cuts off the one
 * being spoken.
 */
public class SpeechManager {
    private static SpeechManager instance;
    private final TextToSpeech textToSpeech;
    private final Map<String, OnCompletedListener> listeners = new ConcurrentHashMap<>();
    private int utterances;
    private boolean initAnswered;
    /** Asked for before the engine answered its start; spoken once it is ready. */
    private String waitingText;
    private String waitingUtteranceId;

    private SpeechManager() {
        textToSpeech = new TextToSpeech(DrApp.getInstance(), this::onInit);
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                completed(utteranceId);
            }

            @Override
            public void onError(String utteranceId) {
                onDone(utteranceId);
            }

            @Override
            public void onStop(String utteranceId, boolean interrupted) {
                onDone(utteranceId);
            }
        });
    }

    /**
     * The engine binds to its service after it is made: a text asked for before then waits for it.
     */
    private synchronized void onInit(int status) {
        initAnswered = true;
        if (waitingText == null) {
            return;
        }
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.speak(waitingText, TextToSpeech.QUEUE_FLUSH, null, waitingUtteranceId);
        } else {
            completed(waitingUtteranceId);
        }
        waitingText = null;
    }

    private void completed(String utteranceId) {
        OnCompletedListener listener = listeners.remove(utteranceId);
        if (listener != null) {
            listener.onCompleted();
        }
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
     * listener, when given, is told once the text has been spoken, cut off or failed.
     */
    public synchronized void startSpeaking(String text, OnCompletedListener listener) {
        String utteranceId = String.valueOf(++utterances);
        if (listener != null) {
            listeners.put(utteranceId, listener);
        }
        if (initAnswered) {
            if (textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId) == TextToSpeech.ERROR) {
                completed(utteranceId);
            }
            return;
        }
        // A later text cuts off one still waiting, as QUEUE_FLUSH does once the engine is ready.
        if (waitingText != null) {
            completed(waitingUtteranceId);
        }
        waitingText = text;
        waitingUtteranceId = utteranceId;
    }

    /**
     * Navigation prompts go the same way as other texts.
     */
    public void startNaviSpeaking(String text, OnCompletedListener listener) {
        startSpeaking(text, listener);
    }

    public void stopSpeaking() {
        textToSpeech.stop();
    }

    /**
     * Releases the engine; the next getInstance makes a new one.
     */
    public void destroy() {
        textToSpeech.shutdown();
        synchronized (SpeechManager.class) {
            instance = null;
        }
    }
}
