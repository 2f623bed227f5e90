/*
 * Supplies a Transformer that turns a stream of response wrappers into a stream of their payloads,
 * with success decided by BaseRespose.success(). It also sets threading: subscription happens on
 * the io scheduler and results arrive on the Android main thread, so operators placed after
 * compose(handleResult()) run on the main thread.
 */
package com.rennovia.plainclothesnet.service.rxjava;

import com.rennovia.plainclothesnet.base.BaseRespose;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxHelper {

    /**
     * 处理服务器返回：ok 时取出 res，否则以 message 报 ServerException
     */
    public static <T> Observable.Transformer<BaseRespose<T>, T> handleResult() {
        return new Observable.Transformer<BaseRespose<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseRespose<T>> observable) {
                return observable.flatMap(new Func1<BaseRespose<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseRespose<T> result) {
                        if (result.success()) {
                            return Observable.just(result.res);
                        }
                        return Observable.error(new ServerException(result.message));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
