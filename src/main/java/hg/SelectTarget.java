package hg;

/**
 * A select clause's target, on which a pending value can be awaited.
 */
public interface SelectTarget {
}
