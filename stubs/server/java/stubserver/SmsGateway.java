/*
 * Stand-in for the SMS gateway of the app's backend: it sends nothing, prints each code it "sends"
 * to stdout and keeps the last code per phone for the tests.
 */
package stubserver;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SmsGateway {
    private static final Map<String, String> LAST = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private SmsGateway() {
    }

    /** Makes a 6-digit code, "sends" it to the phone and returns it. */
    static String send(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        LAST.put(phone, code);
        System.out.println("[SMS] to " + phone + ": 验证码 " + code);
        return code;
    }

    /** The last code sent to a phone, or null. */
    public static String lastCode(String phone) {
        return LAST.get(phone);
    }
}
