/*
 * Stand-in for BrasaVo's backend (http://backend.example), which can't be had here: a small working
 * replacement on the JDK's HTTP server, started in-process on a free loopback port for runs and tests.
 * It keeps each device's points, promo code, unlocked games and favourites in memory and reads its
 * games from games.json beside it; it answers the paths that RequestHandler asks for.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Backend {

    /** The setting that RequestHandler reads its base address from. */
    public static final String PROPERTY = "brasavo.backend";

    static final int START_POINTS = 5;
    static final int PROMO_POINTS = 10;

    private final JsonArray games;
    private final Map<String, Device> devices = new HashMap<>();
    private final String base;

    private static class Device {
        int points = START_POINTS;
        String promoCode;
        boolean usedPromo;
        final Set<String> unlocked = new HashSet<>();
        final List<String> favourites = new ArrayList<>();
    }

    /**
     * Starts the stand-in, once for the JVM, and points the app at it through the setting;
     * returns its address.
     */
    public static synchronized String start() throws IOException {
        if (System.getProperty(PROPERTY) == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            String base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
            Backend backend = new Backend(base);
            server.createContext("/", backend::handle);
            server.start();
            System.setProperty(PROPERTY, base);
        }
        return System.getProperty(PROPERTY);
    }

    Backend(String base) throws IOException {
        this.base = base;
        games = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/backend/games.json")),
                StandardCharsets.UTF_8), JsonArray.class);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        synchronized (this) {
            answer = answer(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()));
        }
        byte[] body = (answer == null ? "Not found" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    private JsonObject answer(String path, Map<String, String> query) {
        String deviceId = query.getOrDefault("device_id", "");
        Device device = devices.get(deviceId);
        if (device == null) {
            device = new Device();
            device.promoCode = "BRASAVO" + (1000 + devices.size());
            devices.put(deviceId, device);
        }
        String gameId = query.get("game_id");
        JsonObject game = game(gameId);
        String title = game == null ? null : game.get("game_title").getAsString();
        switch (path) {
            case "/game_data.php":
                return catalogue(device);
            case "/favourite_add.php":
                if (game == null) {
                    return response(1, "There is no game " + gameId + ".");
                }
                if (device.favourites.contains(gameId)) {
                    return response(1, title + " is already in your favourites.");
                }
                device.favourites.add(gameId);
                return response(0, title + " is added to your favourites.");
            case "/favourite_remove.php":
                device.favourites.remove(gameId);
                return favourites(device);
            case "/favourite_list.php":
                return favourites(device);
            case "/promo_code.php":
                return promotion(device, query.getOrDefault("promo_code", ""));
            case "/userunlocked.php":
                if (game == null) {
                    return response(1, "There is no game " + gameId + ".");
                }
                int needed = game.get("points").getAsInt() - device.points;
                if (needed > 0) {
                    return response(1, "You need " + needed + " more points to unlock " + title + ".");
                }
                device.unlocked.add(gameId);
                return response(0, title + " is unlocked.");
            default:
                return null;
        }
    }

    private JsonObject game(String gameId) {
        for (JsonElement game : games) {
            if (game.getAsJsonObject().get("gameid").getAsString().equals(gameId)) {
                return game.getAsJsonObject();
            }
        }
        return null;
    }

    /** A game as this device sees it: locked or not, its links on this address. */
    private JsonObject game(Device device, JsonElement stored) {
        JsonObject game = stored.getAsJsonObject().deepCopy();
        boolean locked = game.get("points").getAsInt() > 0 && !device.unlocked.contains(game.get("gameid").getAsString());
        game.addProperty("game_lock", locked ? "locked" : "unlocked");
        game.addProperty("brasavo_link", base + game.get("brasavo_link").getAsString());
        game.addProperty("imageurl1", base + game.get("imageurl1").getAsString());
        return game;
    }

    private JsonObject catalogue(Device device) {
        JsonObject profile = new JsonObject();
        profile.addProperty("user_point", String.valueOf(device.points));
        profile.addProperty("promo_code", device.promoCode);
        JsonArray profiles = new JsonArray();
        profiles.add(profile);

        JsonObject gamedata = new JsonObject();
        JsonArray categories = new JsonArray();
        categories.add(category("All"));
        gamedata.add("Newly Added", new JsonArray());
        for (JsonElement stored : games) {
            JsonObject game = game(device, stored);
            String genre = game.get("genre").getAsString();
            if (!gamedata.has(genre)) {
                gamedata.add(genre, new JsonArray());
                categories.add(category(genre));
            }
            gamedata.getAsJsonArray("Newly Added").add(game);
            gamedata.getAsJsonArray(genre).add(game);
        }

        JsonObject catalogue = new JsonObject();
        catalogue.add("user_profile", profiles);
        catalogue.add("gamedata", gamedata);
        catalogue.add("categorydata", categories);
        return catalogue;
    }

    private static JsonObject category(String name) {
        JsonObject category = new JsonObject();
        category.addProperty("category_name", name);
        return category;
    }

    private JsonObject favourites(Device device) {
        JsonArray favourites = new JsonArray();
        for (String gameId : device.favourites) {
            favourites.add(game(device, game(gameId)));
        }
        JsonObject answer = new JsonObject();
        answer.add("favorite", favourites);
        return answer;
    }

    private JsonObject promotion(Device device, String code) {
        Device owner = null;
        for (Device other : devices.values()) {
            if (other.promoCode.equals(code)) {
                owner = other;
            }
        }
        if (owner == null) {
            return response(1, "The promo code " + code + " is not valid.");
        }
        if (owner == device) {
            return response(1, "This is your own promo code: share it with your friends.");
        }
        if (device.usedPromo) {
            return response(1, "You have already used a promo code.");
        }
        device.usedPromo = true;
        device.points += PROMO_POINTS;
        owner.points += PROMO_POINTS;
        return response(0, "Your promo code is activated: you get " + PROMO_POINTS + " points.");
    }

    private static JsonObject response(int error, String message) {
        JsonObject response = new JsonObject();
        response.addProperty("error", error);
        response.addProperty("message", message);
        return response;
    }
}
