/*
 * A view model: data kept across configuration changes, with the resources closed with it.
 */
package unnamed;

public class ScopedModel {
    public final CloseableRegistry closeables = new CloseableRegistry();
}
