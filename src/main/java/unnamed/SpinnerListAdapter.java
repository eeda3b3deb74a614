/*
 * Shows a spinner adapter's drop-down views as a plain list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

/**
 * Each row is drawn with the wrapped adapter's drop-down view, not its closed spinner view, so a
 * spinner's choices show as an ordinary list.
 */
public class SpinnerListAdapter extends BaseAdapter {
    private final SpinnerAdapter adapter;

    public SpinnerListAdapter(SpinnerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getCount() {
        // A null adapter counts as empty, so the list requests no items. The other calls go
        // straight to the adapter.
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return adapter.getDropDownView(position, convertView, parent);
    }
}
