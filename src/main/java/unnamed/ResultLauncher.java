/*
 * Launcher of one registered activity-result request (androidx ActivityResultLauncher shape):
 * launch(input) starts it and the result goes to the callback registered with it. start is the
 * same call under the name MessageHandler uses.
 */
package unnamed;

public class ResultLauncher {
    public final BaseActivity activity;
    public final int requestCode;
    public final ResultContract contract;

    public ResultLauncher(BaseActivity activity, int requestCode, ResultContract contract) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    public final void launch(Object input) {
        activity.launchFor(requestCode, contract, input);
    }

    public final void start(Object input) {
        launch(input);
    }
}
