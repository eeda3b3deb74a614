/*
 * State of a HandlerTimer.
 */
package unnamed;

public class TimerState {}
