package app.address

/** The shop's address and checkout state holders, under the one type their callers name. */
interface AddressStore
