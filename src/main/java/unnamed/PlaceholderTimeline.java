/*
 * Wraps another timeline and swaps one real period uid for the shared PLACEHOLDER object, and one
 * window uid for the window placeholder. The swap runs both ways: a lookup by PLACEHOLDER is
 * mapped back to the real id, and a reported id equal to the real one comes back as the
 * placeholder.
 */
package unnamed;

import java.util.Objects;

public final class PlaceholderTimeline extends ForwardingTimeline {
   public static final Object PLACEHOLDER = new Object();
   public final Object placeholderUid;
   public final Object replacementId;

   public PlaceholderTimeline(Timeline timeline, Object placeholderUid, Object replaceId) {
      super(timeline);
      this.placeholderUid = placeholderUid;
      this.replacementId = replaceId;
   }

   @Override
   public int getIndexOfPeriod(Object uid) {
      Object replacementId = this.replacementId;
      // The comparison is by identity, so only the shared PLACEHOLDER object itself is translated,
      // and only when a replacement id is known.
      if (PLACEHOLDER == uid && replacementId != null) {
         uid = replacementId;
      }

      return this.timeline.getIndexOfPeriod(uid);
   }

   @Override
   public Period getPeriod(int periodIndex, Period period, boolean setIds) {
      this.timeline.getPeriod(periodIndex, period, setIds);
      // The uid is swapped only when ids were requested. Otherwise the period is returned exactly
      // as the wrapped timeline filled it.
      if (Objects.equals(period.uid, this.replacementId) && setIds) {
         period.uid = PLACEHOLDER;
      }

      return period;
   }

   @Override
   public Object getUidOfPeriod(int periodIndex) {
      Object uid = this.timeline.getUidOfPeriod(periodIndex);
      Object result = uid;
      if (Objects.equals(uid, this.replacementId)) {
         result = PLACEHOLDER;
      }

      return result;
   }

   @Override
   public Window getWindow(int windowIndex, Window window, long positionProjectionUs) {
      this.timeline.getWindow(windowIndex, window, positionProjectionUs);
      if (Objects.equals(window.uid, this.placeholderUid)) {
         window.uid = Window.PLACEHOLDER_UID;
      }

      return window;
   }
}
