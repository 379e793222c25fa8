/* Stand-in for the JPush SDK (cn.jpush): init gives this install a registration id and hands it to the
 * app's receiver; then, as the SDK's push connection would, a background thread fetches the custom messages
 * queued for that id (the push service is played by the app's server replacement: POST <server>/pullPush
 * {"registrationId"} answers {"data": [message, ...]}) and hands each to the app's receiver. stopPush stops
 * the delivery. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalnonix.http.HttpManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static final long POLL_MILLIS = 1000;

    /** Set by stopPush; nothing is delivered while it is set. */
    static boolean stopped;
    private static volatile Context appContext;
    private static volatile String registrationId;
    private static Thread connection;

    /** Starts this process's push connection (a stopped push starts again with the process). */
    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
        stopped = false;
        SharedPreferences prefs = appContext.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        registrationId = prefs.getString("registrationId", null);
        if (registrationId == null) {
            registrationId = "1a" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("registrationId", registrationId).apply();
        }
        deliver(new Intent(ACTION_REGISTRATION_ID).putExtra(EXTRA_REGISTRATION_ID, registrationId));
        if (connection == null) {
            connection = new Thread(JPushInterface::receive, "jpush");
            connection.setDaemon(true);
            connection.start();
        }
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    private static void deliver(Intent intent) {
        appContext.sendBroadcast(intent.setPackage(appContext.getPackageName()));
    }

    private static void receive() {
        while (true) {
            try {
                Thread.sleep(POLL_MILLIS);
                if (!stopped) {
                    for (JsonElement message : pull(registrationId)) {
                        deliver(new Intent(ACTION_MESSAGE_RECEIVED).putExtra(EXTRA_MESSAGE, message.getAsString()));
                    }
                }
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                // No connection to the push service right now: try again on the next round.
            }
        }
    }

    private static Iterable<JsonElement> pull(String id) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("registrationId", id);
        HttpURLConnection conn = (HttpURLConnection) new URL(HttpManager.getBaseUrl() + "pullPush").openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(2000);
            conn.setReadTimeout(5000);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseString(HttpManager.readAnswer(conn)).getAsJsonObject().getAsJsonArray("data");
        } finally {
            conn.disconnect();
        }
    }
}
