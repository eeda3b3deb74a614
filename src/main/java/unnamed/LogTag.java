/*
 * Source-only annotation whose constant descriptor is an md2 named android_log_tag, typed String.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LogTag {
    md2 descriptor = new md2("android_log_tag", String.class, false, false);
}
