package vn.com.cyretro.cukcukstartermobile.entity.reponse;

/**
 * Reply of the menu-suggest GET (suggestions for a typed item name). The app only declares the
 * call and reads nothing from the reply.
 */
public class SuggestInventoryItemServiceResult {
}
