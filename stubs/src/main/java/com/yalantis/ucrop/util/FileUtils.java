// Stand-in for uCrop's FileUtils (the library is not served): the file copy that the app calls.
package com.yalantis.ucrop.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class FileUtils {

    /** Copies the file at pathFrom to pathTo, replacing it. */
    public static void copyFile(String pathFrom, String pathTo) throws IOException {
        if (pathFrom.equalsIgnoreCase(pathTo)) {
            return;
        }
        Files.copy(Paths.get(pathFrom), Paths.get(pathTo), StandardCopyOption.REPLACE_EXISTING);
    }
}
