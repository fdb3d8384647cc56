package vn.com.cyretro.cukcukstartermobile.customview.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tạo và bind view cho một kiểu item của MultiTypeAdapter
 *
 * @param <T>  kiểu item
 * @param <VH> kiểu view holder
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {
    /**
     * Set by MultiTypeAdapter.register, so a binder knows the adapter that shows its rows.
     */
    MultiTypeAdapter adapter;

    protected abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void onBindViewHolder(@NonNull VH holder, @NonNull T item);

    protected final MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            throw new IllegalStateException("Binder chưa được đăng ký vào MultiTypeAdapter");
        }
        return adapter;
    }
}
