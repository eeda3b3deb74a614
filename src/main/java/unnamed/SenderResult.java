/*
 * The result of an activity or intent sender: its result code and data.
 */
package unnamed;

import android.content.Intent;

public final class SenderResult {
    public final int resultCode;
    public final Intent data;

    public SenderResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
