/*
 * Static helpers that read a Reader fully into a String, empty a directory tree and close
 * resources while ignoring checked failures. The two charsets are looked up by name when the class
 * is first used. Charset.forName throws for an unsupported name, which would make that class
 * initialisation fail.
 */
package LanroNix;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;

final class Util {
    static final Charset US_ASCII = Charset.forName(DraraVio.XorUtil.xorString(new byte[]{}, ""));
    static final Charset UTF_8 = Charset.forName(DraraVio.XorUtil.xorString(new byte[]{}, ""));

    private Util() {
    }

    /**
     * Reads in 1024-character chunks until read returns -1. The finally block closes the reader
     * even when a read throws.
     */
    static String readFully(Reader reader) throws IOException {
        try {
            StringWriter writer = new StringWriter();
            char[] buffer = new char[1024];
            while (true) {
                int count = reader.read(buffer);
                if (count != -1) {
                    writer.write(buffer, 0, count);
                } else {
                    return writer.toString();
                }
            }
        } finally {
            reader.close();
        }
    }

    /**
     * Works depth-first: a subdirectory is emptied before it is deleted, and dir itself is kept. A
     * null from listFiles, or the first file that fails to delete, throws and leaves the remaining
     * entries in place.
     */
    static void deleteContents(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException(DraraVio.XorUtil.xorString(new byte[]{}, "") + dir);
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            if (!file.delete()) {
                throw new IOException(DraraVio.XorUtil.xorString(new byte[]{}, "") + file);
            }
        }
    }

    /**
     * A null argument is ignored. Checked exceptions from close are swallowed, while
     * RuntimeExceptions are rethrown to the caller.
     */
    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception e) {
            }
        }
    }
}
