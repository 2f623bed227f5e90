/*
 * Stand-in for the app's own server (API at http://203.0.113.10:8020/, images and downloads at
 * http://203.0.113.10:8081 and http://203.0.113.1:8081), which can't be had.
 * A JDK HttpServer on 127.0.0.1 is made the JVM's HTTP proxy (http.proxyHost/http.proxyPort), so
 * every request the app makes to those addresses arrives here and nothing leaves the machine.
 * API paths are answered from <dataDir>/<path>.json (the whole {"ok":..,"message":..,"res":..}
 * envelope), image paths with a small placeholder PNG, unknown paths with ok:false.
 * Each request received is kept (method, path, raw query, form or multipart fields) for runs and tests to read.
 */
package com.rennovia.plainclothesnet.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class BackendStandIn {

    /** One request as the stand-in received it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> fields;

        Request(String method, String path, String query, Map<String, String> fields) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.fields = fields;
        }

        @Override
        public String toString() {
            return method + " " + path + (query != null ? "?" + query : "") + " " + fields;
        }
    }

    private static final List<Request> REQUESTS = new ArrayList<Request>();
    private static HttpServer server;
    private static File dataDir;
    private static byte[] png;

    private BackendStandIn() {
    }

    /** Starts the server on a free port of 127.0.0.1 and makes it the JVM's HTTP proxy. */
    public static synchronized int start(File dir) throws IOException {
        stop();
        dataDir = dir;
        synchronized (REQUESTS) {
            REQUESTS.clear();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                answer(ex);
            }
        });
        server.start();
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.clearProperty("http.nonProxyHosts");
        return port;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /** The requests received since start, oldest first. */
    public static List<Request> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<Request>(REQUESTS);
        }
    }

    private static void answer(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath();
        byte[] body = read(ex.getRequestBody());
        Map<String, String> fields = new LinkedHashMap<String, String>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, "UTF-8").split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                fields.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        } else if (type != null && type.startsWith("multipart/form-data")) {
            // a text part gives its value, a file part its file name
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : new String(body, "ISO-8859-1").split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
                if (head < 0 || !name.find()) continue;
                String value = name.group(3) != null ? name.group(3) : part.substring(head + 4, part.length() - 2);
                fields.put(name.group(1), new String(value.getBytes("ISO-8859-1"), "UTF-8"));
            }
        }
        synchronized (REQUESTS) {
            REQUESTS.add(new Request(ex.getRequestMethod(), path, uri.getRawQuery(), fields));
        }
        String lower = path.toLowerCase();
        byte[] out;
        if (uri.getPort() == 8081 || lower.endsWith(".png") || lower.endsWith(".jpg")
                || lower.endsWith(".jpeg") || lower.endsWith(".gif") || lower.endsWith(".webp")) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            out = placeholder();
        } else {
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            File f = new File(dataDir, path.replaceAll("^/+", "") + ".json");
            if (f.isFile()) {
                FileInputStream in = new FileInputStream(f);
                try {
                    out = read(in);
                } finally {
                    in.close();
                }
            } else {
                out = ("{\"ok\":false,\"message\":\"no such path: " + path + "\"}").getBytes("UTF-8");
            }
        }
        // no keep-alive: a pooled connection would outlive this server and carry a later run's requests to it
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static synchronized byte[] placeholder() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics g = img.getGraphics();
            g.setColor(new Color(0xCCCCCC));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            png = bos.toByteArray();
        }
        return png;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
