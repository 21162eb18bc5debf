package interceptors;

/**
 * One interceptor that an InterceptorProvider hands out for its target class.
 */
public interface Interceptor {
}
