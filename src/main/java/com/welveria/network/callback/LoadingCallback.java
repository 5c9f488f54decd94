package com.welveria.network.callback;

/**
 * The callback of the tasks: the same as SimpleCallback, only onSuccess is left to implement.
 */
public abstract class LoadingCallback<ResultType> extends SimpleCallback<ResultType> {
}
