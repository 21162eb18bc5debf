package reactive;

/**
 * Interface to compose Obserables.
 */
public interface Transformer<Upstream, Downstream> {
    /**
     * Applies a function to the upstream Observable and returns a Downstream SingleSource.
     * @param upstream the upstream source Observable
     * @return the transformed source
     */
    SingleSource<Downstream> apply(Observable2<Upstream> upstream);
}
