/*
 * A fragment that can receive activity results; by default it ignores them.
 */
package unnamed;

import android.content.Intent;

public class HostedFragment extends Fragment {

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
