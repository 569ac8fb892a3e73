// Part of the stand-in for the app's backend, which cannot be had (stubs/backend, see Backend.java).
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The contents of the stand-in's data file, stubs/backend.json (markets and results, limits, links,
 * banners, rates, demo accounts).
 */
final class Data {
    /** A starline market: a name and its draws, each draw a market of its own. */
    static final class Starline {
        final String id;
        final String name;
        final List<Market> draws = new ArrayList<>();

        Starline(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    final JSONObject home;
    final JSONObject wallet;
    final JSONObject limits;
    final JSONObject links;
    final JSONObject refer;
    final JSONObject newAccount;
    final JSONArray banners;
    final JSONArray accounts;
    final String slotImage;

    final List<Market> main = new ArrayList<>();
    final List<Market> otc = new ArrayList<>();
    final List<Market> gali = new ArrayList<>();
    final List<Market> gali2 = new ArrayList<>();
    final List<Starline> starline = new ArrayList<>();
    /** Every market that takes bids (main, OTC, Gali), by id. */
    final Map<String, Market> markets = new LinkedHashMap<>();
    /** Game code to rate (win = points x rate) and to display name, in file order. */
    final Map<String, Double> rates = new LinkedHashMap<>();
    final Map<String, String> rateNames = new LinkedHashMap<>();

    private Data(JSONObject json) throws Exception {
        home = json.getJSONObject("home");
        wallet = json.getJSONObject("wallet");
        limits = json.getJSONObject("limits");
        links = json.getJSONObject("links");
        refer = json.getJSONObject("refer");
        newAccount = json.getJSONObject("new_account");
        banners = json.getJSONArray("banners");
        accounts = json.getJSONArray("accounts");
        slotImage = json.getJSONObject("images").getString("slot");

        readTwoPart(json.getJSONArray("markets"), Market.Kind.MAIN, main);
        readTwoPart(json.getJSONArray("otc"), Market.Kind.OTC, otc);
        readGali(json.getJSONArray("gali"), gali);
        readGali(json.getJSONArray("gali2"), gali2);

        JSONArray lines = json.getJSONArray("starline");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject o = lines.getJSONObject(i);
            Starline s = new Starline(o.getString("id"), o.getString("name"));
            JSONArray draws = o.getJSONArray("draws");
            for (int k = 0; k < draws.length(); k++) {
                JSONObject d = draws.getJSONObject(k);
                LocalTime t = LocalTime.parse(d.getString("time"));
                s.draws.add(new Market(d.getString("id"), s.name + " " + t.format(Market.TIME),
                        Market.Kind.STARLINE, t, t, new String[] {d.getString("result"), null}, ""));
            }
            starline.add(s);
        }

        JSONArray rateList = json.getJSONArray("rates");
        for (int i = 0; i < rateList.length(); i++) {
            JSONObject r = rateList.getJSONObject(i);
            rates.put(r.getString("code"), r.getDouble("rate"));
            rateNames.put(r.getString("code"), r.getString("name"));
        }
    }

    static Data load(File file) throws Exception {
        return new Data(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
    }

    Market market(String id) {
        return markets.get(id);
    }

    String link(String key) throws Exception {
        return links.getString(key);
    }

    private void readTwoPart(JSONArray list, Market.Kind kind, List<Market> into) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            JSONObject r = o.getJSONObject("result");
            Market m = new Market(o.getString("id"), o.getString("name"), kind,
                    LocalTime.parse(o.getString("open")), LocalTime.parse(o.getString("close")),
                    new String[] {r.getString("open"), r.getString("close")}, "");
            JSONArray chart = o.getJSONArray("chart");
            for (int k = 0; k < chart.length(); k++) {
                JSONObject c = chart.getJSONObject(k);
                m.addChart(LocalDate.parse(c.getString("date"), Market.DATE),
                        new String[] {c.getString("open"), c.getString("close")});
            }
            into.add(m);
            markets.put(m.id, m);
        }
    }

    private void readGali(JSONArray list, List<Market> into) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            LocalTime t = LocalTime.parse(o.getString("time"));
            Market m = new Market(o.getString("id"), o.getString("name"), Market.Kind.GALI, t, t,
                    new String[] {o.getString("result"), null}, o.optString("img", ""));
            JSONArray chart = o.getJSONArray("chart");
            for (int k = 0; k < chart.length(); k++) {
                JSONObject c = chart.getJSONObject(k);
                m.addChart(LocalDate.parse(c.getString("date"), Market.DATE),
                        new String[] {c.getString("result"), null});
            }
            into.add(m);
            markets.put(m.id, m);
        }
    }
}
