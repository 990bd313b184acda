/*
 * Holds the fixed sign-in provider name as a top-level constant value.
 */
package app.signin

val providerName: String = "SignInWithApple"
