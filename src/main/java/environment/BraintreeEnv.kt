package environment

/** The payment gateway environment. */
enum class BraintreeEnv { STAGING, PRODUCTION }
