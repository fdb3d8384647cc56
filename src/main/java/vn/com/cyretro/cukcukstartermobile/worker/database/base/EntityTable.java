/*
 * Runtime-visible class annotation naming an entity's table (tabelName) plus a square-brackets
 * flag defaulting to false.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EntityTable {

    String tabelName();

    boolean useSquareBrackets() default false;
}
