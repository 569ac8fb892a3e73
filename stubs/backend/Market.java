// Part of the stand-in for the app's backend, which cannot be had (stubs/backend, see Backend.java).
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * One market, its times and its declared results. MAIN and OTC markets have an open and a close
 * patti; a GALI market has one jodi and a STARLINE draw one patti, each declared at its single time
 * (open == close).
 */
final class Market {
    enum Kind { MAIN, OTC, GALI, STARLINE }

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    final String id;
    final String name;
    final Kind kind;
    final LocalTime open;
    final LocalTime close;
    /** GALI rows of the second list: the picture's file name; otherwise "". */
    final String img;
    private final String[] daily;
    private final Map<LocalDate, String[]> chart = new TreeMap<>();

    Market(String id, String name, Kind kind, LocalTime open, LocalTime close,
           String[] daily, String img) {
        this.id = id;
        this.name = name;
        this.kind = kind;
        this.open = open;
        this.close = close;
        this.daily = daily;
        this.img = img;
    }

    void addChart(LocalDate date, String[] result) {
        chart.put(date, result);
    }

    /** The past dates with a result of their own, oldest first. */
    Iterable<LocalDate> chartDates() {
        return chart.keySet();
    }

    /** The result of a day: {open, close} (close is null for GALI and STARLINE). */
    String[] resultOn(LocalDate date) {
        return chart.getOrDefault(date, daily);
    }

    /** The parts of a day's result declared by now; an undeclared part is null. */
    String[] declared(LocalDate date, LocalDateTime now) {
        String[] r = resultOn(date);
        LocalDate today = now.toLocalDate();
        if (date.isBefore(today)) {
            return r.clone();
        }
        if (date.isAfter(today)) {
            return new String[] {null, null};
        }
        LocalTime t = now.toLocalTime();
        return new String[] {
                t.isBefore(open) ? null : r[0],
                t.isBefore(close) || r[1] == null ? null : r[1]};
    }

    /** No bid at all from the close time on. */
    boolean closedAt(LocalDateTime now) {
        return !now.toLocalTime().isBefore(close);
    }

    /** No OPEN-session (or jodi-type) bid from the open time on. */
    boolean openPassed(LocalDateTime now) {
        return !now.toLocalTime().isBefore(open);
    }

    /** The result text of a row: "128-10-460", "128-1*-***", "45"/"XX", "128-1"/"***-*". */
    String display(LocalDate date, LocalDateTime now) {
        String[] d = declared(date, now);
        switch (kind) {
            case GALI:
                return d[0] == null ? "XX" : d[0];
            case STARLINE:
                return d[0] == null ? "***-*" : d[0] + "-" + ank(d[0]);
            default:
                String openPart = d[0] == null ? "***" : d[0];
                String jodi = (d[0] == null ? "*" : ank(d[0])) + (d[1] == null ? "*" : ank(d[1]));
                String closePart = d[1] == null ? "***" : d[1];
                return openPart + "-" + jodi + "-" + closePart;
        }
    }

    /** The ank of a patti: the last digit of the sum of its digits. */
    static String ank(String patti) {
        int sum = 0;
        for (char c : patti.toCharArray()) {
            sum += c - '0';
        }
        return String.valueOf(sum % 10);
    }
}
