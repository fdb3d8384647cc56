/*
 * Backs a filterable dropdown of IP address strings. fullList is what rows show and clicks report.
 * mOriginalValues is a copy taken at construction that every filter pass searches, so filtering
 * replaces fullList without losing entries. A query matches an entry when, after both are
 * lowercased and passed through MISACommon.removeVietnameseSign, the entry contains the query
 * anywhere, not only at its start. Each row click sends that row's string and position to the
 * IItemClick given to setOnItemClick.
 */
package vn.com.cyretro.cukcukstartermobile.view.setting.printersetting;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vn.com.cyretro.cukcukstartermobile.R;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class SuggestPrinterIPAdapter extends ArrayAdapter<String> implements Filterable {

    /**
     * This is the current, possibly filtered list. At first it is the caller's list itself, not a
     * copy, and publishResults later swaps in a new list.
     */
    private List<String> fullList;
    /**
     * This copy is made once in the constructor, so later edits to the caller's list never reach
     * the filter.
     */
    private List<String> mOriginalValues;
    private SuggestPrinterIPAdapter.ArrayFilter mFilter;

    private LayoutInflater inflater;
    private IItemClick onItemClick;

    /**
     * Constructor
     *
     * @param context context
     * @param list    list
     */
    public SuggestPrinterIPAdapter(Context context, List<String> list) {
        // No objects go to the ArrayAdapter base, so getCount and getItem are overridden to read
        // fullList instead of the base's own storage.
        super(context, R.layout.layout_item_spinner_common);
        fullList = list;
        // The list must be non-null, because copying a null list throws NullPointerException, even
        // though getCount tolerates a null fullList.
        mOriginalValues = new ArrayList<>(fullList);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return fullList != null ? fullList.size() : 0;
    }

    @Override
    public String getItem(int position) {
        return fullList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            final ViewHolder holder;
            // Only new rows are inflated and get a ViewHolder stored in their tag; recycled rows
            // reuse the holder already stored there.
            if (convertView == null) {
                view = inflater.inflate(R.layout.layout_item_spinner_common, parent, false);
                holder = new ViewHolder();
                holder.root = view.findViewById(R.id.layout_root);
                holder.tvIpAddress = view.findViewById(R.id.tv_title);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // A new listener is set on each bind so the captured position matches the row's
            // current data. It reads fullList when clicked, and that can be a filtered list.
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MISACommon.disableView(v);
                        if (onItemClick != null) {
                            onItemClick.onItemClick(fullList.get(position), position);
                        }
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }
            });

            final String ipAddress = fullList.get(position);
            holder.root.setBackgroundResource(R.drawable.selector_cc_common_blue);
            // Null and empty entries both show as blank text.
            if (TextUtils.isEmpty(ipAddress)) {
                holder.tvIpAddress.setText("");
            } else {
                holder.tvIpAddress.setText(ipAddress);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return view;
    }

    @Override
    public Filter getFilter() {
        // The filter is created lazily and then reused, so every filter request shares one
        // instance and its lock.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    private class ArrayFilter extends Filter {
        private final Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // The constructor sets mOriginalValues, so this rebuild from fullList runs only if it
            // later becomes null.
            if (mOriginalValues == null) {
                synchronized (lock) {
                    mOriginalValues = new ArrayList<>(fullList);
                }
            }
            if (prefix != null && prefix.length() != 0) {

                String prefixString = MISACommon.removeVietnameseSign(prefix.toString().toLowerCase(Locale.getDefault()));

                final List<String> values = mOriginalValues;
                final int count = values.size();

                final ArrayList<String> newValues = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    String name = values.get(i);
                    // Null or empty entries never appear in filtered results, though an empty
                    // query returns them.
                    if (!TextUtils.isEmpty(name)) {
                        final String valueText = MISACommon.removeVietnameseSign(name).toLowerCase(Locale.getDefault());
                        if (valueText.contains(prefixString)) {
                            newValues.add(values.get(i));
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();

            } else {
                // A null or empty query returns a fresh copy of every original entry, so fullList
                // never becomes the mOriginalValues list itself.
                synchronized (lock) {
                    ArrayList<String> list = new ArrayList<>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // When no values come back, an empty list is used so that getCount and getItem keep
            // working.
            if (results.values != null) {
                fullList = (ArrayList<String>) results.values;
            } else {
                fullList = new ArrayList<>();
            }
            // With zero matches, the data set is invalidated rather than reported as changed,
            // which tells the attached view the data is no longer valid.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }


    /**
     * Until a listener is set, a row click only passes the row to MISACommon.disableView.
     */
    public void setOnItemClick(IItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * ViewHolder
     */
    class ViewHolder {
        /**
         * root carries the click listener and the selector background; tvIpAddress shows the entry
         * text.
         */
        public View root;
        TextView tvIpAddress;
    }

    /**
     * Interface bắt sự kiện click item
     */
    public interface IItemClick {
        /**
         * Click vào item
         *
         * @param name     value
         * @param position position
         */
        void onItemClick(String name, int position);

    }
}
