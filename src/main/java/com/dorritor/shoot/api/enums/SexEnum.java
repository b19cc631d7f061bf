/*
 * Maps the integer sex code to an enum and back. getSexEnum scans all values in order and returns
 * UNKNOWN for any code without a match; for example, 7 gives UNKNOWN.
 */
package com.dorritor.shoot.api.enums;

/**
 * Describe: 性别（微信 sex 码：0 未知，1 男，2 女）
 */
public enum SexEnum {
    UNKNOWN(0), MALE(1), FEMALE(2);

    private final int code;

    SexEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static SexEnum getSexEnum(int code) {
        for (SexEnum sex : values()) {
            if (sex.code == code) return sex;
        }
        return UNKNOWN;
    }
}
