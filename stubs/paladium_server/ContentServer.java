package paladium_server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's content server, which can't be had here. It serves, from a content
 * folder of frames/CATEGORY/*.png and stickers/PACK/*.png:
 * /category.json (the frame categories), /sticker.json (the sticker packs), the images themselves
 * and /zip/PACK, a pack's images as one zip. It listens on 127.0.0.1 only.
 * Run on its own: java -cp target/classes paladium_server.ContentServer 8080 stubs/paladium_server/content
 */
public class ContentServer {
    private final File root;
    private final HttpServer server;

    public ContentServer(File root, int port) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "image/png";
        if (path.equals("/category.json")) {
            body = categoryFeed().getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (path.equals("/sticker.json")) {
            body = stickerFeed().getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (path.startsWith("/zip/") && folder("stickers/" + path.substring(5)) != null) {
            body = zip(folder("stickers/" + path.substring(5)));
            type = "application/zip";
        } else {
            File file = new File(root, path);
            if (path.contains("..") || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = Files.readAllBytes(file.toPath());
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private File folder(String name) {
        File folder = new File(root, name);
        return !name.contains("..") && folder.isDirectory() ? folder : null;
    }

    private static File[] sorted(File folder) {
        File[] files = folder.listFiles();
        Arrays.sort(files);
        return files;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private String url(String kind, File folder, File file) {
        return quote(base() + "/" + kind + "/" + folder.getName() + "/" + file.getName());
    }

    /**
     * {"data":[{"name":..., "img_data":[{"img_banner":..., "img_thumb":...}]}]}
     */
    String categoryFeed() {
        StringBuilder json = new StringBuilder("{\"data\":[");
        String categorySeparator = "";
        for (File category : sorted(new File(root, "frames"))) {
            json.append(categorySeparator).append("{\"name\":").append(quote(category.getName())).append(",\"img_data\":[");
            String separator = "";
            for (File image : sorted(category)) {
                String url = url("frames", category, image);
                json.append(separator).append("{\"img_banner\":").append(url).append(",\"img_thumb\":").append(url).append("}");
                separator = ",";
            }
            json.append("]}");
            categorySeparator = ",";
        }
        return json.append("]}").toString();
    }

    /**
     * {"data":[{"zip_url":..., "img_thumb":..., "img_banner":..., "name":...}]}; a pack's first
     * image is its thumbnail and banner.
     */
    String stickerFeed() {
        StringBuilder json = new StringBuilder("{\"data\":[");
        String separator = "";
        for (File pack : sorted(new File(root, "stickers"))) {
            String first = url("stickers", pack, sorted(pack)[0]);
            json.append(separator).append("{\"zip_url\":").append(quote(base() + "/zip/" + pack.getName()))
                    .append(",\"img_thumb\":").append(first).append(",\"img_banner\":").append(first)
                    .append(",\"name\":").append(quote(pack.getName())).append("}");
            separator = ",";
        }
        return json.append("]}").toString();
    }

    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File file : sorted(folder)) {
                zip.putNextEntry(new ZipEntry(folder.getName() + "/" + file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        ContentServer server = new ContentServer(new File(args.length > 1 ? args[1] : "stubs/paladium_server/content"), args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Content stand-in at " + server.base());
    }
}
