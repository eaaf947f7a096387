/*
 * Adds slot dto2 to Muti1Bean. The two-value constructor passes dto1 up before setting dto2.
 */
package ixrano.platform6.core.rest.msg;

/**
 * 2 values posted together as one body to a platform REST service, in slots dto1..dto2.
 */
public class Muti2Bean<T1,T2> extends Muti1Bean<T1> {

    private T2 dto2;

    public Muti2Bean() {
    }

    public Muti2Bean(T1 dto1, T2 dto2) {
        super(dto1);
        this.dto2 = dto2;
    }

    public T2 getDto2() {
        return dto2;
    }

    public void setDto2(T2 dto2) {
        this.dto2 = dto2;
    }
}
