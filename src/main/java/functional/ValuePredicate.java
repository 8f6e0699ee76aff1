/*
 * Tests one untyped value and answers with a boolean.
 */
package functional;

public interface ValuePredicate {

    boolean test(Object receiver);
}
