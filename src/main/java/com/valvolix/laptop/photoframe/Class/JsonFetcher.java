/*
 * Performs a blocking HTTP GET and returns the body as a string. The connection is opened and
 * checked for status 200, then the body is read in 8 KB chunks into memory and decoded as UTF-8.
 * Any IOException becomes null, and the finally block releases the connection on every path,
 * including the early non-200 return.
 */
package com.valvolix.laptop.photoframe.Class;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a feed over HTTP. Must run off the UI thread.
 */
public class JsonFetcher {

    /**
     * Returns the response body as UTF-8 text, or null when the request fails or the server does
     * not answer 200.
     */
    public String fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, and the loop stops at any count that is not
            // positive.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
