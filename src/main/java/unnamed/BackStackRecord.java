/*
 * A fragment transaction on the back stack: a its operations, f transition, g whether it is added
 * to the back stack, h name, r index, j breadcrumb title with i its resource, l short breadcrumb
 * title with k its resource, m and n shared element names, o reordering allowed.
 */
package unnamed;

import java.util.ArrayList;

public final class BackStackRecord {
    public final ArrayList<FragmentOp> a = new ArrayList<>();
    public int f;
    public boolean g;
    public String h;
    public int i;
    public CharSequence j;
    public int k;
    public CharSequence l;
    public ArrayList<String> m;
    public ArrayList<String> n;
    public boolean o;
    public int r;
}
