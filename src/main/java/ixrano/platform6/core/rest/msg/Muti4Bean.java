/*
 * Adds a fourth typed slot to the three-slot body, so each level of the Muti chain adds exactly
 * one value.
 */
package ixrano.platform6.core.rest.msg;

/**
 * 4 values posted together as one body to a platform REST service, in slots dto1..dto4.
 */
public class Muti4Bean<T1,T2,T3,T4> extends Muti3Bean<T1,T2,T3> {

    private T4 dto4;

    public Muti4Bean() {
    }

    public Muti4Bean(T1 dto1, T2 dto2, T3 dto3, T4 dto4) {
        // Muti3Bean's constructor fills the first three slots, so this level sets only dto4.
        super(dto1, dto2, dto3);
        this.dto4 = dto4;
    }

    public T4 getDto4() {
        return dto4;
    }

    public void setDto4(T4 dto4) {
        this.dto4 = dto4;
    }
}
