/*
 * Stand-in for Google Play services' exception of that name, thrown by its advertising-id client.
 * Left out of the plug-in's jar: the game brings the real one.
 */
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
