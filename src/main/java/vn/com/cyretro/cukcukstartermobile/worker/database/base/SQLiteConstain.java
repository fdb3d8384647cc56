/*
 * Format templates: MSC_PROC_INSERT with dbo and Unit gives dbo.Proc_InsertUnit; KEY_NULL holds
 * the text null.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database.base;

public class SQLiteConstain {
    public static final String MSC_PROC_INSERT = "%s.Proc_Insert%s";
    public static final String MSC_PROC_UPDATE = "%s.Proc_Update%s";
    public static final String MSC_PROC_DELETE = "%s.Proc_Delete%s";
    public static final String KEY_NULL = "null";

}
