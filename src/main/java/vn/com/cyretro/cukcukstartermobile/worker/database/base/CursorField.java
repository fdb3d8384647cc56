/*
 * Pairs a reflected entity field with the cursor column name it is read from; both are set by the
 * caller and only the name can be read back.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database.base;

import java.lang.reflect.Field;

/**
 * Ánh xạ một trường của entity với tên cột trong cursor (tên cột theo IFieldAnnotation nếu có)
 */
public class CursorField {

    private Field field;

    private String fileName;

    public void setField(Field field) {
        this.field = field;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
