/*
 * Maps one untyped value to another untyped result.
 */
package functional;

public interface ValueFunction {

    Object apply(Object receiver);
}
