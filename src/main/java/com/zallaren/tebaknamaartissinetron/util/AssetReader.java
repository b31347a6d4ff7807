package com.zallaren.tebaknamaartissinetron.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a whole bundled asset as UTF-8 text.
 */
public class AssetReader {

    /**
     * Returns the asset's text, or null when it can't be read.
     */
    public static String readAsset(Context context, String fileName) {
        // try-with-resources closes the stream on both the success and the error path.
        try (InputStream input = context.getAssets().open(fileName)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Loops because one read may return fewer bytes than the asset holds.
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            // Callers get null for a missing or unreadable asset and must handle it.
            return null;
        }
    }
}
