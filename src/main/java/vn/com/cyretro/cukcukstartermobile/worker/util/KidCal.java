/*
 * Chainable decimal calculator: each static entry point creates a calculator from the first
 * operand and applies one operation, and the instance methods keep applying operations to the
 * stored double. Add, subtract and multiply go through DecimalOperationUtils, while division is
 * done here with BigDecimal; get reads the current result.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

import vn.com.cyretro.cukcukstartermobile.worker.util.currency.DecimalOperationUtils;

/**
 * Máy tính số thập phân dạng chuỗi: KidCal.add(a, b).mul(c).div(100).get().
 * Each step goes through BigDecimal.valueOf, so 0.1 + 0.2 gives 0.3. The instance methods change
 * this calculator and return it, so a calculator can also be used as an accumulator.
 */
public class KidCal {

    /**
     * Số chữ số thập phân giữ lại khi chia (làm tròn HALF_UP)
     */
    private static final int DIV_SCALE = 16;

    /**
     * Kept as a double between steps, so each intermediate result is converted back to double
     * before the next operation.
     */
    private double value;

    private KidCal(double value) {
        this.value = value;
    }

    public static KidCal newInstance(double value) {
        return new KidCal(value);
    }

    public static KidCal add(double a, double b) {
        return new KidCal(a).add(b);
    }

    public static KidCal subtract(double a, double b) {
        return new KidCal(a).subtract(b);
    }

    public static KidCal mul(double a, double b) {
        return new KidCal(a).mul(b);
    }

    public static KidCal div(double a, double b) {
        return new KidCal(a).div(b);
    }

    public KidCal add(double b) {
        value = DecimalOperationUtils.plus(value, b);
        return this;
    }

    public KidCal subtract(double b) {
        value = DecimalOperationUtils.subtract(value, b);
        return this;
    }

    public KidCal mul(double b) {
        value = DecimalOperationUtils.multiply(value, b);
        return this;
    }

    /**
     * Unlike DecimalOperationUtils.div the quotient is not truncated: 10 / 4 gives 2.5. It is
     * rounded HALF_UP to 16 decimals, so 2 / 3 gives 0.6666666666666667. Dividing by 0 throws
     * ArithmeticException.
     */
    public KidCal div(double b) {
        // BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 stays exactly 0.1;
        // for example, 1 / 8 gives 0.125. A NaN or infinite operand makes valueOf throw
        // NumberFormatException.
        value = BigDecimal.valueOf(value).divide(BigDecimal.valueOf(b), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
        return this;
    }

    public double get() {
        return value;
    }
}
