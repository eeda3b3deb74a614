/*
 * A fragment transaction on the back stack: its operations, transition, whether it is added to the
 * back stack, name, index, breadcrumb titles with their resources, shared element names and
 * whether reordering is allowed.
 */
package unnamed;

import java.util.ArrayList;

public final class BackStackRecord {
    public final ArrayList<FragmentOp> ops = new ArrayList<>();
    public int transition;
    public boolean addToBackStack;
    public String name;
    public int breadCrumbTitleRes;
    public CharSequence breadCrumbTitleText;
    public int breadCrumbShortTitleRes;
    public CharSequence breadCrumbShortTitleText;
    public ArrayList<String> sharedElementSourceNames;
    public ArrayList<String> sharedElementTargetNames;
    public boolean reorderingAllowed;
    public int index;
}
