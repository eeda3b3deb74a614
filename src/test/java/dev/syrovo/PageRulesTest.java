/*
 * Drives MainActivity, started by PageTestBase with its notification question already answered,
 * through the delegates of its GeckoSession objects and through its extension port, and checks
 * each answer. A test calls a delegate directly and runs the main looper with idle() so that the
 * resulting dialog shows. It then acts on that dialog with pick() and press() and reads the
 * settled GeckoResult with value(). Prompt results come back as PromptResponse values and content
 * permissions as integer codes. Media and Android permission answers are recorded, in the order
 * they arrive, in an Answers list.
 */
package dev.syrovo;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.GeckoSession.PermissionDelegate;
import org.mozilla.geckoview.GeckoSession.PermissionDelegate.MediaSource;
import org.mozilla.geckoview.GeckoSession.PromptDelegate.ChoicePrompt;
import org.mozilla.geckoview.GeckoSession.PromptDelegate.ChoicePrompt.Choice;
import org.mozilla.geckoview.GeckoSession.PromptDelegate.DateTimePrompt;
import org.mozilla.geckoview.GeckoSession.PromptDelegate.PromptResponse;
import org.mozilla.geckoview.TranslationsController.SessionTranslation.TranslationState;
import org.mozilla.geckoview.WebExtension;
import org.robolectric.RobolectricTestRunner;

import unnamed.Tab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The branches prompts, permissions, translation errors and pickers rest on. */
@RunWith(RobolectricTestRunner.class)
public class PageRulesTest extends PageTestBase {
    @Test
    public void choiceListsFlattenGroupsAndConfirmOnlyEnabledTicks() {
        GeckoSession session = activity.currentTab.session;
        Choice[] group = {new Choice("a", "Apple", null, false, false, false), new Choice("-", "", null, false, false, true),
                new Choice("b", "Banana", null, true, true, false)};
        Choice[] choices = {new Choice("g", "Fruit", group, false, false, false), new Choice("c", "Cherry", null, false, false, false)};
        GeckoResult<PromptResponse> result = session.getPromptDelegate().onChoicePrompt(session, new ChoicePrompt("", 3, choices));
        idle();
        ListView list = (ListView) shadowOf(dialog()).getView();
        // The five choices, three of them inside the group, give only three rows with Cherry last,
        // so not every choice gets a row of its own; Apple has to be among the first two rows for
        // pick() to find it.
        assertEquals(3, list.getCount());
        assertEquals("Cherry", list.getItemAtPosition(2));
        pick("Apple");
        press(DialogInterface.BUTTON_POSITIVE);
        // Only Apple was picked, and the confirmed answer holds only its id; Banana, the choice
        // built with two flags set, does not appear in it.
        assertArrayEquals(new String[]{"a"}, (String[]) value(result).value);
    }

    @Test
    public void dateAndTimeAsksTheDateThenTheTime() {
        GeckoSession session = activity.currentTab.session;
        GeckoResult<PromptResponse> result = session.getPromptDelegate().onDateTimePrompt(session,
                new DateTimePrompt(5, "2024-05-17T09:30", null, null));
        idle();
        // A prompt of kind 5 with a combined date and time value opens a date dialog first, and
        // its positive button replaces it with a TimePickerDialog.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(dialog() instanceof TimePickerDialog);
        press(DialogInterface.BUTTON_POSITIVE);
        // Neither picker was changed, so confirming both rebuilds exactly the starting value; the
        // date and time parts are joined back in the form they were read from.
        assertEquals("2024-05-17T09:30", value(result).value);
        // A prompt of kind 3 with an empty value gets null back at once, with no dialog and no
        // GeckoResult.
        assertNull(session.getPromptDelegate().onDateTimePrompt(session, new DateTimePrompt(3, "", null, null)));
    }

    @Test
    public void tabPermissionsAllowAutoplayAndRefuseUnknownKinds() {
        GeckoSession session = activity.currentTab.session;
        // The same origin gets different codes depending on the kind: kind 4 is answered 1 and
        // kind 7 is answered 2.
        assertEquals(Integer.valueOf(1), value(session.requestContentPermission("https://a.example/", 4)));
        assertEquals(Integer.valueOf(2), value(session.requestContentPermission("https://a.example/", 7)));
    }

    @Test
    public void screenPagesGetPermissionsOnlyForTheExtension() {
        activity.openDevices("");
        GeckoSession screen = activity.screenSession;
        PermissionDelegate permissions = screen.getPermissionDelegate();
        String page = activity.myDevicesBase;
        // The screen session answers by both origin and kind: another origin asking kind 0 gets 2,
        // the devices page asking kind 0 gets 1, and the same page asking kind 1 gets 3.
        assertEquals(Integer.valueOf(2), value(screen.requestContentPermission("https://a.example/", 0)));
        assertEquals(Integer.valueOf(1), value(screen.requestContentPermission(page, 0)));
        assertEquals(Integer.valueOf(3), value(screen.requestContentPermission(page, 1)));

        Answers answers = new Answers();
        MediaSource[] cameras = {new MediaSource(0, "Back camera"), new MediaSource(0, "Front camera")};
        MediaSource[] microphones = {new MediaSource(2, "mic")};
        permissions.onMediaPermissionRequest(screen, "https://a.example/", cameras, microphones, answers);
        permissions.onMediaPermissionRequest(screen, page, cameras, microphones, answers);
        // The other origin is rejected. The devices page is granted the second of the two video
        // sources together with the only audio source, recorded as "Front camera+mic".
        assertEquals(List.of("reject", "Front camera+mic"), answers);

        permissions.onAndroidPermissionsRequest(screen, new String[]{"android.permission.POST_NOTIFICATIONS"}, answers);
        permissions.onAndroidPermissionsRequest(screen, new String[]{"android.permission.RECORD_AUDIO"}, answers);
        idle();
        // idle() runs the pending work first, and then the system permission request that is still
        // open is refused.
        answerPermissions(activity, false);
        // Entries 2 and 3 follow the two media answers: the notification request is granted and
        // the refused audio request is rejected.
        assertEquals(List.of("grant", "reject"), answers.subList(2, 4));
    }

    @Test
    public void translationErrorsOfBackgroundTabsAreSilent() {
        Tab background = activity.currentTab;
        // Opening a new tab puts the earlier current tab in the background before its translation
        // fails.
        MainActivity.openTab(activity, "about:blank", false, false, 14);
        idle();
        background.session.getTranslationsSessionDelegate().onTranslationStateChange(background.session,
                new TranslationState(new String[]{"de", "en"}, "model missing", null));
        // The failed state still marks the background tab as having asked for translation, yet no
        // toast is shown; toast() gives "" when no toast was shown since the reset in set-up.
        assertTrue(background.translationRequested);
        assertEquals("", toast());
    }

    @Test
    public void aCancelledPickOrAnEmptyCaptureSendsNothing() throws Exception {
        WebExtension.Port port = connect(activity);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        deliver(port, "{\"type\":\"pick_file\",\"purpose\":\"avatar\"}");
        // The file picker is cancelled with no data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        deliver(port, "{\"type\":\"capture_video\",\"purpose\":\"clip\"}");
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        // With the camera granted, a capture_video request starts the system video capture screen
        // for a result.
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        // The sleep gives any work run off the main thread time to finish before idle() runs what
        // it posted, so an empty file_picked list means nothing was sent rather than not sent yet.
        Thread.sleep(200);
        idle();
        assertTrue(sent("file_picked").isEmpty());
    }
}
