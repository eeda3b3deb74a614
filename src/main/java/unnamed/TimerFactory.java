/*
 * Default factory of timers.
 */
package unnamed;

public class TimerFactory {}
