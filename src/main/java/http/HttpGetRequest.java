/*
 * Builds and runs one HTTPS GET request. Query parameters are encoded and appended to the base
 * URL, the stored headers are attached, and the body is read as UTF-8 text. The constructor fixes
 * the URL and the parameter map, and addHeader fills a header map that execute reads, so headers
 * must be added before execute runs. execute returns the status code and body in an HttpResponse,
 * and its finally block closes the stream and disconnects whether or not the request succeeded.
 */
package http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import s5.g_2;

public class HttpGetRequest {

    private final String url;
    private final Map<String, String> headers;
    private final Map<String, String> params;

    /**
     * params must be non-null, since encodeParams calls entrySet on it.
     */
    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Joins entries as key=value separated by &, in the map's iteration order. Only values are
     * URL-encoded as UTF-8 (a space becomes +), keys are appended as they are, and a null value
     * gives "key=" with nothing after it. Example: {q: "a b"} gives q=a+b.
     */
    private String encodeParams(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder encodedParams = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (!iterator.hasNext()) {
            return "";
        }
        // The first pair is written without a separator, so the loop below can prefix each later
        // pair with &.
        Map.Entry<String, String> entry = iterator.next();
        encodedParams
                .append(entry.getKey())
                .append("=");
        String value = entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8");
        encodedParams.append(value);

        while (iterator.hasNext()) {
            entry = iterator.next();
            encodedParams
                    .append("&")
                    .append(entry.getKey())
                    .append("=");
            value = entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8");
            encodedParams.append(value);
        }
        return encodedParams.toString();
    }

    private String buildUrl(String baseUrl, Map<String, String> params) throws UnsupportedEncodingException {
        String encodedParams = encodeParams(params);
        if(encodedParams.isEmpty()) return baseUrl;


        if(baseUrl.contains("?")) {
            if(baseUrl.endsWith("&")) {
                return baseUrl + encodedParams;

            } else {
                return baseUrl + "&" + encodedParams;

            }
        } else {
            return baseUrl + "?" + encodedParams;
        }
    }

    private String readStream(InputStream input) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));
        // Reads in 8192-char chunks until read returns -1 at end of stream, appending only the
        // chars actually read each time.
        char[] buffer = new char[8192];
        int charsRead;
        StringBuilder output = new StringBuilder();
        while ((charsRead = reader.read(buffer)) != -1) {
            output.append(buffer, 0, charsRead);
        }
        return output.toString();
    }

    public HttpResponse execute() throws IOException {
        String responseBody = null;
        int statusCode;
        InputStream stream = null;
        HttpsURLConnection connection = null;

        try {
            String urlTemp = buildUrl(url, params);
            g_2.f().i("GET Request URL: " + urlTemp);

            URL url = new URL(urlTemp);
            // The URL must use https, because the connection is cast to HttpsURLConnection; both
            // timeouts are in milliseconds, so 10000 means 10 seconds.
            connection = (HttpsURLConnection) url.openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            for(Map.Entry<String, String> entry : headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.connect();

            statusCode = connection.getResponseCode();

            // For error statuses (400 and above), HttpURLConnection.getInputStream throws, so the
            // IOException propagates after cleanup and no HttpResponse is returned.
            stream = connection.getInputStream();
            if(stream != null) {

                responseBody = readStream(stream);

            }

        } finally {

            if(stream != null) {
                stream.close();
            }

            if(connection != null) {
                connection.disconnect();
            }

        }
        // responseBody stays null if getInputStream returned null.
        return new HttpResponse(statusCode, responseBody);
    }

    /**
     * Returns this so calls can be chained; a repeated name replaces the earlier value in the map.
     */
    public HttpGetRequest addHeader(String name, String value) {
        this.headers.put(name, value);
        return this;
    }
}
