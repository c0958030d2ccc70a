/*
 * Sends a multipart/form-data POST built by hand over HttpURLConnection, on the calling thread. It
 * writes one text part per params entry, then, only if a file is given, one binary part named file
 * whose filename is md5 plus .png. On an HTTP 200 reply it reads the whole body and broadcasts it
 * inside the app's package as an image id. I/O errors are thrown to the caller.
 */
package cn.evmerix.bsw.upload;

import android.content.Context;
import android.content.Intent;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class MultipartUploader {
    /**
     * @param urlPath 上传路径
     * @param params  请求参数 key为参数名 value为参数值
     * @param file    上传文件
     */
    public static void uploadMultipart(String urlPath, Map params, File file, String md5,Context context,Boolean forumUpload) throws IOException {
        // A random UUID used as the boundary is very unlikely to occur inside the field values or
        // the file bytes, where it would cut a part short.
        String BOUNDARY = UUID.randomUUID().toString();  //边界标志
        String PREFIX = "--", LINE_END = "\r\n";
        String CONTENT_TYPE = "multipart/form-data";   //内容类型

        URL url = new URL(urlPath);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Connect and read timeouts are 10 seconds each. A read that stalls longer throws
        // SocketTimeoutException to the caller.
        conn.setReadTimeout(10 * 1000); //读取超时
        conn.setConnectTimeout(10 * 1000);
        conn.setDoInput(true);  //允许输入
        conn.setDoOutput(true); //允许输出
        conn.setUseCaches(false);  //不允许使用缓存
        conn.setRequestMethod("POST");
        conn.setRequestProperty("connection", "keep-alive");
        conn.setRequestProperty("Charsert", "UTF-8");
        // The boundary named in this header must match the one written between parts, or the
        // server cannot split the body.
        conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);

        StringBuilder sb = new StringBuilder();
        // Parts follow the map's iteration order. For an entry uid → 42 the output is --BOUNDARY,
        // CRLF, the Content-Disposition line with name="uid", the two type lines, a blank line,
        // then 42 and CRLF. A null value is written as the text null.
        for (Map.Entry<String, String> entry : ((Set<Map.Entry>) params.entrySet())) {
            sb.append(PREFIX);
            sb.append(BOUNDARY);
            sb.append(LINE_END);

            //名称
            sb.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
            //类型
            sb.append("Content-Type: text/plain; charset=" + "UTF-8" + LINE_END);
            sb.append("Content-Transfer-Encoding: 8bit" + LINE_END);
            sb.append(LINE_END);
            sb.append(entry.getValue());
            sb.append(LINE_END);
        }

        DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
        // getBytes() without a charset uses the platform default, which on Android is UTF-8.
        outStream.write(sb.toString().getBytes());

        // When file is null only the text parts are sent. Reading the reply and the broadcast
        // below happen only when a file is given.
        if (file != null) {
            // The server sees md5 plus .png as the filename, whatever the file's real name or
            // format.
            String fielName = md5;

            StringBuilder split = new StringBuilder();
            split.append(PREFIX);
            split.append(BOUNDARY);
            split.append(LINE_END);

            StringBuilder sbFile = new StringBuilder();
            sbFile.append("Content-Disposition: form-data;");
            sbFile.append("name=\"file\";");
            sbFile.append("filename=\"");
            sbFile.append(fielName);
            sbFile.append(".png\"");
            sbFile.append(LINE_END);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Content-Type:");
            stringBuilder.append("application/octet-stream");
            stringBuilder.append(LINE_END);
            stringBuilder.append(LINE_END);

            // The boundary line, the disposition and content-type headers and a blank line go out
            // in this order, so the raw file bytes follow directly.
            outStream.write((split.toString() + sbFile.toString() + stringBuilder.toString()).getBytes());

            DataInputStream dis = new DataInputStream(new FileInputStream(file));
            int bytes = 0;
            // The file is copied in chunks of up to 1024 bytes until read returns -1. The finally
            // block closes the file stream even if a write throws.
            byte[] buffer = new byte[1024];
            try {
                while ((bytes = dis.read(buffer)) != -1) {
                    outStream.write(buffer, 0, bytes);
                }
            } finally {
                dis.close();
            }

            StringBuilder endstring = new StringBuilder();
            endstring.append(LINE_END);
            // The CRLF ends the file data. The boundary with -- on both sides then marks the end
            // of the whole body.
            endstring.append(PREFIX).append(BOUNDARY).append(PREFIX).append(LINE_END);
            outStream.write(endstring.toString().getBytes());
            outStream.flush();

            //成功
            int res = conn.getResponseCode();
            if (res == 200) {
                InputStream inputStream = conn.getInputStream();
                int i;
                StringBuilder stringBuffer = new StringBuilder();
                // The body is read one byte at a time and each byte is kept as a char from 0 to
                // 255, so the buffer is a Latin-1 view of the raw bytes.
                while ((i = inputStream.read()) != -1) {
                    stringBuffer.append((char) i);
                }

                // Encoding back as ISO-8859-1 restores the original bytes exactly, and they are
                // then decoded as UTF-8. For example, the bytes C3 A9 are held as two chars in the
                // buffer and become é here.
                String resultString = new String(stringBuffer.toString().getBytes("8859_1"), "UTF-8");
                // forumUpload is a Boolean object, so it must not be null here, where it is
                // unboxed. Both branches send action com.deal.publish.reply with the body as
                // img_id; only the id extra differs, 1 for forum uploads and 2 otherwise.
                if (forumUpload) {
                    Intent intent = new Intent();
                    intent.setAction("com.deal.publish.reply");
                    intent.putExtra("img_id", resultString);
                    intent.putExtra("id", "1");
                    // setPackage limits delivery to receivers in this app's own package.
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("com.deal.publish.reply");
                    intent.putExtra("img_id", resultString);
                    intent.putExtra("id", "2");
                    intent.setPackage(context.getPackageName());
                    context.sendBroadcast(intent);

                }
            }

            // The stream and the connection are closed only after the response has been handled.
            outStream.close();
            conn.disconnect();
        }

    }


}
