/*
 * File helpers: making a directory, finding a path's parent, and turning a path into a File, where
 * blank input gives null.
 */
package app.support;

import java.io.File;

public final class FileUtils {
    /**
     * True when the directory exists or could be made.
     */
    public static boolean ensureDirectory(File dir) {
        // mkdirs also makes missing parents. The result is false when the path is an existing file
        // or cannot be made.
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    /**
     * The directory that holds the file at path.
     */
    public static File getStorageDirectory(String path) {
        // Null when the path has no parent part, such as "a.png".
        return new File(path).getParentFile();
    }

    /**
     * Null for a blank path.
     */
    public static File getFileByPath(String path) {
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }
}
