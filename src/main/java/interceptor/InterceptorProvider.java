/*
 * Declares a chain of providers, each giving interceptors and a target class.
 */
package interceptor;

import interceptors.Interceptor;

public interface InterceptorProvider {
    /* 父级提供者 */
    InterceptorProvider getParent();

    /* 返回拦截器。 */
    Interceptor[] getInterceptors();

    /* 目标类。*/
    Class<?> getTargetClass();
}
