/*
 * Stand-in for the app's backend (not the real server): one request's parameters, and the reply
 * shapes {code, msg, data} that the app's parsers read (see ../shared/notes/api.md, section 0).
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Call {
    static final int PAGE = 10;
    final Map<String, String> params = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();

    /** A form field, "" when absent. */
    String s(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    int i(String name, int dflt) {
        try {
            return Integer.parseInt(s(name));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Adds the fields of a query string or an x-www-form-urlencoded body. */
    void addForm(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.putIfAbsent(dec(k), dec(v));
        }
    }

    /** Adds the parts of a multipart/form-data body: text fields to params, files to files. */
    void addMultipart(byte[] body, String boundary) {
        String raw = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        String sep = "--" + boundary;
        int at = raw.indexOf(sep);
        while (at >= 0) {
            int start = at + sep.length();
            int next = raw.indexOf(sep, start);
            if (next < 0 || raw.startsWith("--", start)) break;
            String part = raw.substring(start, next);
            int head = part.indexOf("\r\n\r\n");
            if (head > 0) {
                String headers = part.substring(0, head);
                String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                String name = attr(headers, "name");
                if (headers.contains("filename=")) files.put(name, bytes);
                else params.putIfAbsent(name, new String(bytes, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attr(String headers, String key) {
        int k = headers.indexOf(" " + key + "=\"");
        if (k < 0) k = headers.indexOf(";" + key + "=\"");
        if (k < 0) return "";
        int from = k + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static String dec(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ---- replies ----

    /** An ordered JSON object from key/value pairs. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object data) {
        return map("code", 200, "msg", "成功", "data", data);
    }

    static Map<String, Object> done(String msg) {
        return map("code", 200, "msg", msg);
    }

    static Map<String, Object> fail(int code, String msg) {
        return map("code", code, "msg", msg);
    }

    static Map<String, Object> noLogin() {
        return fail(1010, "登录已失效，请重新登录");
    }

    /** Page p (1-based) of a list; an empty page is code 1004, as the list screens expect. */
    static Map<String, Object> page(List<?> all, int p) {
        List<?> rows = slice(all, p);
        return rows.isEmpty() ? fail(1004, "暂无数据") : ok(rows);
    }

    static <T> List<T> slice(List<T> all, int p) {
        int from = (Math.max(p, 1) - 1) * PAGE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }
}
