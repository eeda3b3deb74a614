/*
 * Two roles under one name. As a component container, get gives the component of a type; none is
 * declared here, so every request fails. As the messaging side, installations is the installations
 * service and fetchToken gets a push token, which nothing hands out here: its job fails.
 */
package unnamed;

public class ResultValue {
    public Object installations;

    public Object get(Class type) {
        throw new IllegalArgumentException("Attempting to request an undeclared dependency " + type + ".");
    }

    public Object fetchToken() {
        return Tasks.forException(new IllegalStateException("No push token is available"));
    }
}
