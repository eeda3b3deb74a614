/*
 * Handles a dialog button press in one of two ways chosen by kind, casting its four generic
 * arguments to the types that case expects. Kind 0 sends a cloud share request for a list of file
 * paths to Native and shows a toast. Any other kind completes a GeckoView choice prompt with the
 * choices the user ticked. Both cases set the owner's handled flag before doing the work. Checked
 * exceptions, such as those from JSONObject.put, pass through rethrow without being declared.
 */
package unnamed;

import android.content.DialogInterface;

import dev.syrovo.MainActivity;
import dev.syrovo.Native;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;

public final class PromptClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final PromptState owner;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Serializable arg4;

    /**
     * The argument order must match the casts in onClick for the given kind.
     */
    public PromptClickListener(PromptState promptState, Object obj, Object obj2, Object obj3, Serializable serializable, byte b) {
        this.kind = b;
        this.owner = promptState;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = serializable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            byte b = this.kind;
            Serializable serializable = this.arg4;
            Object obj = this.arg3;
            Object obj2 = this.arg2;
            Object obj3 = this.arg1;
            PromptState promptState = this.owner;
            switch (b) {
                case 0:
                    MainActivity mainActivity = (MainActivity) obj3;
                    List list = (List) obj2;
                    ShareTargets shareTargets = (ShareTargets) obj;
                    IntHolder continuationContext = (IntHolder) serializable;
                    Logger2 logger2 = MainActivity.logger;
                    promptState.handled = true;
                    // The chosen target is taken from shareTargets at the index stored in the
                    // continuation context; a null or empty target is left out of the message.
                    String str = (String) shareTargets.targets.get(continuationContext.selectedIndex);
                    // ensureStarted runs before send, so Native is prepared for this activity
                    // first.
                    Native.INSTANCE.ensureStarted(mainActivity);
                    // Builds a message such as {"type":"cloud_share","paths":[...],"target":...}
                    // from the path list.
                    JSONObject put = new JSONObject().put("type", "cloud_share").put("paths", new JSONArray(list));
                    if (str != null && str.length() != 0) {
                        put.put("target", str);
                    }
                    String jSONObject = put.toString();
                    jSONObject.getClass();
                    Native.send(jSONObject);
                    mainActivity.showToast(Localization.formatString("Сохраняю в Облако…"));
                    return;
                default:
                    ArrayList arrayList = (ArrayList) obj3;
                    GeckoResult geckoResult = (GeckoResult) obj2;
                    GeckoSession.PromptDelegate.ChoicePrompt choicePrompt = (GeckoSession.PromptDelegate.ChoicePrompt) obj;
                    // Flags indexed by position in the choice list; the array must be at least as
                    // long as the list.
                    boolean[] zArr = (boolean[]) serializable;
                    promptState.handled = true;
                    ArrayList arrayList2 = new ArrayList();
                    int i2 = 0;
                    for (Object obj4 : arrayList) {
                        int i3 = i2 + 1;
                        // A negative counter means the index has overflowed past
                        // Integer.MAX_VALUE; throwIndexOverflow is then called and nothing is
                        // added.
                        if (i2 >= 0) {
                            GeckoSession.PromptDelegate.ChoicePrompt.Choice choice = (GeckoSession.PromptDelegate.ChoicePrompt.Choice) obj4;
                            // A choice is kept only if its flag is set and it is not disabled;
                            // flags true, false, true over three enabled choices keep the first
                            // and the third.
                            if (zArr[i2] && !choice.disabled) {
                                arrayList2.add(obj4);
                            }
                            i2 = i3;
                        } else {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                    }
                    ArrayList arrayList3 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(arrayList2, 10));
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        arrayList3.add(((GeckoSession.PromptDelegate.ChoicePrompt.Choice) it.next()).id);
                    }
                    // The ids of the kept choices, in list order, become the prompt's answer; if
                    // none are kept, an empty array is confirmed.
                    geckoResult.complete(choicePrompt.confirm((String[]) arrayList3.toArray(new String[0])));
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
