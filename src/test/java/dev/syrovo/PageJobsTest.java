package dev.syrovo;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.GeckoSession.ContentDelegate.ContextElement;
import org.mozilla.geckoview.GeckoSession.PermissionDelegate;
import org.mozilla.geckoview.GeckoSession.PermissionDelegate.MediaSource;
import org.mozilla.geckoview.GeckoSession.PromptDelegate.ChoicePrompt;
import org.mozilla.geckoview.GeckoSession.PromptDelegate.ChoicePrompt.Choice;
import org.mozilla.geckoview.GeckoSession.PromptDelegate.DateTimePrompt;
import org.mozilla.geckoview.GeckoSession.PromptDelegate.PromptResponse;
import org.mozilla.geckoview.TranslationsController.SessionTranslation.DetectedLanguages;
import org.mozilla.geckoview.TranslationsController.SessionTranslation.TranslationState;
import org.mozilla.geckoview.WebExtension;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.Tab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page jobs, each driven through MainActivity and the engine's delegates. */
@RunWith(RobolectricTestRunner.class)
public class PageJobsTest extends PageTestBase {
    private static final String PAGE = "<html><head><title>Report page</title></head><body>Quarterly text</body></html>";

    @Test
    public void downloadGoesIntoTheCoreOrElseTheCache() throws Exception {
        String url = serve("/dl/get", bytes("PDFDATA"), "Content-Type", "application/pdf",
                "Content-Disposition", "attachment; filename=\"report.pdf\"");
        open(activity, url);
        File stored = new File(files, "downloads/report.pdf");
        await(stored::isFile);
        await(() -> "Отправлено в Облако: report.pdf".equals(toast()));
        assertTrue(ShadowToast.showedToast("Загрузка: report.pdf"));
        assertEquals("PDFDATA", Files.readString(stored.toPath()));

        // The core takes no download: its store cannot be written.
        deleteTree(new File(files, "downloads"));
        Files.writeString(new File(files, "downloads").toPath(), "");
        open(activity, url);
        JSONObject message = awaitSent("denas_download");
        assertEquals(url, message.getString("url"));
        assertEquals("report.pdf", message.getString("name"));
        assertEquals("application/pdf", message.getString("mime"));
        assertEquals("PDFDATA", Files.readString(new File(message.getString("path")).toPath()));
    }

    @Test
    public void pageMenuSavesThePageAsPdfOrHtml() throws Exception {
        String url = serve("/page.html", bytes(PAGE), "Content-Type", "text/html; charset=utf-8");
        Tab tab = load(activity, url);
        click(root(activity), "⋮");
        click(root(activity), "Сохранить в Облако");
        pick("Как на экране (PDF)");
        File pdf = new File(awaitSent("cloud_share").getJSONArray("paths").getString(0));
        assertEquals("Report page.pdf", pdf.getName());
        assertArrayEquals(value(tab.session.saveAsPdf()).readAllBytes(), Files.readAllBytes(pdf.toPath()));

        click(root(activity), "⋮");
        click(root(activity), "Сохранить в Облако");
        pick("Страница (HTML)");
        await(() -> "Отправлено в Облако: page.html".equals(toast()));
        assertEquals(PAGE, Files.readString(new File(files, "downloads/page.html").toPath()));
    }

    @Test
    public void longPressMenuDoesWhatEachLabelSays() throws Exception {
        String link = serve("/doc.html", bytes(PAGE), "Content-Type", "text/html");
        Tab tab = load(activity, link);
        ContextElement image = new ContextElement(1, null, "Cat", null, link, "data:image/png;base64,AAEC");

        longPress(tab, image, "Копировать адрес");
        ClipData clip = activity.getSystemService(ClipboardManager.class).getPrimaryClip();
        assertEquals("data:image/png;base64,AAEC", clip.getItemAt(0).getText().toString());

        longPress(tab, image, "Сохранить картинку в Облако");
        File saved = new File(awaitSent("cloud_share").getJSONArray("paths").getString(0));
        assertEquals("Cat.png", saved.getName());
        assertArrayEquals(new byte[]{0, 1, 2}, Files.readAllBytes(saved.toPath()));

        longPress(tab, image, "Сохранить файл по ссылке в Облако");
        await(new File(files, "downloads/doc.html")::isFile);

        longPress(tab, image, "Поделиться ссылкой");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        longPress(tab, image, "Открыть ссылку в новой вкладке");
        assertEquals(2, activity.tabs.size());
        assertEquals(link, activity.currentTab.url);
    }

    private void longPress(Tab tab, ContextElement element, String label) {
        tab.session.getContentDelegate().onContextMenu(tab.session, 10, 10, element);
        idle();
        pick(label);
    }

    @Test
    public void promptsCompleteWithTheAnswerOrAreDismissed() throws Exception {
        GeckoSession session = activity.currentTab.session;
        GeckoSession.PromptDelegate prompts = session.getPromptDelegate();
        Choice[] fruit = {new Choice("a", "Apple", null, false, false, false),
                new Choice("b", "Banana", null, false, false, false), new Choice("c", "Cherry", null, true, false, false)};

        GeckoResult<PromptResponse> single = prompts.onChoicePrompt(session, new ChoicePrompt("Fruit", 1, fruit));
        idle();
        pick("Banana");
        assertArrayEquals(new String[]{"b"}, (String[]) value(single).value);

        GeckoResult<PromptResponse> multiple = prompts.onChoicePrompt(session, new ChoicePrompt("Fruit", 3, fruit));
        idle();
        pick("Apple");
        press(DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new String[]{"a", "c"}, (String[]) value(multiple).value);

        GeckoResult<PromptResponse> cancelled = prompts.onChoicePrompt(session, new ChoicePrompt("Fruit", 3, fruit));
        idle();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertNull(value(cancelled));

        GeckoResult<PromptResponse> date = prompts.onDateTimePrompt(session, new DateTimePrompt(1, "2024-05-17", null, null));
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("2024-05-17", value(date).value);

        GeckoResult<PromptResponse> time = prompts.onDateTimePrompt(session, new DateTimePrompt(4, "09:30", null, null));
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("09:30", value(time).value);

        GeckoResult<PromptResponse> dismissed = prompts.onDateTimePrompt(session, new DateTimePrompt(1, "", null, null));
        idle();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertNull(value(dismissed).value);
    }

    @Test
    public void permissionsFollowTheUserAndAndroid() throws Exception {
        GeckoSession session = activity.currentTab.session;
        PermissionDelegate permissions = session.getPermissionDelegate();

        GeckoResult<Integer> location = session.requestContentPermission("https://maps.example/", 0);
        idle();
        assertEquals("maps.example запрашивает ваше местоположение", shadowOf(dialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Integer.valueOf(1), value(location));

        Answers answers = new Answers();
        MediaSource[] camera = {new MediaSource(0, "back camera")};
        MediaSource[] microphone = {new MediaSource(2, "mic")};
        permissions.onMediaPermissionRequest(session, "https://call.example/", camera, microphone, answers);
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        permissions.onMediaPermissionRequest(session, "https://call.example/", null, microphone, answers);
        idle();
        press(DialogInterface.BUTTON_NEGATIVE);
        permissions.onAndroidPermissionsRequest(session, new String[]{"android.permission.CAMERA"}, answers);
        idle();
        assertArrayEquals(new String[]{"android.permission.CAMERA"}, answerPermissions(activity, true));
        assertEquals(List.of("back camera+mic", "reject", "grant"), answers);
    }

    @Test
    public void pickersHandTheCoreCopiesOfThePickedFiles() throws Exception {
        WebExtension.Port port = connect(activity);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        File notes = new File(files, "notes.txt");
        Files.writeString(notes.toPath(), "hello");
        File todo = new File(files, "todo.txt");
        Files.writeString(todo.toPath(), "milk");

        deliver(port, "{\"type\":\"pick_file\",\"purpose\":\"avatar\",\"mime\":\"text/plain\"}");
        Intent pickOne = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pickOne.getAction());
        assertEquals("text/plain", pickOne.getType());
        shadowOf(activity).receiveResult(pickOne, Activity.RESULT_OK, new Intent().setData(uriOf(notes)));
        JSONObject picked = awaitSent("file_picked");
        assertEquals("avatar", picked.getString("purpose"));
        File copy = new File(picked.getString("path"));
        assertEquals("notes.txt", copy.getName());
        assertEquals("hello", Files.readString(copy.toPath()));

        deliver(port, "{\"type\":\"cloud_upload\"}");
        Intent pickMany = shadowOf(activity).getNextStartedActivityForResult().intent;
        ClipData both = ClipData.newRawUri("", uriOf(notes));
        both.addItem(new ClipData.Item(uriOf(todo)));
        Intent chosen = new Intent();
        chosen.setClipData(both);
        shadowOf(activity).receiveResult(pickMany, Activity.RESULT_OK, chosen);
        JSONObject share = awaitSent("cloud_share");
        assertEquals("hello", Files.readString(new File(share.getJSONArray("paths").getString(0)).toPath()));
        assertEquals("milk", Files.readString(new File(share.getJSONArray("paths").getString(1)).toPath()));
        assertTrue(notes.exists());

        deliver(port, "{\"type\":\"take_photo\",\"purpose\":\"scan\"}");
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        try (OutputStream out = activity.getContentResolver().openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(bytes("JPEG"));
        }
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        JSONObject photo = sent("file_picked").get(1);
        assertEquals("scan", photo.getString("purpose"));
        assertEquals("JPEG", Files.readString(new File(photo.getString("path")).toPath()));
    }

    @Test
    public void thumbnailsAreTakenAndShown() throws Exception {
        String url = serve("/page.html", bytes(PAGE), "Content-Type", "text/html");
        Tab first = load(activity, url);
        click(root(activity), "⋮");
        click(root(activity), "Новая");
        assertTrue(activity.thumbnailCache.containsKey(first.id));

        Tab second = load(activity, url);
        controller.pause();
        assertTrue(activity.thumbnailCache.containsKey(second.id));
        controller.resume();

        click(root(activity), "⋮");
        click(root(activity), "Все вкладки");
        click(activity.tabsList.getChildAt(0), "▣");
        assertEquals(View.VISIBLE, activity.shotsPanel.getVisibility());
        assertEquals("Report page", activity.shotsTitle.getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) activity.shotsList.getChildAt(0)).getDrawable()).getBitmap());
    }

    @Test
    public void translationFollowsTheEngineAndReportsErrors() throws Exception {
        String url = serve("/page.html", bytes(PAGE), "Content-Type", "text/html");
        Tab tab = load(activity, url);
        tab.session.getTranslationsSessionDelegate().onTranslationStateChange(tab.session,
                new TranslationState(null, null, new DetectedLanguages("de")));
        assertEquals("de", tab.detectedLanguage);

        click(root(activity), "⋮");
        click(root(activity), "Перевести страницу");
        assertEquals("Не удалось перевести: no translation models in this engine", toast());

        tab.session.getTranslationsSessionDelegate().onTranslationStateChange(tab.session,
                new TranslationState(new String[]{"de", "en"}, "model missing", new DetectedLanguages("de")));
        assertEquals("Перевод: model missing", toast());
        click(root(activity), "⋮");
        click(root(activity), "Показать оригинал");
        assertFalse(tab.translationRequested);
    }

    @Test
    public void fullScreenHidesTheBarsAndBackLeavesIt() throws Exception {
        String first = serve("/one.html", bytes(PAGE), "Content-Type", "text/html");
        String second = serve("/two.html", bytes(PAGE), "Content-Type", "text/html");
        load(activity, first);
        Tab tab = load(activity, second);
        tab.session.getContentDelegate().onFullScreen(tab.session, true);
        idle();
        assertEquals(View.GONE, activity.bars.barContainer.getVisibility());
        assertEquals(View.GONE, activity.componentBar.barView.getVisibility());

        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, activity.bars.barContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.componentBar.barView.getVisibility());
        assertEquals(second, tab.url);
    }
}
