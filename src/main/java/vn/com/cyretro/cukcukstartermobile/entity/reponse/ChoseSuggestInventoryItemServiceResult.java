package vn.com.cyretro.cukcukstartermobile.entity.reponse;

/**
 * Reply of the menu-suggest PUT (a suggestion was chosen). The app only declares the call and reads
 * nothing from the reply.
 */
public class ChoseSuggestInventoryItemServiceResult {
}
