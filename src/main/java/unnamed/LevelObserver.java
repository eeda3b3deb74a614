/*
 * Observer of a level, a state and a list of items.
 */
package unnamed;

import java.util.List;

public interface LevelObserver {
    void setLevel(int level);

    void setState(int state);

    int getVersion();

    void setItems(List items);
}
