package vn.com.cyretro.cukcukstartermobile.customview.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter hiển thị danh sách nhiều kiểu item: mỗi class item được đăng ký với một binder (hoặc
 * nhiều binder kèm ClassLinker chọn binder theo từng item). View type là vị trí đăng ký.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<?> items;
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewBinder<?, ?>> binders = new ArrayList<>();
    private final List<ClassLinker<?>> linkers = new ArrayList<>();

    public MultiTypeAdapter() {
        this(Collections.emptyList());
    }

    public MultiTypeAdapter(@NonNull List<?> items) {
        this.items = items;
    }

    public void setItems(@NonNull List<?> items) {
        this.items = items;
    }

    /**
     * Đăng ký một binder cho class; đăng ký lại cùng class thì thay binder cũ.
     */
    public <T> void register(@NonNull Class<? extends T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        unregister(clazz);
        add(clazz, binder, null);
    }

    /**
     * Đăng ký nhiều binder cho class: register(clazz).to(binders...).withClassLinker(linker)
     */
    public <T> OneToManyFlow<T> register(@NonNull Class<? extends T> clazz) {
        return new OneToManyFlow<>(clazz);
    }

    private void unregister(Class<?> clazz) {
        for (int i = classes.size() - 1; i >= 0; i--) {
            if (classes.get(i) == clazz) {
                classes.remove(i);
                binders.remove(i);
                linkers.remove(i);
            }
        }
    }

    private void add(Class<?> clazz, ItemViewBinder<?, ?> binder, ClassLinker<?> linker) {
        binder.adapter = this;
        classes.add(clazz);
        binders.add(binder);
        linkers.add(linker);
    }

    private int indexOfClass(Class<?> clazz) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(clazz)) {
                return i;
            }
        }
        throw new IllegalStateException("Chưa đăng ký binder cho " + clazz.getName());
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int index = indexOfClass(item.getClass());
        ClassLinker<Object> linker = (ClassLinker<Object>) linkers.get(index);
        if (linker == null) {
            return index;
        }
        Class<?> binderClass = linker.index(position, item);
        Class<?> clazz = classes.get(index);
        for (int i = index; i < classes.size(); i++) {
            if (classes.get(i) == clazz && binders.get(i).getClass() == binderClass) {
                return i;
            }
        }
        throw new IllegalStateException("ClassLinker trả về binder chưa đăng ký: " + binderClass.getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return binders.get(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewBinder<Object, RecyclerView.ViewHolder> binder = (ItemViewBinder<Object, RecyclerView.ViewHolder>) binders.get(holder.getItemViewType());
        binder.onBindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class OneToManyFlow<T> {
        private final Class<? extends T> clazz;

        OneToManyFlow(Class<? extends T> clazz) {
            this.clazz = clazz;
        }

        @SafeVarargs
        public final OneToManyEndpoint<T> to(@NonNull ItemViewBinder<T, ?>... binders) {
            return new OneToManyEndpoint<>(clazz, binders);
        }
    }

    public class OneToManyEndpoint<T> {
        private final Class<? extends T> clazz;
        private final ItemViewBinder<T, ?>[] binders;

        OneToManyEndpoint(Class<? extends T> clazz, ItemViewBinder<T, ?>[] binders) {
            this.clazz = clazz;
            this.binders = binders;
        }

        public void withClassLinker(@NonNull ClassLinker<T> linker) {
            unregister(clazz);
            for (ItemViewBinder<T, ?> binder : binders) {
                add(clazz, binder, linker);
            }
        }
    }
}
