/*
 * Result that also carries a typed payload and the server's time string.
 */
package com.prinorio.library.request;

public class NResult<T> extends Result {
    public T data;
    public String systemTime;
}
