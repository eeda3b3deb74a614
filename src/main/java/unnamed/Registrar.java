/*
 * Receiver of heartbeats (TaskScheduler implements it).
 */
package unnamed;

public interface Registrar {
}
