package com.landatec.aidu.start;

import com.landatec.aidu.activity.LaunchActivity;
import com.landatec.aidu.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * The program's start (README): runs the app under Robolectric against the backend stand-in.
 * System properties: start.data (the stand-in's data folder), backend.port (where the app's hosts
 * point, see the pom; a free port unless given), start.steps (steps
 * separated by ";": "tap ID", "type ID TEXT", "item ID N", "back", "wait SECONDS"), start.out
 * (where the screenshots and the backend log go). Not a test: surefire runs it only when asked
 * for with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    @Test
    public void run() throws Exception {
        File data = new File(System.getProperty("start.data", "stubs/backend/data"));
        int port = Integer.getInteger("backend.port");
        File outDir = new File(System.getProperty("start.out", "target/start"));
        outDir.mkdirs();
        File[] old = outDir.listFiles((dir, name) -> name.startsWith("step-") && name.endsWith(".png"));
        for (File png : old == null ? new File[0] : old) {
            png.delete();
        }
        PrintStream log = new PrintStream(new FileOutputStream(new File(outDir, "backend.log")), true, "UTF-8");
        BackendServer backend = new BackendServer(data, new File(outDir, "uploads"), log);
        backend.start(port);
        PrintStream out = System.out;
        out.println("backend stand-in on " + backend.getBaseUrl() + " serving " + data.getPath()
                + ", log " + new File(outDir, "backend.log").getPath());
        try {
            AppDriver app = new AppDriver(out);
            app.launch(LaunchActivity.class);
            int n = 0;
            report(app, "start", outDir, n);
            for (String step : System.getProperty("start.steps", "").split(";")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                String[] words = step.split("\\s+", 3);
                switch (words[0]) {
                    case "tap":
                        app.tap(words[1]);
                        break;
                    case "type":
                        app.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "item":
                        app.tapItem(words[1], Integer.parseInt(words[2]));
                        break;
                    case "back":
                        app.back();
                        break;
                    case "wait":
                        app.waitSeconds(Double.parseDouble(words[1]));
                        break;
                    default:
                        throw new IllegalArgumentException("unknown step: " + step);
                }
                report(app, step, outDir, ++n);
            }
        } finally {
            backend.stop();
            log.close();
        }
    }

    private static void report(AppDriver app, String step, File outDir, int n) throws Exception {
        File png = new File(outDir, String.format("step-%02d.png", n));
        app.savePng(png);
        System.out.println("== step " + n + ": " + step);
        System.out.print(app.screen());
        System.out.println("  (png: " + png.getPath() + ")");
    }
}
