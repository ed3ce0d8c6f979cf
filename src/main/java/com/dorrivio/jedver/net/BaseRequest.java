package com.dorrivio.jedver.net;

import io.reactivex.rxjava3.core.Observable;

/**
 * Base of the request services. Callers choose their own schedulers, so a request is passed on
 * as it is.
 */
public class BaseRequest {

    protected <T> Observable<T> observe(Observable<T> observable) {
        return observable;
    }
}
