/*
 * Callback pair: onstartCount receives a long millisUntilFinished, while stopCount takes nothing.
 */
package com.telnenix.master.utils.interfaceIml;

public interface TimeCountIml {
   public void onstartCount(long millisUntilFinished);
   public void stopCount();
}
