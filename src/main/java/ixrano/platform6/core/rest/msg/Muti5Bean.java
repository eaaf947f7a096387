/*
 * Extends the four-slot body with a fifth typed slot, keeping the chain of one new value per
 * level.
 */
package ixrano.platform6.core.rest.msg;

/**
 * 5 values posted together as one body to a platform REST service, in slots dto1..dto5.
 */
public class Muti5Bean<T1,T2,T3,T4,T5> extends Muti4Bean<T1,T2,T3,T4> {

    private T5 dto5;

    public Muti5Bean() {
    }

    public Muti5Bean(T1 dto1, T2 dto2, T3 dto3, T4 dto4, T5 dto5) {
        // Slots dto1 to dto4 are filled by Muti4Bean's constructor before dto5 is set here.
        super(dto1, dto2, dto3, dto4);
        this.dto5 = dto5;
    }

    public T5 getDto5() {
        return dto5;
    }

    public void setDto5(T5 dto5) {
        this.dto5 = dto5;
    }
}
