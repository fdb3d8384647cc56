package vn.com.cyretro.cukcukstartermobile.worker.util;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * Được sử dụng để gọi functions mang tính phổ biến
 */

public class ObjectGeneric {

    /**
     * @param object1
     * @param object2 :T,K ->cùng kiểu hoặc khác kiểu nhau
     * @param <T>
     * @param <K>
     * @return
     * @throws Exception :Convert data object2 -> object 1
     */
    public static <T, K> T convertObject(T object1, K object2) throws Exception
    {
        // A null exclusion list copies every matching field.
        return convertObject(object1,object2,null);
    }

    private static <T> T[] concat(T[] first, T[] second) {
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
    /**
     * @param object1
     * @param object2 :T,K ->cùng kiểu hoặc khác kiểu nhau
     * @param exceptionField: danh sách tên field bỏ qua, không copy
     * @param <T>
     * @param <K>
     * @return
     * @throws Exception :Convert data object2 -> object 1
     */
    public static <T, K> T convertObject(T object1, K object2, List<String> exceptionField) throws Exception {
        // Only fields declared directly on object1's class are copied; inherited fields are
        // skipped, as are fields not declared directly on object2's class.
        Field[] fields = object1.getClass().getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            try {
                String fieldName = field.getName();
                if(exceptionField!=null && exceptionField.contains(fieldName))
                {
                    // Excluded names keep object1's current value.
                    continue;
                }
                // Static fields with the same name are copied too, since getDeclaredFields
                // includes them.
                Class<?> classObj = object2.getClass();
                //2.1 Lấy về field tương ứng trong object kia
                    Field fieldObj2 = classObj.getDeclaredField(fieldName);
                    fieldObj2.setAccessible(true);
                    field.setAccessible(true);
                    //2.2 Set giá trị cho object1
                    field.set(object1, fieldObj2.get(object2));

            } catch (Exception exception) {
            }
        }
        // object1 is changed in place and returned. Any per-field failure (missing field, type
        // mismatch, final field) is silently ignored, so a partial copy gives no signal.
        return object1;
    }


}
