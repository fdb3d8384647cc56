/*
 * Member-less field marker retained at runtime; only its presence on a field counts.
 */
package vn.com.cyretro.cukcukstartermobile.worker.database.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface IIgnoreAnnotation {

}
