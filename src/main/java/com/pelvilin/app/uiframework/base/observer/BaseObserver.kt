package com.pelvilin.app.uiframework.base.observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * An Observer whose subclasses give only onNext and onError.
 */
abstract class BaseObserver<T> : Observer<T> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
    }
}
