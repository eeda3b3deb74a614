/*
 * Stand-in for com.google.android.gms.common.internal.a, the Google Play services client type
 * (under its shortened name) that TaskUtils.buildClient and createClient return. No client is
 * made here.
 */
package com.google.android.gms.common.internal;

public class a {
}
