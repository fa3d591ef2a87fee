/*
 * Holds the feed URLs built from a server base that a system property can override.
 */
package paladium_helper;

/**
 * Addresses of the content server's feeds. The base comes from the system property
 * "photoframe.server" (default http://127.0.0.1:8080), so runs and tests point it at the content
 * stand-in on this machine.
 */
public class ApiUrls {
    static final String server = System.getProperty("photoframe.server", "http://127.0.0.1:8080");
    /**
     * These fields are not final, so code can point them at another server at run time. They are
     * read whenever a URL is needed, not only when the class loads.
     */
    public static String categoryUrl = server + "/category.json";
    public static String stickerUrl = server + "/sticker.json";
}
