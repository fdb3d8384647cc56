/*
 * Maps insert, update and delete actions to codes 1, 2 and 3 through getValue.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

public enum EnumSyncAction {
    INSERT,
    UPDATE,
    DELETE;

    public int getValue(){
        switch (this){
            case INSERT:
                return 1;
            case UPDATE:
                return 2;
            case DELETE:
                return 3;

        }
        return 0;
    }
}
