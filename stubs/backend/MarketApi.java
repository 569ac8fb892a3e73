// Part of the stand-in for the app's backend, which cannot be had (stubs/backend, see Backend.java).
package backend;

import static backend.Backend.err;
import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * action.php (login links, the home, Gali and OTC market lists, game rates; withdrawals go to
 * WalletApi) and starlineres.php.
 *
 * Market rows: opentime/closetime are "hh:mm a"; closed is "true" from the close time on, else
 * "false"; open2 and gettime are seconds since midnight of the server clock (open time and now),
 * so that gettime >= open2 means the open session (and every jodi-type game) is over.
 */
final class MarketApi {
    static final String IMAGES = "https://images.example/ion3/";

    private MarketApi() {
    }

    static JSONObject action(JSONObject body) throws Exception {
        switch (body.optString("data_for")) {
            case "login_fetch":
                return loginFetch();
            case "get_home_results":
                return homeResults(body);
            case "game_rates":
                return gameRates();
            case "transaction_request_submit":
                return WalletApi.withdraw(body);
            default:
                return err("Unknown request");
        }
    }

    private static JSONObject loginFetch() throws Exception {
        Data d = Backend.data;
        return ok()
                .put("wlink", d.link("wlink"))
                .put("clink", d.link("clink"))
                .put("flink", d.link("flink"))
                .put("showg", d.home.getString("showg"));
    }

    private static JSONObject homeResults(JSONObject body) throws Exception {
        Store.Account a = Backend.store.user(body);
        switch (body.optString("mr")) {
            case "1":
                return home(a);
            case "2":
                return gali(a);
            case "3":
                return otc(a);
            default:
                return err("Unknown market list");
        }
    }

    /** mr "1": the home screen: settings, limits, links, the main markets and the banners. */
    private static JSONObject home(Store.Account a) throws Exception {
        Data d = Backend.data;
        LocalDateTime now = Backend.now();
        JSONObject j = ok()
                .put("point", String.valueOf(a.points))
                .put("status", a.status)
                .put("gettime", gettime(now));
        copy(d.home, j);
        copy(d.wallet, j);
        copy(d.limits, j);
        j.put("wlink", d.link("wlink"))
                .put("wadep", d.link("wadep"))
                .put("schart_url", d.link("schart_url"))
                .put("gali_chart_url", d.link("gali_chart_url"));
        JSONArray rows = new JSONArray();
        for (Market m : d.main) {
            rows.put(row(m, now, a));
        }
        j.put("msg", rows);
        JSONArray banners = new JSONArray();
        for (int i = 0; i < d.banners.length(); i++) {
            JSONObject b = d.banners.getJSONObject(i);
            banners.put(new JSONObject()
                    .put("img", b.getString("img"))
                    .put("kram", b.getString("kram"))
                    .put("link", b.getString("link")));
        }
        return j.put("banners", banners);
    }

    /** mr "3": the OTC market(s), rows shaped like the home rows. */
    private static JSONObject otc(Store.Account a) throws Exception {
        LocalDateTime now = Backend.now();
        JSONArray rows = new JSONArray();
        for (Market m : Backend.data.otc) {
            rows.put(row(m, now, a));
        }
        return ok()
                .put("point", String.valueOf(a.points))
                .put("gettime", gettime(now))
                .put("msg", rows);
    }

    /** mr "2": the two Gali/Disawar lists and the slot picture with the last declared jodi. */
    private static JSONObject gali(Store.Account a) throws Exception {
        Data d = Backend.data;
        LocalDateTime now = Backend.now();
        String last = lastGaliResult(now);
        JSONObject j = ok()
                .put("point", String.valueOf(a.points))
                .put("imgurl", IMAGES + "slot_img/" + d.slotImage)
                .put("r1", last.substring(0, 1))
                .put("r2", last.substring(1, 2))
                .put("mindep", d.wallet.getString("mindep"))
                .put("maxdep", d.wallet.getString("maxdep"))
                .put("minbid", d.wallet.getString("minbid"))
                .put("wlink", d.link("wlink"))
                .put("gettime", gettime(now));
        JSONArray msg = new JSONArray();
        for (Market m : d.gali) {
            msg.put(galiRow(m, now));
        }
        JSONArray msg2 = new JSONArray();
        for (Market m : d.gali2) {
            msg2.put(galiRow(m, now).put("imgurl", IMAGES + "slot_img/" + m.img));
        }
        return j.put("msg", msg).put("msg2", msg2);
    }

    /** action.php game_rates: the rates of the data file, "10 = <win for 10 points>". */
    private static JSONObject gameRates() throws Exception {
        Data d = Backend.data;
        JSONArray rates = new JSONArray();
        for (String code : d.rates.keySet()) {
            rates.put(new JSONObject()
                    .put("name", d.rateNames.get(code))
                    .put("rate", "10 = " + number(10 * d.rates.get(code))));
        }
        return ok().put("rates", rates);
    }

    /** starlineres.php: the starline markets and the draws of the chosen one (mr) or the first. */
    static JSONObject starline(JSONObject body) throws Exception {
        Data d = Backend.data;
        LocalDateTime now = Backend.now();
        if (d.starline.isEmpty()) {
            return err("No starline market");
        }
        String chosen = body.optString("mr").trim();
        Data.Starline line = chosen.isEmpty() ? d.starline.get(0) : null;
        JSONArray names = new JSONArray();
        for (Data.Starline s : d.starline) {
            if (s.id.equals(chosen)) {
                line = s;
            }
            boolean allClosed = s.draws.stream().allMatch(m -> m.closedAt(now));
            names.put(new JSONObject()
                    .put("id", s.id)
                    .put("name", s.name)
                    .put("charturl", d.link("schart_url") + "?id=" + s.id)
                    .put("closed", String.valueOf(allClosed)));
        }
        if (line == null) {
            return err("Unknown starline market");
        }
        JSONArray rows = new JSONArray();
        for (Market m : line.draws) {
            long left = m.closedAt(now) ? 0 : m.close.toSecondOfDay() - now.toLocalTime().toSecondOfDay();
            rows.put(new JSONObject()
                    .put("id", m.id)
                    .put("name", m.open.format(Market.TIME))
                    .put("res", m.display(now.toLocalDate(), now))
                    .put("closed", String.valueOf(m.closedAt(now)))
                    .put("rtime", String.valueOf(left))
                    .put("mnam", line.name));
        }
        return ok()
                .put("ratetxt", starlineRates(d))
                .put("schart_url", d.link("schart_url"))
                .put("gettime", gettime(now))
                .put("mrname", names)
                .put("msg", rows);
    }

    // ---------------------------------------------------------------- rows

    private static JSONObject row(Market m, LocalDateTime now, Store.Account a) throws Exception {
        return new JSONObject()
                .put("id", m.id)
                .put("name", m.name)
                .put("res", m.display(now.toLocalDate(), now))
                .put("charturl", Backend.data.link("chart_url") + "?id=" + m.id)
                .put("opentime", m.open.format(Market.TIME))
                .put("closetime", m.close.format(Market.TIME))
                .put("closed", String.valueOf(m.closedAt(now)))
                .put("open2", String.valueOf(m.open.toSecondOfDay()))
                .put("usr", a.utype);
    }

    private static JSONObject galiRow(Market m, LocalDateTime now) throws Exception {
        LocalDate today = now.toLocalDate();
        return new JSONObject()
                .put("id", m.id)
                .put("name", m.name)
                .put("res", m.display(today, now))
                .put("res2", m.display(today.minusDays(1), now))
                .put("charturl", Backend.data.link("gali_chart_url") + "?id=" + m.id)
                .put("opentime", m.open.format(Market.TIME))
                .put("closetime", m.close.format(Market.TIME))
                .put("closed", String.valueOf(m.closedAt(now)))
                .put("open2", String.valueOf(m.open.toSecondOfDay()));
    }

    /** The jodi declared last: today's latest declared Gali result, else yesterday's latest. */
    private static String lastGaliResult(LocalDateTime now) {
        List<Market> all = new ArrayList<>(Backend.data.gali);
        all.addAll(Backend.data.gali2);
        Market latestToday = null;
        Market latest = null;
        for (Market m : all) {
            if (latest == null || m.close.isAfter(latest.close)) {
                latest = m;
            }
            if (m.closedAt(now) && (latestToday == null || m.close.isAfter(latestToday.close))) {
                latestToday = m;
            }
        }
        if (latestToday != null) {
            return latestToday.resultOn(now.toLocalDate())[0];
        }
        return latest.resultOn(now.toLocalDate().minusDays(1))[0];
    }

    private static String starlineRates(Data d) {
        StringBuilder sb = new StringBuilder();
        for (String code : new String[] {"SK", "SP", "DP", "TP"}) {
            if (d.rates.containsKey(code)) {
                sb.append(sb.length() == 0 ? "" : " | ")
                        .append(d.rateNames.get(code)).append(" 10 = ").append(number(10 * d.rates.get(code)));
            }
        }
        return sb.toString();
    }

    static String gettime(LocalDateTime now) {
        return String.valueOf(now.toLocalTime().toSecondOfDay());
    }

    /** 95.0 as "95", 9.5 as "9.5". */
    static String number(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static void copy(JSONObject from, JSONObject to) throws Exception {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String k = keys.next();
            to.put(k, from.getString(k));
        }
    }
}
