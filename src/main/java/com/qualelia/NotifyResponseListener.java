/*
 * Declares a listener interface that has no methods.
 */
package com.qualelia;

public interface NotifyResponseListener {
}
