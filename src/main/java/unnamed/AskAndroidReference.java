/*
 * Function reference (Kotlin FunctionReference shape) to MainActivity.askAndroid of the receiver:
 * invoke(permissions, onResult) asks for the Android permissions.
 */
package unnamed;

import dev.syrovo.MainActivity;

public final class AskAndroidReference implements Function2 {
    public final Object receiver;

    public AskAndroidReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object permissions, Object onResult) {
        ((MainActivity) receiver).askAndroid((String[]) permissions, (ActionInvoker) onResult);
        return Success.INSTANCE;
    }
}
