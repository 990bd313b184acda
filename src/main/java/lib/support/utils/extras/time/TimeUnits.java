package lib.support.utils.extras.time;

/**
 * Milliseconds in one of a time unit that the server counts in ("seconds", "minutes").
 */
public class TimeUnits {

    public static long getUnitFactor(String unit) {
        switch (unit) {
            case "seconds":
                return 1000L;
            case "minutes":
                return 60_000L;
            default:
                throw new IllegalArgumentException("Unknown time unit " + unit);
        }
    }
}
