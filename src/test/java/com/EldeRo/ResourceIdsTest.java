/*
 * Checks that the committed R class carries the ids aapt produced. It reads R.txt from the folder
 * named by the buildDir system property (target when unset), keeping each int entry that is not
 * styleable under a "type/name" key. It then compares every public field of every nested R class
 * that aapt also lists.
 */
package com.EldeRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** Every id of the committed R is the id aapt gives that resource (public.xml pins them). */
public class ResourceIdsTest {
    @Test
    public void committedIdsMatchAapt() throws Exception {
        Map<String, Integer> aapt = new HashMap<String, Integer>();
        BufferedReader in = new BufferedReader(new FileReader(System.getProperty("buildDir", "target") + "/aapt-symbols/R.txt"));
        for (String line; (line = in.readLine()) != null; ) {
            // Each line splits on single spaces into kind, type, name and value; Integer.decode
            // reads the value whether it is decimal or 0x-prefixed.
            String[] p = line.split(" ");
            if (p[0].equals("int") && !p[1].equals("styleable"))
                aapt.put(p[1] + "/" + p[2], Integer.decode(p[3]));
        }
        in.close();
        int checked = 0;
        for (Class<?> type : com.example.eldeRo.R.class.getClasses()) {
            if (type.getSimpleName().equals("styleable"))
                continue;
            for (java.lang.reflect.Field f : type.getFields()) {
                Integer id = aapt.get(type.getSimpleName() + "/" + f.getName());
                if (id != null) {
                    assertEquals(type.getSimpleName() + "/" + f.getName(), f.getInt(null), id.intValue());
                    checked++;
                }
            }
        }
        // An empty or mismatched R.txt matches no field, and this check stops that from passing
        // silently.
        assertTrue(checked > 100);
    }
}
