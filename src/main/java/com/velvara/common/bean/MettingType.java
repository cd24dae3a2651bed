/*
 * Attaches a fixed integer code to each meeting constant, which getType reads back.
 */
package com.velvara.common.bean;

public enum MettingType {

    /**
     * Codes are not contiguous: 5 and 19 are skipped, so ordinal() differs from getType(). For
     * example, METTING_200 has ordinal 4 but type 6.
     */
    METTING_25_TRADITION(1),
    METTING_50_TRADITION(2),
    METTING_100(3),
    METTING_200_GROUP(4),
    METTING_200(6),
    METTING_500_TRADITION(7),
    METTING_500_SCIENTIFIC(8),
    METTING_300_SCIENTIFIC(9),
    METTING_25_SCIENTIFIC(10),
    METTING_50_SCIENTIFIC(11),
    METTING_10(12),
    METTING_25_SIMPLE(13),
    METTING_119(14),
    METTING_50_GROUP(15),
    METTING_100_GROUP(16),
    METTING_500_AUDITORIUM(17),
    METTING_500_CEREMONY(18),
    METTING_150_CLASSROOM(20),
    METTING_150_SCIENTIFIC(21),
    METTING_150_SIMPLE(22);

    private int type;

    public int getType() {
        return type;
    }

    MettingType(int type) {
        this.type = type;

    }
}
