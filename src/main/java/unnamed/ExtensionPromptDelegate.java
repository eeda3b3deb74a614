/*
 * Permission prompts of extensions: installing shows what the extension asks for (one line per
 * permission, and the sites it may read) with Install and Cancel; update and optional-permission
 * requests are asked with Allow and Refuse. Closing a dialog refuses.
 */
package unnamed;

import android.app.AlertDialog;

import dev.syrovo.MainActivity;

import java.util.LinkedHashSet;

import org.mozilla.geckoview.AllowOrDeny;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.WebExtension;
import org.mozilla.geckoview.WebExtensionController;

/**
 * Answers GeckoView's extension permission prompts with dialogs on the activity. Each prompt
 * method makes a pending GeckoResult, hands it to show and returns it at once; the dialog
 * completes it later through a button or its cancel listener. describe builds the message body
 * from the permissions and origins, and name picks the title's extension name.
 */
public final class ExtensionPromptDelegate implements WebExtensionController.PromptDelegate {
    public final MainActivity activity;

    public ExtensionPromptDelegate(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public GeckoResult<WebExtension.PermissionPromptResponse> onInstallPromptRequest(WebExtension extension, String[] permissions, String[] origins) {
        // The result stays pending until the user answers; closing the dialog completes it with a
        // response whose three flags are all false.
        GeckoResult<WebExtension.PermissionPromptResponse> result = new GeckoResult<>();
        show(Localization.formatString("Установить") + " «" + name(extension) + "»?", describe(permissions, origins),
                Localization.formatString("Установить"), Localization.formatString("Отмена"), result, (byte) 0,
                new WebExtension.PermissionPromptResponse(false, false, false));
        return result;
    }

    @Override
    public GeckoResult<AllowOrDeny> onUpdatePrompt(WebExtension current, WebExtension updated, String[] newPermissions, String[] newOrigins) {
        // Updates and optional requests share ask, so both are answered with AllowOrDeny.
        return ask(current, newPermissions, newOrigins);
    }

    @Override
    public GeckoResult<AllowOrDeny> onOptionalPrompt(WebExtension extension, String[] permissions, String[] origins) {
        return ask(extension, permissions, origins);
    }

    /**
     * Closing this dialog completes the result with DENY.
     */
    private GeckoResult<AllowOrDeny> ask(WebExtension extension, String[] permissions, String[] origins) {
        GeckoResult<AllowOrDeny> result = new GeckoResult<>();
        show("«" + name(extension) + "» " + Localization.formatString("просит новые разрешения"), describe(permissions, origins),
                Localization.formatString("Разрешить"), Localization.formatString("Не разрешать"), result, (byte) 2, AllowOrDeny.DENY);
        return result;
    }

    private void show(String title, String message, String yes, String no, GeckoResult result, byte yesKind, Object refused) {
        // The negative button gets yesKind + 1, so the install dialog uses kinds 0 and 1 and ask
        // uses 2 and 3; both buttons complete the same result object.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(yes, new PermissionResponder(result, yesKind))
                .setNegativeButton(no, new PermissionResponder(result, (byte) (yesKind + 1)))
                .setOnCancelListener(dialog -> result.complete(refused))
                .show();
    }

    private static String name(WebExtension extension) {
        // Falls back to the extension id when the manifest gives no name.
        return extension.metaData.name != null ? extension.metaData.name : extension.id;
    }

    private String describe(String[] permissions, String[] origins) {
        // The set keeps first-seen order and drops repeated lines, so two permissions that map to
        // the same text show once.
        LinkedHashSet<String> lines = new LinkedHashSet<>();
        MultiFunction bullet = new MultiFunction(this, (byte) 3);
        // A null permissions array counts as empty.
        for (String permission : permissions == null ? new String[0] : permissions) {
            lines.add((String) bullet.invoke(permission));
        }
        // Any number of origins collapses into this single line.
        if (origins != null && origins.length > 0) {
            lines.add("• " + Localization.formatString("читать и изменять данные на сайтах"));
        }
        // With no lines, a fixed note replaces the list; otherwise the lines are joined with
        // newlines.
        return lines.isEmpty() ? Localization.formatString("Дополнительных разрешений не нужно") : String.join("\n", lines);
    }
}
