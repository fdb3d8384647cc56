/*
 * Numbers the registration steps 1 to 4, with FINISH as 4, and getStepRegister maps a saved code
 * back.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

public enum EnumRegisterStep {
    STEP1(1),
    STEP2(2),
    STEP3(3),
    FINISH(4);

    private int value;

    EnumRegisterStep(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static EnumRegisterStep getStepRegister(int value) {
        switch (value) {
            case 1:
                return STEP1;
            case 2:
                return STEP2;
            case 3:
                return STEP3;
            case 4:
                return FINISH;
        }
        // Any other code, such as 0 or 5, restarts at STEP1.
        return STEP1;
    }
}
