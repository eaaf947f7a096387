/*
 * Two helpers with no shared state: random record ids, and the web application's root folder found
 * from where this class was loaded.
 */
package ixrano.platform6.commons.utils;

import java.io.File;
import java.net.URL;
import java.util.UUID;

/**
 * Common helpers: new record ids and the root folder of the web application.
 */
public final class ComUtil {

    private ComUtil() {
    }

    /** A new unique id: 32 hexadecimal characters. */
    public static String getId() {
        // A random UUID is 36 characters with four hyphens; removing the hyphens leaves 32.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The root folder of the web application this module runs in: the folder above WEB-INF when
     * the classes are loaded from WEB-INF/classes, else the folder the classes (or their jar) are loaded from.
     */
    public static String getRootPath() {
        try {
            URL classes = ComUtil.class.getProtectionDomain().getCodeSource().getLocation();
            File location = new File(classes.toURI());
            // A jar location is a file, so its folder is used; a classes folder is used as it is.
            String path = (location.isFile() ? location.getParentFile() : location).getAbsolutePath();
            int webInf = path.indexOf(File.separator + "WEB-INF");
            // The path is cut at the first WEB-INF; for example, /srv/app/WEB-INF/classes gives
            // /srv/app.
            return webInf >= 0 ? path.substring(0, webInf) : path;
        } catch (Exception e) {
            throw new IllegalStateException("cannot find the root folder", e);
        }
    }
}
