// Part of the stand-in for the app's backend, which cannot be had (stubs/backend, see Backend.java).
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's state, in memory only (accounts and their points, bids, deposit orders). Callers
 * hold the store's lock.
 */
final class Store {
    static final class Account {
        final String id;
        final String mobile;
        final String name;
        final String password;
        final String utype = "user";
        final LocalDateTime created;
        /** The user id of the referrer, or null. */
        final String referrer;
        String status;
        long points;
        int deposits;
        /** Points paid to the referrer for this account's first deposit. */
        long commissionPaid;

        Account(String id, String mobile, String name, String password, String status, long points,
                String referrer, LocalDateTime created) {
            this.id = id;
            this.mobile = mobile;
            this.name = name;
            this.password = password;
            this.status = status;
            this.points = points;
            this.referrer = referrer;
            this.created = created;
        }
    }

    static final class Bid {
        final String id;
        final String userId;
        final Market market;
        final String gamecode;
        final String gametype;
        final String digit;
        final long point;
        final LocalDateTime time;

        Bid(String id, String userId, Market market, String gamecode, String gametype, String digit,
            long point, LocalDateTime time) {
            this.id = id;
            this.userId = userId;
            this.market = market;
            this.gamecode = gamecode;
            this.gametype = gametype;
            this.digit = digit;
            this.point = point;
            this.time = time;
        }
    }

    static final class Order {
        final String id;
        final String userId;
        final long amount;
        boolean paid;
        boolean credited;

        Order(String id, String userId, long amount) {
            this.id = id;
            this.userId = userId;
            this.amount = amount;
        }
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final List<Bid> bids = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    private long nextUserId = 1001;
    private long nextBidId = 1;
    private long nextOrderId = 1;

    Store(Data data) throws Exception {
        JSONArray seeded = data.accounts;
        for (int i = 0; i < seeded.length(); i++) {
            JSONObject a = seeded.getJSONObject(i);
            Account account = new Account(a.getString("id"), a.getString("mobile"), a.getString("name"),
                    a.getString("password"), a.getString("status"), a.getLong("points"), null,
                    Backend.now());
            accounts.put(account.id, account);
            nextUserId = Math.max(nextUserId, Long.parseLong(account.id) + 1);
        }
    }

    Account account(String userId) {
        return accounts.get(userId);
    }

    /** The account of the request's user_id; refuses an unknown one. */
    Account user(JSONObject body) throws Backend.Refusal {
        Account a = account(body.optString("user_id"));
        if (a == null) {
            throw new Backend.Refusal("Unknown user");
        }
        return a;
    }

    /** As user(), refusing also an account that is waiting for approval. */
    Account activeUser(JSONObject body) throws Backend.Refusal {
        Account a = user(body);
        if (!a.status.equals("active")) {
            throw new Backend.Refusal("Your account is waiting for approval");
        }
        return a;
    }

    Account byMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    Account addAccount(String mobile, String name, String password, String status, long points, String referrer) {
        Account a = new Account(String.valueOf(nextUserId++), mobile, name, password, status, points, referrer,
                Backend.now());
        accounts.put(a.id, a);
        return a;
    }

    Bid addBid(String userId, Market market, String gamecode, String gametype, String digit, long point,
               LocalDateTime time) {
        Bid b = new Bid(String.valueOf(nextBidId++), userId, market, gamecode, gametype, digit, point, time);
        bids.add(b);
        return b;
    }

    Order addOrder(String userId, long amount) {
        Order o = new Order("ORD" + (100000 + nextOrderId++), userId, amount);
        orders.put(o.id, o);
        return o;
    }

    /** The test hook's work: the gateway reports the order paid. */
    void markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) {
            throw new IllegalArgumentException("No such deposit order: " + orderId);
        }
        o.paid = true;
    }
}
