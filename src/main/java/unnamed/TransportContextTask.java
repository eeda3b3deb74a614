/*
 * Holds one target object whose type depends on the byte kind, and exposes it through several
 * callback interfaces: onComplete routes an Intent, completes a holder's callback or cancels a
 * scheduled future, onFrame forwards video frames to a source, run reschedules stored transport
 * contexts, and accept hands a string to an action. Each method casts target to the type it
 * expects, so only the method matching how the instance was built may be called.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;

import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.WebExtension;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;

public final class TransportContextTask implements VideoSink, Task, GeckoResult.Consumer, JobListener {
    /**
     * Only kinds 1 and 3 are named in onComplete; every other value takes the default branch.
     */
    public final byte kind;
    public final Object target;

    public TransportContextTask(final Object target, final byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    // The kind selects what the target is and how it is handled.
    @Override
    public final void onComplete(final Job job) {
        switch (this.kind) {
            case 1:
                IntentHandler.completeWakefulIntent((Intent) this.target);
                return;
            case 3:
                ((ListenerHolder) this.target).callback.complete(null);
                return;
            // Any kind other than 1 or 3 lands here, so target must then be a ScheduledFuture;
            // passing false lets an already running task finish.
            default:
                ((ScheduledFuture) this.target).cancel(false);
        }

    }

    @Override
    public final void onFrame(final VideoFrame videoFrame) {
        VideoSource.b((VideoSource) this.target, videoFrame);
    }

    // Reschedules every transport context that still has stored events.
    @Override
    public final Object run() {
        final StoreHolder storeHolder = (StoreHolder) this.target;
        final SQLiteDatabase database = storeHolder.databaseProvider.getDatabase();
        database.beginTransaction();
        final ArrayList<Object> list;
        try {
            // The join with events keeps only contexts that have at least one event, and distinct
            // drops repeats when a context has several events.
            final Cursor rawQuery = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
            try {
                list = new ArrayList<Object>();
                while (rawQuery.moveToNext()) {
                    final TransportContextBuilder builder = TransportContext.builder();
                    builder.setBackendName(rawQuery.getString(1));
                    builder.priority = PriorityMapper.toPriority(rawQuery.getInt(2));
                    final String string = rawQuery.getString(3);
                    byte[] decode;
                    // A null extras column stays null instead of being decoded.
                    if (string == null) {
                        decode = null;
                    }
                    else {
                        decode = Base64.decode(string, Base64.DEFAULT);
                    }
                    builder.extras = decode;
                    list.add(builder.build());
                }
            }
            finally {
                rawQuery.close();
            }
            // If reading throws, this is skipped, so endTransaction rolls the transaction back.
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
        // Scheduling runs only after the transaction has ended.
        final Iterator<Object> iterator = list.iterator();
        while (iterator.hasNext()) {
            storeHolder.scheduler.schedule((TransportContext) iterator.next(), 1, false);
        }
        return null;
    }

    @Override
    public final void accept(final Object o) {
        WebExtension.Action.b((WebExtension.Action) this.target, (String) o);
    }
}
