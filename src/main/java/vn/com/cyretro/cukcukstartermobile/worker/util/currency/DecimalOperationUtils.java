/*
 * Double arithmetic done in BigDecimal.valueOf form, which uses each double's decimal string, so
 * 0.1 plus 0.2 yields 0.3 rather than binary rounding noise.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util.currency;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalOperationUtils {
    public static double plus(double a,double b){
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }
    public static double subtract(double a,double b){
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }
    public static double multiply(double a,double b){
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }
    /**
     * Rounded at 16 places, then intValue truncates: div(1750, 100) gives 17; a zero divisor
     * throws ArithmeticException.
     */
    public static int div(double a,double b){
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b),16, RoundingMode.HALF_UP).intValue();
    }
    public static double mod(double a,double b){
        return BigDecimal.valueOf(a).remainder(BigDecimal.valueOf(b)).doubleValue();
    }
}
