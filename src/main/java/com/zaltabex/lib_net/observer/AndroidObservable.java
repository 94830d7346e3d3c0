/*
 * Wraps a request that has not been sent yet. subscribe sends it on an io thread and delivers the
 * envelope on the main thread. Call with(owner) before subscribe, which reads the owner when it
 * builds the stream.
 */
package com.zaltabex.lib_net.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zaltabex.lib_net.common.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * A request of the API: sent on an io thread, answered on the main thread. with(owner) drops the
 * answer once the owner is destroyed.
 */
public class AndroidObservable<T> {
    private final Observable<BaseResponse<T>> source;
    private LifecycleOwner owner;

    public AndroidObservable(Observable<BaseResponse<T>> source) {
        this.source = source;
    }

    public AndroidObservable<T> with(LifecycleOwner owner) {
        this.owner = owner;
        return this;
    }

    public void subscribe(Observer<BaseResponse<T>> observer) {
        Observable<BaseResponse<T>> request = source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // With no owner, the request runs to its end whatever happens to the screen.
        if (owner != null) {
            PublishSubject<Lifecycle.Event> destroyed = PublishSubject.create();
            Lifecycle lifecycle = owner.getLifecycle();
            // Runs on the main thread and passes on only ON_DESTROY.
            LifecycleEventObserver watcher = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    destroyed.onNext(event);
                }
            };
            lifecycle.addObserver(watcher);
            // takeUntil ends the stream with onComplete, so neither onSuccess nor onError reaches
            // a DefaultObserver. doFinally removes the watcher whether the request ends, fails or
            // is cut off.
            request = request.takeUntil(destroyed).doFinally(() -> lifecycle.removeObserver(watcher));
        }
        request.subscribe(observer);
    }
}
