/*
 * Files the app saves for the cloud: the download directory, a safe file name, and a name not yet
 * taken in a directory ("name (2).ext").
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class FileHelpers {
    private FileHelpers() {
    }

    public static File downloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(context.getFilesDir(), "Download");
        dir.mkdirs();
        return dir;
    }

    public static String sanitizeName(String name) {
        String clean = name.replaceAll("[\\\\/:*?\"<>|\\u0000-\\u001f]+", "_").trim();
        if (clean.length() > 120) clean = clean.substring(0, 120);
        return clean.isEmpty() || clean.equals(".") || clean.equals("..") ? "file" : clean;
    }

    public static File uniqueFile(File dir, String name) {
        File file = new File(dir, name);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        for (int i = 2; file.exists(); i++) {
            file = new File(dir, base + " (" + i + ")" + ext);
        }
        return file;
    }
}
