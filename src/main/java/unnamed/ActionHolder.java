/*
 * Keeps a Session for access through its session field.
 */
package unnamed;

public final class ActionHolder
{
    public final Session session;

    public ActionHolder(final Session session, final ConfigArg configArg) {
        super();
        this.session = session;
    }
}
