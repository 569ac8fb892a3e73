// Part of the stand-in for the app's backend, which cannot be had (stubs/backend, see Backend.java).
package backend;

import java.time.LocalDateTime;

/**
 * How a bid is judged against the results declared by now, and what it wins (points x the rate of
 * the game it won at, rounded down).
 *
 * Bids by game code (gametype is the session, "OPEN" or "CLOSE"):
 * SK single ank of the session's patti; JC jodi and QC quick cross (red jodi is sent as JC) the two
 * anks; SP, DP, TP and the motor/family codes SPDPTP, PF, CP the session's patti (won at the SP, DP
 * or TP rate of that patti); HS half sangam "ank-patti" in either order: OPEN means open ank with
 * close patti, CLOSE means open patti with close ank; FS full sangam "openpatti-closepatti".
 * On a Gali market (one jodi): JC/QC the jodi, SK OPEN its first digit, SK CLOSE its second.
 */
final class Wins {
    private static final java.util.Set<String> PATTI_CODES =
            java.util.Set.of("SP", "DP", "TP", "SPDPTP", "PF", "CP");

    private Wins() {
    }

    static long win(Data data, Store.Bid bid, LocalDateTime now) {
        String rateCode = wonAs(bid, bid.market.declared(bid.time.toLocalDate(), now));
        if (rateCode == null) {
            return 0;
        }
        return (long) Math.floor(bid.point * data.rates.getOrDefault(rateCode, 0.0) + 1e-9);
    }

    /** The rate code the bid wins at, or null when it does not win (or its result is not declared). */
    private static String wonAs(Store.Bid bid, String[] declared) {
        String code = bid.gamecode.toUpperCase();
        boolean close = bid.gametype.equalsIgnoreCase("CLOSE");
        String digit = bid.digit.trim();
        if (bid.market.kind == Market.Kind.GALI) {
            return galiWin(code, close, digit, declared[0]);
        }
        return mainWin(code, bid.gametype.toUpperCase(), digit, declared[0], declared[1]);
    }

    private static String mainWin(String code, String session, String digit, String openP, String closeP) {
        switch (code) {
            case "SK":
            case "SP":
            case "DP":
            case "TP":
            case "SPDPTP":
            case "PF":
            case "CP":
                return pattiOrAnk(code, digit, session.equals("CLOSE") ? closeP : openP);
            case "JC":
            case "QC":
                if (openP == null || closeP == null) {
                    return null;
                }
                return digit.equals(Market.ank(openP) + Market.ank(closeP)) ? "JC" : null;
            case "HS":
                return halfSangam(session, digit, openP, closeP) ? "HS" : null;
            case "FS":
                if (openP == null || closeP == null) {
                    return null;
                }
                return digit.equals(openP + "-" + closeP) ? "FS" : null;
            default:
                return null;
        }
    }

    private static boolean halfSangam(String session, String digit, String openP, String closeP) {
        String[] parts = digit.split("-");
        if (openP == null || closeP == null || parts.length != 2) {
            return false;
        }
        String ank = parts[0].trim().length() == 1 ? parts[0].trim() : parts[1].trim();
        String patti = parts[0].trim().length() == 3 ? parts[0].trim() : parts[1].trim();
        boolean openAnk = ank.equals(Market.ank(openP)) && patti.equals(closeP);
        boolean openPatti = patti.equals(openP) && ank.equals(Market.ank(closeP));
        if (session.equals("OPEN")) {
            return openAnk;
        }
        if (session.equals("CLOSE")) {
            return openPatti;
        }
        return openAnk || openPatti;
    }

    private static String galiWin(String code, boolean close, String digit, String jodi) {
        if (jodi == null) {
            return null;
        }
        if (code.equals("JC") || code.equals("QC")) {
            return digit.equals(jodi) ? "JC" : null;
        }
        if (code.equals("SK")) {
            return digit.equals(String.valueOf(jodi.charAt(close ? 1 : 0))) ? "SK" : null;
        }
        return null;
    }

    /** SK against the patti's ank; a patti code against the patti, at its SP/DP/TP rate. */
    private static String pattiOrAnk(String code, String digit, String patti) {
        if (patti == null) {
            return null;
        }
        if (code.equals("SK")) {
            return digit.equals(Market.ank(patti)) ? "SK" : null;
        }
        if (!PATTI_CODES.contains(code)) {
            return null;
        }
        return digit.equals(patti) ? pattiKind(patti) : null;
    }

    /** SP for three different digits, DP for two alike, TP for three alike. */
    static String pattiKind(String patti) {
        long distinct = patti.chars().distinct().count();
        return distinct == 3 ? "SP" : distinct == 2 ? "DP" : "TP";
    }
}
