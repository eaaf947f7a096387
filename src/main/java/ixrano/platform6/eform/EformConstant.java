/*
 * Holds form constants in a class that cannot be instantiated; TableColData uses ColJdbcTypeEnum
 * to type a column value.
 */
package ixrano.platform6.eform;

/**
 * Constants of the electronic forms.
 */
public final class EformConstant {

    private EformConstant() {
    }

    /**
     * JDBC type of a column value written by the forms.
     */
    public enum ColJdbcTypeEnum {
        VARCHAR, TIMESTAMP, DECIMAL
    }
}
