// Stands in for the stats SDK's event agent (sdk.stats.event.StatsAgent). This stand-in reports
// nothing: onRegister, which only tells the stats service that a user registered, does nothing.
package sdk.stats.event;

public class StatsAgent {

    public static void onRegister() {
    }
}
