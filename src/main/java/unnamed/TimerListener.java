/*
 * Listener registered with a HandlerTimer.
 */
package unnamed;

public interface TimerListener {}
