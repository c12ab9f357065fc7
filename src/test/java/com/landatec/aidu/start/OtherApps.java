/*
 * Plays the device's gallery and crop apps for the app's requests for a result. answering picks
 * the activity class for an intent by its action and MIME type. Gallery lists matching media from
 * the media index and returns the tapped item's content Uri. Crop copies the intent's data Uri to
 * its EXTRA_OUTPUT Uri. Both activities finish inside onCreate once they have answered.
 */
package com.landatec.aidu.start;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's other apps that answer the app's requests for a result, as {@link AppDriver} starts
 * them: the gallery (ACTION_PICK, ACTION_GET_CONTENT of images or videos) and the crop app
 * ("com.android.camera.action.CROP").
 */
final class OtherApps {
    private OtherApps() {
    }

    /** The other app that answers the intent, or null. */
    static Class<? extends Activity> answering(Intent intent) {
        // A missing type becomes the empty string, so an untyped pick is not media and only a crop
        // action can still match.
        String type = intent.getType() == null ? "" : intent.getType();
        boolean media = type.startsWith("image/") || type.startsWith("video/") || type.equals("*/*");
        if ((Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction())) && media) {
            return Gallery.class;
        }
        return "com.android.camera.action.CROP".equals(intent.getAction()) ? Crop.class : null;
    }

    /** The gallery: the media index's images (or videos) of the type asked for, newest first; a tapped row is the pick. */
    public static class Gallery extends Activity {
        private final List<Uri> items = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String type = getIntent().getType();
            List<String> names = new ArrayList<>();
            // Images are queried before videos, so images head the list, each kind ordered newest
            // first by its modification date.
            for (Uri kind : new Uri[] {MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI}) {
                try (Cursor row = getContentResolver().query(kind, new String[] {MediaStore.MediaColumns._ID,
                        MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE}, null, null,
                        MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
                    // A null cursor contributes no rows for that kind.
                    while (row != null && row.moveToNext()) {
                        Uri item = ContentUris.withAppendedId(kind, row.getLong(0));
                        if (row.getString(2).startsWith(kind == MediaStore.Video.Media.EXTERNAL_CONTENT_URI ? "video/" : "image/")
                                && (type.equals("*/*") || row.getString(2).startsWith(type.replace("*", ""))) && !items.contains(item)) {
                            items.add(item);
                            names.add(row.getString(1));
                        }
                    }
                }
            }
            ListView list = new ListView(this);
            list.setId(android.R.id.list);
            list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener((parent, row, position, id) -> {
                // The position indexes items directly because names, which the adapter shows, was
                // filled in the same order.
                setResult(RESULT_OK, new Intent().setData(items.get(position)));
                finish();
            });
            setContentView(list);
        }
    }

    /** The crop app: writes the picture it is given to the intent's EXTRA_OUTPUT and answers RESULT_OK. */
    public static class Crop extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            ContentResolver resolver = getContentResolver();
            try (InputStream in = resolver.openInputStream(getIntent().getData());
                 OutputStream out = resolver.openOutputStream(output)) {
                byte[] buffer = new byte[8192];
                // Copying stops as soon as read returns -1 at the end of the stream, or 0.
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
                setResult(RESULT_OK, new Intent().setData(output));
            } catch (IOException | RuntimeException e) {
                // On failure no result is set, so the caller receives the default RESULT_CANCELED
                // with no data.
                System.out.println("  (crop: cannot copy " + getIntent().getData() + " to " + output + ": " + e + ")");
            }
            // finish runs whether or not the copy succeeded.
            finish();
        }
    }
}
