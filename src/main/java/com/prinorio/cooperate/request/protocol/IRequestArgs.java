package com.prinorio.cooperate.request.protocol;

/**
 * marker interface for request argument classes.
 */
public interface IRequestArgs {
}
