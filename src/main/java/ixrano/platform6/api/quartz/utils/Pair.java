/*
 * Holds two values of independent types as a mutable, serializable pair whose equality and hash
 * come from the two elements rather than from identity. Either element may be null, and the
 * equality, hashing and text methods each treat a null slot as a case of its own.
 */
package ixrano.platform6.api.quartz.utils;

import java.io.Serializable;

public class Pair<L,R> implements Serializable{
    private static final long serialVersionUID = 7838072938875014319L;

    /**
     * Goes through the setters, so either argument may be null.
     */
    public Pair(L leftObject,R rightObject){
        this.setLeftObject(leftObject);
        this.setRightObject(rightObject);
    }

    private L leftObject=null;
    private R rightObject=null;

    public L getLeftObject() {
        return leftObject;
    }

    public void setLeftObject(L leftObject) {
        this.leftObject = leftObject;
    }

    public R getRightObject() {
        return rightObject;
    }

    public void setRightObject(R rightObject) {
        this.rightObject = rightObject;
    }

    @Override
    public boolean equals(Object anotherObject) {
        if(this==anotherObject) return true;
        if(null==anotherObject) return false;
        // Accepts only objects whose class is this pair's runtime class or a subclass of it. The
        // cast below does not check the element types, so the elements' own equals decides.
        if(!this.getClass().isAssignableFrom(anotherObject.getClass())) return false;

        @SuppressWarnings("unchecked")
        final Pair<L,R> anotherPair=(Pair<L,R>)anotherObject;

        // A null slot matches only a null slot; a non-null slot is compared by calling equals on
        // this pair's element.
        if(null==this.leftObject&&null==this.rightObject){
            return null==anotherPair.leftObject&&null==anotherPair.rightObject;
        }else if(null==this.leftObject){
            return null==anotherPair.leftObject && this.rightObject.equals(anotherPair.rightObject);
        }else if(null==this.rightObject){
            return null==anotherPair.rightObject && this.leftObject.equals(anotherPair.leftObject);
        }else{
            return this.leftObject.equals(anotherPair.leftObject) && this.rightObject.equals(anotherPair.rightObject);
        }
    }

    @Override
    public int hashCode() {
        // The constant is 17. With left hash 5 and right null the result is 17^5 = 20. With both
        // elements set it is a plain XOR, so swapped pairs hash alike and two equal hashes give 0.
        final int OBJECT_HEAD=0x11;
        if(null!=this.leftObject && null!=this.rightObject){
            return leftObject.hashCode() ^ rightObject.hashCode();
        }else if(null!=this.leftObject){
            return (OBJECT_HEAD ^ leftObject.hashCode());
        }else if(null!=this.rightObject){
            return (OBJECT_HEAD ^ rightObject.hashCode());
        }else{
            return OBJECT_HEAD;
        }
    }

    @Override
    public String toString() {
        // getClass() prints as "class " plus the full name, and null shows as EMPTY, e.g.
        // "Pair:class ixrano.platform6.api.quartz.utils.Pair<<a>,<EMPTY>>".
        return "Pair:"+this.getClass()+"<<"
                +(null==this.leftObject ? "EMPTY":this.leftObject.toString())+">,<"
                +(null==this.rightObject ? "EMPTY":this.rightObject.toString())
                +">>";
    }
}
