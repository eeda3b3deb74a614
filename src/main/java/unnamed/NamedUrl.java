/*
 * Pairs a title and a url with the id held by IdentifiedEntry; equality and hash cover all three,
 * while toString shows only the id and url.
 */
package unnamed;

import java.util.Objects;

public final class NamedUrl extends IdentifiedEntry {
    public final String title;
    public final String url;

    public NamedUrl(String id, String title, String url) {
        super(id);
        this.title = title;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so a subclass instance never equals this one; title may be
        // null, but id and url are dereferenced and must not be.
        if (obj != null && NamedUrl.class == obj.getClass()) {
            NamedUrl namedUrl = (NamedUrl) obj;
            return this.id.equals(namedUrl.id) && Objects.equals(this.title, namedUrl.title) && this.url.equals(namedUrl.url);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode() + ((ProtocolUtils.hashMix(527, 31, this.id) + (this.title != null ? this.title.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder(this.id).append(": url=").append(this.url).toString();
    }
}
