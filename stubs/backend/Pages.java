// Part of the stand-in for the app's backend, which cannot be had (stubs/backend, see Backend.java).
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which cannot be had: its chart pages (plain HTML tables of a
 * market's results from the data file, as declared by now) and its pictures (plain generated PNGs
 * for the QR code, the banners and the Gali slot pictures named in the data file).
 */
final class Pages {
    private static final Map<String, byte[]> IMAGES = new HashMap<>();

    private Pages() {
    }

    /** chart.php?id=: a main or OTC market, one row per day: open patti, jodi, close patti. */
    static Backend.Reply marketChart(String id) {
        Market m = id == null ? null : Backend.data.market(id);
        if (m == null || (m.kind != Market.Kind.MAIN && m.kind != Market.Kind.OTC)) {
            return Backend.Reply.notFound();
        }
        LocalDateTime now = Backend.now();
        StringBuilder rows = new StringBuilder("<tr><th>Date</th><th>Open</th><th>Jodi</th><th>Close</th></tr>\n");
        for (LocalDate day : days(List.of(m), now)) {
            String[] part = m.display(day, now).split("-");
            rows.append(row(day.format(Market.DATE), part[0], part[1], part[2]));
        }
        return page(m.name + " CHART", table(rows));
    }

    /** ndchart2.php: every Gali market as a column (or only the market ?id= names), one row per day. */
    static Backend.Reply galiChart(String id) {
        List<Market> markets = new ArrayList<>(Backend.data.gali);
        markets.addAll(Backend.data.gali2);
        if (id != null) {
            Market m = Backend.data.market(id);
            if (m == null || m.kind != Market.Kind.GALI) {
                return Backend.Reply.notFound();
            }
            markets = List.of(m);
        }
        LocalDateTime now = Backend.now();
        List<String> head = new ArrayList<>(List.of("Date"));
        for (Market m : markets) {
            head.add(m.name);
        }
        StringBuilder rows = new StringBuilder(headRow(head));
        for (LocalDate day : days(markets, now)) {
            List<String> cells = new ArrayList<>(List.of(day.format(Market.DATE)));
            for (Market m : markets) {
                cells.add(m.display(day, now));
            }
            rows.append(row(cells.toArray(new String[0])));
        }
        return page(id == null ? "GALI DISAWER CHART" : markets.get(0).name + " CHART", table(rows));
    }

    /** schart.php: today's draws of every starline market (or of the one ?id= names). */
    static Backend.Reply starlineChart(String id) {
        LocalDateTime now = Backend.now();
        StringBuilder body = new StringBuilder();
        String title = "STARLINE CHART";
        for (Data.Starline s : Backend.data.starline) {
            if (id != null && !s.id.equals(id)) {
                continue;
            }
            if (id != null) {
                title = s.name + " CHART";
            }
            StringBuilder rows = new StringBuilder("<tr><th>Time</th><th>Result</th></tr>\n");
            for (Market draw : s.draws) {
                rows.append(row(draw.open.format(Market.TIME), draw.display(now.toLocalDate(), now)));
            }
            body.append("<h2>").append(escape(s.name)).append(" ")
                    .append(now.toLocalDate().format(Market.DATE)).append("</h2>\n").append(table(rows));
        }
        if (body.length() == 0) {
            return Backend.Reply.notFound();
        }
        return page(title, body.toString());
    }

    /** A picture named in the data file: qr_img/<qrimg>, banner_img/<banner img>, slot_img/<slot or Gali img>. */
    static Backend.Reply image(String folder, String name) throws Exception {
        if (!known(folder, name)) {
            return Backend.Reply.notFound();
        }
        String key = folder + "/" + name;
        byte[] png = IMAGES.get(key);
        if (png == null) {
            png = draw(folder, key);
            IMAGES.put(key, png);
        }
        return Backend.Reply.png(png);
    }

    private static boolean known(String folder, String name) throws Exception {
        Data d = Backend.data;
        switch (folder) {
            case "qr_img":
                return name.equals(d.qrImage);
            case "banner_img":
                for (int i = 0; i < d.banners.length(); i++) {
                    if (d.banners.getJSONObject(i).getString("img").equals(name)) {
                        return true;
                    }
                }
                return false;
            default:
                if (name.equals(d.slotImage)) {
                    return true;
                }
                for (Market m : d.gali2) {
                    if (m.img.equals(name)) {
                        return true;
                    }
                }
                return false;
        }
    }

    /** A plain picture: for the QR code a pattern of squares, otherwise coloured bands. */
    private static byte[] draw(String folder, String key) throws Exception {
        Random random = new Random(key.hashCode());
        boolean qr = folder.equals("qr_img");
        int width = qr ? 290 : folder.equals("banner_img") ? 720 : 400;
        int height = qr ? 290 : folder.equals("banner_img") ? 300 : 200;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        if (qr) {
            for (int y = 0; y < 29; y++) {
                for (int x = 0; x < 29; x++) {
                    boolean finder = (x < 7 || x > 21) && y < 7 || x < 7 && y > 21;
                    if (finder ? finderCell(x % 22, y % 22) : random.nextBoolean()) {
                        g.setColor(Color.BLACK);
                        g.fillRect(x * 10, y * 10, 10, 10);
                    }
                }
            }
        } else {
            int bands = 6;
            for (int i = 0; i < bands; i++) {
                g.setColor(Color.getHSBColor(random.nextFloat(), 0.6f, 0.9f));
                g.fillRect(i * width / bands, 0, width / bands + 1, height);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static boolean finderCell(int x, int y) {
        return x == 0 || x == 6 || y == 0 || y == 6 || (x >= 2 && x <= 4 && y >= 2 && y <= 4);
    }

    /** The days a chart lists: every day with a result of its own in the data file, and today. */
    private static TreeSet<LocalDate> days(List<Market> markets, LocalDateTime now) {
        TreeSet<LocalDate> days = new TreeSet<>();
        for (Market m : markets) {
            for (LocalDate d : m.chartDates()) {
                if (!d.isAfter(now.toLocalDate())) {
                    days.add(d);
                }
            }
        }
        days.add(now.toLocalDate());
        return days;
    }

    private static Backend.Reply page(String title, String body) {
        return Backend.Reply.html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title>\n<style>table{border-collapse:collapse}td,th{border:1px solid #888;padding:4px 8px;"
                + "text-align:center}</style></head>\n<body><h1>" + escape(title) + "</h1>\n" + body
                + "</body></html>\n");
    }

    private static String table(CharSequence rows) {
        return "<table>\n" + rows + "</table>\n";
    }

    private static String headRow(List<String> cells) {
        StringBuilder sb = new StringBuilder("<tr>");
        for (String c : cells) {
            sb.append("<th>").append(escape(c)).append("</th>");
        }
        return sb.append("</tr>\n").toString();
    }

    private static String row(String... cells) {
        StringBuilder sb = new StringBuilder("<tr>");
        for (String c : cells) {
            sb.append("<td>").append(escape(c)).append("</td>");
        }
        return sb.append("</tr>\n").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
