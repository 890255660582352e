/*
 * Emits the stored value and then completes for each subscriber, which lets ResponseParser return
 * a parsed response as an Observable.
 */
package com.garvavio.mobile.http;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class ValueOnSubscribe implements ObservableOnSubscribe {
    final Object value;

    ValueOnSubscribe(Object value) {
        this.value = value;
    }

    @Override
    public void subscribe(ObservableEmitter e) {
        e.onNext(value);
        e.onComplete();
    }
}
