/*
 * Under one name: a regular-expression match of an input (matcher, with its groups list made on
 * first use), the lock and in-flight map of a request deduplicator, and a request made for a
 * dispatcher.
 */
package unnamed;

import java.util.regex.Matcher;

public final class Request extends RegexMatch {
    public Object groups;
    public final KeyedMap inFlight = new KeyedMap();

    public Request(Matcher matcher, String input) {
        this.matcher = matcher;
    }

    public Request(Dispatcher2 dispatcher, byte kind) {
    }
}
