/*
 * Extends Muti6Bean with four more generic slots, so all ten come out as dto1..dto10 through the
 * getters. The no-argument constructor and the setters let a JSON mapper rebuild it. The full
 * constructor fills every slot in order.
 */
package ixrano.platform6.core.rest.msg;

/**
 * 10 values posted together as one body to a platform REST service, in slots dto1..dto10.
 */
public class Muti10Bean<T1,T2,T3,T4,T5,T6,T7,T8,T9,T10> extends Muti6Bean<T1,T2,T3,T4,T5,T6> {

    private T7 dto7;
    private T8 dto8;
    private T9 dto9;
    private T10 dto10;

    public Muti10Bean() {
    }

    public Muti10Bean(T1 dto1, T2 dto2, T3 dto3, T4 dto4, T5 dto5, T6 dto6, T7 dto7, T8 dto8, T9 dto9, T10 dto10) {
        // The first six go to the Muti6Bean constructor; the last four are set here.
        super(dto1, dto2, dto3, dto4, dto5, dto6);
        this.dto7 = dto7;
        this.dto8 = dto8;
        this.dto9 = dto9;
        this.dto10 = dto10;
    }

    public T7 getDto7() {
        return dto7;
    }

    public void setDto7(T7 dto7) {
        this.dto7 = dto7;
    }

    public T8 getDto8() {
        return dto8;
    }

    public void setDto8(T8 dto8) {
        this.dto8 = dto8;
    }

    public T9 getDto9() {
        return dto9;
    }

    public void setDto9(T9 dto9) {
        this.dto9 = dto9;
    }

    public T10 getDto10() {
        return dto10;
    }

    public void setDto10(T10 dto10) {
        this.dto10 = dto10;
    }
}
