/*
 * Double-ended queue of the tasks waiting in a TaskQueue.
 */
package unnamed;

import java.util.ArrayDeque;

public final class TaskDeque extends ArrayDeque<Object> {
}
