/*
 * Source of heartbeat data (TaskScheduler implements it).
 */
package unnamed;

public interface Provider {
}
