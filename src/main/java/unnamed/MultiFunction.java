/*
 * Applies one of four conversions, chosen by kind. Kind 0 narrows a context element to a
 * ContextDispatcher or null, and kind 1 returns its input unchanged. Kind 2 prunes day-marker sets
 * in a mutable preference store and records how many survive. Any other kind formats a permission
 * as a bullet line. The no-argument constructor fixes kind at 0.
 */
package unnamed;

import dev.syrovo.MainActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MultiFunction implements ActionInvoker {

    public final byte kind;

    public MultiFunction() {
        kind = 0;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0: {
                ContextElement element = (ContextElement) obj;
                return element instanceof ContextDispatcher ? (ContextDispatcher) element : null;
            }
            case 1:
                return obj;
            case 2: {
                MutablePrefs prefs = (MutablePrefs) obj;
                PrefKey countKey = DailyUsage.COUNT_KEY;
                Map map = prefs.asMap();
                Map values = prefs.map;
                long count = 0L;
                // Only Set-valued entries are handled. A set that contains today's formatted day
                // is replaced by an unmodifiable set holding just that day, and it is counted; any
                // other set's key is removed. Example: A={today, yesterday} and B={yesterday}
                // leave A={today}, remove B, and count becomes 1.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (!(entry.getValue() instanceof Set)) {
                        continue;
                    }
                    PrefKey key = (PrefKey) entry.getKey();
                    Set value = (Set) entry.getValue();
                    String today = DailyUsage.formatDay(System.currentTimeMillis());
                    if (!value.contains(today)) {
                        key.getClass();
                        prefs.checkNotFrozen();
                        values.remove(key);
                        continue;
                    }
                    // keep only today's marker in the set
                    Object[] elements = {today};
                    HashSet set = new HashSet<>(1);
                    Object element = elements[0];
                    Objects.requireNonNull(element);
                    if (!set.add(element)) {
                        Errors.duplicateElement(element, "duplicate element: ");
                        return null;
                    }
                    prefs.set(key, Collections.unmodifiableSet(set));
                    count += 1L;
                }
                // The count is stored under COUNT_KEY, or that key is removed when no set
                // survived, so a zero count is never written.
                if (count == 0L) {
                    countKey.getClass();
                    prefs.checkNotFrozen();
                    values.remove(countKey);
                } else {
                    prefs.set(countKey, count);
                }
                return null;
            }
            default: {
                String permission = (String) obj;
                permission.getClass();
                // Produces "• " followed by the activity's description of the permission. A null
                // permission throws NullPointerException first.
                return "• ".concat(MainActivity.permissionDescription(permission));
            }
        }
    }

    public MultiFunction(Object owner, byte kind) {
        this.kind = kind;
    }
}
