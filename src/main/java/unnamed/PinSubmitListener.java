/*
 * "Leave stealth mode" button of the PIN dialog: sends the typed PIN as the answer and waits for
 * the core's result (the button is enabled again on failure).
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import dev.syrovo.MainActivity;

public final class PinSubmitListener implements View.OnClickListener {
    public final EditText pinField;
    public final TextView status;
    public final Button button;
    public final String nonce;

    public PinSubmitListener(EditText pinField, TextView status, Button button, String nonce) {
        this.pinField = pinField;
        this.status = status;
        this.button = button;
        this.nonce = nonce;
    }

    @Override
    public final void onClick(View view) {
        String pin = pinField.getText().toString().trim();
        if (pin.length() == 0) {
            status.setText(Localization.formatString("Введите PIN"));
            return;
        }
        status.setText("");
        button.setEnabled(false);
        button.setText(Localization.formatString("Проверяю…"));
        MainActivity.sendStealthAnswer(nonce, pin, true);
    }
}
