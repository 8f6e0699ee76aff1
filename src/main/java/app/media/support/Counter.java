package app.media.support;

/**
 * Holds the network type last reported by DisplayInfoCallback (5 for 4G, 10 for 5G NSA).
 */
public class Counter {
    public int networkType;

    public static void update(Counter counter, int networkType) {
        counter.networkType = networkType;
    }
}
