package ixrano.platform6.api.sysshirolog.impl;

/**
 * Two overloads: one takes no arguments, one receives the IxranoSubject.
 */
public interface PreparedLoginCallback {
    public void dobeforeValidate();
    public void dobeforeValidate(IxranoSubject subject);
}
