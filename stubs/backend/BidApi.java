// Part of the stand-in for the app's backend, which cannot be had (stubs/backend, see Backend.java).
package backend;

import static backend.Backend.err;
import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Bids (play_game.php), winnings (get_winning.php) and profit per day (get_profit.php).
 */
final class BidApi {
    /** Games that need the open result as well: they close at the open time whatever the session. */
    private static final List<String> OPEN_ONLY = List.of("JC", "QC", "HS", "FS");

    private BidApi() {
    }

    /** play_game.php: checks the user, the market, each bid's session and the balance; takes the points. */
    static JSONObject play(JSONObject body) throws Exception {
        Store.Account a = Backend.store.activeUser(body);
        Market m = Backend.data.market(body.optString("game_market"));
        if (m == null) {
            return err("Unknown market");
        }
        JSONArray options = body.optJSONArray("game_options");
        if (options == null || options.length() == 0) {
            return err("Please add a bid");
        }
        LocalDateTime now = Backend.now();
        if (m.closedAt(now)) {
            return err(m.name + " is closed for today");
        }
        long total = 0;
        List<JSONObject> bids = new ArrayList<>();
        for (int i = 0; i < options.length(); i++) {
            JSONObject o = options.optJSONObject(i);
            if (o == null) {
                return err("Invalid bid");
            }
            String code = o.optString("gamecode").trim();
            String type = o.optString("gametype").trim();
            String digit = o.optString("digit").trim();
            long point = points(o.opt("point"));
            if (code.isEmpty() || digit.isEmpty()) {
                return err("Invalid bid");
            }
            if (point <= 0) {
                return err("Invalid points for " + digit);
            }
            boolean openSession = type.equalsIgnoreCase("OPEN") || OPEN_ONLY.contains(code.toUpperCase());
            if (openSession && m.openPassed(now)) {
                return err(m.name + " open bidding is closed");
            }
            total += point;
            bids.add(o);
        }
        if (total > a.points) {
            return err("Insufficient balance: you have " + a.points + " points");
        }
        for (JSONObject o : bids) {
            Backend.store.addBid(a.id, m, o.optString("gamecode").trim(), o.optString("gametype").trim(),
                    o.optString("digit").trim(), points(o.opt("point")), now);
        }
        a.points -= total;
        return ok().put("credits", String.valueOf(a.points));
    }

    /** get_winning.php: the user's winning bids in the date range and their total. */
    static JSONObject winnings(JSONObject body) throws Exception {
        Store.Account a = Backend.store.user(body);
        LocalDate[] range = range(body);
        if (range == null) {
            return err("Please choose valid dates");
        }
        LocalDateTime now = Backend.now();
        Data d = Backend.data;
        JSONArray rows = new JSONArray();
        long total = 0;
        List<Store.Bid> bids = bidsOf(a, range);
        for (int i = bids.size() - 1; i >= 0; i--) {
            Store.Bid b = bids.get(i);
            long win = Wins.win(d, b, now);
            if (win > 0) {
                total += win;
                rows.put(new JSONObject()
                        .put("tickid", b.id)
                        .put("market", b.market.name)
                        .put("datetime", b.time.format(AccountApi.DATE_TIME))
                        .put("point", String.valueOf(win))
                        .put("part", d.rateNames.getOrDefault(b.gamecode, b.gamecode)
                                + (b.gametype.isEmpty() ? "" : " " + b.gametype) + " " + b.digit
                                + " (" + b.point + " points)"));
            }
        }
        return ok().put("played_points", rows).put("totalwin", String.valueOf(total));
    }

    /** get_profit.php: per day of the range, the points bid, the points won and the difference. */
    static JSONObject profit(JSONObject body) throws Exception {
        Store.Account a = Backend.store.user(body);
        LocalDate[] range = range(body);
        if (range == null) {
            return err("Please choose valid dates");
        }
        LocalDateTime now = Backend.now();
        Map<LocalDate, long[]> days = new TreeMap<>();
        for (Store.Bid b : bidsOf(a, range)) {
            long[] day = days.computeIfAbsent(b.time.toLocalDate(), k -> new long[2]);
            day[0] += b.point;
            day[1] += Wins.win(Backend.data, b, now);
        }
        JSONArray rows = new JSONArray();
        int sr = 1;
        for (Map.Entry<LocalDate, long[]> e : days.entrySet()) {
            long game = e.getValue()[0];
            long win = e.getValue()[1];
            rows.put(new JSONObject()
                    .put("sr_no", String.valueOf(sr++))
                    .put("datet", e.getKey().format(Market.DATE))
                    .put("totalgame", String.valueOf(game))
                    .put("totalwin", String.valueOf(win))
                    .put("ptxt", win > game ? "Profit" : win < game ? "Loss" : "Even")
                    .put("pamt", String.valueOf(Math.abs(win - game))));
        }
        return ok().put("rows", rows);
    }

    /** The user's bids dated within the range, oldest first. */
    private static List<Store.Bid> bidsOf(Store.Account a, LocalDate[] range) {
        List<Store.Bid> list = new ArrayList<>();
        for (Store.Bid b : Backend.store.bids) {
            LocalDate day = b.time.toLocalDate();
            if (b.userId.equals(a.id)
                    && (range[0] == null || !day.isBefore(range[0]))
                    && (range[1] == null || !day.isAfter(range[1]))) {
                list.add(b);
            }
        }
        return list;
    }

    /** stdate and endate (dd-MM-yyyy; empty or the prompts "Start Date"/"End Date" mean no bound); null if invalid. */
    private static LocalDate[] range(JSONObject body) {
        try {
            return new LocalDate[] {date(body.optString("stdate")), date(body.optString("endate"))};
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static LocalDate date(String text) {
        text = text.trim();
        if (text.isEmpty() || text.equals("Start Date") || text.equals("End Date")) {
            return null;
        }
        return LocalDate.parse(text, Market.DATE);
    }

    /** Points (or an amount): a JSON int or a string of digits; -1 when it is neither. */
    static long points(Object value) {
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof String && ((String) value).trim().matches("[0-9]{1,9}")) {
            return Long.parseLong(((String) value).trim());
        }
        return -1;
    }
}
