/*
 * Exposes a zero constant; class initialization also builds one zzab and one zzaa and keeps
 * neither.
 */
package app.credential;

import com.google.android.gms.internal.fido.zzaa;
import com.google.android.gms.internal.fido.zzab;

public abstract class CredentialConstants
{
    public static final int defaultValue;
    
    static {
        defaultValue = 0;
        new zzab();
        new zzaa();
    }
}
