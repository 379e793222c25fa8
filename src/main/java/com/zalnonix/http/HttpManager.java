package com.zalnonix.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalnonix.utils.sp.SpHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import rx.Observable;

/**
 * Holds the Gson used for server JSON and sends the API's requests: each call is a POST of a JSON
 * object to {@code <base url><method name>}, carrying the stored login token and secret as headers.
 */
public class HttpManager {
    private static String baseUrl = "http://127.0.0.1:8360/";
    private static HttpManager instance;

    // Field keys come from @ParamName where present, else the field name.
    private final Gson gson = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                ParamName name = field.getAnnotation(ParamName.class);
                return name != null ? name.value() : field.getName();
            })
            .create();

    protected HttpManager() {
    }

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /**
     * Sets the server address the API talks to, e.g. "http://127.0.0.1:8360/".
     */
    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    /**
     * The server address the API talks to.
     */
    public static String getBaseUrl() {
        return baseUrl;
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * Emits the answer of {@code method} parsed as {@code type}; the request runs when subscribed.
     */
    public <T> Observable<T> post(String method, Map<String, ?> params, Type type) {
        return Observable.fromCallable(() -> {
            byte[] body = gson.toJson(params).getBytes(StandardCharsets.UTF_8);
            HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + method).openConnection();
            try {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                addAuthHeaders(conn);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
                String answer = readAnswer(conn);
                T result = gson.fromJson(answer, type);
                return result;
            } finally {
                conn.disconnect();
            }
        });
    }

    /**
     * Adds the token and secret stored at login (empty before a login).
     */
    public static void addAuthHeaders(HttpURLConnection conn) {
        String token = SpHelper.getInstance().getString("KEY_TOKEN");
        String secret = SpHelper.getInstance().getString("KEY_SECRET");
        conn.setRequestProperty("token", token == null ? "" : token);
        conn.setRequestProperty("secret", secret == null ? "" : secret);
    }

    /**
     * Reads the answer body as UTF-8; a non-2xx status without a body is an IOException.
     */
    public static String readAnswer(HttpURLConnection conn) throws IOException {
        int status = conn.getResponseCode();
        InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
        if (in == null) {
            throw new IOException("HTTP " + status);
        }
        try (InputStream input = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = input.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
