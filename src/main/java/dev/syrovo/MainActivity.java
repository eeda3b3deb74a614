package dev.syrovo;

import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SequencedSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mozilla.geckoview.GeckoRuntime;
import org.mozilla.geckoview.GeckoRuntimeSettings;
import org.mozilla.geckoview.GeckoSession;
import org.mozilla.geckoview.GeckoSessionSettings;
import org.mozilla.geckoview.GeckoView;
import org.mozilla.geckoview.GeckoWebExecutor;
import org.mozilla.geckoview.SessionFinder;
import org.mozilla.geckoview.WebExtension;
import org.mozilla.geckoview.WebExtensionController;
import org.mozilla.geckoview.WebRequest;
import org.mozilla.geckoview.WebResponse;

import unnamed.ResultHandler;
import unnamed.Tasks;
import unnamed.MipmapRes;
import unnamed.InsetsHelper;
import unnamed.PushSupport;
import unnamed.TabButtonListener;
import unnamed.ExtensionPromptDelegate;
import unnamed.ViewInsets;
import unnamed.Request;
import unnamed.OnCompleteWrapper;
import unnamed.BrowserSearch;
import unnamed.ThumbnailCallback;
import unnamed.WebViewBridge;
import unnamed.Preconditions;
import unnamed.PixelCopyCallback;
import unnamed.ParcelWriter;
import unnamed.SearchEngine;
import unnamed.ResultContract;
import unnamed.ExceptionHolder;
import unnamed.NavigationListener;
import unnamed.ResultUtils;
import unnamed.NativeHub;
import unnamed.Localization;
import unnamed.DownloadProgress;
import unnamed.ButtonListener;
import unnamed.Success;
import unnamed.AddonContentDelegate;
import unnamed.ResultLauncher;
import unnamed.AlertDialog;
import unnamed.IconClickListener;
import unnamed.AppContentDelegate;
import unnamed.ComponentContext;
import unnamed.MainActivityCompanion;
import unnamed.Tab;
import unnamed.ZoomClickListener;
import unnamed.BackgroundTask;
import unnamed.GeckoContentDelegate;
import unnamed.ReversibleList;
import unnamed.BaseActivity;
import unnamed.StringUtils;
import unnamed.MainRunnable;
import unnamed.TabNavDelegate;
import unnamed.DateParser;
import unnamed.Pair;
import unnamed.LocationReportTask;
import unnamed.Suggestion;
import unnamed.ComponentBar;
import unnamed.AskAndroidReference;
import unnamed.InsetsListener;
import unnamed.TaggedRunnable;
import unnamed.DismissListener2;
import unnamed.TransferNotifications;
import unnamed.ActionHandler;
import unnamed.SearchActionListener;
import unnamed.ProgressListener;
import unnamed.Logger3;
import unnamed.BytesCallback;
import unnamed.SuggestionClickListener;
import unnamed.FocusListener;
import unnamed.TabsViewReference;
import unnamed.PushOptions;
import unnamed.ToolbarListener;
import unnamed.TranslationStateListener;
import unnamed.CardBuilder;
import unnamed.ComponentLongPressListener;
import unnamed.BackCallback;
import unnamed.Lists;
import unnamed.TabSync;
import unnamed.ViewHolder2;
import unnamed.MathUtils;
import unnamed.StringChecks;
import unnamed.PermissionRunnable;
import unnamed.CollectionUtils2;
import unnamed.ActionCallback;
import unnamed.FindActionListener;
import unnamed.Job;
import unnamed.EmptyClickListener;
import unnamed.PromptDelegate;
import unnamed.SimpleContract;
import unnamed.PermissionHandler;
import unnamed.TaskUtils;
import unnamed.JobCompletionSource;
import unnamed.UrlCallback;
import unnamed.LegacyBarsController;
import unnamed.ProtocolUtils;
import unnamed.LoginStorageDelegate;
import unnamed.DispatchRunnable;
import unnamed.AppHelpers;
import unnamed.LruCache;
import unnamed.ChatRegistry;
import unnamed.UpdateHelper;
import unnamed.TokenListener;
import unnamed.ActionDelegate;
import unnamed.ModernBarsController;
import unnamed.Action2;
import unnamed.ErrorSink;
import unnamed.WorkerPool;
import unnamed.UiTask;
import unnamed.TabDelegate;
import unnamed.AddressBarView;
import unnamed.SearchTextWatcher;
import unnamed.SessionPrompts;
import unnamed.ActionInvoker;
import unnamed.BookmarkStore;
import unnamed.AddressTextWatcher;
import unnamed.FileUtils;
import unnamed.TaggedCallback;
import unnamed.PermissionRequestDelegate;
import unnamed.BrowserDelegate;

public final class MainActivity extends BaseActivity {
    public static GeckoRuntime sharedRuntime;
    public static WebExtension.Port sharedAddonPort;
    public static long lastPauseMillis;
    public static final MainActivityCompanion stealthPatterns = new MainActivityCompanion();
    public static final MainActivityCompanion Companion = stealthPatterns, LOG = stealthPatterns, logger = stealthPatterns;
    public static final int colorPrimary = Color.parseColor("#2F6B55");
    public static final int colorSurface = Color.parseColor("#FFFDF9");
    public static final int colorSurfaceAlt = Color.parseColor("#F4ECE0");
    public static final int colorSelected = Color.parseColor("#E1EDE5");
    public static final int colorBorder = Color.parseColor("#E3D3BC");
    public static final int colorText = Color.parseColor("#3B2A1E");
    public static final int colorHint = Color.parseColor("#998773");
    public static final int colorPrivate = Color.parseColor("#4A3F63");

    public boolean terminalPending;

    public GeckoRuntime runtime;

    public FrameLayout screenPanel;

    public ActiveGeckoView geckoView;

    public GeckoView screenView;

    public EditText address;

    public GeckoSession screenSession;

    public ListPopupWindow suggestPopup;

    public AddressBarView bars;

    public WebExtension.Port addonPort;

    public ComponentBar componentBar;

    public CardBuilder componentCard;

    public JSONObject pageInfo;

    public boolean started;

    public boolean routed;

    public LinearLayout tabsPanel;

    public LinearLayout tabsList;

    public LinearLayout shotsPanel;

    public LinearLayout addonPanel;

    public TextView shotsTitle;

    public GeckoView addonView;

    public LinearLayout shotsList;

    public TextView addonTitle;

    public LinearLayout addonHead;

    public View addonLine;

    public boolean tabsSyncPending;

    public GeckoSession addonSession;

    public boolean addonReady;

    public ActionInvoker permissionCallback;

    public Pair pendingPanel;

    public boolean lockPanelOpen;

    public File pickedFile;

    public WebExtension ublockExtension;

    public WebExtension.Action ublockAction;

    public File videoNoteFile;

    public Tab currentTab;

    public LinearLayout sheetPanel;

    public TextView sheetTitle;

    public Button sheetAction;

    public long pairingScanMillis;

    public LinearLayout sheetBody;

    public BrowserSearch search;

    public LinearLayout findBar;

    public LinearLayout addressBox;

    public EditText findInput;

    public TextView engineButton;

    public TextView findCount;

    public boolean updatePending;
    public boolean deleteAfterImport;

    public FrameLayout rootView;

    public BookmarkStore bookmarks;

    public long lastInteractionMillis;

    public String internalBase;

    public boolean restricted;

    public boolean stealthMode;

    public boolean stealthShareLocation;

    public boolean locationRequested;

    public AlertDialog pendingPrompt;

    public boolean installPending;

    public EditText stealthPinInput;

    public GeckoSession fullScreenSession;

    public TextView stealthPinStatus;

    public int lockMode;

    public Button stealthPinButton;

    public String homepageDefault;

    public String myDevicesBase;

    public String pendingSection;

    public String commBase;

    public boolean pendingComm;

    public String termBase;

    public String routeDeviceName;

    public final ArrayList<Tab> tabs;

    public String stealthAskNonce;

    public String pendingChat;

    public String currentScreen;

    public final Handler mainHandler;

    public final TabSync tabsRefresher;

    public final LruCache thumbnailCache;

    public final LinkedHashMap pendingRequests;

    public final LinkedHashMap deviceNames;

    public String pickPurpose;

    public final ResultLauncher fileLauncher;

    public final ResultLauncher cloudUploadLauncher;

    public final ResultLauncher permissionsLauncher;

    public final ResultLauncher photoLauncher;

    public final ResultLauncher videoLauncher;

    public String videoNoteChat;

    public final ResultLauncher videoNoteLauncher;

    public final ResultLauncher qrScanLauncher;

    public String homeTitle;

    public final ResultLauncher notifyLauncher;

    public final ActionHandler nativeListener;

    public final WebViewBridge webViewBridge;

    public final LocationReportTask locationReportTask;

    public String offeredUpdateVersion;

    public String currentComponent;

    public final MainRunnable thumbnailTask;

    public final LruCache tabIconCache;

    public final LinkedHashSet faviconFetches;

    public MainActivity() {
        this.routeDeviceName = "";
        this.tabs = new ArrayList<>();
        this.stealthAskNonce = "";
        this.pendingChat = "";
        this.currentScreen = "";
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.tabsRefresher = new TabSync(this.mainHandler,
                new TabsViewReference(0, this, MainActivity.class, "tabsView", "tabsView()Ldev/syrovo/TabsView;", 0));
        this.thumbnailCache = new LruCache(16, 0.75f, true, (byte) 3);
        this.pendingRequests = new LinkedHashMap();
        this.deviceNames = new LinkedHashMap();
        this.pickPurpose = "";
        ResultContract resultContract = new ResultContract((byte) 0);
        fileLauncher = registerLauncher(new ResultHandler(this, (byte) 4), resultContract);
        ResultContract resultContract2 = new ResultContract((byte) 1);
        cloudUploadLauncher = registerLauncher(new ResultHandler(this, (byte) 5), resultContract2);
        ResultContract resultContract3 = new ResultContract((byte) 2);
        permissionsLauncher = registerLauncher(new ResultHandler(this, (byte) 6), resultContract3);
        ResultContract resultContract4 = new ResultContract((byte) 5);
        photoLauncher = registerLauncher(new ResultHandler(this, (byte) 7), resultContract4);
        SimpleContract simpleContract = new SimpleContract((byte) 5);
        videoLauncher = registerLauncher(new ResultHandler(this, (byte) 8), simpleContract);
        this.videoNoteChat = "";
        ResultContract resultContract5 = new ResultContract((byte) 4);
        this.videoNoteLauncher = registerLauncher(new ResultHandler(this, (byte) 9), resultContract5);
        ResultContract resultContract6 = new ResultContract((byte) 4);
        qrScanLauncher = registerLauncher(new ResultHandler(this, (byte) 10), resultContract6);
        this.homeTitle = "";
        ResultContract resultContract7 = new ResultContract((byte) 3);
        this.notifyLauncher = registerLauncher(new ResultHandler(this, (byte) 11), resultContract7);
        this.nativeListener = new ActionHandler(this, (byte) 3);
        this.webViewBridge = new WebViewBridge(this);
        this.locationReportTask = new LocationReportTask(this, (byte) 11);
        this.offeredUpdateVersion = "";
        this.currentComponent = "cloud";
        this.thumbnailTask = new MainRunnable(this, (byte) 6);
        this.tabIconCache = new LruCache(16, 0.75f, true, (byte) 2);
        this.faviconFetches = new LinkedHashSet();
    }

    // Looks up a response header by name.
    public static String headerValue(WebResponse response, String name) {
        for (Map.Entry<String, String> entry : response.headers.entrySet()) {
            if (StringChecks.equalsIgnoreCase(entry.getKey(), name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public static String hostLetter(String url) {
        String host = Uri.parse(url).getHost();
        return StringUtils.take(1, StringUtils.removePrefix(host == null ? "?" : host, "www."))
                .toUpperCase(Locale.ROOT);
    }

    // A title for a page that has none: its host without "www.", or the address itself.
    public static String titleFromUrl(String url) {
        String host = StringUtils.removePrefix(safeHost(url), "www.");
        return host.length() > 0 ? host : url;
    }

    public static final void sendSuggestions(MainActivity mainActivity,
        String query, List suggestions) {
        try {
            WebExtension.Port addonPort = mainActivity.addonPort;
            if (addonPort != null) {
                JSONObject json = new JSONObject().put("type", "browser_suggest").put("q", query);
                BrowserSearch searchModel = mainActivity.search;
                if (searchModel == null) {
                    TaskUtils.throwUninitialized("search");
                }
                String inputCompleted = searchModel.findCompletion(query);
                if (inputCompleted == null) inputCompleted = "";
                JSONObject jsonObject = json.put("complete", inputCompleted);

                HashSet seenTexts = new HashSet<String>();
                ArrayList distinctSuggestions = new ArrayList();
                for (Object object : suggestions) {
                    if (seenTexts.add(((Suggestion) object).text)) {
                        distinctSuggestions.add(object);
                    }
                }

                ArrayList jsonArray = new ArrayList(CollectionUtils2.sizeOrDefault(distinctSuggestions, 10));
                for (Object item : distinctSuggestions) {
                    Suggestion suggestionModel = (Suggestion) item;
                    jsonArray.add(new JSONObject().put("kind", suggestionModel.kind)
                            .put("text", suggestionModel.text).put("url", suggestionModel.url));
                }

                addonPort.postMessage(jsonObject.put("items", new JSONArray(jsonArray)));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final void sendStealthAnswer(String nonce, String pin, boolean allow) {
        try {
            JSONObject json = new JSONObject().put("type", "stealth_answer").put("nonce", nonce).put("allow", allow);
            if (pin != null) {
                json.put("pin", pin);
            }
            Native.send(json.toString());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static String safeHost(String url) {
        Object host;
        try {
            host = Uri.parse(url).getHost();
        } catch (Throwable th) {
            host = new ExceptionHolder(th);
        }
        String result = (String) (host instanceof ExceptionHolder ? null : host);
        return result == null ? "" : result;
    }

    public static Tab openTab(MainActivity mainActivity, String url, boolean activate, boolean privateMode, int flags) {
        return mainActivity.createTab(url, (flags & 2) != 0, (flags & 4) != 0 ? true : activate, (flags & 8) != 0 ? false : privateMode);
    }

    // Finds the surface that renders the page, for taking a thumbnail.
    public static View findCaptureView(View root) {
        View found;
        if (root instanceof SurfaceView) {
            found = root;
        } else if (root instanceof TextureView) {
            found = root;
        } else {
            if (root instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) root;
                int count = group.getChildCount();
                for (int i = 0; i < count; i++) {
                    View inChild = findCaptureView(group.getChildAt(i));
                    if (inChild != null) {
                        return inChild;
                    }
                }
            }
            found = null;
        }
        return found;
    }

    public static String permissionDescription(String name) {
        switch (name) {
            case "storage":
                return "хранить свои настройки и списки фильтров";
            case "webRequest":
            case "webNavigation":
            case "webRequestBlocking":
                return "проверять и блокировать запросы страниц";
            case "tabs":
            case "activeTab":
                return "видеть адреса открытых вкладок";
            case "contextMenus":
            case "menus":
                return "пункты в контекстном меню";
            case "scripting":
                return "изменять содержимое страниц (скрывать рекламу)";
            case "privacy":
                return "настройки приватности";
            case "dns":
                return "проверять адреса сайтов (DNS)";
            case "alarms":
                return "запускаться по таймеру (обновление фильтров)";
            case "unlimitedStorage":
                return "хранить свои настройки и списки фильтров";
            default:
                return name;
        }
    }

    public final void hideSuggest() {
        AddressBarView addressBarView = this.bars;
        if (addressBarView == null || !addressBarView.editing) {
            return;
        }
        ListPopupWindow listPopupWindow = this.suggestPopup;
        if (listPopupWindow == null) {
            TaskUtils.throwUninitialized("suggest");
        }
        listPopupWindow.dismiss();
        hideKeyboard();
        EditText editText = this.address;
        if (editText == null) {
            TaskUtils.throwUninitialized("address");
        }
        editText.clearFocus();
        AddressBarView addressBarView2 = this.bars;
        if (addressBarView2 == null) {
            TaskUtils.throwUninitialized("bars");
        }
        addressBarView2.editing = false;
        addressBarView2.expandedPanel.setVisibility(View.GONE);
        addressBarView2.updateVisibility();
        Tab tab = this.currentTab;
        if (tab != null) {
            refreshAddress(tab);
        }
    }

    public final void showTab(Tab tab) {
        GeckoSession session = tab.session;
        if (!tab.loaded) {
            tab.loaded = true;
            if (!session.isOpen()) {
                GeckoRuntime geckoRuntime = this.runtime;
                if (geckoRuntime == null) {
                    TaskUtils.throwUninitialized("rt");
                }
                session.open(geckoRuntime);
            }
            if (tab.url.length() > 0) {
                tab.lastUrl = tab.url;
            }
            String urlToLoad = tab.url;
            if (urlToLoad.length() == 0) {
                if (!this.stealthMode) {
                    urlToLoad = getSharedPreferences("amanat", MODE_PRIVATE).getString("homepage", null);
                    if (urlToLoad == null || StringUtils.isBlank(urlToLoad)) {
                        urlToLoad = this.homepageDefault;
                    }
                    if (urlToLoad == null) {
                        urlToLoad = "about:blank";
                    }
                } else {
                    urlToLoad = "about:blank";
                }
            }
            session.loadUri(urlToLoad);
            this.tabsRefresher.scheduleRefresh();
        }
        Tab tab2 = this.currentTab;
        if (tab2 != null && tab2 != tab) {
            try {
                GeckoRuntime geckoRuntime = this.runtime;
                if (geckoRuntime == null) {
                    TaskUtils.throwUninitialized("rt");
                }
                geckoRuntime.getWebExtensionController().setTabActive(tab2.session, false);
            } catch (Throwable ignored) {}
        }
        try {
            GeckoRuntime geckoRuntime = this.runtime;
            if (geckoRuntime == null) {
                TaskUtils.throwUninitialized("rt");
            }
            geckoRuntime.getWebExtensionController().setTabActive(tab.session, true);
        } catch (Throwable ignored) {}
        if (this.currentTab != tab && this.findBar != null) {
            hideFindBar();
        }
        Tab tab3 = this.currentTab;
        if (tab3 != null && tab3 != tab) {
            captureThumbnail(tab3);
        }
        this.currentTab = tab;
        if (this.engineButton != null) {
            updateEngineButton();
        }
        AddressBarView addressBarView = this.bars;
        if (addressBarView != null) {
            addressBarView.applyTheme(tab.isPrivate);
            applySystemBars(tab.isPrivate);
        }
        ActiveGeckoView activeGeckoView = this.geckoView;
        if (activeGeckoView == null) {
            TaskUtils.throwUninitialized("geckoView");
        }
        activeGeckoView.releaseSession();
        ActiveGeckoView activeGeckoView2 = this.geckoView;
        if (activeGeckoView2 == null) {
            TaskUtils.throwUninitialized("geckoView");
        }
        activeGeckoView2.setSession(tab.session);
        refreshAddress(tab);
        boolean screenOpen = isScreenOpen();
        if (Preconditions.secureScreens && screenOpen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        this.tabsRefresher.scheduleRefresh();
        this.tabsRefresher.markActive(tab.id);
    }

    public final void hideFindBar() {
        LinearLayout linearLayout = this.findBar;
        if (linearLayout == null) {
            TaskUtils.throwUninitialized("findBar");
        }
        if (linearLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        LinearLayout linearLayout2 = this.findBar;
        if (linearLayout2 == null) {
            TaskUtils.throwUninitialized("findBar");
        }
        linearLayout2.setVisibility(View.GONE);
        InputMethodManager inputMethodManager = getSystemService(InputMethodManager.class);
        EditText editText = this.findInput;
        if (editText == null) {
            TaskUtils.throwUninitialized("findInput");
        }
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        Tab tab = this.currentTab;
        if (tab != null) {
            SessionFinder finder = tab.session.getFinder();
            if (finder != null) {
                finder.clear();
            }
        }
        TextView textView = this.findCount;
        if (textView == null) {
            TaskUtils.throwUninitialized("findCount");
        }
        textView.setText("");
    }

    public final void setHomepage(String url) {
        getSharedPreferences("amanat", MODE_PRIVATE).edit().putString("homepage", url == null ? "" : url).apply();
        showToast(url == null ? "Домашняя страница — стартовая страница Amanat" : "Домашняя страница: ".concat(url));
    }

    public final void closeScreen() {
        GeckoSession geckoSession = this.screenSession;
        if (geckoSession == null) {
            return;
        }
        if (this.fullScreenSession == geckoSession) {
            this.mainHandler.post(new UiTask(this, false, geckoSession, (byte) 1));
        }
        this.screenSession = null;
        this.currentScreen = "";
        Native.INSTANCE.setCommVisible(false);
        FrameLayout frameLayout = this.screenPanel;
        if (frameLayout == null) {
            TaskUtils.throwUninitialized("screenPanel");
        }
        frameLayout.setVisibility(View.GONE);
        GeckoView geckoView = this.screenView;
        if (geckoView == null) {
            TaskUtils.throwUninitialized("screenView");
        }
        geckoView.releaseSession();
        geckoSession.close();
        Preconditions.secureScreens = false;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        AddressBarView addressBarView = this.bars;
        if (addressBarView == null) {
            TaskUtils.throwUninitialized("bars");
        }
        addressBarView.screenOpen = false;
        addressBarView.updateVisibility();
        ComponentBar bar = this.componentBar;
        if (bar == null) {
            TaskUtils.throwUninitialized("componentBar");
        }
        bar.setSection("browser");
        if (this.restricted) {
            return;
        }
        ActiveGeckoView activeGeckoView = this.geckoView;
        if (activeGeckoView == null) {
            TaskUtils.throwUninitialized("geckoView");
        }
        activeGeckoView.setVisibility(View.VISIBLE);
    }

    public final void updateStealth(boolean on, boolean shareLocation) {
        boolean sharing = on && shareLocation;
        this.stealthShareLocation = sharing;
        boolean wasOn = this.stealthMode;
        this.stealthMode = on;
        boolean reportLocation = on && sharing;
        if (reportLocation != this.locationRequested) {
            this.locationRequested = reportLocation;
            this.mainHandler.removeCallbacks(this.locationReportTask);
            if (reportLocation) {
                askAndroid(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, new ActionHandler(this, (byte) 1));
            }
        }
        if (wasOn != on) {
            ComponentBar bar = this.componentBar;
            if (bar != null) {
                bar.barView.setVisibility(on ? View.GONE : View.VISIBLE);
                Tab tab = this.currentTab;
                applySystemBars(tab != null && tab.isPrivate);
                FrameLayout frameLayout = this.rootView;
                if (frameLayout == null) {
                    TaskUtils.throwUninitialized("rootView");
                }
                frameLayout.requestApplyInsets();
                if (on) {
                    CardBuilder cardBuilder = this.componentCard;
                    if (cardBuilder == null) {
                        TaskUtils.throwUninitialized("componentCard");
                    }
                    cardBuilder.dismissPopup();
                    closeScreen();
                    closeAllPanels();
                    AddressBarView addressBarView = this.bars;
                    if (addressBarView == null) {
                        TaskUtils.throwUninitialized("bars");
                    }
                    addressBarView.hideOverlay();
                    this.tabsRefresher.cancelRefresh();
                    this.tabsRefresher.active = false;
                    AppHelpers.pendingFlag = false;
                    BrowserSearch browserSearch = this.search;
                    if (browserSearch == null) {
                        TaskUtils.throwUninitialized("search");
                    }
                    if (browserSearch.historyLoaded) {
                        browserSearch.historyLoaded = false;
                        browserSearch.history.clear();
                    }
                    BookmarkStore bookmarkStore = this.bookmarks;
                    if (bookmarkStore == null) {
                        TaskUtils.throwUninitialized("bookmarks");
                    }
                    if (bookmarkStore.loaded) {
                        bookmarkStore.loaded = false;
                        bookmarkStore.cache.clear();
                    }
                    Iterable tabsCopy2 = Lists.snapshot(this.tabs);
                    openTab(this, "about:blank", false, false, 14);
                    for (Tab old : (Iterable<Tab>) tabsCopy2) {
                        closeTab(old);
                    }
                    bindCurrentTab();
                    return;
                }
                closeAddonPanel();
                Iterable tabsCopy = Lists.snapshot(this.tabs);
                openTab(this, null, false, false, 14);
                for (Tab old : (Iterable<Tab>) tabsCopy) {
                    closeTab(old);
                }
                bindCurrentTab();
                sendTabsPull();
            }
        }
    }

    public final void closeTab(Tab tab) {
        int index = this.tabs.indexOf(tab);
        if (index < 0) {
            return;
        }
        this.tabs.remove(index);
        Long id = tab.id;
        this.thumbnailCache.remove(id);
        this.tabsRefresher.activeIds.remove(Long.valueOf(tab.id));
        if (this.currentTab == tab) {
            ActiveGeckoView activeGeckoView = this.geckoView;
            if (activeGeckoView == null) {
                TaskUtils.throwUninitialized("geckoView");
            }
            activeGeckoView.releaseSession();
            this.currentTab = null;
        }
        tab.session.close();
        if (this.tabs.isEmpty()) {
            openTab(this, null, false, false, 14);
        } else if (this.currentTab == null) {
            showTab(this.tabs.get(index > 0 ? index - 1 : 0));
        }
        LinearLayout linearLayout = this.tabsPanel;
        if (linearLayout == null) {
            TaskUtils.throwUninitialized("tabsPanel");
        }
        if (linearLayout.getVisibility() == View.VISIBLE) {
            renderTabs();
        }
        this.tabsRefresher.scheduleRefresh();
    }

    public final void setZoom(float level) {
        float zoom = MathUtils.coerceAtMost(Math.round(level * 10.0f) / 10.0f, 2.5f);
        getSharedPreferences("amanat", MODE_PRIVATE).edit().putFloat("zoom", zoom).apply();
        applyFontZoom(zoom);
    }

    public final void copyToClipboard(String text) {
        getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("ссылка", text));
        showToast(Localization.formatString("Скопировано"));
    }

    // Hands a received screenshot to everyone waiting for its hash.
    public final void deliverShot(JSONObject message) {
        String hash = message.optString("hash");
        List callbacks = (List) this.pendingRequests.remove(hash);
        if (callbacks != null) {
            String data = message.optString("data");
            byte[] bytes = null;
            if (data.length() > 0) {
                Object decoded;
                try {
                    decoded = Base64.decode(data, Base64.DEFAULT);
                } catch (Throwable e) {
                    decoded = new ExceptionHolder(e);
                }
                if (!(decoded instanceof ExceptionHolder)) {
                    bytes = (byte[]) decoded;
                }
            }
            for (BytesCallback callback : (List<BytesCallback>) callbacks) {
                callback.onResult(bytes, message.optString("error"));
            }
        }
    }

    public final String copyUriToFile(Uri uri) throws IOException {
        String name = "file";
        Cursor cursor = getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String displayName = cursor.getString(0);
                    if (displayName != null) {
                        name = displayName;
                    }
                }
            } finally {
                cursor.close();
            }
        }

        File dir = new File(getCacheDir(), "picked/" + System.currentTimeMillis());
        dir.mkdirs();
        File dest = new File(dir, name.replace('/', '_'));
        try (InputStream in = getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(dest)) {
            AppHelpers.copyStream(in, out);
        }
        return dest.getAbsolutePath();
    }

    public final void setAddonHeaderVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        LinearLayout linearLayout = this.addonHead;
        if (linearLayout == null) {
            TaskUtils.throwUninitialized("addonHead");
        }
        linearLayout.setVisibility(visibility);
        View view = this.addonLine;
        if (view == null) {
            TaskUtils.throwUninitialized("addonLine");
        }
        view.setVisibility(visibility);
    }

    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public final void refreshAddress(Tab tab) {
        updateBars(tab);
        if (tab != this.currentTab) {
            return;
        }
        EditText editText = this.address;
        if (editText == null) {
            TaskUtils.throwUninitialized("address");
        }
        if (editText.hasFocus()) {
            return;
        }
        EditText editText2 = this.address;
        if (editText2 == null) {
            TaskUtils.throwUninitialized("address");
        }
        editText2.setText(isHomePage(tab.url) || tab.url.equals("about:blank") ? "" : isMyDevices(tab.url) ? "my_devices" : tab.url);
    }

    public final JSONObject browserEnginesJson() {
        try {
            JSONObject jSONObjectPut = new JSONObject().put("type", "browser_engine");
            BrowserSearch search = this.search;
            if (search == null) {
                TaskUtils.throwUninitialized("search");
            }
            JSONObject jSONObjectPut2 = jSONObjectPut.put("id", search.current().id);
            BrowserSearch search2 = this.search;
            if (search2 == null) {
                TaskUtils.throwUninitialized("search");
            }
            Iterable engines = search2.ENGINES;
            ArrayList list = new ArrayList(CollectionUtils2.sizeOrDefault(engines, 10));
            for (SearchEngine searchEngine : (Iterable<SearchEngine>) engines) {
                JSONObject jSONObjectPut3 = new JSONObject().put("id", searchEngine.id).put("name", searchEngine.name).put("letter", searchEngine.letter);
                list.add(jSONObjectPut3.put("color", String.format("#%06X", searchEngine.color & 0xffffff)));
            }
            return jSONObjectPut2.put("engines", new JSONArray(list));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void bindCurrentTab() {
        Tab tab = this.currentTab;
        if (tab == null) {
            return;
        }
        GeckoSession session = tab.session;
        ActiveGeckoView activeGeckoView = this.geckoView;
        if (activeGeckoView == null) {
            TaskUtils.throwUninitialized("geckoView");
        }
        if (activeGeckoView.getSession() != session) {
            ActiveGeckoView activeGeckoView2 = this.geckoView;
            if (activeGeckoView2 == null) {
                TaskUtils.throwUninitialized("geckoView");
            }
            activeGeckoView2.releaseSession();
            ActiveGeckoView activeGeckoView3 = this.geckoView;
            if (activeGeckoView3 == null) {
                TaskUtils.throwUninitialized("geckoView");
            }
            activeGeckoView3.setSession(session);
        }
        refreshAddress(tab);
    }

    public final void findInPage(boolean backwards) {
        Tab tab = this.currentTab;
        if (tab == null) {
            return;
        }
        SessionFinder finder = tab.session.getFinder();
        if (finder == null) {
            return;
        }
        EditText editText = this.findInput;
        if (editText == null) {
            TaskUtils.throwUninitialized("findInput");
        }
        String query = editText.getText().toString();
        if (query.length() == 0) {
            finder.clear();
            TextView textView = this.findCount;
            if (textView == null) {
                TaskUtils.throwUninitialized("findCount");
            }
            textView.setText("");
            return;
        }
        finder.setDisplayFlags(1);
        finder.find(query, backwards ? 1 : 0).accept(new UrlCallback(this, query, (byte) 0), new ErrorSink((byte) 12));
    }

    public final void showComponentCard(String section, boolean transientCard) {
        if (this.stealthMode || this.restricted) {
            return;
        }
        CardBuilder cardBuilder = this.componentCard;
        if (cardBuilder == null) {
            TaskUtils.throwUninitialized("componentCard");
        }
        ComponentBar bar = this.componentBar;
        if (bar == null) {
            TaskUtils.throwUninitialized("componentBar");
        }
        View componentBar = bar.barView;
        JSONObject pageInfo = this.pageInfo;
        ComponentContext currentTabInfo = currentTabInfo();

        PopupWindow popup = cardBuilder.popup;
        if (transientCard && popup != null && popup.isShowing() && !cardBuilder.pending) {
            return;
        }
        cardBuilder.dismissPopup();
        cardBuilder.status = section;
        cardBuilder.pending = transientCard;
        FrameLayout container = new FrameLayout(cardBuilder.activity);
        container.addView(cardBuilder.buildCard(section, pageInfo == null ? new JSONObject() : pageInfo, currentTabInfo));
        cardBuilder.container = container;
        int width = componentBar.getWidth() - cardBuilder.dp(20);
        PopupWindow popupWindow = new PopupWindow(container, width > 0 ? width : -1, -2, !transientCard);
        popupWindow.setElevation(cardBuilder.dp(12));
        popupWindow.setOutsideTouchable(!transientCard);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(new DismissListener2(cardBuilder, popupWindow, (byte) 0));
        cardBuilder.popup = popupWindow;
        try {
            popupWindow.showAsDropDown(componentBar, cardBuilder.dp(10), cardBuilder.dp(6));
        } catch (Throwable ignored) {}
        if (transientCard) {
            cardBuilder.mainHandler.postDelayed(cardBuilder.dismissTask, 4000L);
        }
    }

    public final Button makeToolbarButton(int color, Action2 onClick, String label) {
        Button button = new Button(this, null, android.R.attr.borderlessButtonStyle);
        button.setText(label);
        button.setAllCaps(false);
        button.setTextSize(16.0f);
        button.setTextColor(color);
        button.setMinWidth(dp(44));
        button.setMinimumWidth(dp(44));
        button.setOnClickListener(new IconClickListener(onClick, (byte) 0));
        return button;
    }

    public final void lockDevice() {
        closeScreen();
        hideKeyboardFromFocus();
        ListPopupWindow listPopupWindow = this.suggestPopup;
        if (listPopupWindow == null) {
            TaskUtils.throwUninitialized("suggest");
        }
        listPopupWindow.dismiss();
        hideSuggest();
        hideTabs();
        hideSheet();
        hideFindBar();
        AddressBarView addressBarView = this.bars;
        if (addressBarView == null) {
            TaskUtils.throwUninitialized("bars");
        }
        addressBarView.locked = true;
        addressBarView.updateVisibility();
        ActiveGeckoView activeGeckoView = this.geckoView;
        if (activeGeckoView == null) {
            TaskUtils.throwUninitialized("geckoView");
        }
        activeGeckoView.setVisibility(View.INVISIBLE);
        if (this.internalBase == null) {
            return;
        }
        this.lockPanelOpen = false;
        showLockPanel("lock", "Браузер заблокирован");
        this.lockPanelOpen = this.addonReady;
    }

    public final boolean isScreenOpen() {
        return this.screenSession != null;
    }

    public final void showSuggestions(String current, List all) {
        HashSet seenTexts = new HashSet<String>();
        ArrayList distinct = new ArrayList();
        for (Object obj : all) {
            if (seenTexts.add(((Suggestion) obj).text)) {
                distinct.add(obj);
            }
        }
        ArrayList list = new ArrayList();
        for (Object obj : distinct) {
            if (!TaskUtils.equal(((Suggestion) obj).text, current)) {
                list.add(obj);
            }
        }
        if (!list.isEmpty()) {
            EditText editText = this.address;
            if (editText == null) {
                TaskUtils.throwUninitialized("address");
            }
            if (editText.hasFocus()) {
                ArrayList arrayList2 = new ArrayList(CollectionUtils2.sizeOrDefault(list, 10));
                for (Object item : list) {
                    Suggestion suggestion = (Suggestion) item;
                    String prefix = suggestion.kind.equals("history") ? "\u27F2  " : "\u2315  ";
                    arrayList2.add(prefix + suggestion.text);
                }
                ListPopupWindow listPopupWindow = this.suggestPopup;
                if (listPopupWindow == null) {
                    TaskUtils.throwUninitialized("suggest");
                }
                listPopupWindow.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, arrayList2));
                ListPopupWindow listPopupWindow2 = this.suggestPopup;
                if (listPopupWindow2 == null) {
                    TaskUtils.throwUninitialized("suggest");
                }
                listPopupWindow2.setOnItemClickListener(new SuggestionClickListener(this, list));
                ListPopupWindow listPopupWindow3 = this.suggestPopup;
                if (listPopupWindow3 == null) {
                    TaskUtils.throwUninitialized("suggest");
                }
                LinearLayout linearLayout = this.addressBox;
                if (linearLayout == null) {
                    TaskUtils.throwUninitialized("addressBox");
                }
                listPopupWindow3.setWidth(linearLayout.getWidth());
                ListPopupWindow listPopupWindow4 = this.suggestPopup;
                if (listPopupWindow4 == null) {
                    TaskUtils.throwUninitialized("suggest");
                }
                if (!listPopupWindow4.isShowing()) {
                    ListPopupWindow listPopupWindow5 = this.suggestPopup;
                    if (listPopupWindow5 == null) {
                        TaskUtils.throwUninitialized("suggest");
                    }
                    listPopupWindow5.show();
                }
                return;
            }
        }
        ListPopupWindow listPopupWindow6 = this.suggestPopup;
        if (listPopupWindow6 == null) {
            TaskUtils.throwUninitialized("suggest");
        }
        listPopupWindow6.dismiss();
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = getSystemService(InputMethodManager.class);
        EditText editText = this.address;
        if (editText == null) {
            TaskUtils.throwUninitialized("address");
        }
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    // Takes a scaled-down snapshot of the current page, at most every 3 seconds.
    public final void captureThumbnail(Tab tab) {
        if (this.restricted || !tab.loaded) {
            return;
        }
        if (!StringChecks.startsWith(tab.url, "http", false)) {
            return;
        }
        if (tab != this.currentTab) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - tab.lastCaptureMillis < 3000L) {
            return;
        }
        ActiveGeckoView activeGeckoView = this.geckoView;
        if (activeGeckoView == null) {
            TaskUtils.throwUninitialized("geckoView");
        }
        View captureView = findCaptureView(activeGeckoView);
        if (captureView == null || captureView.getWidth() <= 0 || captureView.getHeight() <= 0) {
            return;
        }
        tab.lastCaptureMillis = now;
        float scale = Math.min(1.0f, 720.0f / captureView.getWidth());
        int width = (int) (captureView.getWidth() * scale);
        if (width < 1) {
            width = 1;
        }
        int height = (int) (captureView.getHeight() * scale);
        if (height < 1) {
            height = 1;
        }
        ThumbnailCallback thumbnailCallback = new ThumbnailCallback(this, tab, now);
        if (captureView instanceof TextureView) {
            Object bitmap;
            try {
                bitmap = ((TextureView) captureView).getBitmap(width, height);
            } catch (Throwable e) {
                bitmap = new ExceptionHolder(e);
            }
            thumbnailCallback.onBitmap((Bitmap) (bitmap instanceof ExceptionHolder ? null : bitmap));
            return;
        }
        if (captureView instanceof SurfaceView) {
            Surface surface = ((SurfaceView) captureView).getHolder().getSurface();
            if (surface == null || !surface.isValid()) {
                return;
            }
            Bitmap copy = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Object result;
            try {
                PixelCopy.request((SurfaceView) captureView, copy,
                        new PixelCopyCallback(thumbnailCallback, copy), this.mainHandler);
                result = Success.INSTANCE;
            } catch (Throwable e) {
                result = new ExceptionHolder(e);
            }
            if (ResultUtils.exceptionOrNull(result) != null) {
                copy.recycle();
            }
        }
    }

    public final void hideKeyboardFromFocus() {
        InputMethodManager inputMethodManager = getSystemService(InputMethodManager.class);
        View currentFocus = getCurrentFocus();
        inputMethodManager.hideSoftInputFromWindow((currentFocus == null ? getWindow().getDecorView() : currentFocus).getWindowToken(), 0);
        if (currentFocus != null) {
            GeckoView geckoView = this.addonView;
            if (geckoView == null) {
                TaskUtils.throwUninitialized("addonView");
            }
            if (currentFocus != geckoView) {
                currentFocus.clearFocus();
            }
        }
        hideKeyboard();
    }

    public final void hideSheet() {
        LinearLayout linearLayout = this.sheetPanel;
        if (linearLayout == null || linearLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        LinearLayout linearLayout2 = this.sheetPanel;
        if (linearLayout2 == null) {
            TaskUtils.throwUninitialized("sheetPanel");
        }
        linearLayout2.setVisibility(View.GONE);
        LinearLayout linearLayout3 = this.sheetBody;
        if (linearLayout3 == null) {
            TaskUtils.throwUninitialized("sheetBody");
        }
        linearLayout3.removeAllViews();
    }

    public final void hideShots() {
        LinearLayout linearLayout = this.shotsPanel;
        if (linearLayout == null) {
            TaskUtils.throwUninitialized("shotsPanel");
        }
        linearLayout.setVisibility(View.GONE);
        LinearLayout linearLayout2 = this.shotsList;
        if (linearLayout2 == null) {
            TaskUtils.throwUninitialized("shotsList");
        }
        linearLayout2.removeAllViews();
        this.pendingRequests.clear();
    }

    public final String resolveAmanatUrl(String url) {
        if (StringChecks.startsWith(url, "amanat:", false)) {
            String base = this.internalBase;
            if (base == null) {
                base = "";
            }
            return base.concat(StringUtils.removePrefix(url, "amanat:"));
        }
        if (url.equals("about:newtab") || url.equals("about:home")) {
            String str = this.homepageDefault;
            if (str != null) {
                return str;
            }
        }
        return url;
    }

    public final void hideTabs() {
        LinearLayout linearLayout = this.tabsPanel;
        if (linearLayout == null) {
            TaskUtils.throwUninitialized("tabsPanel");
        }
        linearLayout.setVisibility(View.GONE);
    }

    public final String toInternalUrl(String url) {
        String str = this.internalBase;
        if (str != null && StringChecks.startsWith(url, str, false)) {
            return "amanat:".concat(url.substring(str.length()));
        }
        if (url.length() == 0) {
            return "about:blank";
        }
        return url;
    }

    public final void sendTabsPull() {
        try {
            if (started && internalBase != null && !restricted && !stealthMode) {
                TabSync timer = this.tabsRefresher;
                if (!timer.active && !timer.pulling) {
                    timer.pulling = true;
                    timer.active = false;
                    timer.handler.removeCallbacks(timer.pullTimeout);
                    Native.send(new JSONObject().put("type", "tabs_pull").toString());
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void installApk(String path) {
        this.installPending = false;
        if (!getPackageManager().canRequestPackageInstalls()) {
            showToast(Localization.formatString("Разрешите Amanat Safar устанавливать приложения, затем вернитесь и нажмите «Установить»"));
            this.offeredUpdateVersion = "";
            try {
                startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + getPackageName())));
                return;
            } catch (Throwable unused) {
                return;
            }
        }
        Object result;
        try {
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".files", new File(path));
            startActivity(new Intent("android.intent.action.VIEW").setDataAndType(contentUri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            result = Success.INSTANCE;
        } catch (Throwable th) {
            result = new ExceptionHolder(th);
        }
        Throwable error = ResultUtils.exceptionOrNull(result);
        if (error != null) {
            showToast("Не открылся установщик: " + error.getMessage());
        }
    }

    public final void chooseSaveTarget(List items) {
        if (items.isEmpty()) {
            return;
        }
        this.mainHandler.post(new DispatchRunnable(this, items, (byte) 28));
    }

    public final void installUBlock() {
        showToast(Localization.formatString("Загружаю uBlock Origin…"));
        GeckoRuntime geckoRuntime = this.runtime;
        if (geckoRuntime == null) {
            TaskUtils.throwUninitialized("rt");
        }
        geckoRuntime.getWebExtensionController()
                .install("https://addons.mozilla.org/firefox/downloads/latest/ublock-origin/latest.xpi", "manager")
                .accept(new ResultHandler(this, (byte) 16), new ResultHandler(this, (byte) 17));
    }

    public final void closeOverlays() {
        closeScreen();
        closeAddonPanel();
        hideSheet();
        hideTabs();
    }

    public final boolean isMyDevices(String url) {
        String str = this.myDevicesBase;
        return str != null && StringChecks.startsWith(url, str, false);
    }

    public final void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    public final boolean isHomePage(String url) {
        String homepageDefault = this.homepageDefault;
        return homepageDefault != null && StringChecks.startsWith(url, homepageDefault, false);
    }

    // Address text without the auto-completed tail that is still selected.
    public final String selectedAddressText() {
        EditText editText = this.address;
        if (editText == null) {
            TaskUtils.throwUninitialized("address");
        }
        String text = editText.getText().toString();
        EditText editText2 = this.address;
        if (editText2 == null) {
            TaskUtils.throwUninitialized("address");
        }
        int selectionStart = editText2.getSelectionStart();
        EditText editText3 = this.address;
        if (editText3 == null) {
            TaskUtils.throwUninitialized("address");
        }
        int selectionEnd = editText3.getSelectionEnd();
        if (selectionStart >= 0 && selectionStart < selectionEnd && selectionEnd == text.length()) {
            text = text.substring(0, selectionStart);
        }
        return StringUtils.trim(text).toString();
    }

    public final void submitAddress(String raw) {
        try {
            String pinText;
            String input = StringUtils.trim(raw).toString();
            if (input.length() == 0) {
                return;
            }
            if (this.stealthMode) {
                Matcher matcher = stealthPatterns.pinPattern.matcher(input);
                Request pinMatch = matcher.matches() ? new Request(matcher, input) : null;
                if (pinMatch != null) {
                    ReversibleList groups = (ReversibleList) pinMatch.groups;
                    if (groups == null) {
                        groups = new ReversibleList(pinMatch, (byte) 0);
                        pinMatch.groups = groups;
                    }
                    pinText = (String) groups.get(1);
                } else {
                    pinText = null;
                }
                if (pinText != null) {
                    EditText editText = this.address;
                    if (editText == null) {
                        TaskUtils.throwUninitialized("address");
                    }
                    editText.setText("");
                    hideSuggest();
                    EditText editText2 = this.address;
                    if (editText2 == null) {
                        TaskUtils.throwUninitialized("address");
                    }
                    editText2.clearFocus();
                    hideKeyboard();
                    Native.send(new JSONObject().put("type", "stealth_pin").put("pin", pinText).toString());
                    return;
                }
                BrowserSearch search = this.search;
                if (search == null) {
                    TaskUtils.throwUninitialized("search");
                }
                navigateTo(search.resolveInput(input));
                return;
            }
            if (!input.equalsIgnoreCase("my_devices") && !input.equalsIgnoreCase("my_devices/")) {
                BrowserSearch search2 = this.search;
                if (search2 == null) {
                    TaskUtils.throwUninitialized("search");
                }
                navigateTo(search2.resolveInput(input));
                return;
            }
            hideSuggest();
            EditText editText3 = this.address;
            if (editText3 == null) {
                TaskUtils.throwUninitialized("address");
            }
            editText3.clearFocus();
            hideKeyboard();
            openDevices("");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void updateBars(Tab tab) {
        if (this.bars == null || tab != this.currentTab) {
            return;
        }
        boolean isWebPage = StringChecks.startsWith(tab.url, "http", false);
        AddressBarView addressBarView = this.bars;
        if (addressBarView == null) {
            TaskUtils.throwUninitialized("bars");
        }
        addressBarView.setUrl(!isHomePage(tab.url) && !tab.url.equals("about:blank") ? isMyDevices(tab.url) ? "my_devices" : tab.url : "");
        AddressBarView addressBarView2 = this.bars;
        if (addressBarView2 == null) {
            TaskUtils.throwUninitialized("bars");
        }
        addressBarView2.setFavicon(isWebPage ? tab.icon : null);
    }

    public final void fetchFavicon(String key, String url, boolean force) {
        if (!force && (this.tabIconCache.containsKey(key) || !this.faviconFetches.add(key))) {
            return;
        }
        GeckoRuntime geckoRuntime = this.runtime;
        if (geckoRuntime == null) {
            TaskUtils.throwUninitialized("rt");
        }
        new GeckoWebExecutor(geckoRuntime).fetch(new WebRequest.Builder(url).build())
                .accept(new UrlCallback(this, key, (byte) 4), new UrlCallback(this, key, (byte) 5));
    }

    // Shows the site icon for web pages, otherwise the current search engine.
    public final void updateEngineButton() {
        Tab tab = this.currentTab;
        if (tab != null) {
            EditText editText = this.address;
            if (editText == null) {
                TaskUtils.throwUninitialized("address");
            }
            if (!editText.hasFocus() && StringChecks.startsWith(tab.url, "http", false)) {
                Bitmap bitmap = tab.icon;
                if (bitmap != null) {
                    TextView textView = this.engineButton;
                    if (textView == null) {
                        TaskUtils.throwUninitialized("engineButton");
                    }
                    textView.setText("");
                    TextView textView2 = this.engineButton;
                    if (textView2 == null) {
                        TaskUtils.throwUninitialized("engineButton");
                    }
                    textView2.setBackground(new BitmapDrawable(getResources(), bitmap));
                } else {
                    TextView textView3 = this.engineButton;
                    if (textView3 == null) {
                        TaskUtils.throwUninitialized("engineButton");
                    }
                    textView3.setText(hostLetter(tab.url));
                    TextView textView4 = this.engineButton;
                    if (textView4 == null) {
                        TaskUtils.throwUninitialized("engineButton");
                    }
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    gradientDrawable.setColor(colorHint);
                    textView4.setBackground(gradientDrawable);
                }
                TextView textView5 = this.engineButton;
                if (textView5 == null) {
                    TaskUtils.throwUninitialized("engineButton");
                }
                String host = Uri.parse(tab.url).getHost();
                textView5.setContentDescription("Сайт: ".concat(host != null ? host : ""));
                return;
            }
        }
        BrowserSearch search = this.search;
        if (search == null) {
            TaskUtils.throwUninitialized("search");
        }
        SearchEngine engine = search.current();
        TextView textView6 = this.engineButton;
        if (textView6 == null) {
            TaskUtils.throwUninitialized("engineButton");
        }
        textView6.setText(engine.letter);
        TextView textView7 = this.engineButton;
        if (textView7 == null) {
            TaskUtils.throwUninitialized("engineButton");
        }
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setShape(GradientDrawable.OVAL);
        gradientDrawable2.setColor(engine.color);
        textView7.setBackground(gradientDrawable2);
        TextView textView8 = this.engineButton;
        if (textView8 == null) {
            TaskUtils.throwUninitialized("engineButton");
        }
        textView8.setContentDescription("Поиск: ".concat(engine.name));
    }

    public final void setComponentSection(String sectionUrl) {
        String sub = StringUtils.substringBefore(sectionUrl, '/');
        String componentId = "devices";
        switch (sub) {
            case "gateways":
            case "config":
            case "switch":
            case "updates":
            case "home":
            case "term":
            case "stats":
            case "famcloud":
            case "devices":
                break;
            default:
                componentId = "cloud";
                break;
        }

        this.currentComponent = componentId;
        ComponentBar bar = this.componentBar;
        if (bar == null) {
            TaskUtils.throwUninitialized("componentBar");
        }
        bar.setSection(componentId);
    }

    public final Tab createTab(String url, boolean open, boolean activate, boolean privateMode) {
        GeckoSessionSettings settings = new GeckoSessionSettings.Builder().usePrivateMode(privateMode).build();
        GeckoSession session = new GeckoSession(settings);
        Tab tab = new Tab(session, privateMode);
        session.setNavigationDelegate(new NavigationListener(tab, this));
        session.setContentDelegate(new BrowserDelegate(tab, this));
        session.setTranslationsSessionDelegate(new TranslationStateListener(tab, this));
        session.setPromptDelegate(new PromptDelegate(this));
        session.setPermissionDelegate(new PermissionRequestDelegate(this));
        session.setProgressDelegate(new ProgressListener(tab, this));
        this.tabs.add(tab);
        if (open) {
            GeckoRuntime geckoRuntime = this.runtime;
            if (geckoRuntime == null) {
                TaskUtils.throwUninitialized("rt");
            }
            session.open(geckoRuntime);
            if (url == null) {
                if (this.stealthMode) {
                    url = "about:blank";
                } else {
                    url = this.homepageDefault;
                }
            }
            if (url != null) {
                tab.url = url;
                tab.lastUrl = url;
                tab.loaded = true;
                session.loadUri(url);
            }
        }
        if (activate) {
            showTab(tab);
        }
        this.tabsRefresher.scheduleRefresh();
        return tab;
    }

    // Back navigation: closes the topmost open layer first.
    public final void goBack() {
        try {
            Tab tab = this.currentTab;
            GeckoSession fullScreen = this.fullScreenSession;
            if (fullScreen != null) {
                fullScreen.exitFullScreen();
                return;
            }
            if (this.restricted && !this.lockPanelOpen) {
                return;
            }
            AddressBarView addressBarView = this.bars;
            if (addressBarView == null) {
                TaskUtils.throwUninitialized("bars");
            }
            if (addressBarView.editing) {
                hideSuggest();
                return;
            }
            if (addressBarView.overlayShown) {
                addressBarView.hideOverlay();
                return;
            }
            LinearLayout linearLayout = this.addonPanel;
            if (linearLayout == null) {
                TaskUtils.throwUninitialized("addonPanel");
            }
            if (linearLayout.getVisibility() == View.VISIBLE && this.addonReady) {
                WebExtension.Port port = this.addonPort;
                if (port != null) {
                    port.postMessage(new JSONObject().put("type", "ui_back").put("target", "page"));
                    return;
                }
            }
            LinearLayout linearLayout2 = this.addonPanel;
            if (linearLayout2 == null) {
                TaskUtils.throwUninitialized("addonPanel");
            }
            if (linearLayout2.getVisibility() == View.VISIBLE) {
                closeAddonPanel();
                return;
            }
            LinearLayout linearLayout3 = this.sheetPanel;
            if (linearLayout3 == null) {
                TaskUtils.throwUninitialized("sheetPanel");
            }
            if (linearLayout3.getVisibility() == View.VISIBLE) {
                hideSheet();
                return;
            }
            LinearLayout linearLayout4 = this.shotsPanel;
            if (linearLayout4 == null) {
                TaskUtils.throwUninitialized("shotsPanel");
            }
            if (linearLayout4.getVisibility() == View.VISIBLE) {
                hideShots();
                return;
            }
            LinearLayout linearLayout5 = this.tabsPanel;
            if (linearLayout5 == null) {
                TaskUtils.throwUninitialized("tabsPanel");
            }
            if (linearLayout5.getVisibility() == View.VISIBLE) {
                hideTabs();
                return;
            }
            LinearLayout linearLayout6 = this.findBar;
            if (linearLayout6 == null) {
                TaskUtils.throwUninitialized("findBar");
            }
            if (linearLayout6.getVisibility() == View.VISIBLE) {
                hideFindBar();
                return;
            }
            if (isScreenOpen()) {
                WebExtension.Port port = this.addonPort;
                if (port != null) {
                    port.postMessage(new JSONObject().put("type", "ui_back").put("target", this.currentScreen));
                    return;
                }
            }
            if (isScreenOpen()) {
                closeScreen();
                return;
            }
            if (tab != null && tab.canGoBack) {
                tab.session.goBack();
                return;
            }
            if (tab != null && tab.openedFromPage && this.tabs.size() > 1) {
                closeTab(tab);
                return;
            }
            finish();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final TextView makeLabel(String text, float size, int color, boolean bold) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextSize(size);
        textView.setTextColor(color);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return textView;
    }

    public final void openExtensionOptions(WebExtension ext) {
        String optionsPageUrl = ext.metaData.optionsPageUrl;
        if (optionsPageUrl == null) {
            showToast(Localization.formatString("У расширения нет настроек"));
            return;
        }
        closeAddonPanel();
        bindCurrentTab();
        openTab(this, optionsPageUrl, false, false, 14);
        bindCurrentTab();
    }

    public final GeckoSession openAddonSession(WebExtension ext) {
        if (this.restricted) {
            GeckoSession geckoSession = new GeckoSession();
            GeckoRuntime geckoRuntime = this.runtime;
            if (geckoRuntime == null) {
                TaskUtils.throwUninitialized("rt");
            }
            geckoSession.open(geckoRuntime);
            return geckoSession;
        }
        closeAddonPanel();
        GeckoSession geckoSession2 = new GeckoSession();
        geckoSession2.setContentDelegate(new AddonContentDelegate(this));
        GeckoRuntime geckoRuntime2 = this.runtime;
        if (geckoRuntime2 == null) {
            TaskUtils.throwUninitialized("rt");
        }
        geckoSession2.open(geckoRuntime2);
        this.addonSession = geckoSession2;
        TextView textView = this.addonTitle;
        if (textView == null) {
            TaskUtils.throwUninitialized("addonTitle");
        }
        String str = ext.metaData.name;
        if (str == null) {
            str = "Расширение";
        }
        textView.setText(str);
        setAddonHeaderVisible(true);
        GeckoView geckoView = this.addonView;
        if (geckoView == null) {
            TaskUtils.throwUninitialized("addonView");
        }
        geckoView.setSession(geckoSession2);
        LinearLayout linearLayout = this.addonPanel;
        if (linearLayout == null) {
            TaskUtils.throwUninitialized("addonPanel");
        }
        linearLayout.setVisibility(View.VISIBLE);
        return geckoSession2;
    }

    public final void openChat(String slug) {
        if (this.restricted || this.stealthMode) {
            return;
        }
        String str = this.commBase;
        if (str == null) {
            this.pendingComm = true;
            this.pendingChat = slug;
            return;
        }
        if (isScreenOpen() && TaskUtils.equal(this.currentScreen, "comm") && slug.length() == 0) {
            closeAllPanels();
            return;
        }
        openScreen("comm", str + "?view=screen" + (slug.length() == 0 ? "" : ProtocolUtils.concatStrings("&chat=", Uri.encode(slug))));
        ComponentBar bar = this.componentBar;
        if (bar == null) {
            TaskUtils.throwUninitialized("componentBar");
        }
        bar.setSection("comm");
    }

    public final void openDevices(String section) {
        try {
            if (this.restricted || this.stealthMode) {
                return;
            }
            String str = this.myDevicesBase;
            if (str == null) {
                this.pendingSection = section;
                return;
            }
            GeckoSession geckoSession = this.screenSession;
            if (geckoSession != null && TaskUtils.equal(this.currentScreen, "devices")) {
                closeAllPanels();
                setComponentSection(section);
                if (section.length() > 0) {
                    WebExtension.Port port = this.addonPort;
                    if (port != null) {
                        port.postMessage(new JSONObject().put("type", "ui_section").put("section", section));
                        return;
                    }
                    geckoSession.loadUri(str + "?view=screen#" + section);
                }
                return;
            }
            openScreen("devices", section.length() == 0 ? str.concat("?view=screen") : ProtocolUtils.concatThree(str, "?view=screen#", section));
            setComponentSection(section);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void openAddonPanel(String rel, String title) {
        if (restricted && lockPanelOpen) {
            return;
        }
        String str = internalBase;
        if (str == null) {
            showToast(Localization.formatString("Amanat Safar ещё загружается"));
            return;
        }
        closeAddonPanel();
        hideSheet();
        hideKeyboard();
        ListPopupWindow listPopupWindow = suggestPopup;
        if (listPopupWindow == null) {
            TaskUtils.throwUninitialized("suggest");
        }
        listPopupWindow.dismiss();
        GeckoSession geckoSession = new GeckoSession();
        geckoSession.setContentDelegate(new AppContentDelegate(this));
        GeckoRuntime geckoRuntime = runtime;
        if (geckoRuntime == null) {
            TaskUtils.throwUninitialized("rt");
        }
        geckoSession.open(geckoRuntime);
        addonSession = geckoSession;
        TextView textView = addonTitle;
        if (textView == null) {
            TaskUtils.throwUninitialized("addonTitle");
        }
        textView.setText(title);
        setAddonHeaderVisible(true);
        GeckoView geckoView = addonView;
        if (geckoView == null) {
            TaskUtils.throwUninitialized("addonView");
        }
        geckoView.setSession(geckoSession);
        LinearLayout linearLayout = addonPanel;
        if (linearLayout == null) {
            TaskUtils.throwUninitialized("addonPanel");
        }
        linearLayout.setVisibility(View.VISIBLE);
        geckoSession.loadUri(str.concat(rel));
    }

    public final boolean handleIntent(Intent intent) {
        String url = null;

        if (TaskUtils.equal(intent != null ? intent.getAction() : null, "dev.syrovo.OPEN_NOTIFY")) {
            String url2 = intent.getStringExtra("url");
            if (url2 == null) {
                url2 = "";
            }
            String chatExtra = intent.getStringExtra("chat");
            if (chatExtra == null) {
                chatExtra = "";
            }

            boolean empty;
            if (url2.equals("communicator")) {
                if (chatExtra.length() > 0) {
                    HashMap chatMap = ChatRegistry.chats;
                    synchronized (chatMap) {
                        chatMap.remove(chatExtra);
                    }

                    try {
                        NotificationManager notificationManager = getApplicationContext().getSystemService(NotificationManager.class);
                        if (notificationManager != null) {
                            notificationManager.cancel("chat", "chat:".concat(chatExtra).hashCode());
                        }
                    } catch (Throwable ignored) {
                    }
                }
                this.openChat(chatExtra);
                empty = this.tabs.isEmpty();
            } else {
                if (url2.equals("my_devices")) {
                    url = "";
                } else if (StringChecks.startsWith(url2, "my_devices#", false)) {
                    url = StringUtils.removePrefix(url2, "my_devices#");
                }
                if (url == null) {
                    if (!StringChecks.startsWith(url2, "http://", false)) {
                        return false;
                    }
                    String host = StringUtils.substringBefore(StringUtils.substringBefore(StringUtils.substringBefore(
                            StringUtils.removePrefix(url2, "http://"), '/'), '?'), '#');
                    if (host.endsWith(".dht")) {
                        for (int i = 0; i < host.length(); i++) {
                            char c = host.charAt(i);
                            if (c == ':' || c == '@') {
                                return false;
                            }
                        }
                        if (host.length() > 4) {
                            this.closeOverlays();
                            openTab(this, url2, false, false, 14);
                            this.bindCurrentTab();
                            return true;
                        }
                    }
                    return false;
                }
                this.openDevices(url);
                empty = this.tabs.isEmpty();
            }
            return !empty;
        }
        String dataString = intent != null ? intent.getDataString() : null;
        if (dataString == null) {
            dataString = "";
        }
        if (StringUtils.isBlank(dataString)) {
            return false;
        }
        if (this.geckoView != null && !this.tabs.isEmpty()) {
            this.bindCurrentTab();
        }
        openTab(this, dataString, false, false, 14);
        this.bindCurrentTab();

        return true;
    }

    public final void showLockPanel(String target, String returnLabel) {
        if (internalBase == null) {
            this.pendingPanel = new Pair(target, returnLabel);
            return;
        }
        openAddonPanel("panel.html?mode=page#" + target, returnLabel);
        this.addonReady = this.addonSession != null;
        if (TaskUtils.equal(target, "lock")) {
            setAddonHeaderVisible(false);
        }
    }

    public final void openScreen(String screenId, String url) {
        closeAllPanels();
        if (isScreenOpen()) {
            closeScreen();
        }

        GeckoSession session = new GeckoSession();
        session.setContentDelegate(new GeckoContentDelegate(this));
        session.setNavigationDelegate(new TabNavDelegate(this));
        AskAndroidReference askAndroidReference = new AskAndroidReference(2, this, MainActivity.class,
                "askAndroid",
                "askAndroid([Ljava/lang/String;Lkotlin/jvm/functions/Function1;)V", 0);
        session.setPermissionDelegate(new PermissionHandler(askAndroidReference, this));
        session.setPromptDelegate(new SessionPrompts(this));

        GeckoRuntime geckoRuntime = this.runtime;
        if (geckoRuntime == null) {
            TaskUtils.throwUninitialized("rt");
        }

        session.open(geckoRuntime);
        this.screenSession = session;
        this.currentScreen = screenId;
        Native.INSTANCE.setCommVisible(screenId.equals("comm"));
        GeckoView geckoView = this.screenView;
        if (geckoView == null) {
            TaskUtils.throwUninitialized("screenView");
        }

        geckoView.setSession(session);
        FrameLayout frameLayout2 = this.screenPanel;
        if (frameLayout2 == null) {
            TaskUtils.throwUninitialized("screenPanel");
        }

        frameLayout2.setVisibility(View.VISIBLE);
        AddressBarView addressBarView2 = this.bars;
        if (addressBarView2 == null) {
            TaskUtils.throwUninitialized("bars");
        }

        addressBarView2.screenOpen = true;
        addressBarView2.updateVisibility();
        ActiveGeckoView activeGeckoView2 = this.geckoView;
        if (activeGeckoView2 == null) {
            TaskUtils.throwUninitialized("geckoView");
        }

        activeGeckoView2.setVisibility(View.INVISIBLE);
        session.loadUri(url);
    }

    public final void openTerminal() {
        if (this.restricted || this.stealthMode) {
            return;
        }
        String str = this.termBase;
        if (str == null) {
            this.terminalPending = true;
            return;
        }
        if (isScreenOpen() && TaskUtils.equal(this.currentScreen, "term")) {
            closeAllPanels();
        } else {
            openScreen("term", str.concat("?view=screen"));
            ComponentBar bar = this.componentBar;
            if (bar == null) {
                TaskUtils.throwUninitialized("componentBar");
            }
            bar.setSection("devices");
        }
    }

    public final void navigateTo(String resolved) {
        hideSuggest();
        EditText editText = this.address;
        if (editText == null) {
            TaskUtils.throwUninitialized("address");
        }
        editText.clearFocus();
        hideKeyboard();
        Tab cur = this.currentTab;
        if (cur == null) {
            openTab(this, resolved, false, false, 14);
            return;
        }
        GeckoSession geckoSession = cur.session;
        if (!cur.loaded) {
            cur.loaded = true;
            if (!geckoSession.isOpen()) {
                GeckoRuntime geckoRuntime = this.runtime;
                if (geckoRuntime == null) {
                    TaskUtils.throwUninitialized("rt");
                }
                geckoSession.open(geckoRuntime);
            }
            this.tabsRefresher.scheduleRefresh();
        }
        geckoSession.loadUri(resolved);
    }

    public final void applySystemBars(boolean privateMode) {
        FrameLayout frameLayout = this.rootView;
        if (frameLayout == null) {
            TaskUtils.throwUninitialized("rootView");
        }
        frameLayout.setBackgroundColor(privateMode ? colorPrivate : colorSurface);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        InsetsHelper helper = new InsetsHelper(decorView);
        int sdk = Build.VERSION.SDK_INT;
        ParcelWriter barsController;
        if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            barsController = new ModernBarsController(window, helper, (byte) 1);
        } else if (sdk >= Build.VERSION_CODES.R) {
            barsController = new LegacyBarsController(window, helper, (byte) 1);
        } else {
            barsController = new LegacyBarsController(window, helper, (byte) 0);
        }

        barsController.setNavigationLight(this.stealthMode && !privateMode);
        barsController.setStatusLight(!privateMode);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            Localization.loadLanguage(this);
            this.search = new BrowserSearch(this);
            this.bookmarks = new BookmarkStore(this);
            EditText editText = new EditText(this);
            editText.setSingleLine();
            editText.setHint("Поиск или адрес");
            editText.setTextSize(15.0f);
            editText.setTextColor(colorText);
            editText.setHintTextColor(colorHint);
            editText.setBackground(null);
            editText.setPadding(dp(8), dp(8), dp(4), dp(8));
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
            editText.setImeOptions(EditorInfo.IME_ACTION_GO);
            editText.setSelectAllOnFocus(true);
            editText.setOnEditorActionListener(new SearchActionListener(this, editText));
            editText.addTextChangedListener(new AddressTextWatcher(this, editText));
            editText.setOnFocusChangeListener(new FocusListener(this, editText));
            this.address = editText;
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(13.0f);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setTextColor(Color.WHITE);
            textView.setOnClickListener(new ToolbarListener(this, (byte) 0));
            this.engineButton = textView;
            TextView textView2 = new TextView(this);
            textView2.setText("➜");
            textView2.setGravity(Gravity.CENTER);
            textView2.setTextSize(18.0f);
            textView2.setTextColor(colorPrimary);
            textView2.setContentDescription("Перейти");
            textView2.setOnClickListener(new ToolbarListener(this, (byte) 1));
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(0);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.setBackground(roundedBox(colorSurfaceAlt, 10, 0));
            linearLayout.setPadding(dp(6), 0, dp(2), 0);
            TextView textView3 = this.engineButton;
            if (textView3 == null) {
                TaskUtils.throwUninitialized("engineButton");
            }
            linearLayout.addView(textView3, new LinearLayout.LayoutParams(dp(24), dp(24)));
            EditText editText2 = this.address;
            if (editText2 == null) {
                TaskUtils.throwUninitialized("address");
            }
            linearLayout.addView(editText2, new LinearLayout.LayoutParams(0, -2, 1.0f));
            linearLayout.addView(textView2, new LinearLayout.LayoutParams(dp(36), dp(36)));
            this.addressBox = linearLayout;
            updateEngineButton();
            ListPopupWindow listPopupWindow = new ListPopupWindow(this);
            LinearLayout linearLayout2 = this.addressBox;
            if (linearLayout2 == null) {
                TaskUtils.throwUninitialized("addressBox");
            }
            listPopupWindow.setAnchorView(linearLayout2);
            listPopupWindow.setModal(false);
            listPopupWindow.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
            listPopupWindow.setBackgroundDrawable(roundedBox(colorSurface, 10, colorBorder));
            this.suggestPopup = listPopupWindow;
            LinearLayout linearLayout3 = this.addressBox;
            if (linearLayout3 == null) {
                TaskUtils.throwUninitialized("addressBox");
            }
            this.bars = new AddressBarView(this, linearLayout3, new ViewHolder2(this, (byte) 21));
            this.geckoView = new ActiveGeckoView(this, new ButtonListener(this, (byte) 3));
            LinearLayout linearLayout4 = new LinearLayout(this);
            linearLayout4.setOrientation(1);
            linearLayout4.setPadding(dp(12), dp(12), dp(12), dp(12));
            this.tabsList = linearLayout4;
            LinearLayout linearLayout5 = new LinearLayout(this);
            linearLayout5.setOrientation(0);
            linearLayout5.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout5.setBackgroundColor(colorSurface);
            linearLayout5.setPadding(dp(4), dp(4), dp(8), dp(4));
            linearLayout5.addView(makeToolbarButton(colorText, new ButtonListener(this, (byte) 5), "←"));
            TextView textView4 = new TextView(this);
            textView4.setText("Вкладки");
            textView4.setTextSize(18.0f);
            textView4.setTypeface(Typeface.DEFAULT_BOLD);
            textView4.setTextColor(colorText);
            linearLayout5.addView(textView4, new LinearLayout.LayoutParams(0, -2, 1.0f));
            linearLayout5.addView(makeToolbarButton(colorPrimary, new ButtonListener(this, (byte) 6), "+ Новая"));
            LinearLayout linearLayout6 = new LinearLayout(this);
            linearLayout6.setOrientation(1);
            linearLayout6.setBackgroundColor(colorSurfaceAlt);
            linearLayout6.setVisibility(View.GONE);
            linearLayout6.setClickable(true);
            linearLayout6.addView(linearLayout5);
            View viewDivider = new View(this);
            viewDivider.setBackgroundColor(colorBorder);
            linearLayout6.addView(viewDivider, new LinearLayout.LayoutParams(-1, dp(1)));
            ScrollView scrollView = new ScrollView(this);
            LinearLayout linearLayout7 = this.tabsList;
            if (linearLayout7 == null) {
                TaskUtils.throwUninitialized("tabsList");
            }
            scrollView.addView(linearLayout7);
            linearLayout6.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
            this.tabsPanel = linearLayout6;
            LinearLayout linearLayout8 = new LinearLayout(this);
            linearLayout8.setOrientation(1);
            linearLayout8.setPadding(dp(12), dp(12), dp(12), dp(12));
            this.shotsList = linearLayout8;
            TextView textView5 = new TextView(this);
            textView5.setTextSize(18.0f);
            textView5.setTypeface(Typeface.DEFAULT_BOLD);
            textView5.setTextColor(colorText);
            textView5.setMaxLines(1);
            textView5.setEllipsize(TextUtils.TruncateAt.END);
            this.shotsTitle = textView5;
            LinearLayout linearLayout9 = new LinearLayout(this);
            linearLayout9.setOrientation(0);
            linearLayout9.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout9.setBackgroundColor(colorSurface);
            linearLayout9.setPadding(dp(4), dp(4), dp(8), dp(4));
            linearLayout9.addView(makeToolbarButton(colorText, new ButtonListener(this, (byte) 4), "←"));
            TextView textView6 = this.shotsTitle;
            if (textView6 == null) {
                TaskUtils.throwUninitialized("shotsTitle");
            }
            linearLayout9.addView(textView6, new LinearLayout.LayoutParams(0, -2, 1.0f));
            LinearLayout linearLayout10 = new LinearLayout(this);
            linearLayout10.setOrientation(1);
            linearLayout10.setBackgroundColor(colorSurfaceAlt);
            linearLayout10.setVisibility(View.GONE);
            linearLayout10.setClickable(true);
            linearLayout10.addView(linearLayout9);
            View viewDivider2 = new View(this);
            viewDivider2.setBackgroundColor(colorBorder);
            linearLayout10.addView(viewDivider2, new LinearLayout.LayoutParams(-1, dp(1)));
            ScrollView scrollView2 = new ScrollView(this);
            LinearLayout linearLayout11 = this.shotsList;
            if (linearLayout11 == null) {
                TaskUtils.throwUninitialized("shotsList");
            }
            scrollView2.addView(linearLayout11);
            linearLayout10.addView(scrollView2, new LinearLayout.LayoutParams(-1, 0, 1.0f));
            this.shotsPanel = linearLayout10;
            LinearLayout linearLayout12 = new LinearLayout(this);
            linearLayout12.setOrientation(1);
            linearLayout12.setPadding(dp(12), dp(12), dp(12), dp(12));
            this.sheetBody = linearLayout12;
            TextView textView7 = new TextView(this);
            textView7.setTextSize(18.0f);
            textView7.setTypeface(Typeface.DEFAULT_BOLD);
            textView7.setTextColor(colorText);
            this.sheetTitle = textView7;
            this.sheetAction = makeToolbarButton(colorPrimary, new EmptyClickListener(), "");
            LinearLayout linearLayout13 = new LinearLayout(this);
            linearLayout13.setOrientation(0);
            linearLayout13.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout13.setBackgroundColor(colorSurface);
            linearLayout13.setPadding(dp(4), dp(4), dp(8), dp(4));
            linearLayout13.addView(makeToolbarButton(colorText, new ButtonListener(this, (byte) 11), "←"));
            TextView textView8 = this.sheetTitle;
            if (textView8 == null) {
                TaskUtils.throwUninitialized("sheetTitle");
            }
            linearLayout13.addView(textView8, new LinearLayout.LayoutParams(0, -2, 1.0f));
            Button button = this.sheetAction;
            if (button == null) {
                TaskUtils.throwUninitialized("sheetAction");
            }
            linearLayout13.addView(button);
            LinearLayout linearLayout14 = new LinearLayout(this);
            linearLayout14.setOrientation(1);
            linearLayout14.setBackgroundColor(colorSurfaceAlt);
            linearLayout14.setVisibility(View.GONE);
            linearLayout14.setClickable(true);
            linearLayout14.addView(linearLayout13);
            View viewDivider3 = new View(this);
            viewDivider3.setBackgroundColor(colorBorder);
            linearLayout14.addView(viewDivider3, new LinearLayout.LayoutParams(-1, dp(1)));
            ScrollView scrollView3 = new ScrollView(this);
            LinearLayout linearLayout15 = this.sheetBody;
            if (linearLayout15 == null) {
                TaskUtils.throwUninitialized("sheetBody");
            }
            scrollView3.addView(linearLayout15);
            linearLayout14.addView(scrollView3, new LinearLayout.LayoutParams(-1, 0, 1.0f));
            this.sheetPanel = linearLayout14;
            this.addonView = new GeckoView(this);
            TextView textView9 = new TextView(this);
            textView9.setTextSize(18.0f);
            textView9.setTypeface(Typeface.DEFAULT_BOLD);
            textView9.setTextColor(colorText);
            this.addonTitle = textView9;
            LinearLayout linearLayout16 = new LinearLayout(this);
            linearLayout16.setOrientation(0);
            linearLayout16.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout16.setBackgroundColor(colorSurface);
            linearLayout16.setPadding(dp(4), dp(4), dp(8), dp(4));
            linearLayout16.addView(makeToolbarButton(colorText, new ButtonListener(this, (byte) 0), "←"));
            TextView textView10 = this.addonTitle;
            if (textView10 == null) {
                TaskUtils.throwUninitialized("addonTitle");
            }
            linearLayout16.addView(textView10, new LinearLayout.LayoutParams(0, -2, 1.0f));
            this.addonHead = linearLayout16;
            View viewDivider4 = new View(this);
            viewDivider4.setBackgroundColor(colorBorder);
            this.addonLine = viewDivider4;
            LinearLayout linearLayout17 = new LinearLayout(this);
            linearLayout17.setOrientation(1);
            linearLayout17.setBackgroundColor(colorSurface);
            linearLayout17.setVisibility(View.GONE);
            linearLayout17.setClickable(true);
            LinearLayout linearLayout18 = this.addonHead;
            if (linearLayout18 == null) {
                TaskUtils.throwUninitialized("addonHead");
            }
            linearLayout17.addView(linearLayout18);
            View view = this.addonLine;
            if (view == null) {
                TaskUtils.throwUninitialized("addonLine");
            }
            linearLayout17.addView(view, new LinearLayout.LayoutParams(-1, dp(1)));
            GeckoView geckoView = this.addonView;
            if (geckoView == null) {
                TaskUtils.throwUninitialized("addonView");
            }
            linearLayout17.addView(geckoView, new LinearLayout.LayoutParams(-1, 0, 1.0f));
            this.addonPanel = linearLayout17;
            this.screenView = new GeckoView(this);
            FrameLayout frameLayout = new FrameLayout(this);
            frameLayout.setBackgroundColor(colorSurface);
            frameLayout.setVisibility(View.GONE);
            frameLayout.setClickable(true);
            GeckoView geckoView2 = this.screenView;
            if (geckoView2 == null) {
                TaskUtils.throwUninitialized("screenView");
            }
            frameLayout.addView(geckoView2);
            this.screenPanel = frameLayout;
            TextView textView11 = new TextView(this);
            textView11.setTextSize(13.0f);
            textView11.setTextColor(colorHint);
            textView11.setPadding(dp(6), 0, dp(6), 0);
            this.findCount = textView11;
            EditText editText3 = new EditText(this);
            editText3.setSingleLine();
            editText3.setHint("Найти на странице");
            editText3.setTextSize(15.0f);
            editText3.setTextColor(colorText);
            editText3.setHintTextColor(colorHint);
            editText3.setBackground(null);
            editText3.setPadding(dp(8), dp(8), dp(4), dp(8));
            editText3.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            editText3.setOnEditorActionListener(new FindActionListener(this));
            editText3.addTextChangedListener(new SearchTextWatcher(this, (byte) 0));
            this.findInput = editText3;
            LinearLayout linearLayout19 = new LinearLayout(this);
            linearLayout19.setOrientation(0);
            linearLayout19.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout19.setBackgroundColor(colorSurface);
            linearLayout19.setPadding(dp(6), dp(2), dp(2), dp(2));
            linearLayout19.setVisibility(View.GONE);
            EditText editText4 = this.findInput;
            if (editText4 == null) {
                TaskUtils.throwUninitialized("findInput");
            }
            linearLayout19.addView(editText4, new LinearLayout.LayoutParams(0, -2, 1.0f));
            TextView textView12 = this.findCount;
            if (textView12 == null) {
                TaskUtils.throwUninitialized("findCount");
            }
            linearLayout19.addView(textView12);
            View viewMakeToolbarButton = makeToolbarButton(colorText, new ButtonListener(this, (byte) 8), "▲");
            viewMakeToolbarButton.setContentDescription("Предыдущее");
            linearLayout19.addView(viewMakeToolbarButton);
            View viewMakeToolbarButton2 = makeToolbarButton(colorText, new ButtonListener(this, (byte) 9), "▼");
            viewMakeToolbarButton2.setContentDescription("Следующее");
            linearLayout19.addView(viewMakeToolbarButton2);
            View viewMakeToolbarButton3 = makeToolbarButton(colorHint, new ButtonListener(this, (byte) 10), "✕");
            viewMakeToolbarButton3.setContentDescription("Закрыть поиск");
            linearLayout19.addView(viewMakeToolbarButton3);
            this.findBar = linearLayout19;
            FrameLayout frameLayout2 = new FrameLayout(this);
            ActiveGeckoView activeGeckoView = this.geckoView;
            if (activeGeckoView == null) {
                TaskUtils.throwUninitialized("geckoView");
            }
            frameLayout2.addView(activeGeckoView);
            AddressBarView addressBarView = this.bars;
            if (addressBarView == null) {
                TaskUtils.throwUninitialized("bars");
            }
            frameLayout2.addView(addressBarView.exitFullScreenPill, new FrameLayout.LayoutParams(-2, addressBarView.dp(44), Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            LinearLayout linearLayout20 = this.tabsPanel;
            if (linearLayout20 == null) {
                TaskUtils.throwUninitialized("tabsPanel");
            }
            frameLayout2.addView(linearLayout20);
            LinearLayout linearLayout21 = this.shotsPanel;
            if (linearLayout21 == null) {
                TaskUtils.throwUninitialized("shotsPanel");
            }
            frameLayout2.addView(linearLayout21);
            LinearLayout linearLayout22 = this.sheetPanel;
            if (linearLayout22 == null) {
                TaskUtils.throwUninitialized("sheetPanel");
            }
            frameLayout2.addView(linearLayout22);
            LinearLayout linearLayout23 = this.addonPanel;
            if (linearLayout23 == null) {
                TaskUtils.throwUninitialized("addonPanel");
            }
            frameLayout2.addView(linearLayout23);
            AddressBarView addressBarView2 = this.bars;
            if (addressBarView2 == null) {
                TaskUtils.throwUninitialized("bars");
            }
            frameLayout2.addView(addressBarView2.expandedPanel);
            AddressBarView addressBarView3 = this.bars;
            if (addressBarView3 == null) {
                TaskUtils.throwUninitialized("bars");
            }
            frameLayout2.addView(addressBarView3.scrim, new FrameLayout.LayoutParams(-1, -1));
            LinearLayout linearLayout24 = new LinearLayout(this);
            linearLayout24.setOrientation(1);
            AddressBarView addressBarView4 = this.bars;
            if (addressBarView4 == null) {
                TaskUtils.throwUninitialized("bars");
            }
            linearLayout24.addView(addressBarView4.barContainer);
            LinearLayout linearLayout25 = this.findBar;
            if (linearLayout25 == null) {
                TaskUtils.throwUninitialized("findBar");
            }
            linearLayout24.addView(linearLayout25);
            linearLayout24.addView(frameLayout2, new LinearLayout.LayoutParams(-1, 0, 1.0f));
            FrameLayout frameLayout3 = new FrameLayout(this);
            frameLayout3.addView(linearLayout24);
            FrameLayout frameLayout4 = this.screenPanel;
            if (frameLayout4 == null) {
                TaskUtils.throwUninitialized("screenPanel");
            }
            frameLayout3.addView(frameLayout4);
            ActionHandler actionHandler = new ActionHandler(this, (byte) 9);
            ComponentLongPressListener longPressListener = new ComponentLongPressListener(this, (byte) 0);
            String strBrowserVersion = Native.INSTANCE.browserVersion(this);
            this.componentBar = new ComponentBar(this, actionHandler, longPressListener, strBrowserVersion);
            ActionHandler actionHandler2 = new ActionHandler(this, (byte) 10);
            this.componentCard = new CardBuilder(this, actionHandler2);
            AddressBarView addressBarView5 = this.bars;
            if (addressBarView5 == null) {
                TaskUtils.throwUninitialized("bars");
            }
            addressBarView5.menuListener = new ActionHandler(this, (byte) 11);
            LinearLayout linearLayout26 = new LinearLayout(this);
            linearLayout26.setOrientation(1);
            ComponentBar bar = this.componentBar;
            if (bar == null) {
                TaskUtils.throwUninitialized("componentBar");
            }
            linearLayout26.addView(bar.barView, new LinearLayout.LayoutParams(-1, -2));
            linearLayout26.addView(frameLayout3, new LinearLayout.LayoutParams(-1, 0, 1.0f));
            FrameLayout frameLayout5 = new FrameLayout(this);
            frameLayout5.setBackgroundColor(colorSurface);
            frameLayout5.addView(linearLayout26);
            this.rootView = frameLayout5;
            ViewInsets.setInsetsListener(frameLayout5, new InsetsListener(this, (byte) 1));
            setContentView(frameLayout5);
            applySystemBars(false);
            GeckoRuntime geckoRuntimeCreate = sharedRuntime;
            if (geckoRuntimeCreate == null) {
                Context applicationContext = getApplicationContext();
                File configFile = new File(getApplicationContext().getFilesDir(), "geckoview-config.yaml");
                try {
                    FileUtils.writeText(configFile, "prefs:\n  dom.max_script_run_time: 0\n  dom.max_ext_content_script_run_time: 0\n");
                }
                catch (Throwable ignored) {}
                GeckoRuntimeSettings build = new GeckoRuntimeSettings.Builder()
                        .configFilePath(configFile.getAbsolutePath())
                        .build();
                geckoRuntimeCreate = GeckoRuntime.create(applicationContext, build);
                sharedRuntime = geckoRuntimeCreate;
            }
            this.runtime = geckoRuntimeCreate;
            geckoRuntimeCreate.setAutocompleteStorageDelegate(LoginStorageDelegate.INSTANCE);
            applyFontZoom(getSharedPreferences("amanat", MODE_PRIVATE).getFloat("zoom", 1.0f));
            Native nativeCore = Native.INSTANCE;
            nativeCore.setListener(this.nativeListener);
            nativeCore.ensureStarted(this);

            Context applicationContext2 = getApplicationContext();
            // Push messaging is only set up when a default app instance exists or can be created.
            boolean pushReady;
            try {
                ArrayList apps;
                synchronized (PushSupport.LOCK) {
                    Collection collection = PushSupport.instances.values();
                    apps = new ArrayList(collection);
                }
                if (apps.isEmpty()) {
                    PushOptions options = PushOptions.find(applicationContext2);
                    if (options == null) {
                        pushReady = false;
                    } else {
                        PushSupport.install(applicationContext2, options);
                        pushReady = true;
                    }
                } else {
                    pushReady = true;
                }
            } catch (Throwable e) {
                pushReady = false;
            }
            if (pushReady) {
                try {
                    FirebaseMessaging instance;
                    synchronized (FirebaseMessaging.class) {
                        instance = FirebaseMessaging.getInstance(PushSupport.defaultApp());
                    }
                    Job tokenTask;
                    if (instance.d.k()) {
                        tokenTask = Tasks.forException(new IllegalStateException("API disabled. Please use {@link #register()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."));
                    } else {
                        JobCompletionSource source = new JobCompletionSource();
                        instance.g.execute(new DispatchRunnable(instance, source, (byte) 20));
                        tokenTask = source.task;
                    }
                    OnCompleteWrapper continuation = new OnCompleteWrapper(WorkerPool.EXECUTOR, new TokenListener(applicationContext2));
                    tokenTask.listenerQueue.add(continuation);
                    tokenTask.flushListeners();
                } catch (Throwable ignored) {}
            }
            Native.send(new JSONObject().put("type", "link_state").toString());
            if (!handleIntent(getIntent())) {
                openTab(this, null, false, false, 14);
            }
            Intent intent = getIntent();
            if (intent != null && intent.getBooleanExtra("dev.syrovo.NEED_DEVICE", false)) {
                mainHandler.post(new MainRunnable(this, (byte) 4));
            }
            GeckoRuntime geckoRuntime2 = this.runtime;
            if (geckoRuntime2 == null) {
                TaskUtils.throwUninitialized("rt");
            }
            geckoRuntime2.getWebExtensionController()
                    .ensureBuiltIn("resource://android/assets/messenger/",
                            "messenger@amanat")
                    .accept(new ResultHandler(this, (byte) 12),
                            new ResultHandler(this, (byte) 13));
            GeckoRuntime geckoRuntime3 = this.runtime;
            if (geckoRuntime3 == null) {
                TaskUtils.throwUninitialized("rt");
            }
            WebExtensionController webExtensionController = geckoRuntime3.getWebExtensionController();
            webExtensionController.setPromptDelegate(new ExtensionPromptDelegate(this));
            webExtensionController.list().accept(new ActionCallback(this, webExtensionController, (byte) 8),
                    new ErrorSink((byte) 12));
            if (AppHelpers.requestNotificationPermissionOnce(this)) {
                mainHandler.post(new MainRunnable(this, (byte) 5));
            }
            this.backDispatcher.addCallback(this, new BackCallback(this));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void onDestroy() {
        Native nativeCore = Native.INSTANCE;
        if (nativeCore.getListener() == this.nativeListener) {
            nativeCore.setListener(null);
        }
        ActiveGeckoView activeGeckoView = this.geckoView;
        if (activeGeckoView == null) {
            TaskUtils.throwUninitialized("geckoView");
        }
        activeGeckoView.releaseSession();
        ArrayList<Tab> arrayList = this.tabs;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList.get(i).session.close();
        }
        // The open section screen and add-on panel have sessions of their own on the shared runtime.
        if (this.screenSession != null) {
            this.screenSession.close();
        }
        if (this.addonSession != null) {
            this.addonSession.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getBooleanExtra("dev.syrovo.NEED_DEVICE", false)) {
            openDevices("storage/need-device");
        }
        handleIntent(intent);
    }

    @Override
    public final void onPause() {
        try {
            Tab tab = this.currentTab;
            if (tab != null) {
                captureThumbnail(tab);
            }
            ActionHandler actionHandler = new ActionHandler(this, (byte) 2);
            Logger3.handler.post(new TaggedRunnable(actionHandler, (byte) 17));
            Native.INSTANCE.setUiVisible(false);
            lastPauseMillis = System.currentTimeMillis();
            Native.send(new JSONObject().put("type", "ui_active").put("active", false).toString());
            lastInteractionMillis = 0L;
            NativeHub.sendScreenState(this);
            super.onPause();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void onResume() {
        try {
            super.onResume();
            Native.INSTANCE.setUiVisible(true);
            long awayMillis = 0L;
            if (lastPauseMillis > 0L) {
                awayMillis = System.currentTimeMillis() - lastPauseMillis;
            }
            boolean busy = true;
            if (!TransferNotifications.stopped) {
                JSONObject transferState = TransferNotifications.lastState;
                if (transferState == null || !transferState.optBoolean("active")) {
                    busy = false;
                }
            }
            Native.send(new JSONObject().put("type", "app_resume").put("away_ms", awayMillis).put("busy", busy).toString());
            Native.send(new JSONObject().put("type", "link_ping").toString());
            Native.send(new JSONObject().put("type", "update_state").toString());
            Native.send(new JSONObject().put("type", "badges_state").toString());
            Native.send(new JSONObject().put("type", "link_state").toString());
            NativeHub.sendScreenState(this);
            UpdateHelper.refresh(this, false);
            UpdateHelper.check(this);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.started = true;
        sendTabsPull();
        try {
            Native.send(new JSONObject().put("type", "stealth_asks").toString());
        } catch (Throwable ignored) {}
    }

    @Override
    public final void onStop() {
        this.started = false;
        this.tabsRefresher.cancelRefresh();
        this.tabsRefresher.active = false;
        super.onStop();
    }

    @Override
    public final void onUserInteraction() {
        try {
            super.onUserInteraction();
            long now = System.currentTimeMillis();
            if (now - this.lastInteractionMillis > 20000L) {
                this.lastInteractionMillis = now;
                Native.send(new JSONObject().put("type", "ui_active").put("active", true).toString());
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void sendFilePicked(boolean ok) throws JSONException {
        File out = this.pickedFile;
        this.pickedFile = null;
        if (!ok || out == null || !out.isFile() || out.length() == 0L) {
            return;
        }
        JSONObject jSONObjectPut = new JSONObject().put("type", "file_picked").put("purpose", this.pickPurpose).put("path", out.getAbsolutePath());
        Native.send(jSONObjectPut.toString());
    }

    public final void onComponentSelected(String section) {
        CardBuilder cardBuilder = this.componentCard;
        if (cardBuilder == null) {
            TaskUtils.throwUninitialized("componentCard");
        }
        cardBuilder.dismissPopup();
        if (!section.equals("browser")) {
            String shown;
            if (isScreenOpen()) {
                shown = TaskUtils.equal(this.currentScreen, "comm") ? "comm"
                        : TaskUtils.equal(this.currentScreen, "term") ? "devices" : this.currentComponent;
            } else {
                shown = "browser";
            }
            if (!isScreenOpen() || !TaskUtils.equal(shown, section) || TaskUtils.equal(this.currentScreen, "term")) {
                switch (section) {
                    case "terminal":
                        openTerminal();
                        return;
                    case "comm":
                        openChat("");
                        return;
                    case "cloud":
                        openDevices("storage");
                        return;
                    case "devices":
                        openDevices("switch");
                        return;
                    default:
                        break;
                }
                return;
            }
        }
        closeAllPanels();
        closeScreen();
        bindCurrentTab();
    }

    public final void sendAppSettings() {
        try {
            SharedPreferences sharedPrefs = getSharedPreferences("amanat", MODE_PRIVATE);
            String homepage = sharedPrefs.getString("homepage", null);
            if (homepage == null) {
                homepage = "";
            }
            WebExtension.Port port = this.addonPort;
            if (port != null) {
                JSONObject jSONObjectPut = new JSONObject().put("type", "app_settings");
                BrowserSearch search = this.search;
                if (search == null) {
                    TaskUtils.throwUninitialized("search");
                }
                JSONObject jSONObjectPut2 = jSONObjectPut.put("engine", search.current().id);
                BrowserSearch search2 = this.search;
                if (search2 == null) {
                    TaskUtils.throwUninitialized("search");
                }
                Iterable engines = search2.ENGINES;
                ArrayList list = new ArrayList(CollectionUtils2.sizeOrDefault(engines, 10));
                for (SearchEngine searchEngine : (Iterable<SearchEngine>) engines) {
                    list.add(new JSONObject().put("id", searchEngine.id).put("name", searchEngine.name));
                }
                JSONObject jSONObjectPut3 = jSONObjectPut2.put("engines", new JSONArray(list)).put("home", homepage);
                boolean areNotificationsEnabled;
                NotificationManager notificationManager;
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED)
                        && (notificationManager = getSystemService(NotificationManager.class)) != null) {
                    areNotificationsEnabled = notificationManager.areNotificationsEnabled();
                } else {
                    areNotificationsEnabled = false;
                }
                JSONObject jSONObjectPut4 = jSONObjectPut3.put("notify", areNotificationsEnabled).put("ubo", this.ublockExtension != null);
                WebExtension.Action action = this.ublockAction;
                String badge = null;
                if (action != null) {
                    badge = action.badgeText;
                }
                JSONObject jSONObjectPut5 = jSONObjectPut4.put("ubo_badge", badge == null ? "" : badge)
                        .put("version", Native.INSTANCE.browserVersion(this)).put("gecko", "158.0.1");
                String lang = getSharedPreferences("amanat", MODE_PRIVATE).getString("ui_lang", "");
                port.postMessage(jSONObjectPut5.put("lang", lang != null ? lang : ""));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void sendBookmarks() {
        try {
            WebExtension.Port port = this.addonPort;
            if (port != null) {
                JSONObject jSONObjectPut = new JSONObject().put("type", "browser_bookmarks");
                BookmarkStore bookmarkStore = this.bookmarks;
                if (bookmarkStore == null) {
                    TaskUtils.throwUninitialized("bookmarks");
                }
                port.postMessage(jSONObjectPut.put("items", bookmarkStore.toJson()));
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void applyFontZoom(float value) {
        GeckoRuntime geckoRuntime = this.runtime;
        if (geckoRuntime == null) {
            TaskUtils.throwUninitialized("rt");
        }
        geckoRuntime.getSettings().setAutomaticFontSizeAdjustment(false);
        GeckoRuntime geckoRuntime2 = this.runtime;
        if (geckoRuntime2 == null) {
            TaskUtils.throwUninitialized("rt");
        }
        geckoRuntime2.getSettings().setFontSizeFactor(value);
    }

    public final void sendHistory() {
        try {
            if (!AppHelpers.pendingFlag) {
                WebExtension.Port port = this.addonPort;
                if (port != null) {
                    port.postMessage(new JSONObject().put("type", "browser_history").put("need_pin", true).put("items", new JSONArray()));
                }
            } else {
                JSONArray jSONArray = new JSONArray();
                BrowserSearch search = this.search;
                if (search == null) {
                    TaskUtils.throwUninitialized("search");
                }
                SequencedSet reversed = search.history.reversed();
                for (String url : (List<String>) Lists.take(reversed, 500)) {
                    jSONArray.put(new JSONObject().put("url", url));
                }
                WebExtension.Port port2 = this.addonPort;
                if (port2 != null) {
                    port2.postMessage(new JSONObject().put("type", "browser_history").put("items", jSONArray));
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void askAndroid(String[] needed, ActionInvoker after) {
        this.mainHandler.post(new PermissionRunnable(this, after, needed, (byte) 15));
    }

    public final void refreshPermissions() {
        GeckoRuntime geckoRuntime = this.runtime;
        if (geckoRuntime == null) {
            TaskUtils.throwUninitialized("rt");
        }
        ActionHandler onPermissions = new ActionHandler(this, (byte) 13);
        ActionHandler onDone = new ActionHandler(this, (byte) 14);
        geckoRuntime.getStorageController().getAllPermissions()
                .accept(new ActionCallback(onDone, onPermissions, (byte) 14), new TaggedCallback(onDone, (byte) 24));
    }

    public final void attachExtension(WebExtension upstream) {
        this.ublockExtension = upstream;
        upstream.setActionDelegate(new ActionDelegate(this));
        upstream.setTabDelegate(new TabDelegate(this));
    }

    public final void renderTabs() {
        LinearLayout linearLayout = this.tabsList;
        if (linearLayout == null) {
            TaskUtils.throwUninitialized("tabsList");
        }
        linearLayout.removeAllViews();
        ArrayList<Tab> list = this.tabs;
        int size = list.size();
        for (int index = 0; index < size; index++) {
            Tab tab = list.get(index);
            boolean selected = tab == this.currentTab;
            LinearLayout linearLayout2 = new LinearLayout(this);
            linearLayout2.setOrientation(1);
            String title = tab.title;
            boolean isPrivate = tab.isPrivate;
            if (title.length() == 0) {
                title = isHomePage(tab.url) ? "Новая вкладка" : tab.url;
            }
            if (isPrivate) {
                title = "Приватная · ".concat(title);
            }
            linearLayout2.addView(makeLabel(title, 15.0f, isPrivate ? colorPrivate : colorText, true));
            if (!isHomePage(tab.url) && tab.url.length() > 0) {
                linearLayout2.addView(makeLabel(tab.url, 12.0f, colorHint, false));
            }
            View imageView;
            if (tab.icon != null) {
                ImageView iconView = new ImageView(this);
                imageView = iconView;
                iconView.setImageBitmap(tab.icon);
            } else if (!isHomePage(tab.url) && tab.url.length() != 0) {
                TextView textView = new TextView(this);
                imageView = textView;
                textView.setText(hostLetter(tab.url));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(13.0f);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setTextColor(Color.WHITE);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setColor(colorHint);
                textView.setBackground(drawable);
            } else {
                ImageView iconView = new ImageView(this);
                imageView = iconView;
                iconView.setImageResource(MipmapRes.ic_launcher);
            }
            LinearLayout linearLayout3 = new LinearLayout(this);
            linearLayout3.setOrientation(0);
            linearLayout3.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout3.setPadding(dp(14), dp(10), dp(4), dp(10));
            linearLayout3.setBackground(roundedBox(selected ? colorSelected : colorSurface, 12, selected ? colorPrimary : 0));
            ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(dp(26), dp(26));
            layoutParams.setMarginEnd(dp(12));
            linearLayout3.addView(imageView, layoutParams);
            linearLayout3.addView(linearLayout2, new LinearLayout.LayoutParams(0, -2, 1.0f));
            Long id = tab.id;
            if (this.thumbnailCache.containsKey(id) || tab.snapshot != null) {
                linearLayout3.addView(makeToolbarButton(colorHint, new TabButtonListener((byte) 0, tab, this), "▣"));
            }
            linearLayout3.addView(makeToolbarButton(colorHint, new TabButtonListener((byte) 1, tab, this), "✕"));
            linearLayout3.setOnClickListener(new ZoomClickListener(this, tab, (byte) 3));
            LinearLayout linearLayout4 = this.tabsList;
            if (linearLayout4 == null) {
                TaskUtils.throwUninitialized("tabsList");
            }
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams2.bottomMargin = dp(8);
            linearLayout4.addView(linearLayout3, layoutParams2);
        }
    }

    public final ComponentContext currentTabInfo() {
        Tab cur = this.currentTab;
        String title = cur != null ? cur.title : null;
        if (title == null) {
            title = "";
        }
        String url = cur != null ? cur.url : null;
        if (url == null) {
            url = "";
        }
        ComponentContext info = new ComponentContext();
        info.title = title;
        info.url = url;
        info.tabCount = this.tabs.size();
        return info;
    }

    public final GradientDrawable roundedBox(int fillColor, int radius, int stroke) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setCornerRadius(dp(radius));
        if (stroke != 0) {
            gradientDrawable.setStroke(dp(2), stroke);
        }
        return gradientDrawable;
    }

    public final void closeAllPanels() {
        closeAddonPanel();
        hideSheet();
        hideTabs();
        hideFindBar();
        hideSuggest();
        hideKeyboard();
        ListPopupWindow listPopupWindow = this.suggestPopup;
        if (listPopupWindow == null) {
            TaskUtils.throwUninitialized("suggest");
        }
        listPopupWindow.dismiss();
    }

    // Streams a download into the cloud storage, or into a cache file handed to the native side.
    public final void saveDownload(String fileName, String mimeType, String url, DateParser write) throws IOException, JSONException {
        long nativeId = Native.dlBegin(fileName, url, mimeType == null ? "" : mimeType);
        if (nativeId != 0L) {
            DownloadProgress out = new DownloadProgress(nativeId);
            Object written;
            try {
                written = ((Number) write.apply(out)).longValue();
            } catch (Throwable e) {
                written = new ExceptionHolder(e);
            }
            boolean ok = !(written instanceof ExceptionHolder) && !out.aborted;
            String result = Native.dlEnd(nativeId, ok);
            if (ok && result.length() != 0) {
                return;
            }
            ErrorSink.log("не сохранено в Облако");
            return;
        }

        File base = new File(this.getCacheDir(), "denas-dl/" + System.currentTimeMillis());
        base.mkdirs();
        Pattern sep = Pattern.compile("[\\\\/:*?\"<>|\\u0000-\\u001f]+");
        String safeName = sep.matcher(fileName).replaceAll("_");
        String nameResult = StringUtils.take(150, StringUtils.trim(safeName).toString());
        File dest = new File(base, nameResult.length() == 0 ? "file" : nameResult);
        try (FileOutputStream out1 = new FileOutputStream(dest)) {
            ((Number) write.apply(out1)).longValue();
        }
        String message = new JSONObject().put("type", "denas_download").put("path", dest.getAbsolutePath()).put("url", url).put("name", fileName).put("mime", mimeType == null ? "" : mimeType).toString();
        Native.send(message);
    }

    public final void closeAddonPanel() {
        if (this.restricted && this.lockPanelOpen) {
            return;
        }
        GeckoSession geckoSession = this.addonSession;
        if (geckoSession == null) {
            return;
        }
        this.addonSession = null;
        this.addonReady = false;
        LinearLayout linearLayout = this.addonPanel;
        if (linearLayout == null) {
            TaskUtils.throwUninitialized("addonPanel");
        }
        linearLayout.setVisibility(View.GONE);
        GeckoView geckoView = this.addonView;
        if (geckoView == null) {
            TaskUtils.throwUninitialized("addonView");
        }
        geckoView.releaseSession();
        geckoSession.close();
    }

    public final void startDownload(String url, String suggestedName) {
        if (StringChecks.startsWith(url, "data:", false)) {
            MathUtils.runInBackground(31, new BackgroundTask(this, url, suggestedName, (byte) 2), null);
            return;
        }
        showToast(Localization.formatString("Скачиваю для Облака…"));
        GeckoRuntime geckoRuntime = this.runtime;
        if (geckoRuntime == null) {
            TaskUtils.throwUninitialized("rt");
        }
        new GeckoWebExecutor(geckoRuntime).fetch(new WebRequest.Builder(url).build())
                .accept(new UrlCallback(this, url, (byte) 3), new ResultHandler(this, (byte) 14));
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
