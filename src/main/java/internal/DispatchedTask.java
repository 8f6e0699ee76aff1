package internal;

/**
 * A task handed from a dispatcher to a TaskRunner; the runners read no member of it.
 */
public abstract class DispatchedTask {
}
