package vn.com.cyretro.cukcukstartermobile.base;

import androidx.fragment.app.Fragment;

/**
 * base fragment dùng để kế thừa cho các fragment của ứng dụng
 */
public abstract class MISAFragment extends Fragment {
}
