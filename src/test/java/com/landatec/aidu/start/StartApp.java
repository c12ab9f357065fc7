package com.landatec.aidu.start;

import android.app.Activity;
import android.app.QueuedWork;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.landatec.aidu.activity.LaunchActivity;
import com.landatec.aidu.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * The program's start (README): runs the app under Robolectric against the backend stand-in.
 * System properties: start.data (the stand-in's data folder), backend.port (where the app's hosts
 * point, see the pom; a free port unless given), start.steps (steps separated by ";", see the
 * README), start.out (where the screenshots and the backend log go), start.keep (a folder that
 * keeps the app's stored data from one run to the next), start.media (image and video files put in
 * the device's shared storage). Not a test: surefire runs it only when asked for with
 * -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp", shadows = {AppDriver.Services.class, AppDriver.NumericAddresses.class, StartApp.Retriever.class})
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
        File dataDir = RuntimeEnvironment.getApplication().getDataDir();
        String keep = System.getProperty("start.keep");
        if (keep != null && new File(keep).isDirectory()) {
            copy(new File(keep), dataDir);
        }
        if (System.getProperty("start.media") != null) {
            putMedia(new File(System.getProperty("start.media")));
        }
        // the device's player: each stream it is given plays for three minutes
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 200));
        try {
            AppDriver app = new AppDriver(out);
            // as a device has the framework loaded before an app starts (its zygote), a plain screen
            // is made and dropped first: the splash's real-time ad countdown is not spent loading it
            Robolectric.buildActivity(Activity.class).setup().destroy();
            app.launch(LaunchActivity.class);
            int n = 0;
            System.out.println("== step 0: start");
            report(app, outDir, n);
            for (String step : System.getProperty("start.steps", "").split(";")) {
                step = step.trim();
                if (!step.isEmpty()) {
                    String[] words = step.split("\\s+", 3);
                    // the splash (its ad, 跳过) takes a step that names its views; any other waits for it to finish
                    for (int i = 0; i < 50 && app.top() instanceof LaunchActivity && !onSplash(app, words); i++) {
                        app.settle(200);
                    }
                    System.out.println("== step " + ++n + ": " + step);
                    step(app, words);
                    report(app, outDir, n);
                }
            }
        } finally {
            backend.stop();
            log.close();
            if (keep != null) {
                QueuedWork.waitToFinish();
                deleteAll(new File(keep));
                copy(dataDir, new File(keep));
            }
        }
    }

    private static boolean onSplash(AppDriver app, String[] words) {
        try {
            return words.length > 1 && app.find(words[1]).isShown();
        } catch (RuntimeException notThere) {
            return false;
        }
    }

    private static void step(AppDriver app, String[] words) {
        String argument = words.length > 2 ? words[2] : "";
        switch (words[0]) {
            case "tap":
                app.tap(words[1], argument.isEmpty() ? 0 : Integer.parseInt(argument));
                break;
            case "hold":
                if (argument.isEmpty()) {
                    app.hold(words[1]);
                } else {
                    app.item(words[1], Integer.parseInt(argument), true);
                }
                break;
            case "type":
                app.type(words[1], argument);
                break;
            case "enter":
                app.enter(words[1]);
                break;
            case "item":
                app.item(words[1], Integer.parseInt(argument), false);
                break;
            case "page":
                app.page(words[1], Integer.parseInt(argument));
                break;
            case "refresh":
                app.refresh(words[1]);
                break;
            case "more":
                app.more(words[1]);
                break;
            case "back":
                app.back();
                break;
            case "wait":
                app.waitSeconds(Double.parseDouble(words[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + String.join(" ", words));
        }
    }

    /**
     * Puts the images and videos of a folder in the device's shared storage (DCIM/Camera), its PDF
     * files in Documents, and all in its media index (MediaStore), as the camera and the media
     * scanner do, and gives the device's media retriever each video's length, size and turn as its
     * MP4 header has them, and its middle frame.
     */
    private static void putMedia(File folder) throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        File[] files = folder.listFiles();
        for (File file : files == null ? new File[0] : files) {
            String name = file.getName().toLowerCase();
            String mime = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png"
                    : name.matches(".*\\.jpe?g") ? "image/jpeg" : name.endsWith(".pdf") ? "application/pdf" : null;
            if (mime == null) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
            boolean pdf = mime.endsWith("pdf");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, pdf ? Environment.DIRECTORY_DOCUMENTS : Environment.DIRECTORY_DCIM + "/Camera");
            values.put(MediaStore.MediaColumns.SIZE, file.length());
            values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            values.put(MediaStore.MediaColumns.WIDTH, bounds.outWidth);
            values.put(MediaStore.MediaColumns.HEIGHT, bounds.outHeight);
            boolean video = mime.startsWith("video");
            Uri uri = resolver.insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : pdf ? MediaStore.Files.getContentUri("external")
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (Cursor row = resolver.query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
                row.moveToFirst();
                // kept under its own name, as the camera or a download names it
                File stored = new File(new File(row.getString(0)).getParentFile(), file.getName());
                stored.getParentFile().mkdirs();
                Files.copy(file.toPath(), stored.toPath());
                values.clear();
                values.put(MediaStore.MediaColumns.DATA, stored.getPath());
                resolver.update(uri, values, null, null);
                if (video) {
                    values.clear();
                    describeVideo(stored.getPath(), ByteBuffer.wrap(Files.readAllBytes(file.toPath())), values);
                    resolver.update(uri, values, null, null);
                }
            }
        }
    }

    private static void describeVideo(String path, ByteBuffer mp4, ContentValues values) {
        int mvhd = box(mp4, "mvhd", 0);
        if (mvhd < 0) {
            return;
        }
        boolean wide = mp4.get(mvhd) == 1;
        long scale = mp4.getInt(mvhd + (wide ? 20 : 12));
        long length = wide ? mp4.getLong(mvhd + 24) : mp4.getInt(mvhd + 16) & 0xffffffffL;
        values.put(MediaStore.Video.VideoColumns.DURATION, length * 1000 / Math.max(1, scale));
        for (int tkhd = box(mp4, "tkhd", 0); tkhd >= 0; tkhd = box(mp4, "tkhd", tkhd)) {
            int matrix = tkhd + (mp4.get(tkhd) == 1 ? 52 : 40);
            int width = mp4.getInt(matrix + 36) >> 16;
            if (width > 0) {
                values.put(MediaStore.MediaColumns.WIDTH, width);
                values.put(MediaStore.MediaColumns.HEIGHT, mp4.getInt(matrix + 40) >> 16);
                int a = mp4.getInt(matrix);
                int b = mp4.getInt(matrix + 4);
                values.put(MediaStore.MediaColumns.ORIENTATION, a < 0 ? 180 : a > 0 ? 0 : b > 0 ? 90 : 270);
                break;
            }
        }
        int[] keys = {MediaMetadataRetriever.METADATA_KEY_DURATION, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION};
        String[] columns = {MediaStore.Video.VideoColumns.DURATION, MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.ORIENTATION};
        for (int i = 0; i < keys.length; i++) {
            if (values.containsKey(columns[i])) {
                ShadowMediaMetadataRetriever.addMetadata(path, keys[i], values.getAsString(columns[i]));
            }
        }
        if (values.containsKey(MediaStore.MediaColumns.WIDTH)) {
            // the device's decoder: the frame at the middle (a video's cover) is a plain picture of the header's size
            Bitmap frame = Bitmap.createBitmap(values.getAsInteger(MediaStore.MediaColumns.WIDTH),
                    values.getAsInteger(MediaStore.MediaColumns.HEIGHT), Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            ShadowMediaMetadataRetriever.addFrame(path, values.getAsLong(MediaStore.Video.VideoColumns.DURATION) * 1000 / 2, frame);
        }
    }

    /** The device's media retriever: a frame asked for at a thumbnail's size (a large video's cover) is the frame. */
    @Implements(MediaMetadataRetriever.class)
    public static class Retriever extends ShadowMediaMetadataRetriever {
        @Implementation
        protected Bitmap getScaledFrameAtTime(long timeUs, int option, int width, int height, MediaMetadataRetriever.BitmapParams params) {
            return getFrameAtTime(timeUs, option);
        }
    }

    /** Where the contents of the next box of that type after from begin, or -1. */
    private static int box(ByteBuffer mp4, String type, int from) {
        byte[] name = type.getBytes();
        for (int i = from; i + 8 < mp4.limit(); i++) {
            if (mp4.get(i) == name[0] && mp4.get(i + 1) == name[1] && mp4.get(i + 2) == name[2] && mp4.get(i + 3) == name[3]) {
                return i + 4;
            }
        }
        return -1;
    }

    private static void copy(File from, File to) throws IOException {
        try (Stream<Path> files = Files.walk(from.toPath())) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = to.toPath().resolve(from.toPath().relativize(file));
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void deleteAll(File folder) throws IOException {
        if (folder.exists()) {
            try (Stream<Path> files = Files.walk(folder.toPath())) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    private static void report(AppDriver app, File outDir, int n) throws Exception {
        File png = new File(outDir, String.format("step-%02d.png", n));
        app.savePng(png);
        System.out.print(app.screen());
        System.out.println("  (png: " + png.getPath() + ")");
    }
}
