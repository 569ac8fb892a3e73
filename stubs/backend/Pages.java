// Part of the stand-in for the app's backend, which cannot be had (stubs/backend, see Backend.java).
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import javax.imageio.ImageIO;

/**
 * The stand-in's chart pages (plain HTML tables of a market's results from the data file, as
 * declared by now) and pictures (one plain colour per folder for the QR code, banner and slot
 * pictures).
 */
final class Pages {
    private Pages() {
    }

    /** chart.php?id=: a main or OTC market, one row per day: open patti, jodi, close patti. */
    static Backend.Reply marketChart(String id) {
        Market m = id == null ? null : Backend.data.market(id);
        if (m == null || (m.kind != Market.Kind.MAIN && m.kind != Market.Kind.OTC)) {
            return Backend.Reply.notFound();
        }
        LocalDateTime now = Backend.now();
        StringBuilder rows = new StringBuilder(row("th", "Date", "Open", "Jodi", "Close"));
        for (LocalDate day : days(List.of(m), now)) {
            String[] part = m.display(day, now).split("-");
            rows.append(row("td", day.format(Market.DATE), part[0], part[1], part[2]));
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
        StringBuilder rows = new StringBuilder(row("th", head.toArray(new String[0])));
        for (LocalDate day : days(markets, now)) {
            List<String> cells = new ArrayList<>(List.of(day.format(Market.DATE)));
            for (Market m : markets) {
                cells.add(m.display(day, now));
            }
            rows.append(row("td", cells.toArray(new String[0])));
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
            StringBuilder rows = new StringBuilder(row("th", "Time", "Result"));
            for (Market draw : s.draws) {
                rows.append(row("td", draw.open.format(Market.TIME), draw.display(now.toLocalDate(), now)));
            }
            body.append("<h2>").append(escape(s.name)).append(" ")
                    .append(now.toLocalDate().format(Market.DATE)).append("</h2>\n").append(table(rows));
        }
        if (body.length() == 0) {
            return Backend.Reply.notFound();
        }
        return page(title, body.toString());
    }

    /**
     * A picture of qr_img/, banner_img/ or slot_img/, whatever its name: a plain picture of one
     * colour per folder, so that QR code, banner and slot pictures tell apart.
     */
    static Backend.Reply image(String folder) throws Exception {
        BufferedImage image = new BufferedImage(300, 150, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(folder.equals("qr_img") ? Color.BLACK
                : folder.equals("banner_img") ? Color.ORANGE : Color.CYAN);
        g.fillRect(0, 0, 300, 150);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Backend.Reply.png(out.toByteArray());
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

    /** A table row of th (head) or td cells. */
    private static String row(String tag, String... cells) {
        StringBuilder sb = new StringBuilder("<tr>");
        for (String c : cells) {
            sb.append('<').append(tag).append('>').append(escape(c)).append("</").append(tag).append('>');
        }
        return sb.append("</tr>\n").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
