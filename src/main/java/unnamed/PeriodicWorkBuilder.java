/*
 * Builder of a periodic work request for a Worker class, with a new random work id. The interval
 * and flex window are set on workSpec by the caller; the byte only tells this constructor apart.
 */
package unnamed;

import java.util.UUID;

public final class PeriodicWorkBuilder extends WorkBuilder {

    public PeriodicWorkBuilder(Class<?> workerClass, byte kind) {
        super(new WorkSpec(UUID.randomUUID().toString(), workerClass.getName()));
    }
}
