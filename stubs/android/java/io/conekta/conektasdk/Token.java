package io.conekta.conektasdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Conekta SDK's Token: turns a card into a one-time token id. The answer arrives
 * on the main thread through the CreateToken listener, as the service's reply would:
 * - unpaid (Conekta.paid false, the default): {"object":"error","type":"unpaid", ...};
 * - paid: a card that fails the checks (no public key, number not passing the Luhn check,
 *   expired or malformed date, CVC not 3-4 digits) gives {"object":"error","type":
 *   "parameter_validation_error", ...}; a valid one {"object":"token","id":"tok_test_" + number,
 *   "livemode":false,"used":false} (a test-mode token naming its card, so the backend stand-in can
 *   tell the card's brand and last four digits).
 */
public class Token {

    public interface CreateToken {
        void onCreateTokenReady(JSONObject data);
    }

    private CreateToken listener;

    public Token(Activity activity) {
    }

    public void onCreateTokenListener(CreateToken listener) {
        this.listener = listener;
    }

    public void create(Card card) {
        final JSONObject reply = reply(card);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCreateTokenReady(reply);
                }
            }
        });
    }

    private static JSONObject reply(Card card) {
        try {
            if (!Conekta.paid) {
                return error("unpaid", "The payment service is not paid for; no token was created.");
            }
            String problem = check(card);
            if (problem != null) {
                return error("parameter_validation_error", problem);
            }
            return new JSONObject()
                    .put("object", "token")
                    .put("id", "tok_test_" + card.number)
                    .put("livemode", false)
                    .put("used", false);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject error(String type, String message) throws JSONException {
        return new JSONObject()
                .put("object", "error")
                .put("type", type)
                .put("message", message)
                .put("message_to_purchaser", message);
    }

    private static String check(Card card) {
        if (Conekta.publicKey == null || Conekta.publicKey.isEmpty()) {
            return "The public key is missing.";
        }
        if (card.number == null || !card.number.matches("\\d{12,19}") || !luhn(card.number)) {
            return "The card number is invalid.";
        }
        if (card.cvc == null || !card.cvc.matches("\\d{3,4}")) {
            return "The CVC is invalid.";
        }
        int month;
        int year;
        try {
            month = Integer.parseInt(card.expMonth.trim());
            year = Integer.parseInt(card.expYear.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return "The expiry date is invalid.";
        }
        if (year < 100) {
            year += 2000;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (month < 1 || month > 12 || year < thisYear || (year == thisYear && month < thisMonth)) {
            return "The card has expired.";
        }
        return null;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        boolean twice = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
