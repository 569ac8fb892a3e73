// Part of the stand-in for the app's backend, which cannot be had (stubs/backend, see Backend.java).
package backend;

import static backend.Backend.err;
import static backend.Backend.ok;

import org.json.JSONObject;

/**
 * Points in and out. Withdrawal requests (action.php transaction_request_submit), deposit orders
 * (/ion2/create_imb_order.php), the payment gateway's page for an order (a billing stand-in that
 * stays unpaid until a test calls Backend.markPaid) and the crediting of a paid order
 * (get_payment.php).
 */
final class WalletApi {
    static final String PAY_PAGE = "https://backend.example/ion3/imb_pay.php?order_id=";

    private WalletApi() {
    }

    /** A withdrawal request: the points are taken from the balance. */
    static JSONObject withdraw(JSONObject body) throws Exception {
        Store.Account a = Backend.store.activeUser(body);
        if (!body.optString("transaction_type").equals("W")) {
            return err("Unknown transaction type");
        }
        if (body.optString("payment_method").trim().isEmpty()) {
            return err("Please choose a payment method");
        }
        long points = BidApi.points(body.optString("points"));
        if (points <= 0) {
            return err("Please enter valid points");
        }
        if (points > a.points) {
            return err("Insufficient balance: you have " + a.points + " points");
        }
        a.points -= points;
        return ok().put("credits", String.valueOf(a.points));
    }

    /** create_imb_order.php: a deposit order and the gateway page where it is paid. */
    static JSONObject createOrder(JSONObject body) throws Exception {
        Store.Account a = Backend.store.user(body);
        long amount = BidApi.points(body.optString("amount"));
        if (amount <= 0) {
            return err("Please enter a valid amount");
        }
        Store.Order o = Backend.store.addOrder(a.id, amount);
        return ok().put("payment_url", PAY_PAGE + o.id).put("order_id", o.id);
    }

    /** The gateway's page of an order; its title is the order's status, PENDING or SUCCESS. */
    static Backend.Reply payPage(String orderId) {
        Store.Order o = orderId == null ? null : Backend.store.orders.get(orderId);
        if (o == null) {
            return Backend.Reply.notFound();
        }
        String status = o.paid ? "SUCCESS" : "PENDING";
        return Backend.Reply.html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + status
                + "</title></head>\n<body><h1>Payment " + status.toLowerCase() + "</h1>\n<table>"
                + "<tr><td>Order</td><td id=\"order_id\">" + o.id + "</td></tr>"
                + "<tr><td>Amount</td><td id=\"amount\">" + o.amount + "</td></tr>"
                + "<tr><td>Status</td><td id=\"status\">" + status + "</td></tr>"
                + "</table></body></html>\n");
    }

    /** get_payment.php: credits the oldest paid, not yet credited order of this user with this amount. */
    static JSONObject getPayment(JSONObject body) throws Exception {
        Store.Account a = Backend.store.user(body);
        long amount = BidApi.points(body.optString("amount"));
        Store.Order found = null;
        for (Store.Order o : Backend.store.orders.values()) {
            if (o.userId.equals(a.id) && o.amount == amount && o.paid && !o.credited) {
                found = o;
                break;
            }
        }
        if (found == null) {
            return err("No paid order of " + amount + " points was found");
        }
        found.credited = true;
        a.points += found.amount;
        payCommission(a, found.amount);
        a.deposits++;
        return ok().put("credits", String.valueOf(a.points));
    }

    /** The referrer earns commission_pct of a referred user's first deposit of min_deposit or more. */
    private static void payCommission(Store.Account a, long amount) throws Exception {
        JSONObject r = Backend.data.refer;
        Store.Account referrer = a.referrer == null ? null : Backend.store.account(a.referrer);
        if (referrer == null || a.deposits > 0 || amount < r.getLong("min_deposit")) {
            return;
        }
        long commission = amount * r.getInt("commission_pct") / 100;
        referrer.points += commission;
        a.commissionPaid = commission;
    }
}
