/*
 * Sends a multipart/form-data POST over HttpURLConnection with text fields and whole files, then
 * hands the reply or a failure to a Handler as one Message. formUpload writes every part to the
 * request stream, closes it and reads the response into memory. It sends the message only after
 * the connection is released. copyAndClose streams each file and the response, and closeQuietly
 * covers the error path.
 */
package com.tallazo;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 表单上传
 */
public class ARequest {
    /**
     * When true, each reply body is logged under the ARequest tag together with its URL.
     */
    public static boolean ISDUBUG = false;

    private static final String BOUNDARY = "----ARequestFormBoundary";

    /**
     * multipart/form-data 上传: text 为普通字段, files 为 字段名->文件路径;
     * 结果发给 handler: what=1 obj=返回内容, what=2 obj=失败提示
     */
    public static void formUpload(String urlStr, Map<String, String> text, Map<String, String> files, String contentType, Handler handler) {
        // The message is taken before the try, so even a bad URL or a failed connection still ends
        // in exactly one sendToTarget.
        Message msg = handler.obtainMessage();
        HttpURLConnection conn = null;
        DataOutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(urlStr).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            out = new DataOutputStream(conn.getOutputStream());
            if (text != null) {
                for (Map.Entry<String, String> e : text.entrySet()) {
                    // Fields with a null value are left out of the body rather than sent as empty.
                    if (e.getValue() == null) continue;
                    out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                            + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
                }
            }
            if (files != null) {
                for (Map.Entry<String, String> e : files.entrySet()) {
                    File file = new File(e.getValue());
                    out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                            + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                            + (contentType == null || contentType.isEmpty() ? "application/octet-stream" : contentType)
                            + "\r\n\r\n").getBytes("UTF-8"));
                    copyAndClose(new FileInputStream(file), out);
                    out.write("\r\n".getBytes("UTF-8"));
                }
            }
            // The closing delimiter is the boundary followed by --, which ends the multipart body.
            out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
            out.flush();
            out.close();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // HttpURLConnection throws here for an error status such as 404 or 500, so such
            // replies end in the catch as what=2.
            copyAndClose(conn.getInputStream(), body);
            if (ISDUBUG) Log.i("ARequest", urlStr + " ===> " + body);
            msg.what = 1;
            msg.obj = body.toString("UTF-8");
        } catch (Exception e) {
            msg.what = 2;
            msg.obj = "上传失败";
        } finally {
            closeQuietly(out);
            if (conn != null) conn.disconnect();
        }
        msg.sendToTarget();
    }

    /** Copies in to out and closes in, also when the copy fails. */
    private static void copyAndClose(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
