/*
 * Concrete BaseTransition that declares no members of its own.
 */
package transition;

public final class DefaultTransition extends BaseTransition {

}
