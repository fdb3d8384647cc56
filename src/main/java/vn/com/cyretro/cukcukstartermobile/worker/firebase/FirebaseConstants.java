/*
 * Collects string constants for analytics. There is one user-property key, a set of screen labels
 * written as Vietnamese phrases, and event names that join an area prefix to an action with
 * underscores. The class has no behaviour; it only gives every caller the same spelling of each
 * value.
 */
package vn.com.cyretro.cukcukstartermobile.worker.firebase;

public class FirebaseConstants {
    /**
     * This key is lowercase with underscores, which fits the characters that Firebase allows in
     * user-property names.
     */
    public static final String RESTAURANT_DOMAIN = "restaurant_domain";

    /**
     * Screen labels are display phrases with spaces and diacritics, not identifiers. Any edit to
     * their text changes the exact string that callers pass on.
     */
    public static final String LOGIN_SCREEN = "Màn hình đăng nhập";
    public static final String REGISTER_SCREEN = "Màn hình đăng ký";
    public static final String FORGET_PASSWORD_SCREEN = "Màn hình quên mật khẩu";
    public static final String CHOOSE_RESTAURANT_TYPE_STEP_SCREEN = "Màn hình chọn loại hình nhà hàng";
    public static final String OVER_VIEW_SCREEN = "Màn hình báo cáo tổng quan";

    public static final String ADD_EDIT_ORDER_SCREEN = "Màn hình thêm sửa order";
    public static final String PAYMENT_SCREEN = "Màn hình thu tiền";

    public static final String ADD_EDIT_ORDER_DETAIL_SCREEN = "Màn hình thêm sửa món";
    public static final String LIST_INVOICE_SCREEN = "Màn hình danh sách hóa đơn";
    public static final String LIST_ORDER_SCREEN = "Màn hình danh sách order";
    public static final String DETAIL_ORDER_SCREEN = "Màn hình chi tiết order";
    /**
     * This label is not the same as LIST_INVENTORY_CATEGORY_SCREEN or
     * LIST_CATEGORY_INVENTORY_SCREEN; each of those three constants holds its own text.
     */
    public static final String DETAIL_INVENTORY_CATEGORY_SCREEN = "Màn hình chi tiết nhóm thực đơn";
    public static final String ADDITION_INVENTORY_SCREEN = "Màn hình thiết lập stpv";
    public static final String CHOOSE_ADDITION_ITEM_SCREEN = "Màn hình chọn stpv";

    public static final String DETAIL_INVOICE_SCREEN = "Màn hình chi tiết hóa đơn";
    public static final String LIST_INVENTORY_CATEGORY_SCREEN = "Màn hình ds nhóm thực đơn";
    public static final String ADD_OR_EDIT_INVENTORY_CATEGORY_SCREEN = "Màn hình thêm sửa nhóm thực đơn";
    public static final String LIST_INVENTORY_ITEM_SCREEN = "Màn hình danh sách món ăn";
    /**
     * Separate from INVENTORYITEM_SETTING_SCREEN below, which holds a different label.
     */
    public static final String ADD_EDIT_INVENTORYITEM_SCREEN = "Màn hình thiết lập thêm sửa thực đơn";

    /**
     * Distinct from ADDITION_INVENTORY_SCREEN, although the two names look alike.
     */
    public static final String ADDITION_INVENTORY_CATEGORY_SCREEN = "Màn hình thêm sửa sở thích phục vụ";

    public static final String INPUT_DISCOUNT_SCREEN = "Màn hình nhập khuyến mại món";
    public static final String BEST_SELLER_SCREEN = "Màn hình báo cáo mặt hàng bán chạy";

    public static final String SYNC_DATA_SCREEN = "Màn hình đồng bộ dữ liệu";
    public static final String SETTING_SCREEN = "Màn hình thiết lập";
    /**
     * Event names start with an uppercase area prefix (ORDER_DETAIL, ORDER_LIST, DETAIL_ORDER or
     * STPV), followed by the action. Keep new names within Firebase's 40-character event-name
     * limit. The longest one here, DETAIL_ORDER_chon_khuyen_mai_hoa_don, is 36 characters.
     */
    public static final String EVENT_ORDER_DETAIL_ADD_QUANTITY ="ORDER_DETAIL_Tang_so_luong_mon";
    public static final String EVENT_ORDER_DETAIL_MINUS_QUANTITY ="ORDER_DETAIL_Giam_so_luong_mon";
    public static final String EVENT_ORDER_DETAIL_DELETE ="ORDER_DETAIL_Xoa_mon";
    public static final String EVENT_ORDER_DETAIL_EDIT_QUANTITY ="ORDER_DETAIL_Thay_doi_so_luong_mon";
    public static final String EVENT_LIST_ORDER_CANCEL_ORDER ="ORDER_LIST_huy_order";
    public static final String EVENT_LIST_ORDER_PAYMENT_ORDER ="ORDER_LIST_thu_tien";
    public static final String EVENT_VIEW_ORDER ="DETAIL_ORDER_xem chi_tiet_order";
    public static final String EVENT_BRING_HOME ="DETAIL_ORDER_chon_mang_ve";
    public static final String EVENT_SAVE_ORDER ="DETAIL_ORDER_luu_order";
    public static final String EVENT_PROMOTION_ORDER ="DETAIL_ORDER_chon_khuyen_mai_hoa_don";
    public static final String EVENT_PAYMENT_ORDER ="DETAIL_ORDER_chon_thanh_toan";
    public static final String EVENT_INPUT_TABLE ="DETAIL_ORDER_nhap_so_ban";//số bàn

    /**
     * The STPV prefix uses the same abbreviation that appears in the ADDITION_INVENTORY_SCREEN and
     * CHOOSE_ADDITION_ITEM_SCREEN labels.
     */
    public static final String EVENT_ADDITION_ITEM_CLICK ="STPV_chon_stpv";
    public static final String EVENT_ADDITION_ITEM_CHANGE_QUANTITY ="STPV_thay_doi_so_luong_stpv";
    public static final String EVENT_CHANGE_SIZE ="STPV_thay_doi_size";


    /**
     * A second block of screen labels, mostly for settings and account pages. Nothing here depends
     * on declaration order, so new labels can go in either block.
     */
    public static final String ABOUT_SCREEN = "Màn hình thông tin sản phẩm";
    public static final String FEED_BACK_SCREEN = "Màn hình góp ý phát triển";
    public static final String CHANGE_RESTAURANT_TYPE_SCREEN = "Màn hình đổi loại hình nhà hàng";
    public static final String RESTAURANT_INFO_SCREEN = "Màn hình thông tin nhà hàng";
    public static final String INVOICE_PRINT_SETTING_SCREEN = "Màn hình thiết lập in hóa đơn";
    public static final String KITCHEN_BAR_PRINT_SETTING_SCREEN = "Màn hình thiết lập in phiếu chế biến";
    public static final String CHANGE_PASSWORD_SCREEN = "Màn hình đổi mật khẩu";
    /**
     * Its name differs from LIST_INVENTORY_CATEGORY_SCREEN only in word order, and it holds a
     * different label; pick the right one when logging.
     */
    public static final String LIST_CATEGORY_INVENTORY_SCREEN = "Màn hình thiết lập nhóm thực đơn";
    public static final String INVENTORYITEM_SETTING_SCREEN = "Màn hình thiết lập thực đơn";

    public static final String CHANGE_CATEGORY_ITEM_SCREEN = "Màn hình thiết lập  thêm và xóa nhóm thực đơn";
    public static final String GENERAL_SETTING_SCREEN = "Màn hình thiết lập chung";




}
