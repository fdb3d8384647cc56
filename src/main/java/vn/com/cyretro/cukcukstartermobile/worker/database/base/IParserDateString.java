/*
 * Single-method contract for turning a Date into its string form.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database.base;

import java.util.Date;

public interface IParserDateString {
    String parserStringToDateTime(Date value);
}
