package vn.com.cyretro.cukcukstartermobile.view.common.viewbinder;

/// Lớp đại diện cho phần tử kiểu khoảng trống, dùng cho recycler view
public class SpaceGroup {
}
