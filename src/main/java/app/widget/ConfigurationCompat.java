/*
 * Returns a Configuration's layout direction through its platform getter.
 */
package app.widget;

import android.content.res.Configuration;

public abstract class ConfigurationCompat {
	public static int layoutDirectionOf(Configuration configuration) {
		return configuration.getLayoutDirection();
	}
}
