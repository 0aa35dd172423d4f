// Part of the replacement for the app's back end (BackendServer): the old plugin-era shell's data service.
package lingji.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The old shell's data service (oms.mmc.util.URLManage: {@code /realm/wallpaper/newwap/data.php?softid=…&data=…},
 * URLManage_2's backup under {@code /backup/realm}), as far as a screen that the app opens asks it: the ranking
 * (RankingActivity, softid scoreTop3), worked out from the users and points kept here.
 */
public final class OldShellRoutes implements BackendServer.Routes {

    private final BackendServer server;

    OldShellRoutes(BackendServer server) {
        this.server = server;
    }

    @Override
    public String answer(HttpExchange ex, String method, String path, Map<String, String> p) throws BackendServer.Answer {
        if (!path.equals("/realm/wallpaper/newwap/data.php") && !path.equals("/backup/realm/wallpaper/newwap/data.php")) return null;
        if ("scoreTop3".equals(p.get("softid"))) return ranking(p.get("data"));
        return null;
    }

    /**
     * A ranking of the users, as RankingActivity reads it (a JSON array of rows); data is the URL-safe Base64 of the
     * kind (Puturl): "1" by points (the prayer areas' coins, the user info's score), the most first; "2" the newest
     * users first; "3" the users who signed in, the latest sign-in first. Each row holds the user's name, avatar and
     * points, and sex, love and birthday as the old shell keeps them.
     */
    private String ranking(String data) throws BackendServer.Answer {
        String kind;
        try {
            kind = new String(Base64.getUrlDecoder().decode(data == null ? "" : data.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            kind = "";
        }
        BackendStore store = server.store();
        Map<String, Integer> coins = server.prayer().store().coins;
        List<BackendStore.User> users = new ArrayList<>(store.users.values());
        Comparator<BackendStore.User> newest = Comparator.comparingLong((BackendStore.User u) -> u.registerTime)
                .thenComparingLong(u -> Long.parseLong(u.id)).reversed();
        switch (kind) {
            case "1":
                users.sort(Comparator.comparingInt((BackendStore.User u) -> coins.getOrDefault(u.id, 0)).reversed()
                        .thenComparing(newest.reversed()));
                break;
            case "2":
                users.sort(newest);
                break;
            case "3":
                Map<String, Long> signedIn = new HashMap<>();
                for (BackendStore.Token t : store.tokens.values()) signedIn.merge(t.userId, t.loginTime, Math::max);
                users.removeIf(u -> !signedIn.containsKey(u.id));
                users.sort(Comparator.comparingLong((BackendStore.User u) -> signedIn.get(u.id)).reversed().thenComparing(newest));
                break;
            default:
                throw new BackendServer.Answer(400, 400, "no such ranking: " + kind);
        }
        JsonArray rows = new JsonArray();
        for (BackendStore.User u : users) rows.add(row(u, coins.getOrDefault(u.id, 0)));
        return rows.toString();
    }

    /**
     * One user's row: sex and love as the app hands the profile to the old shell (ActivityInitializer.toUserInfo:
     * gender 1 male is sex 0, gender 0 female is sex 1, else 2; love is the marriage as it is), the birthday (seconds,
     * China's time) in the old profile's form (AlterData: the year less 1941, the month and day from 0), empty when
     * not given.
     */
    private static JsonObject row(BackendStore.User u, int points) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("userId", u.nickname == null ? "" : u.nickname);
        o.addProperty("name", u.nickname == null ? "" : u.nickname);
        o.addProperty("imgUrl", u.avatar == null ? "" : u.avatar);
        o.addProperty("score", String.valueOf(points));
        o.addProperty("sex", String.valueOf(u.gender == 1 ? 0 : u.gender == 0 ? 1 : 2));
        o.addProperty("love", String.valueOf(u.marriage));
        String year = "", month = "", day = "";
        if (u.birthday > 0) {
            Calendar born = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
            born.setTimeInMillis(u.birthday * 1000L);
            year = String.valueOf(born.get(Calendar.YEAR) - 1941);
            month = String.valueOf(born.get(Calendar.MONTH));
            day = String.valueOf(born.get(Calendar.DAY_OF_MONTH) - 1);
        }
        o.addProperty("year", year);
        o.addProperty("month", month);
        o.addProperty("day", day);
        o.addProperty("status", ""); // read by no screen
        return o;
    }
}
