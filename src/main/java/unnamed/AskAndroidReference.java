/*
 * Function reference (Kotlin FunctionReference shape) to MainActivity.askAndroid of the receiver:
 * g(permissions, onResult) asks for the Android permissions.
 */
package unnamed;

import dev.syrovo.MainActivity;

public final class AskAndroidReference implements ks0 {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public AskAndroidReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public Object g(Object permissions, Object onResult) {
        ((MainActivity) receiver).askAndroid((String[]) permissions, (ActionInvoker) onResult);
        return Success.INSTANCE;
    }
}
