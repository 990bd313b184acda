/*
 * Abstract base for collections whose elements are typed as Any.
 */
package app.collection

abstract class ObjectCollection : Collection<Any>
