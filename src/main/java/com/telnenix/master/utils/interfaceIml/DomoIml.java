/*
 * Single-method callback contract; implementers supply a no-argument clickToast action.
 */
package com.telnenix.master.utils.interfaceIml;

public interface DomoIml {
   void clickToast();
}
