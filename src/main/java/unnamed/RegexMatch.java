/*
 * A successful regular-expression match, kept as its matcher.
 */
package unnamed;

import java.util.regex.Matcher;

public class RegexMatch {
    public Matcher matcher;
}
