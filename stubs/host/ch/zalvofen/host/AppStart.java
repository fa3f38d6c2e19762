package ch.zalvofen.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The app's start: runs it under Robolectric and sends each line of a calls file
 * ({@code SERVICE ACTION [json args]}, "#" starts a comment) through the bridge, printing every
 * result the page receives. File: system property "calls" (default calls.txt); wait per call:
 * "calls.wait" in ms (default 5000).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        String file = System.getProperty("calls", "calls.txt");
        long wait = Long.parseLong(System.getProperty("calls.wait", "5000"));
        long now = System.currentTimeMillis(); // the LANDEREL backend at landerel.ccom.url, holding reservation 1001 on the box
        LanderelBackend.start().reservation(7, 4711, "Box", 1001, 1, now - 3600000, now + 3600000, "created", new byte[]{1});
        PaymentServer.start();
        Bridge bridge = new Bridge();
        new LanderelBox("C0:FF:EE:00:00:01", "Box", 7, 4711).install(bridge.activity.getApplication());
        CallebexKeyServer.forStart();
        System.out.println("started " + bridge.activity.getClass().getName()
                + " in " + bridge.activity.getApplication().getClass().getName());
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] parts = line.split("\\s+", 3);
            String args = parts.length > 2 ? parts[2] : "[]";
            System.out.println("> " + line);
            Bridge.Result result = bridge.call(parts[0], parts[1], args, wait);
            for (Bridge.Result other : bridge.pending()) {
                System.out.println("< " + other);
            }
            System.out.println("< " + (result == null ? "(no result within " + wait + " ms)" : result));
        }
    }
}
