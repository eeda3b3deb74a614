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
    public PromptClickListener(PromptState owner, Object arg1, Object arg2, Object arg3, Serializable arg4, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            switch (this.kind) {
                case 0:
                    MainActivity mainActivity = (MainActivity) this.arg1;
                    List paths = (List) this.arg2;
                    ShareTargets shareTargets = (ShareTargets) this.arg3;
                    IntHolder selection = (IntHolder) this.arg4;
                    this.owner.handled = true;
                    // The chosen target is taken from shareTargets at the index stored in the
                    // selection holder; a null or empty target is left out of the message.
                    String target = shareTargets.targets.get(selection.selectedIndex);
                    // ensureStarted runs before send, so Native is prepared for this activity
                    // first.
                    Native.INSTANCE.ensureStarted(mainActivity);
                    // Builds a message such as {"type":"cloud_share","paths":[...],"target":...}
                    // from the path list.
                    JSONObject message = new JSONObject().put("type", "cloud_share").put("paths", new JSONArray(paths));
                    if (target != null && target.length() != 0) {
                        message.put("target", target);
                    }
                    String text = message.toString();
                    text.getClass();
                    Native.send(text);
                    mainActivity.showToast(Localization.formatString("Сохраняю в Облако…"));
                    return;
                default:
                    ArrayList choices = (ArrayList) this.arg1;
                    GeckoResult geckoResult = (GeckoResult) this.arg2;
                    GeckoSession.PromptDelegate.ChoicePrompt choicePrompt = (GeckoSession.PromptDelegate.ChoicePrompt) this.arg3;
                    // Flags indexed by position in the choice list; the array must be at least as
                    // long as the list.
                    boolean[] checked = (boolean[]) this.arg4;
                    this.owner.handled = true;
                    ArrayList kept = new ArrayList();
                    int index = 0;
                    for (Object item : choices) {
                        int nextIndex = index + 1;
                        // A negative counter means the index has overflowed past
                        // Integer.MAX_VALUE; throwIndexOverflow is then called and nothing is
                        // added.
                        if (index >= 0) {
                            GeckoSession.PromptDelegate.ChoicePrompt.Choice choice = (GeckoSession.PromptDelegate.ChoicePrompt.Choice) item;
                            // A choice is kept only if its flag is set and it is not disabled;
                            // flags true, false, true over three enabled choices keep the first
                            // and the third.
                            if (checked[index] && !choice.disabled) {
                                kept.add(item);
                            }
                            index = nextIndex;
                        } else {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                    }
                    ArrayList ids = new ArrayList(CollectionUtils2.collectionSizeOrDefault(kept, 10));
                    Iterator it = kept.iterator();
                    while (it.hasNext()) {
                        ids.add(((GeckoSession.PromptDelegate.ChoicePrompt.Choice) it.next()).id);
                    }
                    // The ids of the kept choices, in list order, become the prompt's answer; if
                    // none are kept, an empty array is confirmed.
                    geckoResult.complete(choicePrompt.confirm((String[]) ids.toArray(new String[0])));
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
