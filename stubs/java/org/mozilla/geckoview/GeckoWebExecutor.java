/*
 * Stand-in for GeckoView's org.mozilla.geckoview.GeckoWebExecutor: fetch performs a request on a
 * worker thread, http and https with the JDK's HttpURLConnection, data: URIs by decoding them, and
 * completes with the WebResponse or the exception.
 */
package org.mozilla.geckoview;

import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The GeckoRuntime passed in is not used, and perform reads only the request's URI, so the
 * request's method, headers and body are never sent, unlike GeckoView, which sends all of them
 * with the request.
 */
public class GeckoWebExecutor {
    public GeckoWebExecutor(GeckoRuntime runtime) {}

    public GeckoResult<WebResponse> fetch(WebRequest request) {
        GeckoResult<WebResponse> result = new GeckoResult<>();
        new Thread(() -> {
            WebResponse response;
            try {
                response = perform(request);
            } catch (Exception e) {
                result.completeExceptionally(e);
                return;
            }
            result.complete(response);
        }, "GeckoWebExecutor").start();
        return result;
    }

    // Performs the request on the calling thread.
    static WebResponse perform(WebRequest request) throws IOException {
        String uri = request.uri;
        Map<String, String> headers = new LinkedHashMap<>();
        if (uri.startsWith("data:")) {
            int comma = uri.indexOf(',');
            String type = uri.substring(5, comma);
            String data = uri.substring(comma + 1);
            byte[] bytes;
            if (type.endsWith(";base64")) {
                type = type.substring(0, type.length() - 7);
                bytes = Base64.getMimeDecoder().decode(Uri.decode(data));
            } else {
                bytes = Uri.decode(data).getBytes(StandardCharsets.UTF_8);
            }
            headers.put("Content-Type", type.isEmpty() ? "text/plain;charset=US-ASCII" : type);
            return new WebResponse(uri, headers, new ByteArrayInputStream(bytes));
        }
        if (!uri.startsWith("http://") && !uri.startsWith("https://")) {
            throw new IOException("unsupported URI: " + uri);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
        int status = connection.getResponseCode();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            // The status line has a null name.
            if (field.getKey() != null) {
                headers.put(field.getKey(), String.join(", ", field.getValue()));
            }
        }
        InputStream body = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        return new WebResponse(connection.getURL().toString(), headers, body);
    }
}
