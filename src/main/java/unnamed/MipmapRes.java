package unnamed;

import dev.syrovo.R;

/** The app's mipmap ids. */
public final class MipmapRes {
    public static final int ic_launcher = R.mipmap.ic_launcher;

    private MipmapRes() {
    }
}
