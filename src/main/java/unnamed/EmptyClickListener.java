/*
 * Click action that does nothing (the sheet's action button before a sheet sets one).
 */
package unnamed;

public final class EmptyClickListener implements Action2 {
    @Override
    public final Object call() {
        return Success.INSTANCE;
    }
}
