/*
 * Base of the slot chain: holds dto1 with a getter and setter. The empty constructor lets a JSON
 * mapper create it.
 */
package ixrano.platform6.core.rest.msg;

/**
 * Values posted together as one body to a platform REST service, by slot: dto1, dto2, ...;
 * Muti2Bean..Muti10Bean add the further slots.
 */
public class Muti1Bean<T1> {

    private T1 dto1;

    public Muti1Bean() {
    }

    public Muti1Bean(T1 dto1) {
        this.dto1 = dto1;
    }

    public T1 getDto1() {
        return dto1;
    }

    public void setDto1(T1 dto1) {
        this.dto1 = dto1;
    }
}
