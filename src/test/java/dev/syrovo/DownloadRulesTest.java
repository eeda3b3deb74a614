/*
 * Drives downloads and cloud saves through PageTestBase: pages from a local HTTP server are opened
 * or long-pressed, and each test waits for a file under files/downloads or for the cloud_share and
 * denas_download messages the app sends. Each test checks one rule: how a file name is chosen, how
 * data: URLs become files, how names are cleaned and shortened when the downloads folder cannot be
 * written, and which toast a failure shows.
 */
package dev.syrovo;

import android.content.DialogInterface;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.geckoview.GeckoSession.ContentDelegate.ContextElement;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.Tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules downloads and saves rest on: file names, data: URLs, name cleaning, failures. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest extends PageTestBase {
    /** Long-presses an image (or link) on the current tab and picks the label. */
    private void saveFromMenu(ContextElement element, String label) {
        // Calls the content delegate as a real long-press would, then idles so the menu exists
        // before pick looks for the label.
        Tab tab = activity.currentTab;
        tab.session.getContentDelegate().onContextMenu(tab.session, 0, 0, element);
        idle();
        pick(label);
    }

    private void blockCoreDownloads() throws Exception {
        // The directory is removed first because writeString cannot replace a directory; the empty
        // file left under that name blocks writes there, so saves take the cache path that reports
        // denas_download.
        deleteTree(new File(files, "downloads"));
        Files.writeString(new File(files, "downloads").toPath(), "");
    }

    @Test
    public void fileNamesComeFromTheDispositionOrTheAddressAndType() throws Exception {
        open(activity, serve("/dl/get", bytes("1"), "Content-Type", "application/pdf",
                "Content-Disposition", "attachment; filename=\"q3 report.pdf\""));
        // The quoted filename from Content-Disposition is kept whole, space included.
        await(new File(files, "downloads/q3 report.pdf")::isFile);
        // With no disposition, the last path segment names the file and the MIME type adds the
        // extension, its charset parameter ignored: /export/data gives data.zip.
        open(activity, serve("/export/data", bytes("2"), "Content-Type", "application/zip; charset=binary"));
        await(new File(files, "downloads/data.zip")::isFile);
        String list = serve("/export/list", bytes("3"), "Content-Type", "application/zip; charset=binary");
        // A link saved from the menu follows the same rule: list plus application/zip gives
        // list.zip.
        saveFromMenu(new ContextElement(0, null, null, "list", list, null), "Сохранить файл по ссылке в Облако");
        await(new File(files, "downloads/list.zip")::isFile);
    }

    @Test
    public void dataUrlsAreDecodedIntoCleanlyNamedFiles() throws Exception {
        // A data: URL with no media type and no title is percent-decoded and saved as file.bin.
        saveFromMenu(new ContextElement(1, null, null, null, null, "data:,Hello%20World"), "Сохранить картинку в Облако");
        File plain = new File(awaitSent("cloud_share").getJSONArray("paths").getString(0));
        assertEquals("file.bin", plain.getName());
        assertEquals("Hello World", Files.readString(plain.toPath()));

        // Colon, slash and question mark each become an underscore and text/plain adds .txt, so
        // notes: a/b? gives notes_ a_b_.txt.
        saveFromMenu(new ContextElement(1, "notes: a/b?", null, null, null, "data:text/plain;charset=utf-8,a%2Fb"),
                "Сохранить картинку в Облако");
        await(() -> sent("cloud_share").size() == 2);
        File text = new File(sent("cloud_share").get(1).getJSONArray("paths").getString(0));
        assertEquals("notes_ a_b_.txt", text.getName());
        assertEquals("a/b", Files.readString(text.toPath()));
    }

    @Test
    public void aKnownDeviceIsOfferedAsTheCloudTarget() throws Exception {
        // A state event listing one device makes that device a choice in the cloud dialog.
        event("{\"type\":\"link\",\"kind\":\"state\",\"devices\":[{\"id\":\"d1\",\"name\":\"Phone\"}]}");
        saveFromMenu(new ContextElement(1, "Cat", null, null, null, "data:image/png;base64,AAEC"), "Сохранить картинку в Облако");
        // The target list has to be on screen before pick can find the device entry.
        await(() -> dialog().isShowing() && dialog().getListView() != null);
        pick("Устройство «Phone»");
        press(DialogInterface.BUTTON_POSITIVE);
        JSONObject share = awaitSent("cloud_share");
        assertEquals("d1", share.getString("target"));
        // The title Cat and the png type give Cat.png.
        assertTrue(share.getJSONArray("paths").getString(0).endsWith("Cat.png"));
    }

    @Test
    public void theCacheFallbackCleansAndShortensNames() throws Exception {
        blockCoreDownloads();
        String url = serve("/a", bytes("x"), "Content-Type", "text/plain", "Content-Disposition", "attachment; filename=\"a:b*c?.txt\"");
        open(activity, url);
        JSONObject first = awaitSent("denas_download");
        // The message keeps the name as given, while the cached file swaps colon, star and
        // question mark for underscores: a:b*c?.txt gives a_b_c_.txt.
        assertEquals("a:b*c?.txt", first.getString("name"));
        assertEquals("a_b_c_.txt", new File(first.getString("path")).getName());

        String longName = "x".repeat(200) + ".bin";
        open(activity, serve("/b", bytes("y"), "Content-Type", "application/octet-stream", "Content-Disposition", "attachment; filename=" + longName));
        await(() -> sent("denas_download").size() == 2);
        // The 204-character name is cut to its first 150 characters, so the .bin extension is lost
        // as well.
        assertEquals("x".repeat(150), new File(sent("denas_download").get(1).getString("path")).getName());
    }

    @Test
    public void aFailedFetchWriteOrDecodeShowsItsToast() throws Exception {
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            // The socket is closed on leaving the try, so the port is free and a fetch to it is
            // refused.
            closed = socket.getLocalPort();
        }
        saveFromMenu(new ContextElement(0, null, null, "x", "http://127.0.0.1:" + closed + "/x", null), "Сохранить файл по ссылке в Облако");
        await(() -> toast().startsWith("Не скачано: "));

        ShadowToast.reset();
        blockCoreDownloads();
        server().createContext("/broken", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/zip");
            // Declares 1000 bytes but sends only two and closes, so the body ends short and the
            // download fails.
            exchange.sendResponseHeaders(200, 1000);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes("PK"));
            out.flush();
            out.close();
        });
        open(activity, "http://127.0.0.1:" + server().getAddress().getPort() + "/broken");
        await(() -> toast().startsWith("Не скачано: "));
        // A download that failed reports nothing to the core.
        assertTrue(sent("denas_download").isEmpty());

        ShadowToast.reset();
        // A one-character base64 body cannot be decoded, so the cloud save fails.
        saveFromMenu(new ContextElement(1, null, null, null, null, "data:image/png;base64,A"), "Сохранить картинку в Облако");
        await(() -> "Не сохранено в Облако".equals(toast()));
    }
}
