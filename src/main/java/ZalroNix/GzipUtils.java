/*
 * Converts between plain strings and gzip output carried inside a String. A null or empty input is
 * returned unchanged by both methods. compress gzips the text's default-charset bytes and decodes
 * the result with a named charset. decompress re-encodes with a named charset, gunzips, and reads
 * the text back line by line.
 */
package ZalroNix;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

    /**
     * Gzip压缩
     */
    public static String compress(String data) throws IOException {
        if (data == null || data.length() == 0) {
            return data;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(baos);
        gzip.write(data.getBytes());
        // Closing the stream writes the gzip trailer into baos; it must happen before baos is
        // read.
        gzip.close();
        return baos.toString(DraraVio.XorUtil.xorString(new byte[]{}, ""));
    }

    /**
     * 解压gzip
     */
    public static String decompress(String compressedData) throws IOException {
        if (compressedData == null || compressedData.length() == 0) {
            return compressedData;
        }
        GZIPInputStream gunzip = new GZIPInputStream(new ByteArrayInputStream(compressedData.getBytes(DraraVio.XorUtil.xorString(new byte[]{}, ""))));
        BufferedReader br = new BufferedReader(new InputStreamReader(gunzip, DraraVio.XorUtil.xorString(new byte[]{}, "")));
        String str = "";
        // readLine strips line terminators and the lines are joined without them, so text "a\nb"
        // comes back as "ab".
        while (true) {
            String next = br.readLine();
            if (next == null) {
                br.close();
                return str;
            }
            str = str + next;
        }
    }

}
