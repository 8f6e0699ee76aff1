package flow

/**
 * A state that a tracked source reports; FlowCollectorWrapper (mode 0) hands it to the observer.
 */
interface ClickListener
