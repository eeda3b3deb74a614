/*
 * Passes the values of a repeated key to a visitor, with the behavior chosen by kind. Kind 0
 * ignores them; any other kind requires a repeated key and otherwise reports an illegal argument.
 */
package unnamed;

import java.util.Iterator;

public final class KeyRepeater {
    public final byte kind;

    public KeyRepeater(byte husk) {
        kind = husk;
    }

    private void ignoreValues(FieldKey entry, Iterator values, ValueVisitor visitor) {}

    public final void repeatValues(FieldKey entry, Iterator values, ValueVisitor visitor) {
        switch (kind) {
            case 0:
                break;
            default:
                if (entry.repeated) {
                    if (entry.perElement) {
                        NestingState state = (NestingState) NestingState.CURRENT.get();
                        // deep nesting: visit each element on its own
                        if (state.depth > 20) {
                            while (values.hasNext()) {
                                visitor.visit(values.next(), entry.name);
                            }
                        } else {
                            entry.writeAll(values, visitor);
                        }
                    } else {
                        entry.writeAll(values, visitor);
                    }
                } else {
                    Failures.illegalArgument("non repeating key");
                }
                break;
        }
    }
}
