/*
 * Generates codes for item categories and for items from a name. The name has Vietnamese
 * diacritics removed and is uppercased, then CodeGenerator's initials, first-two-letters and
 * joined-words strategies are tried in turn. Each step moves on only when the matching data layer
 * reports that the current code already exists. The joined-words result is returned without being
 * checked, and any exception is passed to MISACommon.handleException and yields null.
 */
package vn.com.cyretro.cukcukstartermobile.bussiness;

import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemCategoryDL;
import vn.com.cyretro.cukcukstartermobile.worker.database.InventoryItemDL;
import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

/**
 * kiem tra exit item category code
 * kiem tra exit item code
 */
public class InventoryItemBussiness {

    public static String generateCategoryItemCode(String name) {
        try {
            name = MISACommon.removeVietnameseSign(name).toUpperCase();
            String generateCode = CodeGenerator.codeFromInitials(name);
            boolean isExit = InventoryItemCategoryDL.getInstance().checkExitCategoryItemCode(generateCode);
            // For example, "Ca phe" first gives "CP". If "CP" exists it gives "CAPH", and if that
            // also exists it gives "CAPHE".
            if (isExit) {
                generateCode = CodeGenerator.codeFromFirstTwoLetters(name);
                isExit = InventoryItemCategoryDL.getInstance().checkExitCategoryItemCode(generateCode);
                if (isExit) {
                    generateCode = CodeGenerator.codeFromJoinedWords(name);
                }
            }
            return generateCode;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    /**
     * Uses the same fallback sequence as generateCategoryItemCode, but checks existence against
     * item codes instead of category codes.
     */
    public static String generateInventoryItemCode(String name) {
        try {
            name = MISACommon.removeVietnameseSign(name).toUpperCase();
            String generateCode = CodeGenerator.codeFromInitials(name);
            boolean isExit = InventoryItemDL.getInstance().checkExitInventoryItemCode(generateCode);
            if (isExit) {
                generateCode = CodeGenerator.codeFromFirstTwoLetters(name);
                isExit = InventoryItemDL.getInstance().checkExitInventoryItemCode(generateCode);
                if (isExit) {
                    generateCode = CodeGenerator.codeFromJoinedWords(name);
                }
            }
            return generateCode;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }
}
