// Part of the stand-in for the app's backend, which cannot be had (stubs/backend, see Backend.java).
package backend;

import static backend.Backend.err;
import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Accounts (login_chk.php, login.php, register_user.php) and referrals (get_refer.php).
 */
final class AccountApi {
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", Locale.ENGLISH);

    private AccountApi() {
    }

    /** login_chk.php: is the mobile new ("reg") or known ("login")? */
    static JSONObject loginCheck(JSONObject body) throws Exception {
        String mobile = body.optString("username").trim();
        if (!validMobile(mobile)) {
            return err("Please enter a valid 10 digit mobile number");
        }
        return ok().put("loc", Backend.store.byMobile(mobile) == null ? "reg" : "login");
    }

    /** login.php: the password of a known mobile. */
    static JSONObject login(JSONObject body) throws Exception {
        Store.Account a = Backend.store.byMobile(body.optString("username").trim());
        if (a == null) {
            return err("This mobile number is not registered");
        }
        if (!a.password.equals(body.optString("password"))) {
            return err("Wrong password");
        }
        JSONObject msg = new JSONObject()
                .put("credit", String.valueOf(a.points))
                .put("user_id", a.id)
                .put("utype", a.utype)
                .put("status", a.status);
        return ok().put("msg", msg);
    }

    /** register_user.php: a new account, with the referrer's user id in refid (or "0"). */
    static JSONObject register(JSONObject body) throws Exception {
        String name = body.optString("username").trim();
        String mobile = body.optString("mobile").trim();
        String password = body.optString("password");
        String refid = body.optString("refid").trim();
        if (name.isEmpty()) {
            return err("Please enter your name");
        }
        if (!validMobile(mobile)) {
            return err("Please enter a valid 10 digit mobile number");
        }
        if (password.isEmpty()) {
            return err("Please enter a password");
        }
        if (!password.equals(body.optString("password2"))) {
            return err("The two passwords do not match");
        }
        if (Backend.store.byMobile(mobile) != null) {
            return err("This mobile number is already registered");
        }
        String referrer = null;
        if (!refid.isEmpty() && !refid.equals("0")) {
            // The refer screen shows the code as "PC" + user id; both forms are taken.
            String id = refid.toUpperCase().startsWith("PC") ? refid.substring(2) : refid;
            if (Backend.store.account(id) == null) {
                return err("Invalid referral id");
            }
            referrer = id;
        }
        JSONObject fresh = Backend.data.newAccount;
        Store.Account a = Backend.store.addAccount(mobile, name, password, fresh.getString("status"),
                fresh.getLong("points"), referrer);
        JSONObject msg = new JSONObject()
                .put("user_id", a.id)
                .put("credit", String.valueOf(a.points))
                .put("status", a.status)
                .put("name", a.name)
                .put("utype", a.utype);
        return ok().put("msg", msg);
    }

    /** get_refer.php: the user's code, texts and the users they referred. */
    static JSONObject refer(JSONObject body) throws Exception {
        Store.Account a = Backend.store.user(body);
        JSONObject r = Backend.data.refer;
        String code = "PC" + a.id;
        String link = r.getString("share_link");
        JSONArray list = new JSONArray();
        for (Store.Account friend : Backend.store.accounts.values()) {
            if (a.id.equals(friend.referrer)) {
                list.put(new JSONObject()
                        .put("id", friend.id)
                        .put("title", friend.name + " (" + masked(friend.mobile) + ")")
                        .put("datetime", friend.created.format(DATE_TIME))
                        .put("point", String.valueOf(friend.commissionPaid)));
            }
        }
        return ok()
                .put("code", code)
                .put("topmsg", r.getString("topmsg"))
                .put("share_text", r.getString("share_text").replace("#code#", code).replace("#link#", link))
                .put("share_link", link)
                .put("commission_pct", r.getInt("commission_pct"))
                .put("refer", list);
    }

    static boolean validMobile(String mobile) {
        return mobile.matches("[0-9]{10}");
    }

    private static String masked(String mobile) {
        return "XXXXXX" + mobile.substring(mobile.length() - 4);
    }
}
