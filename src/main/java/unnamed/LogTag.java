/*
 * Source-only annotation with a constant descriptor: a TypedFieldKey named android_log_tag, typed String.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LogTag {
    TypedFieldKey descriptor = new TypedFieldKey("android_log_tag", String.class, false, false);
}
