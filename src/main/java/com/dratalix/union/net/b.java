package com.dratalix.union.net;

import android.os.Handler;
import android.os.Looper;

import com.dratalix.union.b.c;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

/** Talks to the union's order server, whose address the union settings give. */
public class b {
    /**
     * Posts the order's fields as a form, off the main thread, and hands the JSON answer, parsed
     * into the callback's class, to the callback on the main thread. A failed request or an answer
     * that lacks a field of that class reaches the callback as a failure.
     */
    public static <T> void a(final com.dratalix.union.net.g.b order, final a<T> callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final T result = parse(post(order.m()), callback.clazz);
                mainHandler.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onFailure(e.toString()));
            }
        }).start();
    }

    private static String post(Map<String, String> fields) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(field.getValue() == null ? "" : URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(c.e().f().a()).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
            throw new IOException("order server answered " + conn.getResponseCode());
        try (InputStream in = conn.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }

    private static <T> T parse(String answer, Class<T> clazz) throws Exception {
        JSONObject json = new JSONObject(answer);
        T result = clazz.getDeclaredConstructor().newInstance();
        for (Field field : clazz.getFields()) {
            field.set(result, json.getString(field.getName()));
        }
        return result;
    }
}
