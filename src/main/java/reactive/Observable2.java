/*
 * Base for a source of one value. Each entry point funnels into subscribeActual through
 * subscribeObserver, which turns non-fatal failures into a NullPointerException carrying the
 * cause. compose and lift build new sources on top of this one.
 */
package reactive;

import disposables.Disposable;
import errors.ExceptionUtils;
import functions.Consumer;
import functions.Function2;
import helpers.Functions;
import observers.ConsumerSingleObserver;
import app.rx.single.SingleHide;
import app.rx.single.SingleMap;

import java.util.Objects;

public abstract class Observable2<T> implements SingleSource<T> {

  /**
   * 观察者订阅实现
   */
  public abstract void subscribeActual(SingleObserver<? super T> observer);

  /**
   * 以空的成功回调和默认的错误回调订阅
   *
   * @return a {@link Disposable} to manage your subscription
   */
  public final Disposable subscribe() {
    Consumer<? super T> onSuccess = Functions.EMPTY_CONSUMER;
    Consumer<? super Throwable> onError = Functions.ERROR_CONSUMER;
    // The observer is returned as the Disposable, so disposing it ends the subscription.
    ConsumerSingleObserver<T> ls = new ConsumerSingleObserver<T>(onSuccess, onError);
    subscribeObserver(ls);
    return ls;
  }

  public final void subscribeObserver(SingleObserver<? super T> observer) {
    Objects.requireNonNull(observer, "observer is null");
    try {
      this.subscribeActual(observer);
    } catch (NullPointerException ex) {
      // NullPointerExceptions pass through unwrapped, while other throwables are first given to
      // throwIfFatal.
      throw ex;
    } catch (Throwable ex) {
      ExceptionUtils.throwIfFatal(ex);
      NullPointerException npe = new NullPointerException("subscribeActual failed");
      npe.initCause(ex);
      throw npe;
    }
  }

    @SuppressWarnings("unchecked")
    public final <R> Observable2<R> compose(Transformer<? super T, ? extends R> transformer) {
        Objects.requireNonNull(transformer, "transformer is null");
        SingleSource<R> source = ((Transformer<T, R>) transformer).apply(this);
        Objects.requireNonNull(source, "source is null");
        // A result that is already an Observable2 is returned as is; any other SingleSource is
        // wrapped in SingleHide.
        return source instanceof Observable2 ? (Observable2<R>) source : new SingleHide<R>(source);
    }

    public final <R> Observable2<R> lift(final Function2<? super T, ? extends R> onMap) {
        return new SingleMap<T, R>(this, onMap);
    }
}
