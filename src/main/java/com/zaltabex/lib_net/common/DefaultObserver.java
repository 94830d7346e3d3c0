package com.zaltabex.lib_net.common;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Unwraps the server's envelope: onSuccess with its data when the code is 200, otherwise onError
 * with the server's message, or with a message for a failed connection.
 */
public abstract class DefaultObserver<T> implements Observer<BaseResponse<T>> {

    public abstract void onSuccess(T t);

    public abstract void onError(String msg);

    /**
     * A code other than 200; TokenObserver tells a refused token apart.
     */
    protected void onFailure(int code, String msg) {
        onError(msg);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == BaseResponse.SUCCESS) {
            // data may be null even with code 200.
            onSuccess(response.getData());
        } else {
            onFailure(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            // A non-2xx status or an empty body, reported with the status, such as "服务器异常：500".
            onError("服务器异常：" + ((HttpException) e).code());
        } else if (e instanceof IOException) {
            // Timeouts and unreachable hosts arrive here as IOException.
            onError("网络连接失败，请检查网络");
        } else {
            // String.valueOf turns a null message into "null" rather than passing null on.
            onError(String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void onComplete() {
    }
}
