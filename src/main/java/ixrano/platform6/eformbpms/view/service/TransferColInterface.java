/*
 * Declares one method that turns a string value into another string.
 */
package ixrano.platform6.eformbpms.view.service;

/**
 * 字段值转换接口
 */
public interface TransferColInterface {
  String transfer(String data);
}
