// Stand-in for the UMP consent SDK's FormError (never raised: the stand-in shows no form).
package com.google.android.ump;

/**
 * Empty here, with no error code or message, unlike the SDK's FormError.
 */
public class FormError {
}
