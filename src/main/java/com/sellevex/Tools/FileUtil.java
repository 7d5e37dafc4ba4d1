/*
 * Reads a channel id once per process by opening the installed apk as a zip and reading one small
 * text entry. The value is cached in a static field, so later calls from any instance skip the
 * file access.
 */
package com.sellevex.Tools;

import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.xutils.x;

/**
 * Reads the channel (promote) id that packaging writes into the apk as the entry
 * META-INF/promote_id. An apk without it belongs to no channel: "0".
 */
public class FileUtil {
    private static String promoteId;

    public String getPromoteId() {
        if (promoteId == null) {
            // The value is set to "0" before the read, so any failure below leaves "0" cached and
            // the read is not tried again.
            promoteId = "0";
            ZipFile zip = null;
            try {
                zip = new ZipFile(x.app().getApplicationInfo().sourceDir);
                ZipEntry entry = zip.getEntry("META-INF/promote_id");
                if (entry != null) {
                    InputStream in = zip.getInputStream(entry);
                    byte[] buf = new byte[64];
                    // Only this one read is used, up to 64 bytes.
                    int n = in.read(buf);
                    in.close();
                    // trim drops surrounding whitespace such as a trailing newline; a blank entry
                    // leaves "0".
                    String id = n > 0 ? new String(buf, 0, n, "UTF-8").trim() : "";
                    if (id.length() > 0) {
                        promoteId = id;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (zip != null) {
                        zip.close();
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return promoteId;
    }
}
