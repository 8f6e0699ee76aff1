/*
 * Abstract transition type that adds nothing to DeviceVolumeInvoker.
 */
package transition;

import app.core.DeviceVolumeInvoker;

public abstract class BaseTransition extends DeviceVolumeInvoker {
}
