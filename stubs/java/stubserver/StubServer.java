// Small working replacement of the app's server (the real one can't be reached here). It serves the
// JSON API under /api/v4/, each magazine's PDF (made with PDFBox from the seed's page texts), page
// images, and the web pages the app loads, from the seed data in stubs/seed.json. Logins check the
// password and issue tokens; user calls and issues that are not free check the token; searches
// filter by their query; errors come back as {"errors": [...]}.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    public static final int PORT = 8089;

    private final String base;
    private final JsonObject seed;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, JsonElement> devices = new HashMap<>();
    private final Map<Integer, byte[]> pdfs = new HashMap<>();

    public StubServer(String base, JsonObject seed) {
        this.base = base;
        this.seed = seed;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "stubs/seed.json", PORT);
        System.out.println("Server replacement on http://127.0.0.1:" + PORT);
    }

    public static StubServer start(String seedFile, int port) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        StubServer stub = new StubServer("http://127.0.0.1:" + port, seed);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return stub;
    }

    /**
     * The data the server answers from; a test may change it.
     */
    public JsonObject seed() {
        return seed;
    }

    /**
     * The device registered under the given messaging token, or null.
     */
    public synchronized JsonElement device(String token) {
        return devices.get(token);
    }

    private static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json", body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(message);
        body.add("errors", errors);
        return json(status, body);
    }

    private static Reply html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + body + "</body></html>";
        return new Reply(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            synchronized (this) {
                reply = route(exchange);
            }
        } catch (Exception e) {
            reply = error(500, "Internal error: " + e);
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static JsonObject data(HttpExchange exchange) {
        JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        return body.getAsJsonObject().getAsJsonObject("data");
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private JsonArray list(String name) {
        return seed.getAsJsonArray(name);
    }

    private JsonObject find(String list, int id) {
        for (JsonElement element : list(list)) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) return element.getAsJsonObject();
        }
        return null;
    }

    /**
     * Paths in the seed that start with /api/ become full URLs on this server.
     */
    private JsonElement absolute(JsonElement element) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() && element.getAsString().startsWith("/api/")) {
            return new JsonPrimitive(base + element.getAsString());
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) copy.add(absolute(item));
            return copy;
        }
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) copy.add(entry.getKey(), absolute(entry.getValue()));
            return copy;
        }
        return element;
    }

    private JsonObject user(Map<String, String> params) {
        return sessions.get(params.getOrDefault("token", ""));
    }

    private Reply route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = query(exchange);
        if ((path.endsWith(".json") || path.endsWith(".pdf")) && !string(seed, "appKey").equals(params.get("app_key"))) {
            return error(403, "Unknown app key.");
        }
        Matcher m;
        if (path.equals("/api/v4/login.json") && method.equals("POST")) {
            JsonObject login = data(exchange);
            for (JsonElement element : list("users")) {
                JsonObject user = element.getAsJsonObject();
                if (string(user, "email").equalsIgnoreCase(string(login, "email")) && string(user, "password").equals(string(login, "password"))) {
                    JsonObject token = new JsonObject();
                    token.addProperty("token", newSession(user));
                    return json(200, token);
                }
            }
            return error(401, "Wrong email or password.");
        }
        if (path.equals("/api/v4/login_with_subscription.json") && method.equals("POST")) {
            JsonObject login = data(exchange);
            for (JsonElement element : list("users")) {
                JsonObject user = element.getAsJsonObject();
                if (string(user, "printAbo").equalsIgnoreCase(string(login, "printAbo")) && string(user, "lastName").equalsIgnoreCase(string(login, "lastName"))) {
                    JsonObject session = new JsonObject();
                    session.addProperty("url", base + "/api/v4/web/print_abo_session.html?token=" + newSession(user));
                    return json(200, session);
                }
            }
            return error(404, "No print subscription with this number and name.");
        }
        if (path.equals("/api/v4/password_reset.json") && method.equals("POST")) {
            String email = string(data(exchange), "email");
            for (JsonElement element : list("users")) {
                if (string(element.getAsJsonObject(), "email").equalsIgnoreCase(email)) {
                    System.out.println("Password reset mail sent to " + email);
                    return json(204, null);
                }
            }
            return error(404, "No account with this email.");
        }
        if (path.equals("/api/v4/user.json")) {
            JsonObject user = user(params);
            if (user == null) return error(401, "Please log in.");
            if (method.equals("PUT")) {
                for (Map.Entry<String, JsonElement> entry : data(exchange).entrySet()) {
                    if (!entry.getValue().isJsonNull()) user.add(entry.getKey(), entry.getValue());
                }
            }
            JsonObject shown = user.deepCopy();
            shown.remove("password");
            return json(200, shown);
        }
        if (path.equals("/api/v4/games.json")) {
            return json(200, absolute(seed.get("games")));
        }
        if (path.equals("/api/v4/news.json")) {
            int page = Integer.parseInt(params.getOrDefault("page", "1"));
            int perPage = Integer.parseInt(params.getOrDefault("per_page", "27"));
            JsonArray news = list("news");
            JsonArray slice = new JsonArray();
            for (int i = (page - 1) * perPage; i >= 0 && i < Math.min(news.size(), page * perPage); i++) slice.add(news.get(i));
            return json(200, absolute(slice));
        }
        if (path.equals("/api/v4/publications.json")) {
            return json(200, absolute(list("publications")));
        }
        if ((m = Pattern.compile("/api/v4/publications/(\\d+)/magazines\\.json").matcher(path)).matches()) {
            return json(200, issues(Integer.parseInt(m.group(1)), params));
        }
        if ((m = Pattern.compile("/api/v4/devices/([^/]+)\\.json").matcher(path)).matches() && method.equals("PUT")) {
            devices.put(m.group(1), data(exchange));
            return json(200, devices.get(m.group(1)));
        }
        if ((m = Pattern.compile("/api/v4/magazines/(\\d+)(\\.json|\\.pdf|/buttons\\.json|/areas\\.json|/sections\\.json|/pages/(\\d+)\\.png)").matcher(path)).matches()) {
            JsonObject magazine = find("magazines", Integer.parseInt(m.group(1)));
            if (magazine == null) return error(404, "No such issue.");
            if (m.group(3) != null) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                try (PDDocument document = org.apache.pdfbox.Loader.loadPDF(pdf(magazine))) {
                    ImageIO.write(new PDFRenderer(document).renderImageWithDPI(Integer.parseInt(m.group(3)) - 1, 36), "png", png);
                }
                return new Reply(200, "image/png", png.toByteArray());
            }
            if (!magazine.get("free").getAsBoolean() && user(params) == null) return error(401, "Please log in to read this issue.");
            switch (m.group(2)) {
                case ".json": return json(200, magazineJson(magazine));
                case ".pdf": return new Reply(200, "application/pdf", pdf(magazine));
                case "/buttons.json": return json(200, absolute(magazine.get("buttons")));
                case "/sections.json": return json(200, magazine.get("sections"));
                default: return json(200, absolute(magazine.get("areas")));
            }
        }
        return webPage(path, params);
    }

    private String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    private JsonObject magazineJson(JsonObject magazine) {
        JsonObject shown = new JsonObject();
        for (String field : new String[] {"id", "publicationId", "name", "description", "publishedOn", "version"}) {
            if (magazine.has(field)) shown.add(field, magazine.get(field));
        }
        shown.addProperty("imageUrl", base + "/api/v4/magazines/" + magazine.get("id").getAsInt() + "/pages/1.png");
        return shown;
    }

    /**
     * A publication's issues; year and month (1 to 12) narrow them when given, q matches the name or
     * description.
     */
    private JsonArray issues(int publicationId, Map<String, String> params) {
        int year = Integer.parseInt(params.getOrDefault("year", "0"));
        int month = Integer.parseInt(params.getOrDefault("month", "0"));
        String q = params.getOrDefault("q", "").toLowerCase();
        JsonArray result = new JsonArray();
        for (JsonElement element : list("magazines")) {
            JsonObject magazine = element.getAsJsonObject();
            String date = string(magazine, "publishedOn");
            if (magazine.get("publicationId").getAsInt() != publicationId) continue;
            if (year > 0 && Integer.parseInt(date.substring(0, 4)) != year) continue;
            if (month > 0 && Integer.parseInt(date.substring(5, 7)) != month) continue;
            if (!(string(magazine, "name") + " " + string(magazine, "description")).toLowerCase().contains(q)) continue;
            result.add(magazineJson(magazine));
        }
        return result;
    }

    /**
     * The issue's PDF, a page for each text in its seed entry; lines break at "\n".
     */
    private byte[] pdf(JsonObject magazine) throws IOException {
        int id = magazine.get("id").getAsInt();
        if (!pdfs.containsKey(id)) {
            try (PDDocument document = new PDDocument()) {
                PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
                for (JsonElement text : magazine.getAsJsonArray("pages")) {
                    PDPage page = new PDPage(PDRectangle.A5);
                    document.addPage(page);
                    try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                        content.beginText();
                        content.setFont(font, 16);
                        content.newLineAtOffset(40, page.getMediaBox().getHeight() - 60);
                        for (String line : text.getAsString().split("\n")) {
                            content.showText(line);
                            content.newLineAtOffset(0, -22);
                        }
                        content.endText();
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                document.save(out);
                pdfs.put(id, out.toByteArray());
            }
        }
        return pdfs.get(id);
    }

    private Reply webPage(String path, Map<String, String> params) {
        Matcher m;
        switch (path) {
            case "/api/v4/web/home.html":
                return html(200, "Fiemme Insieme", "<p>" + escape(string(seed, "homeText")) + "</p><p><a href=\"games.html\">Games</a></p>");
            case "/api/v4/web/games.html":
                return html(200, "Games", "<p>" + escape(string(seed.getAsJsonObject("games"), "text")) + "</p>");
            case "/api/v4/web/oauth.html":
                return html(200, "Log in with your web account",
                        "<form method=\"post\"><input name=\"email\"><input name=\"password\" type=\"password\"><button>Log in</button></form>");
            case "/api/v4/web/print_abo_session.html":
                JsonObject user = user(params);
                if (user == null) return html(401, "Session expired", "<p>Please log in again.</p>");
                return html(200, "Welcome, " + string(user, "firstName") + " " + string(user, "lastName"),
                        "<p>Print subscription " + escape(string(user, "printAbo")) + " is active.</p>");
            case "/api/v4/web/coupon_filters.html":
                String q = params.getOrDefault("q", "").toLowerCase();
                StringBuilder body = new StringBuilder("<ul>");
                for (JsonElement element : list("coupons")) {
                    JsonObject coupon = element.getAsJsonObject();
                    if ((string(coupon, "title") + " " + string(coupon, "description")).toLowerCase().contains(q)) {
                        body.append("<li><a href=\"").append(base).append("/api/v4/web/coupons/").append(coupon.get("id").getAsInt()).append(".html\">")
                                .append(escape(string(coupon, "title"))).append("</a> ").append(escape(string(coupon, "description"))).append("</li>");
                    }
                }
                return html(200, "Coupons for \u201c" + q + "\u201d", body.append("</ul>").toString());
        }
        if ((m = Pattern.compile("/api/v4/web/(news|coupons)/(\\d+)\\.html").matcher(path)).matches()) {
            JsonObject item = find(m.group(1), Integer.parseInt(m.group(2)));
            if (item != null) {
                return html(200, string(item, "title"), "<p>" + escape(string(item, m.group(1).equals("news") ? "text" : "description")) + "</p>");
            }
        }
        return html(404, "Not found", "<p>" + escape(path) + "</p>");
    }
}
