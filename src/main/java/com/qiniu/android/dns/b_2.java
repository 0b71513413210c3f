/*
 * Declares an interface in the dns package that has no members.
 */
package com.qiniu.android.dns;

public interface b_2 {
}
