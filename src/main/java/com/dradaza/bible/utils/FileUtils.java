/*
 * Static helpers over java.io streams that share one copy loop with an 8 KB buffer. Text reading
 * funnels into readTextInputStream. Every file copy goes through copyToFile, which creates missing
 * parent folders and keeps an existing target unless told to overwrite. copyFile always
 * overwrites.
 */
package com.dradaza.bible.utils;

import android.content.Context;

import androidx.annotation.RawRes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text files and file copies. The text readers answer null and the writers log when the file
 * cannot be used; copyFile throws.
 */
public class FileUtils {

    /** Reads the stream to its end as UTF-8 and closes it. */
    public static String readTextInputStream(InputStream in) {
        // The caller's stream is closed here on every path, including failure.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(input, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
            return null;
        }
    }

    public static String readTextFile(File file) {
        try {
            // A missing file throws FileNotFoundException from the constructor and gives null
            // without a log; read failures are logged inside readTextInputStream.
            return readTextInputStream(new FileInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }

    public static void writeTextFile(File file, String text) {
        // A path with no parent, or a parent already present, skips mkdirs. If mkdirs fails, the
        // open below fails and is logged.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The file is truncated and rewritten, not appended to.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.e(e.getMessage(), e);
        }
    }

    public static void copyFile(File source, File target) throws IOException {
        // The source is opened here, so a missing source throws before the target is touched.
        copyToFile(new FileInputStream(source), target.getPath(), true);
    }

    /** Copies a raw resource to destPath; an existing file is kept unless overwrite. */
    public static void copyRawFileToFile(Context context, @RawRes int resId, String destPath, boolean overwrite) {
        try {
            // Any failure, including an unknown resource id, is logged and the copy skipped.
            copyToFile(context.getResources().openRawResource(resId), destPath, overwrite);
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
    }

    /** Copies an asset to destPath; an existing file is kept unless overwrite. */
    public static void copyAssetFileToFile(Context context, String assetPath, String destPath, boolean overwrite) {
        try {
            copyToFile(context.getAssets().open(assetPath), destPath, overwrite);
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e);
        }
    }

    private static void copyToFile(InputStream in, String destPath, boolean overwrite) throws IOException {
        try (InputStream input = in) {
            File target = new File(destPath);
            // The existence check comes after the source is opened, and the outer try still closes
            // the source when the copy is skipped.
            if (target.exists() && !overwrite) {
                return;
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(target)) {
                copy(input, out);
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // read returns -1 only at the end of the stream. Only the bytes actually read are written,
        // so the last partial buffer adds no padding.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
