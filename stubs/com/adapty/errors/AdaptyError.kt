// Stand-in for Adapty's error (see com.adapty.Adapty).
package com.adapty.errors

/**
 * Holds only a message; the SDK's error also carries an error code.
 */
class AdaptyError(message: String) : Exception(message)
