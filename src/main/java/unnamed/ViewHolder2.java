/*
 * Holds one object in target and acts as a different callback or helper depending on kind, which
 * each constructor fixes. Some methods are short adapters that cast target and forward to it:
 * fragment and menu callbacks, media period loading, QR scan results, browser zoom and tab
 * controls, and Gecko service binding. Others do the work themselves, such as a compare-and-set
 * update of a ranked state cell and a full QR code decoder. In the decoder, decodeWithRetry calls
 * decodeMatrix, which unmasks the module grid, reads and error-corrects the codewords, and parses
 * the segment bitstream. Every method that casts target expects the object the matching
 * constructor stored there; any other object fails the cast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import dev.syrovo.MainActivity;
import dev.syrovo.QrScanActivity;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.mozilla.gecko.GeckoAppShell;
import org.mozilla.gecko.process.GeckoProcessManager;
import org.mozilla.gecko.process.GeckoProcessType;
import org.mozilla.gecko.process.ServiceAllocator$PriorityLevel;
import org.mozilla.gecko.util.XPCOMEventTarget;

public class ViewHolder2 implements MenuCallback, CueTimeline, SenderResultCallback, ScanCallback, InstanceProvider, ResultCallback, Callback, LevelObserver, LoadingCallback {
    /**
     * Fallback used by the default constructor branch when the descriptor factory cannot be loaded
     * by reflection.
     */
    public static final BasicInfoFactory defaultFactory = new BasicInfoFactory((byte) 1);
    /**
     * Typed only as Object; each method casts it to the type its kind put there, so callers must
     * pair the method with the right constructor.
     */
    public Object target;
    public static final SharedLock sharedLock = new SharedLock();
    /**
     * Chooses what the no-target constructor builds and which branch get() takes; the other
     * constructors set it to 9, 15 or the given value.
     */
    public final byte kind;
    public ViewHolder2(byte kind) {
        this.kind = kind;
        // Each case stores a different helper: kind 12 is the Reed-Solomon decoder decodeMatrix
        // uses, kind 11 is the cell pushCompletion and getCompletion work on, and unlisted kinds
        // get a composite info factory. Kind 23 leaves target at its default of null.
        switch (kind) {
            case 5:
                target = new AtomicInteger(0);
                break;
            case 14: {
                // Builds a Handler on the main looper whose messages are asynchronous, so they are
                // not held back by synchronization barriers.
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerApi28.createAsync(mainLooper);
                } else {
                    try {
                        // Before API 28 the three-argument constructor is reached by reflection,
                        // with the boolean set to true for async.
                        Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
                        handler = Handler.class.getDeclaredConstructor(parameterTypes)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException|InstantiationException|NoSuchMethodException ignored) {
                        // If the constructor cannot be found or called, a plain synchronous
                        // Handler on the same looper is used instead.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", ignored);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // Unwraps the exception the constructor itself threw, so unchecked errors
                        // reach the caller unwrapped.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException)
                            throw (RuntimeException) cause;
                        if (cause instanceof Error)
                            throw (Error) cause;
                        MainActivityCompanion.rethrow(cause);
                        // Makes the branch end abruptly, so handler is definitely assigned when
                        // control reaches the assignment below.
                        throw null;
                    }
                }
                target = handler;
                break;
            }
            case 12:
                target = new RsDecoder(GaloisField.QR_CODE_FIELD);
                break;
            case 11:
                target = new StateCell(StateDefaults.INITIAL);
                break;
            case 18:
                target = null;
                break;
            case 23:
                break;
            default: {
                InfoFactory descriptorFactory;
                try {
                    // Loaded by name at run time, so the class need not be present; any failure in
                    // the lookup or the call falls back to defaultFactory.
                    descriptorFactory = (InfoFactory) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Exception e) {
                    descriptorFactory = defaultFactory;
                }
                // BasicInfoFactory.INSTANCE is listed first; the descriptor factory is second in
                // the composite's array.
                InfoFactory[] factories = {BasicInfoFactory.INSTANCE, descriptorFactory};
                CompositeInfoFactory composite = new CompositeInfoFactory();
                composite.factories = factories;
                target = composite;
                break;
            }
        }

    }

    /**
     * Wraps any object with a caller-chosen kind, for the adapter methods that need no setup.
     */
    public ViewHolder2(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    public ViewHolder2(TextView view) {
        this.kind = 15;
        this.target = new TextViewHelper(view);
    }

    /**
     * Links the output back to this holder through values.writer, so writeGroup can pass it to
     * nested schema writes and their bytes go to the same output.
     */
    public ViewHolder2(CodedOutput values) {
        this.kind = 9;
        target = values;
        values.writer = this;
    }

    /**
     * Writes one line to standard error: the event time, the log site and the message. For
     * example, 1,500,000,000 nanoseconds becomes 1500 milliseconds after the epoch before
     * formatting.
     */
    public static void reportLoggingError(String message, LogEvent event) {
        StringBuilder builder = new StringBuilder();
        Date date = new Date(event.timestampNanos / 1000000L);
        builder.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date));
        builder.append(": logging error [");
        LogSiteInfo site = event.logSite;
        // Output only happens when the event has a log site; otherwise the method goes straight to
        // Checks.illegalState with a message about postProcess().
        if (site != null) {
            LogFormat.appendLogSite(1, site, builder);
            StringBuilder line = builder.append("]: ").append(message);
            System.err.println(line);
            System.err.flush();
            return;
        }
        Checks.illegalState("cannot request log site information prior to postProcess()");
    }

    @Override
    public void onIntentSenderResult(Object obj) {
        SenderRequest request;
        SenderResult result = (SenderResult) obj;
        FragmentHost owner = (FragmentHost) target;
        // Requests come off the front of the deque, so results are matched to senders in the order
        // those were started. An empty deque only logs a warning.
        request = owner.pendingSenders.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }

        String who = request.who;
        int requestCode = request.requestCode;
        // The fragment is found again by its who string, because the one that started the request
        // may no longer be registered; such results are dropped with a warning.
        HostedFragment fragment = owner.fragmentStore.findByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        
        fragment.onActivityResult(requestCode, result.resultCode, result.data);
    }

    @Override
    public void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu closes the whole menu tree from its root; the false argument is passed
        // to the root's close.
        if (menu instanceof SubMenuModel) ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        MenuCallback callback = ((androidx.appcompat.widget.a) target).callback;
        if (callback != null) callback.onMenuClosed(menu, allMenusAreClosing);
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu) {
        // A selection on the root menu itself returns false and is not forwarded. Any other menu
        // must be a SubMenuModel, or the cast below fails.
        MenuPresenterBase menuPopupHelper = (androidx.appcompat.widget.a) target;
        if (menu == menuPopupHelper.menu ) return false;
        MenuItemModel itemImpl = ((SubMenuModel) menu).item;
        MenuCallback callback = menuPopupHelper.callback;
        return callback != null && callback.onMenuItemSelected(menu);
    }

    @Override
    public void onContinueLoadingRequested(LoadingSource source) {
        MergingPeriod period = (MergingPeriod) target;
        // Passes the merging period, not the child source, so the callback sees one period asking
        // to continue loading.
        period.callback.onContinueLoadingRequested(period);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            // Kind 10 builds a bundle from the held context plus two new clock and time sources.
            // Every other kind treats target as a provider of a Context, which can be another
            // ViewHolder2.
            case 10: {
                Context context = ((ContextHolder) target).context;
                ClockSource clockSource = new ClockSource((byte) 15);
                TimeSource timeSource = new TimeSource((byte) 13);
                return new ContextBundle(context, clockSource, timeSource, (byte) 6);
            }
            default: {
                Context context = (Context) ((InstanceProvider) target).get();
                int schemaVersion = Integer.valueOf(EventStoreHelper.SCHEMA_VERSION);
                // Creates the event store helper with the schema version and the database name
                // given here.
                return new EventStoreHelper(schemaVersion, context, "com.google.android.datatransport.events");
            }
        }
    }

    @Override
    public void onScanResult(ScanResult scanResult) {
        QrScanActivity activity = (QrScanActivity) target;
        // Only the first result is handled; the flag drops any results that arrive after it.
        if (activity.handled) {
            return;
        }
        activity.handled = true;
        DecoratedBarcodeView scanner = activity.scannerView;
        if (scanner == null) {
            // Each lateinit view is checked before use, and an unset one throws instead of being
            // read as null.
            KtIntrinsics.throwUninitialized("scanner");
            throw null;
        }
        // Called on the scanner before the captured frame is shown, so the frozen image stays in
        // place of the live view.
        scanner.h.c();
        Bitmap bitmap = scanResult.getBitmap();
        if (bitmap != null) {
            ImageView frozen = activity.frozenView;
            if (frozen == null) {
                KtIntrinsics.throwUninitialized("frozen");
                throw null;
            }
            frozen.setImageBitmap(bitmap);
        }
        ImageView frozen = activity.frozenView;
        if (frozen == null) {
            KtIntrinsics.throwUninitialized("frozen");
            throw null;
        }
        frozen.setVisibility(View.VISIBLE);
        View label = activity.labelView;
        if (label == null) {
            KtIntrinsics.throwUninitialized("label");
            throw null;
        }
        label.setVisibility(View.VISIBLE);
        // The decoded text goes back under the "text" extra.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("text", scanResult.result.text));
        View frozenView = activity.frozenView;
        if (frozenView == null) {
            KtIntrinsics.throwUninitialized("frozen");
            throw null;
        }
        // After one second, posts a TaggedRunnable with tag 6 for the activity on the frozen view.
        frozenView.postDelayed(new TaggedRunnable(activity, (byte) 6), 1000L);
    }

    @Override
    public void setState(int i) {

    }

    @Override
    public void setLevel(int i) {
    }

    @Override
    public int getVersion() {
        return 1;
    }

    public UUID getGroupId() {
        return CommonIds.DEFAULT_UUID;
    }

    public int getType() {
        return 1;
    }

    public Payload getPayload() {
        return (Payload) target;
    }

    /**
     * Chooses a view to focus: the target itself if it is in edit mode or is a text editor,
     * otherwise the view that already has focus in the hierarchy, and otherwise the window's
     * content view.
     */
    public void requestViewFocus() {
        View view = (View) target;
        if (view != null) {
            View currentFocus;
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                currentFocus = view;
            }
            else currentFocus = view.getRootView().findFocus();
            if (currentFocus == null)
                currentFocus = view.getRootView().findViewById(android.R.id.content);
            // Posts only when the chosen view's window has focus, and runs the tag 11 runnable on
            // the next message loop pass, not right away.
            if (currentFocus != null && currentFocus.hasWindowFocus()) {
                TaggedRunnable runnable = new TaggedRunnable(currentFocus, (byte) 11);
                currentFocus.post(runnable);
            }
        }
    }

    public void onAttach(LifecycleSource source) {
    }

    public void onDetach(LifecycleSource source) {
    }


    /**
     * Hides the soft keyboard for the window the target view is attached to; a null target does
     * nothing.
     */
    public void hideKeyboard() {
        View view = (View) target;
        if (view != null)
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Merges a new entry into the shared cell in a lock-free retry loop. An initial or replaceable
     * state is always replaced, a ranked state only by a strictly higher rank, and a final state
     * is kept. For example, rank 2 over rank 3 is kept, and rank 3 over rank 2 wins.
     */
    public void pushCompletion(StateEntry completion) {
        StateCell completionState = (StateCell) target;
        Object update;
        Object currentState;
        do {
            update = IntentHandler.NULL_MARKER;
            // Volatile read through Unsafe, so the loop sees the latest value written by any
            // thread.
            currentState = UnsafeAccess.UNSAFE.getObjectVolatile(completionState, StateCell.VALUE_OFFSET);
            if (currentState == update) {
                currentState = null;
            }
            StateEntry nextState = (StateEntry) currentState;
            if (nextState instanceof ReplaceableState ? false : !KtIntrinsics.areEqual(nextState, StateDefaults.INITIAL)) {
                if (!(nextState instanceof RankedState)) {
                    if (!(nextState instanceof FinalState)) {
                        // Any state outside these kinds is rejected rather than overwritten.
                        throw new UnmatchedBranchException();
                    }
                } else if (completion.rank > nextState.rank) {
                    nextState = completion;
                }
            } else {
                nextState = completion;
            }
            // null is stored as the marker object
            if (currentState == null) {
                currentState = update;
            }
            if (nextState != null) {
                update = nextState;
            }
        } while (!completionState.compareAndSet(currentState, update));
    }

    /**
     * Writes value as a group. The nested fields go through output.writer, which the CodedOutput
     * constructor set to this holder.
     */
    public void writeGroup(int fieldNumber, Object value, MessageSchema schema) throws IOException {
        CodedOutput output = (CodedOutput) target;
        MessageBase message = (MessageBase) value;
        // wire type 3 starts a group, 4 ends it
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    /**
     * Turns the saved zoom factor into a whole percent. The default 1.0 gives 100, and 1.333
     * rounds to 133.
     */
    public int getZoomPercent() {
        Context activity = (MainActivity) target;
        return Math.round(activity.getSharedPreferences("amanat", 0).getFloat("zoom", 1.0f) * 100f);
    }

    /**
     * Closes overlays, opens a new tab with the private flag set to isPrivate, and rebinds the UI
     * to it. The warning toast is shown only when isPrivate is true.
     */
    public void setPrivateTabMode(boolean isPrivate) {
        MainActivity activity = (MainActivity) target;
        activity.closeOverlays();
        MainActivity.openTab(activity, null, false, isPrivate, 6);
        activity.bindCurrentTab();
        if (isPrivate) activity.showToast(Localization.formatString("Приватная вкладка: история не сохраняется, куки стираются после закрытия"));

    }

    /**
     * Reads the cell without changing it; the marker object is reported as null.
     */
    public StateEntry getCompletion() {
        StateCell completionState = (StateCell) target;
        Marker marker = IntentHandler.NULL_MARKER;
        Object peeked = UnsafeAccess.UNSAFE.getObjectVolatile(completionState, StateCell.VALUE_OFFSET);
        return (StateEntry) (peeked == marker ? null : peeked);
    }

    /**
     * Each child calls this once when ready. Only the call that brings pendingChildren to zero
     * builds the merged track groups, so earlier calls return at once.
     */
    public void onChildPrepared() {
        MergingPeriod period = (MergingPeriod) target;
        if (--period.pendingChildren > 0) {
            return;
        }
        ChildPeriod[] children = period.children;
        int totalGroups = 0;
        // First pass only sizes the array. Children with 2 and 3 groups give 5 slots: 0 to 1 from
        // the first child and 2 to 4 from the second, in child order.
        for (ChildPeriod child : children) {
            child.assertPrepared();
            totalGroups += child.trackGroups.length;
        }
        TrackGroupEntry[] groups = new TrackGroupEntry[totalGroups];
        ChildPeriod[] preparedChildren = period.children;
        int groupIndex = 0;
        for (ChildPeriod child : preparedChildren) {
            child.assertPrepared();
            int count = child.trackGroups.length;
            int j = 0;
            while (j < count) {
                child.assertPrepared();
                groups[groupIndex] = child.trackGroups.get(j);
                j++;
                groupIndex++;
            }
        }
        // The callback is told only after trackGroups is set, so it can read the merged groups.
        period.trackGroups = new TrackGroupSet(groups);
        period.callback.onPrepared(period);
    }

    public ResultHandle getNullResult() {
        return null;
    }

    @Override
    public void setItems(List list) { }

    public boolean bindContentService(WorkerHolder workerHolder, org.mozilla.gecko.process.ServiceAllocator$PriorityLevel priorityLevel) {
        Context applicationContext = GeckoAppShell.getApplicationContext();
        Intent intent = new Intent();
        intent.setClassName(applicationContext, getProcessClassName());
        // The priority level's Android flag is combined with flag bit 1 before binding.
        int flags = priorityLevel.getAndroidFlag() | 1;
        // bindIsolatedService needs a non-null instance name, so a missing name becomes an empty
        // string.
        String instanceName = ((org.mozilla.gecko.process.c) target).c;
        // Connection callbacks run on the launcher thread's executor, and workerHolder gets them.
        return applicationContext.bindIsolatedService(intent, flags, instanceName == null ? "" : instanceName, XPCOMEventTarget.launcherThread(), workerHolder);
    }

    public String getProcessClassName() {
        GeckoProcessType geckoProcessType = ((org.mozilla.gecko.process.c)target).b;
                // The zygote-isolated content type uses the plain class name; other types for
                // which GeckoProcessManager.c is true use the indexed name with index "0"; the
                // rest use the plain name.
                return geckoProcessType == GeckoProcessType.CONTENT_ISOLATED_WITH_ZYGOTE ? AppHelpers.buildProcessClassName(geckoProcessType) : GeckoProcessManager.c(geckoProcessType) ? AppHelpers.buildProcessClassName(geckoProcessType, "0") : AppHelpers.buildProcessClassName(geckoProcessType);
    }

    @Override
    public List getCues(long keyTime) {
        // The held list is returned for any non-negative time, and an empty list for times before
        // zero.
        return keyTime >= 0L ? (List) target : Collections.EMPTY_LIST;
    }

    @Override
    public long getEventTime(int index) {
        // Only index 0 is accepted, and its event time is zero.
        ArgChecks.checkArgument(index == 0);
        return 0L;
    }
    @Override
    public int getNextEventTimeIndex(long value) {
        // Returns 0 for negative values and -1 for zero or more.
        return value < 0 ? 0: -1;
    }

    /**
     * Decodes one QR symbol from the parser's matrix, following the QR code standard. It removes
     * the data mask, reads codewords along the zigzag path, splits them into interleaved blocks,
     * corrects each block with the held RsDecoder, then parses mode segments into text. Format
     * errors become QrFormatException and uncorrectable blocks become QrChecksumException.
     */
    public QrDecodeResult decodeMatrix(MatrixParser detector, Map map) {
        try {
            QrVersion version = detector.readVersion();
            int errorCorrectionLevel = detector.readFormatInfo().errorCorrectionLevel; // Parses the format information.
            FormatInfo formatInfo = detector.readFormatInfo();
            QrVersion version2 = detector.readVersion();
            // The format info's mask index picks a mask pattern; isMasked then tests each module
            // against it.
            int dataMask = EnumInts.values(8)[formatInfo.dataMask];
            BitGrid pfSingle = detector.bitMatrix;
            int bmatrixSize = pfSingle.height;
            // undo the data mask by flipping every masked module
            for (int y = 0; y < bmatrixSize; y++) {
                for (int x = 0; x < bmatrixSize; x++) {
                    if (EnumInts.isMasked(dataMask, y, x)) {
                        pfSingle.flip(x, y);
                    }
                }
            }
            // Symbol side is 4 times the version plus 17, so version 1 is 21 modules and version
            // 40 is 177.
            int a = version2.number * 4;
            int i6 = a + 17;
            int totalCodewords = version2.totalCodewords;
            // mark finder, alignment, timing and version areas so they are skipped below
            BitGrid pfSingle2 = new BitGrid(i6, i6);
            // Finder pattern areas with their separators and format bits: 9 by 9 at the top left,
            // 8 wide at the top right and 8 tall at the bottom left. For version 1, i7 is 13, so
            // the top-right area covers columns 13 to 20.
            pfSingle2.setRegion(0, 0, 9, 9);
            int i7 = a + 9;
            pfSingle2.setRegion(i7, 0, 8, 9);
            pfSingle2.setRegion(0, i7, 9, 8);
            int[] iArr2 = version2.alignmentCenters;
            int length2 = iArr2.length;
            for (int i8 = 0; i8 < length2; i8++) {
                int i10 = iArr2[i8] - 2;
                for (int i11 = 0; i11 < length2; i11++) {
                    // Skips the three alignment positions that overlap finder patterns: top left,
                    // top right and bottom left.
                    if (!(i8 == 0 && (i11 == 0 || i11 == length2 - 1) || i8 == length2 - 1 && i11 == 0)) {
                        pfSingle2.setRegion(iArr2[i11] - 2, i10, 5, 5);
                    }
                }
            }
            // Timing pattern strips on column 6 and row 6 between the finder areas; for version 1
            // that is 4 modules each.
            pfSingle2.setRegion(6, 9, 1, a);
            pfSingle2.setRegion(9, 6, a, 1);
            // Only versions 7 and up have the two 6 by 3 version information blocks next to the
            // finder patterns.
            if (version2.number > 6) {
                int i13 = a + 6;
                pfSingle2.setRegion(i13, 0, 3, 6);
                pfSingle2.setRegion(0, i13, 6, 3);
            }
            // read the codewords in two-column strips, alternating upwards and downwards
            byte[] codewords = new byte[totalCodewords];
            int lastIndex = bmatrixSize - 1;
            int column = lastIndex;
            int readingUp = 1;
            int bitsRead = 0;
            int currentByte = 0;
            int codewordCount = 0;
            while (column > 0) {
                // Column 6 holds the vertical timing pattern, so the strip is moved one column to
                // the left.
                if (column == 6) {
                    column--;
                }
                for (int step = 0; step < bmatrixSize; step++) {
                    // readingUp set means this strip is read bottom to top; it flips per strip.
                    int row = readingUp != 0 ? lastIndex - step : step;
                    for (int columnOffset = 0; columnOffset < 2; columnOffset++) {
                        int col = column - columnOffset;
                        if (!pfSingle2.get(col, row)) {
                            bitsRead++;
                            // Bits are taken most significant first, and each eighth bit completes
                            // one codeword.
                            currentByte <<= 1;
                            if (pfSingle.get(col, row)) currentByte |= 1;
                            if (bitsRead == 8) {
                                codewords[codewordCount] = (byte) currentByte;
                                codewordCount++;
                                bitsRead = 0;
                                currentByte = 0;
                            }
                        }
                    }
                }
                readingUp ^= 1;
                column -= 2;
            }
            byte[] bArr2 = codewords;
            // The path must give exactly the version's total codeword count; any other count is a
            // format error.
            if (codewordCount != totalCodewords) throw QrFormatException.getInstance();
            int expectedCodewords = version.totalCodewords;
            byte versionNumber = version.number;
            if (totalCodewords == expectedCodewords) {
                // The EC block layout is chosen by error correction level. Its count is the EC
                // codewords per block, and its data holds groups of blocks with their own data
                // codeword counts.
                BlockPair dataBlocks = version.ecBlocks[EnumInts.ordinal(errorCorrectionLevel)];
                EcBlock[] ecBlockArray = (EcBlock[]) dataBlocks.data;
                byte ecCodewordsPerBlock = dataBlocks.count;
                int i24 = 0;
                for (EcBlock ecBlock : ecBlockArray) i24 += ecBlock.count;
                BlockPair[] asVarArr = new BlockPair[i24];
                int i25 = 0;
                for (EcBlock ecBlock2 : ecBlockArray) {
                    int i26 = 0;
                    while (i26 < ecBlock2.count) {
                        byte i27 = ecBlock2.dataCodewords;
                        byte[] bArr3 = new byte[ecCodewordsPerBlock + i27];
                        asVarArr[i25] = new BlockPair(i27, bArr3);
                        i26++;
                        i25++;
                    }
                }
                // de-interleave the raw codewords into the blocks
                int length4 = ((byte[]) asVarArr[0].data).length;
                int i28 = i24 - 1;
                while (i28 >= 0 && ((byte[]) asVarArr[i28].data).length != length4) i28--;
                int i29 = i28 + 1;
                int i30 = length4 - ecCodewordsPerBlock;
                int i31 = 0;
                // Data codewords are dealt round-robin, one per block per pass, for as many passes
                // as the short blocks have data.
                for (int i32 = 0; i32 < i30; i32++) {
                    for (int i33 = 0; i33 < i25; i33++) {
                        ((byte[]) asVarArr[i33].data)[i32] = bArr2[i31];
                        i31++;
                    }
                }
                // Each longer block then gets its one extra data codeword.
                for (int i34 = i29; i34 < i25; i34++) {
                    ((byte[]) asVarArr[i34].data)[i30] = bArr2[i31];
                    i31++;
                }
                int length5 = ((byte[]) asVarArr[0].data).length;
                for (int i35 = i30; i35 < length5; i35++) {
                    for (int i36 = 0; i36 < i25; i36++) {
                        ((byte[]) asVarArr[i36].data)[i36 < i29 ? i35 : i35 + 1] = bArr2[i31];
                        i31++;
                    }
                }
                int i37 = 0;
                for (int i38 = 0; i38 < i24; i38++) {
                    i37 += asVarArr[i38].count;
                }
                // error-correct each block and collect its data codewords
                byte[] bArr4 = new byte[i37];
                int resultOffset = 0;
                for (int i39 = 0; i39 < i24; i39++) {
                    BlockPair asVar = asVarArr[i39];
                    byte[] b = (byte[]) asVar.data;
                    byte b2 = asVar.count;
                    int length6 = b.length;
                    int[] iArr3 = new int[length6];
                    for (int i40 = 0; i40 < length6; i40++) iArr3[i40] = b[i40] & 255;
                    try {
                        ((RsDecoder) this.target).decode(iArr3, b.length - b2);
                    } catch (RsException e) {
                        throw QrChecksumException.getInstance();
                    }
                    for (int i42 = 0; i42 < b2; i42++) b[i42] = (byte) iArr3[i42];
                    for (int i43 = 0; i43 < b2; i43++) {
                        bArr4[resultOffset] = b[i43];
                        resultOffset++;
                    }
                }
                BitReader qfVar = new BitReader(bArr4);
                StringBuilder sb = new StringBuilder(50);
                ArrayList arrayList = new ArrayList<>(1);
                EciCharset tjFindMatchedResult = null;
                int i45 = -1;
                int i46 = -1;
                boolean fc1InEffect = false;
                QrMode mode2;
                try {
                    do {
                        int a2 = qfVar.available();
                        QrMode mode = QrMode.TERMINATOR;
                        QrMode xx0Var = mode;
                        // Fewer than 4 bits left is read as the terminator, so a stream that ends
                        // without one still stops cleanly.
                        int a3 = a2 >= 4 ? qfVar.readBits(4) : 0;
                        switch (a3) {
                            case 0:
                                xx0Var = mode;
                                break;
                            case 1:
                                xx0Var = QrMode.NUMERIC;
                                break;
                            case 2:
                                xx0Var = QrMode.ALPHANUMERIC;
                                break;
                            case 3:
                                xx0Var = QrMode.STRUCTURED_APPEND;
                                break;
                            case 4:
                                xx0Var = QrMode.BYTE;
                                break;
                            case 5:
                                xx0Var = QrMode.FNC1_FIRST_POSITION;
                                break;
                            default:
                                switch (a3) {
                                    case 7:
                                        xx0Var = QrMode.ECI;
                                        break;
                                    case 8:
                                        xx0Var = QrMode.KANJI;
                                        break;
                                    case 9:
                                        xx0Var = QrMode.FNC1_SECOND_POSITION;
                                        break;
                                    default:
                                        switch (a3) {
                                            case 13:
                                                xx0Var = QrMode.HANZI;
                                                break;
                                            default:
                                                throw new IllegalArgumentException();
                                        }
                                }
                        }
                        mode2 = xx0Var;
                        int[] iArr4 = mode2.countBits;
                        // Character count width depends on the version band: 1 to 9, 10 to 26, or
                        // 27 to 40.
                        int countIndex = versionNumber <= 9 ? 0 : versionNumber <= 26 ? 1 : 2;
                        switch (mode2.ordinal()) {
                            case 0:
                                break;
                            case 3:
                                // Structured append reads two bytes into i45 and i46; these go
                                // into the result as they are.
                                if (qfVar.available() < 16) throw QrFormatException.getInstance();
                                i45 = qfVar.readBits(8);
                                i46 = qfVar.readBits(8);
                                break;
                            case 5: {
                                // ECI designator is 1, 2 or 3 bytes long
                                int b6 = qfVar.readBits(8);
                                int eciValue;
                                // A leading 0 bit means a 7-bit value, 10 means 14 bits over two
                                // bytes, and 110 means 21 bits over three bytes. For example, a
                                // first byte of 26 is the value 26 and uses one byte.
                                if ((b6 & 128) == 0) {
                                    eciValue = b6 & 127;
                                } else if ((b6 & 192) == 128) {
                                    eciValue = ((b6 & 63) << 8) | qfVar.readBits(8);
                                } else if ((b6 & 224) == 192) {
                                    eciValue = ((b6 & 31) << 16) | qfVar.readBits(16);
                                } else {
                                    throw QrFormatException.getInstance();
                                }
                                // Values of 900 or more, and values with no known charset, end
                                // decoding as format errors.
                                if (eciValue < 0 || eciValue >= 900) throw QrFormatException.getInstance();
                                tjFindMatchedResult = EciCharset.BY_VALUE.get(eciValue);
                                if (tjFindMatchedResult == null) throw QrFormatException.getInstance();
                                break;
                            }
                            case 7:
                            case 8:
                                // Either FNC1 mode sets the flag, which later alphanumeric
                                // segments use.
                                fc1InEffect = true;
                                break;
                            case 9: {
                                int b7 = qfVar.readBits(4);
                                int b8 = qfVar.readBits(iArr4[countIndex]);
                                // subset 1 is GB2312
                                if (b7 == 1) {
                                    SegmentDecoder.decodeHanzi(qfVar, sb, b8);
                                }
                                break;
                            }
                            default: {
                                int b3 = qfVar.readBits(iArr4[countIndex]);
                                switch (mode2.ordinal()) {
                                    case 1:
                                        SegmentDecoder.decodeNumeric(qfVar, sb, b3);
                                        break;
                                    case 2:
                                        SegmentDecoder.decodeAlphanumeric(qfVar, sb, b3, fc1InEffect);
                                        break;
                                    case 4:
                                        // Byte segments use the current ECI charset, if any, and
                                        // may add raw byte arrays to arrayList along with the map
                                        // hints.
                                        SegmentDecoder.decodeByte(qfVar, sb, b3, tjFindMatchedResult, arrayList, map);
                                        break;
                                    case 6:
                                        SegmentDecoder.decodeKanji(qfVar, sb, b3);
                                        break;
                                    default:
                                        throw QrFormatException.getInstance();
                                }
                                break;
                            }
                        }
                    } while (mode2 != QrMode.TERMINATOR);
                } catch (IllegalArgumentException unused2) {
                    throw QrFormatException.getInstance();
                }

                String st = sb.toString();
                ArrayList arrayList4 = arrayList.isEmpty() ? null : arrayList;
                String result5;
                // EC level values 1 to 4 map to L, M, Q and H.
                if (errorCorrectionLevel == 1) {
                    result5 = "L";
                } else if (errorCorrectionLevel == 2) {
                    result5 = "M";
                } else if (errorCorrectionLevel == 3) {
                    result5 = "Q";
                } else if (errorCorrectionLevel == 4) {
                    result5 = "H";
                } else {
                    throw new NullPointerException();
                }
                // Byte segments are passed as null when none were collected; the corrected data
                // bytes are kept with the text.
                QrDecodeResult result3 = new QrDecodeResult(bArr4, st, arrayList4, result5, i45, i46);
                return result3;
            }
            MainActivityCompanion.fail();
            return null;
        } catch (Throwable undeclared) {
            // Checked exceptions leave unwrapped through sneakyThrow, so callers can catch
            // QrFormatException or QrChecksumException directly.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Tries the matrix as read first; if that fails, tries it again mirrored. If the mirrored
     * attempt also fails, the first attempt's exception is thrown, not the second's.
     */
    public QrDecodeResult decodeWithRetry(BitGrid storedPf, Map map) {
        try {
            MatrixParser detector = new MatrixParser(storedPf);
            QrFormatException greaterException = null;
            QrChecksumException wjEVar = null;
            try {
                // lets the checked exceptions below be caught
                if (false) {
                    throw (QrFormatException) null;
                }
                if (false) {
                    throw (QrChecksumException) null;
                }
                return decodeMatrix(detector, map);
            } catch (QrFormatException formatException) {
                greaterException = formatException;
            } catch (QrChecksumException checksumException) {
                wjEVar = checksumException;
            }
            try {
                if (false) {
                    throw (QrFormatException) null;
                }
                if (false) {
                    throw (QrChecksumException) null;
                }
                // The parser is reset before the retry: restoreMask is called, the cached version
                // and format info are cleared, mirrored is set, and both are read again.
                detector.restoreMask();
                detector.parsedVersion = null;
                detector.parsedFormatInfo = null;
                detector.mirrored = true;
                detector.readVersion();
                detector.readFormatInfo();
                // mirror the matrix along its main diagonal
                BitGrid matrix = detector.bitMatrix;
                int next;
                // Only pairs above the diagonal are visited, so each pair of modules is swapped
                // once; equal modules are left alone.
                for (int x = 0; x < matrix.width; x = next) {
                    int y;
                    next = y = x + 1;
                    for (; y < matrix.height; y++) {
                        if (matrix.get(x, y) != matrix.get(y, x)) {
                            matrix.flip(y, x);
                            matrix.flip(x, y);
                        }
                    }
                }
                QrDecodeResult result = decodeMatrix(detector, map);
                // A successful mirrored decode is marked with MirroredMetadata.
                result.metadata = new MirroredMetadata();
                return result;
            } catch (QrFormatException | QrChecksumException unused2) {
                // Only one of the two is non-null, since only one catch ran in the first attempt.
                if (greaterException != null) {
                    throw greaterException;
                } else {
                    throw wjEVar;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
