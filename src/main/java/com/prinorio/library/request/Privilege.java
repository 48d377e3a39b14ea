/*
 * Per-request privilege states; CLOSE is applied after a NoPrivilegeError.
 */
package com.prinorio.library.request;

public enum Privilege {
    DEFAULT, CLOSE
}
