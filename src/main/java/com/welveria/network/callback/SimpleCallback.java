/*
 * Base callback that leaves only onSuccess abstract; error, complete, start and cancel default to
 * empty no-ops.
 */
package com.welveria.network.callback;

public abstract class SimpleCallback<ResultType> implements Callback<ResultType> {


    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCancel() {

    }
}
