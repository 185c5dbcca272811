/*
 * Resolves a picture URI to a file path: a file URI gives its own path, a content URI is queried
 * for the MediaStore DATA column of its first row, and every other case gives null.
 */
package com.ellevel.sn;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a picked picture's URI, or null when it has none.
 */
public class FilePath {

    public String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    }
                } finally {
                    // Closed in finally, so also when the column lookup throws.
                    cursor.close();
                }
            }
        }
        return null;
    }
}
