/*
 * Extends the five-slot body with a sixth typed slot, the widest of these combined bodies.
 */
package ixrano.platform6.core.rest.msg;

/**
 * 6 values posted together as one body to a platform REST service, in slots dto1..dto6.
 */
public class Muti6Bean<T1,T2,T3,T4,T5,T6> extends Muti5Bean<T1,T2,T3,T4,T5> {

    private T6 dto6;

    public Muti6Bean() {
    }

    public Muti6Bean(T1 dto1, T2 dto2, T3 dto3, T4 dto4, T5 dto5, T6 dto6) {
        // Slots dto1 to dto5 are filled by Muti5Bean's constructor, which in turn calls up the
        // chain.
        super(dto1, dto2, dto3, dto4, dto5);
        this.dto6 = dto6;
    }

    public T6 getDto6() {
        return dto6;
    }

    public void setDto6(T6 dto6) {
        this.dto6 = dto6;
    }
}
