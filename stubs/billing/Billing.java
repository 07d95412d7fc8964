// Stand-in for the app store's billing service: it answers unpaid; only a test's own call to
// setPaid makes it answer paid.
package billing;

public final class Billing {

    private static boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Asks the store to buy Premium; true when it is paid. */
    public static boolean buyPremium() {
        return paid;
    }
}
