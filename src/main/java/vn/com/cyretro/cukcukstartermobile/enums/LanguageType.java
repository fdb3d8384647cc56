/*
 * Pairs each supported language with its locale tag string, read through getValue; OTHER carries
 * the plain string other.
 */
package vn.com.cyretro.cukcukstartermobile.enums;

public enum LanguageType {

    VIETNAMESE("vi-VN"), ENGLISH("en-US"), GERMANY("de-DE"), MYANMAR("my-MM"), CAMBODIA("km-KH"), CHINA("zh-CN"), OTHER("other");

    private String value;

    private LanguageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
