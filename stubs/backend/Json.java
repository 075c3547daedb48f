/*
 * Reads JSON by recursive descent over one string with a moving index and gives every number as
 * Double. The writer puts out whole-valued Doubles without a decimal point, so 5.0 is written as
 * 5.
 */
package backend;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend replacement (stand-in for the app's server, which is not to be had): a tiny
 * JSON reader/writer, since the JDK has none. Objects read as LinkedHashMap, arrays as ArrayList,
 * numbers as Double; the writer leaves out null map values.
 */
final class Json {
    private final String s;
    private int i;

    private Json(String s) {
        this.s = s;
    }

    /** 读JSON文本；空文本为null */
    static Object parse(String text) {
        return new Json(text).value();
    }

    private Object value() {
        ws();
        if (i >= s.length())
            return null;
        char c = s.charAt(i);
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            i++;
            if (next('}'))
                return m;
            do {
                ws();
                String k = str();
                expect(':');
                m.put(k, value());
            } while (next(','));
            expect('}');
            return m;
        }
        if (c == '[') {
            List<Object> l = new ArrayList<Object>();
            i++;
            if (next(']'))
                return l;
            do {
                l.add(value());
            } while (next(','));
            expect(']');
            return l;
        }
        if (c == '"')
            return str();
        for (String w : new String[] { "true", "false", "null" })
            if (s.startsWith(w, i)) {
                i += w.length();
                return w.equals("null") ? null : Boolean.valueOf(w);
            }
        int b = i;
        while (i < s.length() && "+-.eE0123456789".indexOf(s.charAt(i)) >= 0)
            i++;
        if (b == i)
            throw new IllegalArgumentException("bad JSON at " + i);
        return Double.valueOf(s.substring(b, i));
    }

    private String str() {
        expect('"');
        StringBuilder b = new StringBuilder();
        for (char c; (c = s.charAt(i++)) != '"';) {
            if (c == '\\') {
                c = s.charAt(i++);
                if (c == 'u') {
                    c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                    i += 4;
                } else if ("nrtbf".indexOf(c) >= 0)
                    c = "\n\r\t\b\f".charAt("nrtbf".indexOf(c));
            }
            b.append(c);
        }
        return b.toString();
    }

    private void ws() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i)))
            i++;
    }

    private boolean next(char c) {
        ws();
        if (i < s.length() && s.charAt(i) == c) {
            i++;
            return true;
        }
        return false;
    }

    private void expect(char c) {
        if (!next(c))
            throw new IllegalArgumentException("expected " + c + " at " + i);
    }

    /** 写JSON文本 */
    static String write(Object v) {
        StringBuilder b = new StringBuilder();
        write(b, v);
        return b.toString();
    }

    private static void write(StringBuilder b, Object v) {
        String sep = "";
        if (v instanceof Map) {
            b.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
                if (e.getValue() != null) {
                    b.append(sep);
                    write(b, e.getKey().toString());
                    b.append(':');
                    write(b, e.getValue());
                    sep = ",";
                }
            b.append('}');
        } else if (v instanceof Collection) {
            b.append('[');
            for (Object o : (Collection<?>) v) {
                b.append(sep);
                write(b, o);
                sep = ",";
            }
            b.append(']');
        } else if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            b.append(((Double) v).longValue());
        } else if (v == null || v instanceof Number || v instanceof Boolean) {
            b.append(v);
        } else {
            b.append('"');
            for (char c : v.toString().toCharArray())
                if (c == '"' || c == '\\')
                    b.append('\\').append(c);
                else if (c < 0x20)
                    b.append(String.format("\\u%04x", (int) c));
                else
                    b.append(c);
            b.append('"');
        }
    }
}
