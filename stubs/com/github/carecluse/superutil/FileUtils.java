// Stand-in for com.github.carecluse.superutil.FileUtils (not served). Only the members the app
// calls.
package com.github.carecluse.superutil;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes a plain file; false when the path is empty, missing or not a file. */
    public static boolean deleteFile(String filePath) {
        if (filePath == null || filePath.trim().isEmpty()) {
            return false;
        }
        File file = new File(filePath);
        return file.isFile() && file.delete();
    }
}
