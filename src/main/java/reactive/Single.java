/*
 * Base of a source that hands each subscribing Observer2 to subscribeActual. A
 * NullPointerException passes through, and any other non-fatal throwable is reported to
 * RxErrorHandler and then rethrown as the cause of a NullPointerException.
 */
package reactive;

import java.util.Objects;

import errors.ExceptionUtils;
import rx.internal.RxErrorHandler;

public abstract class Single<T> {

    public final void subscribe(Observer2<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");

        try {
            subscribeActual(observer);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable e) {
            ExceptionUtils.throwIfFatal(e);

            // 报告未投递的错误，让全局错误处理器处理
            RxErrorHandler.reportUnhandledError(e);

            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    public abstract void subscribeActual(Observer2<? super T> observer);
}
