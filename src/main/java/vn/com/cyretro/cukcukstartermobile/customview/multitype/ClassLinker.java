package vn.com.cyretro.cukcukstartermobile.customview.multitype;

import androidx.annotation.NonNull;

/**
 * Chọn binder cho một item khi một class được đăng ký với nhiều binder
 */
public interface ClassLinker<T> {
    /**
     * @return class của binder (một trong các binder đã truyền vào to(...)) dùng cho item này
     */
    @NonNull
    Class<? extends ItemViewBinder<T, ?>> index(int position, @NonNull T t);
}
